/*
 * Lists the exchange houses and delivery options a chosen recipient can be paid through, for an
 * international or FX-rate transfer. onViewCreated first reads the arguments (recipient, caller,
 * FX amount, recipient count). It then turns the recipient's per-provider entries into one row
 * each and asks the view model for the country's currencies. Each LiveData result is passed, with
 * this fragment, to a handler class that reads and fills the public lists and adapters here.
 * Picking a row checks its AML status and either shows a sheet or fetches the details; each sheet
 * button reaches SelectFragmentActionLambda with a kind number.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.databinding.CountryBinding
import javax.inject.Inject
import app.ekyc.model.BottomSheetData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.DeliveryOption
import qa.ooredoo.omm.data.model.responsemodel.DeliveryOptionListResponse
import qa.ooredoo.omm.data.model.responsemodel.Multibenf
import qa.ooredoo.omm.data.model.responsemodel.RecipientInfo
import qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.AmlBeneficiaryMenuProvider
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.base.PresetCallback
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.fxrate.FxRateActivity
import qa.ooredoo.omm.ui.fxrate.FxSendMoneyData
import app.util.CommonUtils
import app.util.PromoConstants

/**
 * Most fields are public because the handler classes built in onViewCreated receive this fragment
 * and work on its lists, adapters and selections directly.
 */
class SelectExchangeHouseFragment : BaseBottomSheetFragment<CountryBinding, ExchangeHouseViewModel>() {

    /**
     * Injected before createViewModel runs, since the view model is obtained through this factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned only when a recipientData argument is present; reading it on a screen opened
     * without one throws UninitializedPropertyAccessException.
     */
    lateinit var selectedCurrencyCode: String
    private lateinit var recipientData: RecipientInfo
    private var exchangeHouseAdapter: BindingListAdapter? = null
    private var currencyAdapter:BindingListAdapter? = null
    var selectedRecipient: RecipientInfo? = null
    private var deliveryOption: DeliveryOption? = null
    var selectedDeliveryOption: DeliveryOption? = null
    var fragmentTransaction: FragmentTransaction? = null
    /**
     * "fx_rate" when opened from the FX rate flow; that value alone selects the FX amount argument
     * and the FxRateActivity toolbar. It stays empty when the argument is absent.
     */
    var selectFragment: String = ""
    /**
     * Stays empty unless the FX flow passed its data; it is handed on to fetchRecipientDetails
     * with every recipient selection.
     */
    private var fxSendAmount: String = ""
    /** The send amount, under the name the new-beneficiary listener (SelectFragmentActionLambda kind 8) reads it by. */
    val sendMoneyInfo: String get() = fxSendAmount
    /**
     * The default instance is kept when the caller passes no count.
     */
    var addedRecipientCount : AddedRecipientCount= AddedRecipientCount()
    // The delivery options the "more" list shows (ExchangeHouseListHandler fills it; a tap reads the row's option).
    var moreList: ArrayList<DeliveryOption> = ArrayList()
    // The delivery options of the providers this recipient was already sent through (the recipient
    // rows' exchange house and receive agent, servicesList), shown above the others; a tap selects
    // one (selectedOption) and its recipient row. Deleting that recipient drops both.
    val recentlyUsedList: ArrayList<DeliveryOption> = ArrayList()
    /**
     * The same list object as recentlyUsedList, not a copy, so changes through either name are
     * seen through both.
     */
    val deliveryOptions: ArrayList<DeliveryOption> get() = recentlyUsedList
    var selectedOption: DeliveryOption? = null
    // Its adapter is the base's adapter, which the deleted-recipient handler refreshes.
    var recentlyUsedListAdapter: BindingListAdapter?
        get() = adapter
        set(value) { adapter = value }
    var moreListAdapter: BindingListAdapter? = null
    /**
     * Falls back to "QA" when the recipient's country code has no entry in the map.
     */
    private var countryCurrency : String = ""
    /** The recipient country's two-letter code (from the country-currency map), which the currency row's flag shows. */
    val countryCode: String get() = countryCurrency
    /**
     * Holds one RecipientInfo per provider entry of the recipient; recipientList, recipients and
     * servicesList all return this very object.
     */
    private val exchangeHouseList: ArrayList<RecipientInfo> = ArrayList<RecipientInfo>()
    /** The recipient's rows per exchange house, under the name the new-beneficiary listener reads them by. */
    val recipientList: ArrayList<RecipientInfo> get() = exchangeHouseList
    val recipients: ArrayList<RecipientInfo> get() = exchangeHouseList
    val servicesList: ArrayList<RecipientInfo> get() = exchangeHouseList
    /**
     * A working copy of the recipient's multiBenf entries, refilled on every onViewCreated.
     */
    private val benfList: ArrayList<Multibenf> = ArrayList<Multibenf>()
    private val unusedList: ArrayList<Any> = ArrayList<Any>()
    private var unusedArrayList: ArrayList<Any> = ArrayList<Any>()
    var formState: CapturedRecipientInfo = CapturedRecipientInfo()
    var listHelper : InternalRecipientInfo = InternalRecipientInfo()


