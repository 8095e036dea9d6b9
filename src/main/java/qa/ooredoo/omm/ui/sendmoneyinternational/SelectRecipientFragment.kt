/*
 * Lets the user pick a saved recipient for a money transfer, add a new one, or move on to a wallet
 * or local-bank transfer, inside a bottom-sheet screen. The screen reads its flow name
 * (selectFragment), recipient counts and send data from its arguments. For signed-in users it
 * fetches the recipient list, then builds an option sheet dialog and registers observers on the
 * view model's LiveData. Those observers turn each reply into a handler call or into the next
 * activity or fragment. selectRecipient is the hub: a list tap, a search result or a view-model
 * emission all pass through it, and it branches on beneficiary type, delivery option and AML
 * status. The flow name "fx_rate" against any other value decides the toolbar, the result code,
 * which add-recipient screen opens and whether send data travels along.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.BaseAdapterItem
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import app.compat.IntentExtras
import app.databinding.ListContentBinding as BottomSheetBinding
import app.databinding.CoordinatorRecyclerBinding
import javax.inject.Inject
import androidx.activity.result.ActivityResultLauncher as PermissionCallback
import app.ekyc.model.BottomSheetData as PopupData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.data.model.responsemodel.RecipientInfo
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.common.RecyclerItemClickListener
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.fxrate.FxRateActivity
import qa.ooredoo.omm.ui.fxrate.FxSendMoneyData
import qa.ooredoo.omm.ui.ooredoowallet.OoredooWalletActivity
import app.util.CommonUtils
import app.util.FeedbackHelper
import app.util.RecyclerDividerDecoration
import util.ScreenTracker

/**
 * The view model is created by the base class through createViewModel, and the binding inflates
 * fragment_select_recipient. Most screen state lives in the public vars below, because the
 * handlers and dispatchers outside this class read and write it.
 */
