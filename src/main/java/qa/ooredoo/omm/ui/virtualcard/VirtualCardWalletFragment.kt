/*
 * Shows a virtual card's balance and its paged transaction list in a bottom sheet, and reacts to
 * the replies of the card actions started from it. initViews reads the card from
 * TransactionStateHolder, fills the balance, asks for the use cases, sets up the list and its
 * click listeners, and registers every observer. The paging state (txnItems, isLoading,
 * noMoreData, scrollPosition, scrollListener) is shared with TxnHistoryResponseHandler, which
 * handles miniStatementResult the same way the txnHistoryResult observer here does. fromDate and
 * toDate mirror the view model's date LiveData and feed fetchMiniStatement.
 */
package qa.ooredoo.omm.ui.virtualcard

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.network.ApiRequestType
import transaction.CardInfo
import transaction.TransactionStateHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.ToolbarBinding5
import app.databinding.VirtualCardBinding2
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.requesthashmap.VirtualCardRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.data.model.responsemodel.TxnUseCases
import qa.ooredoo.omm.data.model.responsemodel.VirtualCardTransactionDetail
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.virtualcard.viewmodel.VirtualCardViewModel
import app.scroll.RecyclerScrollListener
import app.util.CommonUtils
import app.util.RecyclerDividerDecoration