    override fun getLayoutId(): Int {
        return R.layout.fragment_select_exchangehouse
    }

    /**
     * Runs on every resume, so coming back to this screen from another one logs a further view
     * event.
     */
    override fun onResume() {
        super.onResume()
        viewModel.trackScreenEvent("view", getAnalyticsKey(""), "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PromoConstants.screenName = "SelectExchangeHouseFragment"
        val countryCurrencyMap = CommonUtils.getCountryCurrencyMap()
        // The transaction is begun and stored here but never committed in this class.
        fragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
        // requireArguments throws when the fragment has no arguments, so the arguments != null
        // check below can only pass once this line is reached.
        if (requireArguments().getString("selectFragment") != null) {
            selectFragment = requireArguments().getString("selectFragment")!!
        }
        if (arguments != null) {
            if (requireArguments().getSerializable("recipientData") != null) {
                recipientData = requireArguments().getSerializable("recipientData") as RecipientInfo
                selectedCurrencyCode = recipientData.currencyCode
                // The session token is set from the recipient's country before the currency
                // request goes out.
                CommonUtils.setSessionToken(recipientData.countryCode)
                countryCurrency = countryCurrencyMap.get(recipientData.countryCode) ?: "QA"
                // The reply arrives through the currency LiveData observed further down, whose
                // handler goes on to the delivery options.
                viewModel.getCurrency(recipientData.countryCode, selectedCurrencyCode)
            }
        }
        // The amount is read only for the FX flow and only when its parcelable was passed;
        // otherwise fxSendAmount stays empty.
        if (selectFragment == "fx_rate") {
            if (requireArguments().getParcelable<FxSendMoneyData>("fxSendMoneyData") != null) {
                val fxData =
                    requireArguments().getParcelable<FxSendMoneyData>("fxSendMoneyData")
                fxSendAmount = fxData!!.amount
            }
        }
        if (requireArguments().getParcelable<AddedRecipientCount>("addedRecipientCount") != null) {
            addedRecipientCount =
                requireArguments().getParcelable<AddedRecipientCount>("addedRecipientCount")!!
        }
        // Rows are built only when a recipient was passed. multiBenf!! throws if that recipient
        // has no list at all.
        if(::recipientData.isInitialized){
            // Both lists are cleared before refilling, so a recreated view (for example after
            // coming back from the back stack) does not show each row twice.
            benfList.clear()
            exchangeHouseList.clear()
            for(multiBenf in recipientData.multiBenf!!){
                benfList.add(multiBenf)
            }
        }

        // Each row merges the recipient's personal fields with one provider's fields and drops the
        // nested list. For example, a recipient with two multiBenf entries yields two rows that
        // share name, mobile and account, but differ in pid, exchange house, delivery option and
        // AML status. benfList is non-empty only when recipientData was set, so the reads of it
        // here cannot meet an uninitialised value.
        for (beneficiary in benfList){
            val info = RecipientInfo()
            info.fName = recipientData.fName
            info.lName = recipientData.lName
            info.countryCode = recipientData.countryCode
            info.currencyCode = recipientData.currencyCode
            info.beneficiaryType = recipientData.beneficiaryType
            info.beneficiaryTypeDesc = recipientData.beneficiaryTypeDesc
            info.mobileNumber = recipientData.mobileNumber
            info.accountNumber = recipientData.accountNumber
            info.bankName = recipientData.bankName
            info.multiBenf = null
            info.mobile = recipientData.mobile
            info.pid = beneficiary.pid
            info.piType = beneficiary.piType
            info.exchangeHouse = beneficiary.exchangeHouse
            info.exchangeHouseDesc = beneficiary.exchangeHouseDesc
            info.deliveryOption = beneficiary.deliveryOption
            info.deliveryOptionDesc = beneficiary.deliveryOptionDesc
            info.amlStatus = beneficiary.amlStatus
            info.rejectedReason = beneficiary.rejectedReason
            info.alias = beneficiary.alias
            info.receiveAgentId = beneficiary.receiveAgentId
            exchangeHouseList.add(info)
        }

        // Every observer is bound to viewLifecycleOwner, so it stops with the view and is
        // registered again on the next onViewCreated.
        viewModel.getCurrencyLiveData()
            .observe(viewLifecycleOwner) {
                CurrencyListResultHandler(this).invoke(it)
            }
        // The delivery options (posted by DeliveryOptionResponseHandler once the currencies came).
        viewModel.recipientsLiveData
            .observe(viewLifecycleOwner) {
                // The payload is cast, so anything other than a DeliveryOptionListResponse posted
                // here throws ClassCastException.
                ExchangeHouseListHandler(this).invoke(it as DeliveryOptionListResponse)
            }
        viewModel.internalRecipientLiveData.observe(viewLifecycleOwner) { ExchangeHouseSelectHandler(this).invoke(it) }
        // Cast to a nullable type, so a null value posted here reaches the dialog handler as null
        // rather than failing.
        viewModel.getRecipientDetailsLiveData().observe(viewLifecycleOwner, Observer {
            RecipientStatusDialogLambda(this).invoke(it as CapturedRecipientInfo?)
        })

        // A deleted recipient's reply (ExchangeCallbackBinder's CommonResponseHandler5).
        viewModel.fxLiveData.observe(viewLifecycleOwner){
            ExchangeHouseRefreshCallback(this).invoke(it)
        }
    }

    /**
     * Scoped to this fragment, so the view model lives as long as the fragment, not the activity.
     */
    public override fun createViewModel(): ExchangeHouseViewModel {
        return ViewModelProvider(this, viewModelFactory).get(ExchangeHouseViewModel::class.java)
    }

    override fun initViews() {
        // Registered with the view lifecycle, so the menu provider is removed when the view is
        // destroyed.
        requireActivity().addMenuProvider(AmlBeneficiaryMenuProvider(24), viewLifecycleOwner)
        PromoConstants.screenName = "SelectExchangeHouseFragment"
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
        // The host is cast by caller: "fx_rate" expects FxRateActivity and anything else
        // SendMoneyActivity. A host of any other type throws ClassCastException.
        if (selectFragment == "fx_rate") (activity as FxRateActivity).setupToolbar() else (activity as SendMoneyActivity).setupSimpleToolbar()
        CommonUtils.setEnabledFlag(false)
        CommonUtils.setSecondaryEnabledFlag(false)
    }

    companion object {
        /**
         * Static so that listener code holding only the fragment can open the dialer; it logs the
         * click first. ACTION_DIAL only fills in the number (encoded into the tel: URI) and needs
         * no call permission.
         */
        fun callCustomerCare(fragment: SelectExchangeHouseFragment) {
            fragment.viewModel.trackScreenEvent(
                "click",
                "btn_call_center_click",
                fragment.getAnalyticsKey("")
            )
            val ccNumber: String = CommonUtils.getCCNumber()
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(ccNumber)))
            intent.also { fragment.requireContext().startActivity(it) }
        }
    }

    /**
     * A recipient row picked through its previously used provider (ExchangeHouseClickHandler kind
     * 2): as on the recipient screen, a non-empty status other than COMPLETED shows its sheet
     * (pending, information required, rejected), and any other recipient has its details
     * requested for the amount step (RecipientDetailsHandler2 through FxTransactionLambda).
     */
    fun selectRecipient(info: RecipientInfo) {
        // Stored before any branch, so the sheet listeners can read which recipient was tapped.
        selectedRecipient = info
        val amlStatus = info.amlStatus
        // A null or empty status, or COMPLETED, goes straight to the fetch. A non-empty status
        // that is none of the three below also falls through to the fetch. For example, "INFO_REQ"
        // shows its sheet and returns, while "COMPLETED" requests the details.
        if (!amlStatus.isNullOrEmpty() && amlStatus != "COMPLETED") {
            if (amlStatus == "PENDING_AML") {
                showConfirmSheet(
                    BottomSheetData(
                        String.format(getString(R.string.txt_thank_you_providing_info), info.fName),
                        String.format(getString(R.string.txt_thank_you_providing_info_desc), info.fName),
                        getString(R.string.okay_gotit),
                        getString(R.string.txt_call_contact_center),
                        "proceed"
                    ),
                    ::listenerPendingAmlOk,
                    ::listenerCustomerCenter
                )
                return
            }
            if (amlStatus == "INFO_REQ") {
                showConfirmSheet(
                    BottomSheetData(
                        String.format(getString(R.string.txt_we_need_additional_info), info.fName),
                        getString(R.string.txt_we_need_additional_info_desc),
                        getString(R.string.okay_gotit),
                        getString(R.string.cancel),
                        "proceed"
                    ),
                    ::listenerBlockedStatus,
                    PresetCallback.presetL
                )
                return
            }
            // The rejected sheet has three buttons (call centre, shop, delete) and shows the
            // rejection reason, using an empty string when the row has none.
            if (amlStatus == "INFO_REJECTED") {
                showConfirmSheet(
                    BottomSheetData(
                        String.format(getString(R.string.txt_there_was_problem_with_details), info.fName),
                        String.format(getString(R.string.txt_there_was_problem_with_details_desc), info.fName),
                        getString(R.string.txt_call_contact_center),
                        getString(R.string.txt_visit_an_ooredoo_shop),
                        "proceed",
                        btnLabelDelete = getString(R.string.delete),
                        rejectedReason = String.format(getString(R.string.txt_rejected_reason), info.fName, info.rejectedReason ?: "")
                    ),
                    ::listenerRejectedCustomerCenter,
                    ::listenerVisitShop,
                    ::listenerDeleteBeneficiary
                )
                return
            }
        }
        // A fresh transaction is begun on each call rather than reusing the stored
        // fragmentTransaction.
        viewModel.fetchRecipientDetails(info, requireActivity().supportFragmentManager.beginTransaction(), selectFragment, fxSendAmount)
    }

    /**
     * The status sheets' listeners, this screen's kinds of SelectFragmentActionLambda as on the
     * recipient screen (1 only closes, 2 and 4 the call centre, 3 the recipient's additional info,
     * 5 a shop, 6 deletes the recipient; kind 0, the profile for the customer's additional info,
     * has no sheet here that the code tells).
     */
    fun listenerPendingAmlOk() = actionListener("listenerPendingAmlOk", 1)
    fun listenerCustomerCenter() = actionListener("listenerCustomerCenter", 2)
    fun listenerBlockedStatus() = actionListener("listenerBlockedStatus", 3)
    fun listenerRejectedCustomerCenter() = actionListener("listenerCustomerCenter", 4)
    fun listenerVisitShop() = actionListener("listenerVisitShop", 5)
    fun listenerDeleteBeneficiary() = actionListener("listenerDeleteBeneficiary", 6)

    /**
     * Wraps one of this screen's listener names into SelectFragmentActionLambda with its kind. For
     * example, listenerVisitShop passes "listenerVisitShop", "listenerVisitShop()V" and kind 5.
     */
    private fun actionListener(name: String, kind: Int) {
        SelectFragmentActionLambda(0, this, SelectExchangeHouseFragment::class.java, name, "$name()V", 0, kind).invoke()
    }

    /**
     * The sheets' button listeners: bound references to this screen's kinds of the merged
     * SelectFragmentActionLambda (7 edits the recipient whose status sheet was shown, 8 creates a
     * beneficiary with the chosen other provider).
     */
    fun listenerEditRecipient() {
        // Same constructor shape as actionListener, written out with kind 7.
        SelectFragmentActionLambda(0, this, SelectExchangeHouseFragment::class.java, "listenerEditRecipient", "listenerEditRecipient()V", 0, 7).invoke()
    }

    fun listenerNewBenfCreate() {
        SelectFragmentActionLambda(0, this, SelectExchangeHouseFragment::class.java, "listenerNewBenfCreate", "listenerNewBenfCreate()V", 0, 8).invoke()
    }

    /**
     * The exchange house name in the title and description is taken from selectedDeliveryOption at
     * the moment of the call. The submit button leads to listenerNewBenfCreate (kind 8), and the
     * two other buttons use the preset callbacks.
     */
    fun showNeedAdditionalInfoSheet() {
        showConfirmSheet(
            BottomSheetData(
                title = String.format(
                    getString(R.string.heading_need_additional_info),
                    selectedDeliveryOption?.exchangeHouseDesc
                ),
                desc = String.format(
                    getString(R.string.subheading_need_additional_info),
                    selectedDeliveryOption?.exchangeHouseDesc
                ),
                btnLabelSubmit = getString(R.string.okay_gotit),
                btnLabelDismiss = getString(R.string.choose_other_exchange_house),
                type = "proceed"
            ),
            ::listenerNewBenfCreate,
            PresetCallback.presetL,
            PresetCallback.presetM
        )
    }
}