class SelectRecipientFragment :
    BaseBottomSheetFragment<CoordinatorRecyclerBinding, SendMoneyInternationalViewModel6>() {

    /**
     * Injected before createViewModel runs, because createViewModel passes it to
     * ViewModelProvider.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Read only by loadOptionTitles. When both this flag and worldwideRestricted are false, the
     * worldwide option keeps its plain title and its enabled icon.
     */
    var worldwideAllowed = false
    /**
     * Null until onViewCreated builds it, which is why the captured-recipient observer checks it
     * before notifying.
     */
    var recipientAdapter: BindingListAdapter? = null
    /**
     * Assigned only in the "fx_rate" flow for signed-in users, in onViewCreated or onResume. Reads
     * in selectRecipient and sendDataOrNull check isInitialized first.
     */
    lateinit var fxSendMoneyData: FxSendMoneyData
    /**
     * The recipient most recently passed to selectRecipient. The popups and the AML and type
     * branches read this field rather than the parameter.
     */
    lateinit var selectedRecipient: RecipientInfo
    /**
     * When true, loadOptionTitles keeps the worldwide title but swaps in the disabled icon.
     */
    var worldwideRestricted = false
    /**
     * Begun once in onViewCreated, before any observer is registered. The captured-recipient and
     * cities observers use it with !! to open their fragments.
     */
    var fragmentTransaction: FragmentTransaction? = null
    /**
     * Set only when onViewCreated finds a pending "call" action and dials instead of fetching.
     * onResume then loads the list when the user returns from the dialler.
     */
    var callPending = false
    /**
     * Replaced wholesale by the recipientListLiveData observer, which gives the search screen the
     * loaded recipients.
     */
    var recipients = ArrayList<RecipientInfo>()
    /**
     * Both title lists are cleared and refilled by their loaders, so repeated calls keep three
     * entries each. Each entry lines up with an entry of iconResIds in OptionSheetAdapter.
     */
    val tabTitles = ArrayList<String>()
    val optionTitles = ArrayList<String>()
    /**
     * Carried into the wallet, add-recipient and bank-details activities. selectRecipient
     * overwrites its pid on every call, and the wallet branch replaces it entirely.
     */
    var recipientData = CapturedRecipientInfo()
    var pid = ""
    var firstName = ""
    var lastName = ""
    /**
     * The country code of the send data in the "fx_rate" flow, and empty otherwise. It is passed
     * to fetchRecipientList, presumably to narrow the list to that country in the FX flow.
     */
    var fxRateId = ""
    /**
     * Stays empty when the "selectFragment" argument is missing, which sends every flow check down
     * its non-FX branch.
     */
    var selectFragment = ""
    /** The flow the screen was opened from, under the name its resume handler reads it by. */
    val fromScreen: String get() = selectFragment
    /**
     * Replaced by the "addedRecipientCount" argument when one is present. Otherwise a default
     * instance is passed on to the later screens.
     */
    var bankDetails = AddedRecipientCount()
    /** recipientData and bankDetails, under the names the add-recipient options (ViewActionDispatcher 7) read them by. */
    val recipientInfo: CapturedRecipientInfo get() = recipientData
    val recipientCount: AddedRecipientCount get() = bankDetails
    /**
     * Index 0 is the worldwide option, 1 the wallet and 2 the local bank, matching optionTitles.
     * loadOptionTitles may replace index 0 with the disabled icon.
     */
    var iconResIds = intArrayOf(
        R.drawable.ic_internation_transfer,
        R.drawable.ic_wallet,
        R.drawable.ic_bank
    )
    var viewState = CapturedRecipientInfo()
    /**
     * Serialised with Gson as the "recipientInfo" extra when a signed-in user picks the first
     * sheet option. The caller therefore receives an empty recipient alongside
     * IS_RECIPIENT_SELECTED false.
     */
    var emptyRecipientData = InternalRecipientInfo()

    /**
     * Built during construction because an activity-result launcher must be registered before the
     * fragment is created. Results arrive at searchRecipientHandler.
     */
    val searchHandler: PermissionCallback<Intent> = createResultLauncher(::searchRecipientHandler)

    /**
     * A recipient picked on the search screen (the merged ViewActionDispatcher's kind 8, which
     * hands it to onRecipientSelected).
     */
    fun searchRecipientHandler(intent: Intent) {
        ViewActionDispatcher(1, this, SelectRecipientFragment::class.java, "searchRecipientHandler",
            "searchRecipientHandler(Landroid/content/Intent;)V", 0, 8).invoke(intent)
    }

    /**
     * Gives a recipient picked elsewhere exactly the same branching as a tap in the list.
     */
    fun onRecipientSelected(info: RecipientInfo) = selectRecipient(info)

    /** The recipient list reply, taken by the screen's list handler (RecipientListResponseHandler2). */
    fun recipientListHandler(response: Any?) = RecipientListResponseHandler2(this).invoke(response)

    /** A tapped add-recipient option (ShowRecipientOptionsLambda's sheet): the merged ViewActionDispatcher's kind 7. */
    fun listenerOptionsListClicked(item: CommonKeyValue?) {
        ViewActionDispatcher(1, this, SelectRecipientFragment::class.java, "listenerOptionsListClicked",
            "listenerOptionsListClicked(Lqa/ooredoo/omm/data/model/responsemodel/CommonKeyValue;)V", 0, 7).invoke(item)
    }

    /** Opens the recipient search screen with the loaded recipients (OpenRecipientSearchLambda). */
    fun openRecipientSearch() = OpenRecipientSearchLambda(this).invoke()

    /**
     * The screen's popups are the base's confirm sheets: the first listener is the proceed button,
     * the second the dismiss button (a popup with one listener only closes on dismiss), the third
     * the delete button.
     */
    private fun showPopup(data: PopupData, proceed: () -> Unit, dismiss: () -> Unit = {}, delete: () -> Unit = {}) =
        showConfirmSheet(data, proceed, dismiss, delete)

    /**
     * Branches first on beneficiary type. For "INTL_TRNSF", a non-bank delivery goes through the
     * AML status checks and a bank delivery goes to UPI validation or the exchange-house screen.
     * Wallet types go to the wallet activity when the user is QMP-registered. The two
     * bank-transfer types request beneficiary details. Any other type returns without doing
     * anything. Each popup branch returns at once, so the view model is only asked to continue
     * when no popup is shown.
     */
    fun selectRecipient(info: RecipientInfo) {
        selectedRecipient = info
        // Set before any branch, so every later path, popups included, carries the chosen
        // recipient's pid.
        recipientData.pid = info.pid.toString()
        if (selectedRecipient.beneficiaryType == "INTL_TRNSF") {
            // Both "Bank Account" and "BANK_DEPOSIT" count as bank delivery. Any other value, null
            // included, takes the AML path.
            if (info.deliveryOption != "Bank Account" && info.deliveryOption != "BANK_DEPOSIT") {
                val amlStatus = selectedRecipient.amlStatus
                // A null, empty or "COMPLETED" status skips straight to the additional-info check.
                // A non-empty status other than the three named below falls through to
                // viewModel.selectRecipient without a popup.
                if (!amlStatus.isNullOrEmpty() && !selectedRecipient.amlStatus.equals("COMPLETED")) {
                    if (selectedRecipient.amlStatus.equals("PENDING_AML")) {
                        val title = String.format(
                            getString(R.string.txt_thank_you_providing_info),
                            selectedRecipient.fName
                        )
                        val description = String.format(
                            getString(R.string.txt_thank_you_providing_info_desc),
                            selectedRecipient.fName
                        )
                        // Proceed is listenerPendingAmlOk (kind 10, which only closes) and the
                        // second button is the call centre, so the recipient is not selected here.
                        showPopup(
                            PopupData(
                                title,
                                description,
                                getString(R.string.okay_gotit),
                                getString(R.string.txt_call_contact_center),
                                "proceed"
                            ),
                            ::listenerPendingAmlOk,
                            ::listenerCustomerCenter
                        )
                        return
                    }
                    // The only listener is the proceed one (kind 12, the recipient's additional
                    // info). The cancel label is the dismiss button, which just closes.
                    if (selectedRecipient.amlStatus.equals("INFO_REQ")) {
                        val title = String.format(
                            getString(R.string.txt_we_need_additional_info),
                            selectedRecipient.fName
                        )
                        // The title is formatted with the recipient's first name, and the
                        // description is a fixed string.
                        showPopup(
                            PopupData(
                                title,
                                getString(R.string.txt_we_need_additional_info_desc),
                                getString(R.string.okay_gotit),
                                getString(R.string.cancel),
                                "proceed"
                            ),
                            ::listenerBlockedStatus
                        )
                        return
                    }
                    // A rejected recipient gets three buttons: call centre, visit a shop and
                    // delete (kind 15).
                    if (selectedRecipient.amlStatus.equals("INFO_REJECTED")) {
                        val title = String.format(
                            getString(R.string.txt_there_was_problem_with_details),
                            selectedRecipient.fName
                        )
                        val description = String.format(
                            getString(R.string.txt_there_was_problem_with_details_desc),
                            selectedRecipient.fName
                        )
                        val rejectedReason = selectedRecipient.rejectedReason
                        // The rejected reason is formatted with the first name and the reason, and
                        // a null reason becomes an empty string.
                        val reason = String.format(
                            getString(R.string.txt_rejected_reason),
                            selectedRecipient.fName,
                            rejectedReason ?: ""
                        )
                        showPopup(
                            PopupData(
                                title,
                                description,
                                getString(R.string.txt_call_contact_center),
                                getString(R.string.txt_visit_an_ooredoo_shop),
                                "proceed",
                                btnLabelDelete = getString(R.string.delete),
                                rejectedReason = reason
                            ),
                            ::listenerCustomerCenter,
                            ::listenerVisitShop,
                            ::listenerDeleteBeneficiary
                        )
                        return
                    }
                    // A fresh transaction goes to the view model together with the flow name and
                    // the amount. The final argument is passed as empty.
                    val transaction = requireActivity().supportFragmentManager.beginTransaction()
                    // Outside the FX flow the send data is never set, so the amount is an empty
                    // string.
                    val amount = if (::fxSendMoneyData.isInitialized) fxSendMoneyData.amount else ""
                    viewModel.selectRecipient(selectedRecipient, transaction, selectFragment, amount, "")
                    return
                }
                // This transaction is used only when no additional-info popup is needed.
                val transaction = requireActivity().supportFragmentManager.beginTransaction()
                val amount = if (::fxSendMoneyData.isInitialized) fxSendMoneyData.amount else ""
                // Recipients that are not of PI type 76 need additional info first
                if (viewModel.isAdditionalInfoRequired() && selectedRecipient.piType.toString() != "76") {
                    // Proceed (kind 9) opens the customer's profile for the missing info. Tapping
                    // outside or pressing dismiss closes the sheet without selecting.
                    showPopup(
                        PopupData(
                            getString(R.string.additional_info_header),
                            getString(R.string.additional_info_desc),
                            getString(R.string.okay_gotit),
                            getString(R.string.dissmiss),
                            "proceed",
                            cancelOnTouchOutside = true
                        ),
                        ::listenerOkayGotIt
                    )
                    return
                }
                // Reached only when no additional info is needed, or for a recipient of the exempt
                // PI type.
                viewModel.selectRecipient(selectedRecipient, transaction, selectFragment, amount, "")
            } else {
                val transaction = requireActivity().supportFragmentManager.beginTransaction()
                // A UPI recipient's account is validated first. The reply comes back on
                // purposeLiveData and is continued by ValidateAccountResponseHandler. A null
                // account number is sent as "0" and a null channel as empty.
                if (info.receiveAgentAbbr == "UPI") {
                    viewModel.validateAccount(info.accountNumber ?: "0", info.channelId ?: "")
                } else if (selectFragment == "fx_rate") {
                    FeedbackHelper.openExchangeHouse(
                        transaction,
                        SelectExchangeHouseFragment(),
                        selectedRecipient,
                        selectFragment,
                        bankDetails,
                        fxSendMoneyData
                    )
                } else {
                    FeedbackHelper.openExchangeHouse(
                        transaction,
                        SelectExchangeHouseFragment(),
                        selectedRecipient,
                        selectFragment,
                        bankDetails,
                        null
                    )
                }
            }
        } else {
            // Wallet recipients are handled below. The other non-international types continue only
            // if they are one of the two bank-transfer kinds.
            if (selectedRecipient.beneficiaryType != "OOREDOO_WALLET"
                && selectedRecipient.beneficiaryType != "NON_OOREDOO_WALLET"
            ) {
                if (selectedRecipient.beneficiaryType != "QNB_BANK_TRANSF"
                    && selectedRecipient.beneficiaryType != "LOCAL_BANK_TRANSF"
                ) {
                    return
                }
                // Kept on the fragment before the request so that the beneficiary-details reply
                // handler can read the pid and names once the reply arrives.
                pid = selectedRecipient.pid.toString()
                firstName = selectedRecipient.fName ?: ""
                lastName = selectedRecipient.lName ?: ""
                viewModel.getBeneficiaryDetails(selectedRecipient.pid.toString())
                return
            }
            // A missing preference counts as false. In that case a red snackbar is raised through
            // uiErrorLiveData and nothing opens.
            if (!viewModel.sharedPref.preferences.getBoolean("qmpRegistered", false)) {
                viewModel.uiErrorLiveData.value = UiErrorModel(
                    getString(R.string.txt_p2p_error_if_qmp_registered_false),
                    SnackbarType.RED_BAR
                )
            } else {
                // Wallet transfers start from a fresh capture with pid "0" and the recipient's
                // name, number and type, with null fields turned into empty strings.
                recipientData = CapturedRecipientInfo(
                    firstName = selectedRecipient.fName ?: "",
                    lastName = selectedRecipient.lName ?: "",
                    msisdn = selectedRecipient.mobileNumber ?: "",
                    pid = "0",
                    beneficiaryType = selectedRecipient.beneficiaryType
                )
                val activity = requireActivity()
                val intent = Intent(activity, OoredooWalletActivity::class.java)
                intent.putExtra("recipientData", recipientData)
                activity.startActivity(intent)
                // Unless CommonUtils.keepActivityOnNavigation is set, the host activity finishes
                // after starting the next screen. The same rule follows every launch in this
                // screen.
                if (!CommonUtils.keepActivityOnNavigation) {
                    activity.finish()
                }
            }
        }
    }

    /**
     * The popups' and sheets' button listeners: bound references to this screen's kinds of the
     * merged SelectFragmentActionLambda (9 the profile for the customer's additional info, 10 only
     * closes, 11 and 13 the call centre, 12 the recipient's additional info, 14 a shop, 15 deletes
     * the recipient, 16 edits the recipient whose status sheet was shown).
     */
    fun listenerOkayGotIt() = actionListener("listenerOkayGotIt", 9)
    fun listenerPendingAmlOk() = actionListener("listenerPendingAmlOk", 10)
    fun listenerCustomerCenter() = actionListener("listenerCustomerCenter", 11)
    fun listenerBlockedStatus() = actionListener("listenerBlockedStatus", 12)
    fun listenerVisitShop() = actionListener("listenerVisitShop", 14)
    fun listenerDeleteBeneficiary() = actionListener("listenerDeleteBeneficiary", 15)
    fun listenerEditRecipient() = actionListener("listenerEditRecipient", 16)

    /**
     * Each listener becomes a dispatcher carrying its own name and a "name()V" descriptor. The
     * number picks the action; for example, listenerDeleteBeneficiary passes kind 15, which
     * deletes the recipient.
     */
    private fun actionListener(name: String, kind: Int) {
        SelectFragmentActionLambda(0, this, SelectRecipientFragment::class.java, name, "$name()V", 0, kind).invoke()
    }

    /**
     * A view event is tracked on every resume, whether or not the list is fetched again.
     */
    override fun onResume() {
        super.onResume()
        viewModel.trackScreenEvent("view", getAnalyticsKey(""), "")

        // Only after a deferred call and only for non-guests. In that case the fetch skipped in
        // onViewCreated happens here, with the same FX and non-FX split.
        if (callPending) if (viewModel.isNotGuestLogin) {
            if (selectFragment == "fx_rate") {
                // Missing send data falls back to a default FxSendMoneyData, whose countryCode
                // then becomes the fetch filter.
                fxSendMoneyData = IntentExtras.getParcelable(
                    requireArguments(),
                    "fxSendMoneyData",
                    FxSendMoneyData::class.java
                ) ?: FxSendMoneyData()
                fxRateId = fxSendMoneyData.countryCode
                viewModel.fetchRecipientList(fxRateId)
            } else {
                fxRateId = ""
                viewModel.fetchRecipientList(fxRateId)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_select_recipient
    }

    /**
     * The host activity must match the flow: "fx_rate" casts it to FxRateActivity and any other
     * flow to SendMoneyActivity, so a wrong host throws ClassCastException. The flow name is read
     * again here because this may run before onViewCreated sets it.
     */
    override fun initViews() {

        ScreenTracker.screenName = "select_recipient"

        if (arguments != null && requireArguments().getString("selectFragment") != null) {
            selectFragment = requireArguments().getString("selectFragment")!!
        }
        // Both toolbars use the close icon as the up indicator. Only the FX flow explicitly
        // enables it.
        if (selectFragment == "fx_rate") {
            (activity as FxRateActivity).setupToolbar()
            (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
            (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)
        } else {
            (activity as SendMoneyActivity).setupSimpleToolbar()
            (activity as AppCompatActivity).supportActionBar?.setTitle("")
            (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)
        }


        // Titles are loaded before the view model's initial data is requested.
        loadTabTitles()
        loadOptionTitles()
        viewModel.loadInitialData()

        // Every value of this holder, whatever its kind, is passed to recipientListHandler, which
        // decides how to use it.
        viewModel.isSelectRecipientScreenLiveData.observe(viewLifecycleOwner) {
            recipientListHandler(it)
        }
    }

    /**
     * The three tab titles are fixed, and clearing first keeps the list at three entries.
     */
    fun loadTabTitles() {
        tabTitles.clear()
        tabTitles.add(getString(R.string.internatinal_transfer))
        tabTitles.add(getString(R.string.ooredoo_wallet))
        tabTitles.add(getString(R.string.local_bank))
    }

    /**
     * Example cases: both flags false gives the worldwide title with the enabled icons. Restricted
     * true gives the same title with the disabled icon. Allowed true with restricted false gives
     * the no-access message, with its contact-centre number placeholder filled in, and the
     * disabled icon.
     */
    fun loadOptionTitles() {
        optionTitles.clear()
        if (!worldwideAllowed && !worldwideRestricted) {
            optionTitles.add(getString(R.string.send_money_worldwide))
        } else {
            optionTitles.add(
                if (worldwideRestricted) getString(R.string.send_money_worldwide)
                else CommonUtils.replaceCcNumberPlaceholder(getString(R.string.err_msg_noaccess)))
            iconResIds = intArrayOf(
                R.drawable.ic_internation_transfer_disabled,
                R.drawable.ic_wallet,
                R.drawable.ic_bank
            )
        }
        optionTitles.add(getString(R.string.pay_ooredoo_wallet))
        optionTitles.add(getString((R.string.send_mony_local_bank)))
    }

    /**
     * ACTION_DIAL only opens the dialler with the number filled in, so no call permission is
     * needed. Uri.encode escapes characters such as '#' that would otherwise be cut from a tel:
     * URI.
     */
    fun callCustomerCenter() {
        viewModel.trackScreenEvent("click", "btn_call_center_click", getAnalyticsKey(""))
        val ccNumber: String = CommonUtils.getCcNumber()
        val intent = Intent(
            Intent.ACTION_DIAL, Uri.parse(
                "tel:" + Uri.encode(
                    ccNumber
                )
            )
        )
        requireContext().startActivity(intent)
    }

    /**
     * Scoped to this fragment, so the view model lives as long as the fragment does and not the
     * activity.
     */
    override fun createViewModel(): SendMoneyInternationalViewModel6 {
        return ViewModelProvider(this, viewModelFactory)[SendMoneyInternationalViewModel6::class.java]
    }


    /**
     * Steps, in order: set up the menu and login state, read the arguments, either dial a pending
     * call or fetch the list, build the option sheet, wire the buttons, then register every
     * LiveData observer. The observers go last so the adapter, the sheet and fragmentTransaction
     * exist before any reply arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears whatever menu the host shows while this view is alive. The provider is removed
        // automatically with viewLifecycleOwner.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menu.clear()
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return false
            }
        }, viewLifecycleOwner)
        // Logged in means the stored status id equals "2" and the login type is not "guest".
        // Setting the value now means the isLoggedInLiveData observer registered further down
        // receives it once the view starts, and rebuilds the sheet.
        val isLoggedIn = viewModel.sharedPref.preferences.getString("g_loginStatusId", "") == "2" && viewModel.sharedPref.preferences.getString("g_loginType", "") != "guest"
        viewModel.isLoggedInLiveData.value = isLoggedIn
        fragmentTransaction =
        requireActivity().supportFragmentManager.beginTransaction()


        // The flow name is read again in case initViews had not run yet.
        if (arguments != null && requireArguments().getString("selectFragment") != null) {
            selectFragment = requireArguments().getString("selectFragment")!!
        }
        // Only a present argument replaces bankDetails.
        arguments?.let { IntentExtras.getParcelable(it, "addedRecipientCount", AddedRecipientCount::class.java) }
            ?.let { bankDetails = it }

        // A pending "call" action is consumed once, since it is cleared here. The screen dials
        // instead of fetching and leaves the fetch to onResume through callPending.
        if (CommonUtils.pendingAction.contains("call")) {
            callPending = true
            CommonUtils.pendingAction = ""
            val ccNumber: String = CommonUtils.getCcNumber()
            val intent = Intent(
                Intent.ACTION_DIAL, Uri.parse(
                    "tel:" + Uri.encode(
                        ccNumber
                    )
                )
            )
            requireContext().startActivity(intent)
        } else {

            // Guests never fetch a list. They get the option sheet shown straight away below.
            if (viewModel.isNotGuestLogin) {
                if (selectFragment == "fx_rate") {
                    fxSendMoneyData = IntentExtras.getParcelable(
                        requireArguments(),
                        "fxSendMoneyData",
                        FxSendMoneyData::class.java
                    ) ?: FxSendMoneyData()
                    fxRateId = fxSendMoneyData.countryCode
                    viewModel.fetchRecipientList(fxRateId)
                } else {
                    fxRateId = ""
                    viewModel.fetchRecipientList(fxRateId)
                }
            }
        }

        // Both flags are reset on every view creation. isRecipientSelectionBlocked gates the list
        // taps, so a stale block from a previous screen would otherwise ignore taps.
        CommonUtils.isRecipientSelectionBlocked = false
        CommonUtils.isRecipientSearchActive = false
        binding.tvSearchSm.setDebouncedClick(this) { openRecipientSearch() }

        // The add-recipient option sheet. It is dismissed when the view is destroyed so its window
        // does not outlive the view.
        val dialog: BottomSheetDialog = BottomSheetDialog(requireContext())
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                dialog.dismiss()
            }
        })
        val bottomSheetDialogBinding: BottomSheetBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.bottomsheet2, null, false)
        dialog.setContentView(bottomSheetDialogBinding.root)
        // A transparent window background lets the sheet layout's own shape show. The window of a
        // constructed dialog is present, so the !! holds.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        // The sheet follows the app's layout direction, because a dialog window does not inherit
        // it from the fragment.
        if (CommonUtils.isRtl)
            dialog.window!!.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
        else
            dialog.window!!.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        bottomSheetDialogBinding.emptyView.text = getString(R.string.add_new_recipient)
        val recyclerView: RecyclerView = bottomSheetDialogBinding.recyclerView
        recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        recyclerView.setHasFixedSize(true)
        val paddingDecoration = RecyclerDividerDecoration(requireContext(),72,20)
        recyclerView.addItemDecoration(paddingDecoration)
        // Replaced by the isLoggedInLiveData observer once the login state has rebuilt the titles
        // and icons.
        var adapter1 = OptionSheetAdapter(tabTitles, optionTitles, iconResIds)
        recyclerView.adapter = adapter1

        // Guests see the option sheet as soon as the view is created.
        if (!viewModel.isNotGuestLogin) {
            CommonUtils.isRecipientSelectionBlocked = false
            dialog.show()
        }

        // Only positions 0 and 1 do anything here, and any other row tap is ignored by this
        // listener.
        recyclerView.addOnItemTouchListener(
            RecyclerItemClickListener(
                requireActivity().applicationContext,
                recyclerView,
                object : RecyclerItemClickListener.OnItemClickListener {

                    override fun onItemClick(view: View, position: Int) {

                        // Guests go to the add-recipient screen. Signed-in users return to the
                        // caller with an empty recipient and IS_RECIPIENT_SELECTED false, under
                        // result code 10 in the FX flow and 32 otherwise, and the activity then
                        // finishes.
                        if (position == 0) { //Send Money

                            if (!viewModel.isNotGuestLogin) {
                                addRecipient()
                            } else {
                                val dataIntent = Intent()
                                dataIntent.putExtra("selectFragment", selectFragment)
                                dataIntent.putExtra("recipientInfo", Gson().toJson(emptyRecipientData))
                                dataIntent.putExtra("bankDetails", bankDetails)
                                dataIntent.putExtra(IS_RECIPIENT_SELECTED, false)
                                dialog.dismiss()
                                if (selectFragment == "fx_rate") {
                                    requireActivity().setResult(10, dataIntent)
                                } else {
                                    requireActivity().setResult(32, dataIntent)
                                }
                                requireActivity().finish()
                            }

                        } else if (position == 1) //Register Wallet
                        {
                            // The wallet option passes the current recipientData unchanged to the
                            // wallet activity.
                            dialog.dismiss()
                            val activity = requireActivity()
                            val dataIntent = Intent(activity, OoredooWalletActivity::class.java)
                            dataIntent.putExtra("recipientData", recipientData)
                            activity.startActivity(dataIntent)
                            if (!CommonUtils.keepActivityOnNavigation) {
                                activity.finish()
                            }
                        }
                    }

                })
        )


        binding.btnAddRecipient.setDebouncedClick(this) {
            // Guests go straight to adding a recipient, with the popup tag saved only outside the
            // FX flow. Signed-in users get the option sheet through ShowRecipientOptionsLambda.
            if (!viewModel.isNotGuestLogin) {
                if (selectFragment != "fx_rate")
                    viewModel.savePopUpTag(screenName = CURRENT_SCREEN_ADD_RECIPIENT)
                addRecipient()
            } else
                ShowRecipientOptionsLambda(dialog, this).invoke()
        }

        binding.btnCallCenter.setOnClickListener {
            callCustomerCenter()
        }
        binding.btnDismiss.setOnClickListener {
            dialog.dismiss()
        }


        // Rows use select_recipient_item. The click listener is attached at the end of this
        // method, after all observers.
        recipientAdapter = BindingListAdapter(R.layout.select_recipient_item)
        binding.rvRecipients.adapter = recipientAdapter


        // The typed observe extension below checks the value before the callback runs, and the
        // list then replaces recipients.
        viewModel.recipientListLiveData.observe<ArrayList<Recipient>>(
            viewLifecycleOwner,
            { recipientList ->
                recipients = recipientList
            })

        // Every login-state value rebuilds the option titles and icons and swaps in a new sheet
        // adapter, so the flag-dependent first option stays current.
        viewModel.isLoggedInLiveData.observe(
            viewLifecycleOwner,
            { _ ->
                loadOptionTitles()
                adapter1 = OptionSheetAdapter(tabTitles, optionTitles, iconResIds)
                recyclerView.adapter = adapter1
            })

        // A saved bank beneficiary's details (the bank branch of selectRecipient keeps its pid and names for
        // them) open the local transfer to it.
        viewModel.beneficiaryDetailsLiveData.observe(viewLifecycleOwner, Observer(BeneficiaryDetailsResponseHandler(viewModel, this)))


        // A chosen recipient that must be updated first (RecipientDetailsCallback): its saved field
        // values, then its status sheet, whose edit opens its recipient form (listenerEditRecipient).
        viewModel.exchangeRateLiveData.observe(viewLifecycleOwner) {
            if (it is InternalRecipientInfo) RecipientSelectionHandler2(this).invoke(it)
        }
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { RecipientInfoObserver(this).invoke(it) }
        // A deleted recipient's reply (the delete listener's CommonResponseHandler2): the list is loaded again.
        viewModel.deliveryOptionLiveData.observe(viewLifecycleOwner) {
            if (it is qa.ooredoo.omm.data.model.responsemodel.CommonResponse) FxRateResponseHandler2(this).invoke(it)
        }

        // Recipients the view model emits take the same path as list taps.
        viewModel.selectedRecipientLiveData.observe(
            viewLifecycleOwner,
            { recipient -> selectRecipient(recipient) })

        // A validated UPI account (ValidateAccountCallback's reply) continues with the recipient.
        viewModel.purposeLiveData.observe(
            viewLifecycleOwner,
            { response -> ValidateAccountResponseHandler(this).invoke(response) })

        // A captured recipient with no delivery agent yet opens the delivery-options activity. One
        // that already has an agent opens the payment options fragment on the shared
        // fragmentTransaction. Null values are ignored.
        viewModel.getCapturedRecipientInfo().observe<CapturedRecipientInfo>(
            viewLifecycleOwner,
            { recipientInfo ->

                if (recipientInfo != null) {
                    if (recipientAdapter != null) {
                        recipientAdapter!!.notifyDataSetChanged()
                    }
                    val delivaryAgent = recipientInfo.delivaryAgent
                    // Blank means receiveAgentId is empty or whitespace only, as defined by the
                    // delivaryAgent extension below.
                    if (delivaryAgent.isBlank()) {
                        val activity = requireActivity()
                        val dataIntent =
                            Intent(activity, SelectDeliveryOptionsActivity::class.java)
                        dataIntent.putExtra("selectFragment", selectFragment)
                        dataIntent.putExtra("fxSendMoneyData", sendDataOrNull())
                        dataIntent.putExtra("bankDetails", bankDetails)
                        activity.startActivity(dataIntent)
                        if (!CommonUtils.keepActivityOnNavigation) {
                            requireActivity().finish()
                        }
                    } else {
                        val fragment = PaymentOptionsFragment()
                        FeedbackHelper.openPaymentOptions(
                            fragmentTransaction!!,
                            fragment, selectFragment, recipientInfo, bankDetails
                        )
                    }
                }
            })

        viewModel.citiesLiveData.observe(
            viewLifecycleOwner,
            { response ->

                if (response != null) {


                    // The returned cities go to the next fragment under the "cityList" argument. A
                    // null reply opens nothing.
                    val fragment = FareComparisonFragment()
                    val bundle = Bundle()
                    bundle.putParcelableArrayList("cityList", response.cities)
                    fragment.arguments = bundle

                    FeedbackHelper.openFragment(
                        fragmentTransaction!!,
                        fragment, null
                    )
                }

            })


        viewModel.accountDetailsLiveData.observe(
            viewLifecycleOwner,
            { accountDetails ->

                if (accountDetails != null) {

                    // The bank list is stored on recipientData before launch, so the bank-details
                    // activity receives it inside the "recipientData" extra.
                    recipientData.bankList = accountDetails
                    viewModel.savePopUpTag(screenName = CURRENT_SCREEN_ADD_BANK_DETAILS)
                    val activity = requireActivity()
                    val dataIntent = Intent(activity, AddLocalBankDetailsActivity::class.java)
                    dataIntent.putExtra("selectFragment", selectFragment)
                    dataIntent.putExtra("recipientData", recipientData)
                    dataIntent.putExtra("fxSendMoneyData", sendDataOrNull())
                    dataIntent.putExtra("bankDetails", bankDetails)
                    activity.startActivity(dataIntent)
                    if (!CommonUtils.keepActivityOnNavigation) {
                        requireActivity().finish()
                    }

                }

            })


        // Taps are ignored while isRecipientSelectionBlocked is set and for values that are not
        // list items. A header row only has its text refreshed, and any other row selects its
        // recipient.
        recipientAdapter?.onItemClickListener =
            DataBoundListAdapter.OnItemClickListener { binding, item, position ->
                if (!CommonUtils.isRecipientSelectionBlocked) if (item is Item) {
                    if (item.itemViewType == R.layout.select_recipient_header_view) {
                        binding.root.findViewById<TextView>(R.id.item).text = item.header
                    } else {
                        // Rows without a section header are expected to be RecipientInfo.
                        // Otherwise the safe cast yields null and !! throws.
                        selectRecipient(item.recipient!!)
                    }
                }
            }
    }

    /**
     * Outside the FX flow this opens AddInternatioalRecipientActivity. The FX flow opens
     * AddFxRecipientActivity and also passes the send data and the current pid as "customdata".
     */
    private fun addRecipient() {
        val activity = requireActivity()
        val dataIntent: Intent
        if (selectFragment != "fx_rate") {
            dataIntent = Intent(activity, AddInternatioalRecipientActivity::class.java)
            dataIntent.putExtra("selectFragment", selectFragment)
            dataIntent.putExtra("recipientData", recipientData)
            dataIntent.putExtra("bankDetails", bankDetails)
            activity.startActivity(dataIntent)
        } else {
            dataIntent = Intent(activity, AddFxRecipientActivity::class.java)
            dataIntent.putExtra("selectFragment", selectFragment)
            dataIntent.putExtra("recipientData", recipientData)
            dataIntent.putExtra("fxSendMoneyData", sendDataOrNull())
            dataIntent.putExtra("customdata", recipientData.pid)
            dataIntent.putExtra("bankDetails", bankDetails)
            activity.startActivity(dataIntent)

        }
        if (!CommonUtils.keepActivityOnNavigation) {
            requireActivity().finish()
        }
    }

    /**
     * Prefers the field once it is set, then the "fxSendMoneyData" argument, and otherwise null,
     * for example a non-FX flow with no such argument.
     */
    private fun sendDataOrNull(): FxSendMoneyData? =
        if (::fxSendMoneyData.isInitialized) fxSendMoneyData
        else arguments?.let { IntentExtras.getParcelable(it, "fxSendMoneyData", FxSendMoneyData::class.java) }

    /**
     * The arguments written here are the keys onViewCreated and sendDataOrNull read back.
     */
    companion object {
        /**
         * The screen as another flow opens it (the FX rate screen, RecipientCountObserver): the flow's
         * name (selectFragment), the recipient counts and the send data go in as its arguments.
         */
        fun instance(selectFragment: String, addedRecipientCount: AddedRecipientCount, fxSendMoneyData: FxSendMoneyData?) =
            SelectRecipientFragment().apply {
                arguments = Bundle().apply {
                    putString("selectFragment", selectFragment)
                    putParcelable("addedRecipientCount", addedRecipientCount)
                    putParcelable("fxSendMoneyData", fxSendMoneyData)
                }
            }
    }
}

// The names this screen reads its list, replies and recipients by.

/** A saved recipient, as the recipient list holds it. */
private typealias Recipient = RecipientInfo

/** The captured recipient's delivery agent (its receive agent); blank until a delivery option is chosen. */
private val CapturedRecipientInfo.delivaryAgent: String get() = receiveAgentId

/** A row of the recipient list (BindingListAdapter's rows). */
private typealias Item = BaseAdapterItem

/** A row with a section header is a header row (select_recipient_header_view); any other row is a recipient. */
private val Item.itemViewType: Int
    get() = if (sectionHeader.isNotEmpty()) R.layout.select_recipient_header_view else R.layout.select_recipient_item
/**
 * The header text shown on header rows, taken from sectionHeader.
 */
private val Item.header: String get() = sectionHeader
/**
 * A safe cast, so any row that is not a RecipientInfo yields null.
 */
private val Item.recipient: RecipientInfo? get() = this as? RecipientInfo

/**
 * LiveData.observe in the Kotlin form with a typed callback (as lifecycle-livedata-ktx gave it),
 * for the view model's holders that carry more than one kind of reply: the callback gets the
 * values of the type it takes.
 */
private inline fun <reified T> LiveData<*>.observe(owner: LifecycleOwner, crossinline onChanged: (T) -> Unit): Observer<Any?> {
    // Values of other types are skipped, so one holder can carry several kinds of reply and each
    // observer sees only its own kind.
    val observer = Observer<Any?> { if (it is T) onChanged(it) }
    // The cast is needed because a LiveData<*> cannot accept an observer of Any?, and reading
    // values as Any? is always sound.
    @Suppress("UNCHECKED_CAST")
    (this as LiveData<Any?>).observe(owner, observer)
    // The observer is returned so a caller could remove it later, because removeObserver needs the
    // same instance.
    return observer
}