class VirtualCardWalletFragment :
    BaseBottomSheetFragment<VirtualCardBinding2, VirtualCardViewModel>() {
    /**
     * Injected factory; it must be set before createViewModel runs.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @JvmField
    var layoutManager: LinearLayoutManager? = null
    /**
     * TxnUseCasesDialogHandler opens its dialog only when this is non-null.
     */
    var filterList: ArrayList<Any?>? = null
    /**
     * Each page is appended here, and the whole list is handed to the adapter every time.
     */
    val txnItems = ArrayList<VirtualCardTransactionDetail>()
    @JvmField
    var selectedUseCases: String = ""
    /**
     * Filter entries whose isSelected flags decide which keys go into the statement request.
     */
    var useCases: ArrayList<CommonKeyValue> = ArrayList<CommonKeyValue>()
    /** The card's use cases as the use-cases reply gives them (TxnUseCasesObserver); [useCases] are their filters. */
    var txnUseCases = ArrayList<TxnUseCases>()
    /** The filters under the name the use-cases observer fills them by. */
    val useCaseFilters: ArrayList<CommonKeyValue> get() = useCases
    var txnAdapter: BindingListAdapter? = null
    @JvmField
    var useCaseAdapter: BindingListAdapter? = null
    var filterDialog: BottomSheetDialog? = null
    /** The list's paging listener: each page's replaces the one before. */
    var scrollListener: RecyclerScrollListener? = null

    /**
     * Cleared by the reply handling once a page is shown or no more data is expected.
     */
    @JvmField
    var isLoading: Boolean = false
    /**
     * Read only when a reply page is empty: true stops loading, false sends another request.
     */
    @JvmField
    var noMoreData: Boolean = false

    /**
     * The position the list scrolls back to after each reply.
     */
    @JvmField
    var scrollPosition: Int = 0

    /**
     * Mirrors selectedDateMillis from the view model; it stays 0 until that LiveData delivers.
     */
    @JvmField
    var fromDate: Long = 0
    /**
     * Mirrors toDateMillis from the view model; it stays 0 until that LiveData delivers.
     */
    @JvmField
    var toDate: Long = 0


    /**
     * Replaced in initViews by TransactionStateHolder.cardInfo; its idPi keys the statement and
     * delete requests.
     */
    @JvmField
    var card: CardInfo = CardInfo()

    var isFirstLoad: Boolean = true

    /** The delete's retry flag the delete action hands the terminate request's callback; nothing sets it. */
    var terminateFlag: Boolean = false



    /**
     * Asks for payee info each time the fragment resumes; the payeeInfoData observer then shows or
     * hides the save button.
     */
    override fun onResume() {
        super.onResume()

        viewModel.checkPayeeInfo("view", getAnalyticsKey(""), "")

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_vc_wallet
    }

    /**
     * Scoped to this fragment's viewModelStore, so each fragment instance gets its own view model.
     */
    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(
            viewModelStore,
            viewModelFactory,
            defaultViewModelCreationExtras
        ).get(VirtualCardViewModel::class.java)
    }



    /**
     * Must run before any reply arrives, since it registers every observer that reacts to the view
     * model.
     */
    override fun initViews() {
        binding.lifecycleOwner = this.viewLifecycleOwner
        binding.viewModel = viewModel
        (this.activity as VirtualCardActivity).supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)
        ((this.activity as VirtualCardActivity).binding as ToolbarBinding5).titleText.text = ""

        // CommonUtils.balanceVisibility is shared state, so other screens reading it see GONE as
        // well.
        CommonUtils.balanceVisibility = View.GONE
        card = TransactionStateHolder.cardInfo
        // Part 1 of the split balance is shown behind a dot in balanceDecimal, and part 0 goes
        // into balanceWhole.
        val rounded: String =
            "." + CommonUtils.splitAmountPart(
                1,
                card.cardBalance
            )


        binding.balanceLayout.balanceTitle.text =
            String.format(
                getString(R.string.card_name_balance_lbl),
                card.cardName
            )
        binding.balanceLayout.balanceWhole.text =
            CommonUtils.splitAmountPart(
                0,
                card.cardBalance
            )

        binding.balanceLayout.balanceDecimal.text = rounded

        // The toggle flips the shared CommonUtils.hideBalance flag and redraws, so the choice
        // holds for anything else reading that flag.
        binding.balanceLayout.visibilityToggle.setOnClickListener {
            CommonUtils.hideBalance = !CommonUtils.hideBalance
            updateBalanceVisibility()
        }
        // Applies the current flag once, so the balance matches it before any tap.
        updateBalanceVisibility()

        // Sets the date range first; the date observers below receive its latest values as soon as
        // they are registered, since LiveData delivers its current value to a new active observer.
        viewModel.initDateRange()

        // The progress bar shown here is hidden by the reply handling once a page arrives or no
        // more data is expected.
        viewModel.showProgressBar(true, false)
        val hashMap: HashMap<String, Any> =
            VirtualCardRequestHashMap.getTxnUseCasesRequestHasMap("VC")



        // Asks for the "VC" use cases under the GETTXNHISTORYUSECASES request type.
        viewModel.getTxnUseCases(hashMap, ApiRequestType.GETTXNHISTORYUSECASES)

        txnAdapter = BindingListAdapter(R.layout.item_virtual_card_transaction)
        // Divider with spacing 52 between transaction rows.
        binding.recyclerView.addItemDecoration(
            RecyclerDividerDecoration(
                requireContext(),
                52
            )
        )

        binding.recyclerView.setAdapter(txnAdapter)

        // The card's title (its chevron) opens the card's options; the transactions' label, their filter.
        binding.titleView.setOnClickListener(WalletOptionsClickListener(this, 0))
        // The label calls the filter handler directly, so the same resumed and non-null filterList
        // checks decide whether the sheet opens.
        binding.root.findViewById<View>(R.id.tv_wallet_transactions_label).setOnClickListener {
            TxnUseCasesDialogHandler(this).invoke(true)
        }

        // These two observers keep fromDate and toDate in step with the view model for the next
        // statement request.
        viewModel.selectedDateMillis.value.observe(viewLifecycleOwner) { value ->
            fromDate = value
        }
        viewModel.toDateMillis.value.observe(viewLifecycleOwner) { value ->
            toDate = value
        }

        viewModel.isDateRangeValid.value.observe(viewLifecycleOwner) { }

        // Runs the same steps as TxnHistoryResponseHandler: a non-empty page is appended, an empty
        // page stops or asks again, and a failed status raises a red bar.
        viewModel.txnHistoryResult.value.observe(viewLifecycleOwner) { response ->
            if (this@VirtualCardWalletFragment.viewLifecycleOwner.lifecycle
                    .currentState == Lifecycle.State.RESUMED
            ) {
                if (response.status.code == "0") {

                    viewModel.updateDateRangeValidity()
                    if (response.txnsLst!!.isNotEmpty()) {
                        binding.progressBar.visibility = View.GONE

                        this.txnItems.addAll(response.txnsLst!!)
                        txnAdapter?.setItems(this.txnItems)
                        // Removes the previous paging listener so only one is attached at a time.
                        scrollListener?.let { binding.recyclerView.removeOnScrollListener(it) }
                        binding.recyclerView.addOnScrollListener(
                            RecyclerScrollListener(
                                3,
                                this@VirtualCardWalletFragment
                            ).also { scrollListener = it }
                        )
                        isLoading = false

                        binding.recyclerView.scrollToPosition(this.scrollPosition)
                    } else if (noMoreData) {
                        binding.progressBar.visibility = View.GONE
                        isLoading = false
                        binding.recyclerView.scrollToPosition(this.scrollPosition)
                    } else {
                        // An empty page while more data is expected sends the request again with
                        // the current filters and dates.
                        fetchMiniStatement(this)
                    }
                } else {
                    viewModel.handleApiError(
                        ApiErrorModel(
                            response.status.value,
                            response.status.code, SnackbarType.RED_BAR
                        )
                    )
                }
            }
        }

        // Mini statement replies go to TxnHistoryResponseHandler, which shares this fragment's
        // paging state.
        viewModel.miniStatementResult.value.observe(
            viewLifecycleOwner,
            TxnHistoryResponseHandler(this, viewModel)
        )
        // Every cardLimitData value that arrives while the view is resumed opens the use-case
        // filter sheet, provided filterList is non-null.
        viewModel.cardLimitData.value.observe(viewLifecycleOwner, TxnUseCasesDialogHandler(this))
        viewModel.payeeInfoData.value.observe(viewLifecycleOwner) { apiResponse ->
            if (viewLifecycleOwner.lifecycle
                    .currentState == Lifecycle.State.RESUMED
            ) {
                // An empty Currency hides the save button; INVISIBLE keeps its space in the
                // layout. A null wrapped value throws.
                if (apiResponse.get()!!.Currency == "") {
                    binding.saveBtn!!.setVisibility(View.INVISIBLE)
                } else {
                    binding.saveBtn!!.setVisibility(View.VISIBLE)
                }
            }
        }

        viewModel.cardDetailsData.value.observe(viewLifecycleOwner) { response ->


            if (viewLifecycleOwner.lifecycle
                    .currentState == Lifecycle.State.RESUMED
            ) {
                // Only the exact string "true" sends the user to the OTP screen with type
                // "authenticate_otp_card" and the card-transaction flag; any other value deletes
                // the card right away using the reply's mobile and email.
                if (response.get()!!.IsAuthOtp == "true") {
                    val bundle = Bundle()

                    bundle.putString(Constants.TYPE, "authenticate_otp_card")

                    bundle.putBoolean(Constants.IS_CARD_TXN, true)
                    (requireActivity() as VirtualCardActivity).navigateto(FragmentId.PRE_AUTH_OTP, bundle)
                } else {
                    viewModel.deleteVirtualCard(
                        "",
                        piId = card.idPi,
                        response.get()!!.Mobile, response.get()!!.email,"","","","",""
                    )
                }
            }
        }

        viewModel.cardListData.value.observe(viewLifecycleOwner) { response ->


            if (viewLifecycleOwner.lifecycle
                    .currentState == Lifecycle.State.RESUMED
            ) {
                // Payee info is fetched only when the masked number contains "X" and does not
                // start with "4". For example, "5XXX…" fetches, while "4XXX…" or a number without
                // "X" hides the save button. The masked number must not be empty for substring to
                // work.
                if (CommonUtils.getMaskedCardNumber(response?.get()!!.cardNumber)
                        .contains("X") && !CommonUtils.getMaskedCardNumber(response?.get()!!.cardNumber).substring(
                        0,
                        1
                    ).contains("4")
                ) {
                    viewModel.getPayeeInfo(VirtualCardConstant.GET_PAYEE_INFO)
                }else {
                    binding.saveBtn!!.setVisibility(View.INVISIBLE)
                }

            }
        }

        viewModel.cardTransactionData.value.observe(viewLifecycleOwner) { response ->


            if (viewLifecycleOwner.lifecycle
                    .currentState == Lifecycle.State.RESUMED
            ) {
                // On success, the dialog tagged ENABLE_VC_DIALOG is looked up in the parent
                // fragment's child manager; if it is not there, the observer returns early and
                // neither the success dialog, the list refresh nor getCardList runs.
                if (response.get()!!.status?.code == "0") {
                    val fragmentManager = requireParentFragment().childFragmentManager
                    // Access the existing dialog fragment if available
                    val dialog: DialogFragmentCompat =
                        fragmentManager.findFragmentByTag(CustomDialogs.ENABLE_VC_DIALOG.name) as? DialogFragmentCompat
                            ?: return@observe

                    CommonUtils.showSuccessDialog(
                        dialog,
                        response.get()?.status
                    )
                    (activity as VirtualCardActivity).triggerCardListRefresh()
                    // Asks the card list again after the activity has been told to refresh it.
                    viewModel.getCardList(ApiRequestType.FETCH_CARD_LIST)
                } else {
                    viewModel.handleApiError(
                        ApiErrorModel(
                            message = response.get()!!.getStatus()!!.value,
                            code = response.get()!!.getStatus()!!.code,
                            snackbarType = SnackbarType.RED_BAR
                        )
                    )
                }
            }
        }

        // Passes the reply to the statement overview screen as a Serializable under
        // STATEMENT_OBJECT, then hides the progress bar.
        viewModel.statementData.value.observe(viewLifecycleOwner) { response ->


            if (viewLifecycleOwner.lifecycle
                    .currentState == Lifecycle.State.RESUMED
            ) {
                val args = Bundle()
                args.putSerializable(CommonUtils.STATEMENT_OBJECT, response.get())

                (requireActivity() as VirtualCardActivity).navigateto(FragmentId.VCStatementOverviewFragment, args)
                viewModel.showProgressBar(false, false)

            }
        }
        // The confirmation shows the reply's message in the dialog tagged DISABLE_VC_DIALOG, shown
        // here when it is not yet shown.
        viewModel.enableVirtualCardResult.value.observe(viewLifecycleOwner) { response ->
            if (viewLifecycleOwner.lifecycle
                    .currentState == Lifecycle.State.RESUMED
            ) {
                if (response.get()!!.status?.code == "0") {
                    // This path looks in parentFragmentManager, unlike the enable path above,
                    // which uses the parent fragment's child manager.
                    val fragmentManager = parentFragmentManager
                    // Access the existing dialog fragment if available
                    val dialog: DialogFragmentCompat =
                        fragmentManager.findFragmentByTag(CustomDialogs.DISABLE_VC_DIALOG.name) as? DialogFragmentCompat
                            ?: DialogFragmentCompat().also { it.show(fragmentManager, CustomDialogs.DISABLE_VC_DIALOG.name) }

                    CommonUtils.showSuccessDialog(
                        dialog,
                        response.get()?.status
                    )
                    (activity as VirtualCardActivity).triggerCardListRefresh()

                } else {
                    viewModel.handleApiError(
                        ApiErrorModel(
                            response.get()!!.status!!.value,
                            response.get()!!.status!!.code, SnackbarType.RED_BAR
                        )
                    )
                }
            }
        }
    }

    /**
     * With the balance hidden, both amount parts are GONE and the toggle shows ic_show; otherwise
     * both are visible and it shows ic_hide. The title stays visible in both cases.
     */
    fun updateBalanceVisibility() {
        if (CommonUtils.hideBalance) {
            binding.balanceLayout.balanceWhole.visibility = View.GONE
            binding.balanceLayout.balanceDecimal.visibility = View.GONE
            binding.balanceLayout.visibilityToggle.setImageResource(R.drawable.ic_show)
        } else {
            binding.balanceLayout.balanceWhole.visibility = View.VISIBLE
            binding.balanceLayout.balanceDecimal.visibility = View.VISIBLE
            binding.balanceLayout.visibilityToggle.setImageResource(R.drawable.ic_hide)
        }
    }

    // The renew and disable confirmations of the options picker (CallbackDispatcher 14): their
    // bodies stand in the merged function-reference class (VirtualCardActionRouter 3, 4).
    fun confirmRenewCard() = routeAction("confirmRenewCard", 3)

    fun performOnDisableClick() = routeAction("performOnDisableClick", 4)

    /** The mini statement for the selected use cases and dates, as the use-cases observer asks it. */
    fun fetchMiniStatement() = fetchMiniStatement(this)

    /**
     * Builds a VirtualCardActionRouter for the named method and the given action id and invokes it
     * at once.
     */
    private fun routeAction(name: String, actionId: Int) =
        VirtualCardActionRouter(0, this, VirtualCardWalletFragment::class.java, name, "$name()V", 0, actionId).invoke()

    companion object {
        /** Requests the mini statement for the selected use cases and the chosen date range. */
        fun fetchMiniStatement(fragment: VirtualCardWalletFragment) {
            // Collects the use cases whose isSelected is true, in list order.
            val selectedCases = ArrayList<CommonKeyValue>()
            for (item in fragment.useCases) {
                if (item.isSelected) {
                    selectedCases.add(item)
                }
            }
            // Keys "a" and "b" selected give "a,b"; with none selected the string is empty. The
            // result is also stored on the fragment.
            fragment.selectedUseCases = selectedCases.joinToString(",") {  card -> card.key }


            // Sends the card's idPi and the mirrored dates, which are 0 if their LiveData has not
            // yet delivered.
            fragment.viewModel.getMiniStatement(
                fragment.card.idPi, fragment.fromDate,
                fragment.toDate, fragment.selectedUseCases
            )
        }
    }
}
