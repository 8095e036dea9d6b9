/*
 * Bottom sheet that lists the user's recurring payments in four lists and starts scheduling flows.
 * initViews binds view-model LiveData to four BindingListAdapters, attaches their click listeners
 * and sends the first load through viewModel.useCase.execute. Flows that leave for a scheduling
 * screen set reloadPending, and onResume repeats the load once on return. A deletion on the
 * details screen sets CommonUtils.deleteSuccessPending, which onResume turns into a single green
 * snackbar. phoneNumber and paymentType are filled by an observer and by sheet choices, and
 * schedulePay reads them later.
 */
package qa.ooredoo.omm.ui.more.recurringpayments

import android.content.Intent
import androidx.lifecycle.Observer
import android.os.Bundle
import android.text.BidiFormatter
import androidx.lifecycle.ViewModelProvider
import app.databinding.RecurringPaymentsBindingBase
import javax.inject.Inject
import app.topup2.SchedulePayData
import app.network.ApiRequestType
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.requesthashmap.SavedPaymentsRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.BillPaySchedules
import qa.ooredoo.omm.domain.base.UseCaseCallbacks
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.topuprevamp.schedulepay.SchedulePayActivity
import app.util.CommonUtils
import app.util.FeedbackHelper

class RecurringPaymentsFragment : BaseBottomSheetFragment<RecurringPaymentsBindingBase, RecurringPaymentsViewModel>() {


    /**
     * Used by ScheduleOptionListener to wrap the phone number, so its plus sign and digits keep
     * left-to-right order inside right-to-left text.
     */
    val bidiFormatter: BidiFormatter = BidiFormatter.getInstance()
    /**
     * Set true just before leaving for a scheduling screen; onResume reloads the lists once and
     * clears it.
     */
    var reloadPending = false
    /**
     * Own number without its first three characters (see phNumber); it stays empty until ownMsisdn
     * emits a non-null value.
     */
    var phoneNumber: String = ""
    /**
     * Sent as billerId by schedulePay, so it must be set to the chosen type before schedulePay
     * runs.
     */
    var paymentType: String = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_recurring_payments
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // Sets the screen title
    lateinit var listener: (Int) -> Unit

    /**
     * Scopes the view model to this fragment's store, built with the injected factory.
     */
    override fun createViewModel(): RecurringPaymentsViewModel = ViewModelProvider(
        viewModelStore,
        viewModelFactory,
        defaultViewModelCreationExtras
    )[RecurringPaymentsViewModel::class.java]
    override fun onResume() {
        // The view analytics event is sent before super.onResume runs.
        viewModel.trackEvent("view", getAnalyticsKey(""), "")
        super.onResume()
        // The flag is cleared before the snackbar shows, so one deletion gives exactly one message
        // even if onResume runs again.
        if (CommonUtils.deleteSuccessPending) {
            CommonUtils.deleteSuccessPending = false
            FeedbackHelper.showSnackbar(
                requireActivity().findViewById(android.R.id.content),
                getString(R.string.payment_delete_success),
                SnackbarType.GREEN_BAR,
                {},
                0,
                false
            )
        }
        // Same request as the first load in initViews, repeated so that schedules changed
        // elsewhere appear after return.
        if (reloadPending) {
            viewModel.showProgressBar(true, false)
            val requestMap = SavedPaymentsRequestHashMap.savedPaymentsRequestHashMap()
            viewModel.useCase.execute(requestMap, ApiRequestType.RECURRINGPAYMENTS, RecurringPaymentsExecuteBlock(viewModel))
            reloadPending = false
        }
    }

    override fun initViews() {
        binding.viewModel = viewModel
        // listener is lateinit and the host may never set it; this guard avoids
        // UninitializedPropertyAccessException. ScheduleClickListener calls listener without such
        // a check.
        if (this::listener.isInitialized) listener.invoke(R.string.recurring_payments)
        // Each LiveData feeds one adapter: shahryPayments to shahryAdapter, halaPayments to
        // ownAdapter, internationalTopUps to intlAdapter, internationalPayments to topUpAdapter.
        // Values come only once the view lifecycle starts, after the adapters below exist.
        viewModel.shahryPayments.observe(viewLifecycleOwner, ::adapterUpdaterShahry)
        viewModel.halaPayments.observe(viewLifecycleOwner, Observer(ScheduleListUpdater(this)))
        viewModel.internationalTopUps.observe(viewLifecycleOwner, ::adapterUpdaterInt)
        viewModel.internationalPayments.observe(viewLifecycleOwner, ::listUpdaterInt)
        viewModel.ownMsisdn.observe(viewLifecycleOwner, ::phNumber)
        viewModel.selectedPaymentType.observe(viewLifecycleOwner, Observer(ScheduleOptionListener(this)))

        shahryAdapter = BindingListAdapter(R.layout.item_recurring_payments).apply {
            // Type 0 reads rows from shahryPayments, the same list this adapter shows, so click
            // positions match.
            itemClickListener = ScheduleClickListener(this@RecurringPaymentsFragment, 0)
        }
        binding.shahryList.adapter = shahryAdapter

        ownAdapter = BindingListAdapter(R.layout.item_recurring_payments).apply {
            itemClickListener = ScheduleRowClickListener(27, this@RecurringPaymentsFragment)
        }
        binding.ownList.adapter = ownAdapter

        intlAdapter = BindingListAdapter(R.layout.item_recurring_payments).apply {
            itemClickListener = ScheduleRowClickListener(29, this@RecurringPaymentsFragment)
        }
        binding.intlList.adapter = intlAdapter

        topUpAdapter = BindingListAdapter(R.layout.item_recurring_payments).apply {
            // Type 1 reads internationalPayments, which listUpdaterInt puts into this adapter, so
            // click positions line up.
            itemClickListener = ScheduleClickListener(this@RecurringPaymentsFragment, 1)
        }
        binding.topUpList.adapter = topUpAdapter
        // Initial load: the progress bar shows first, then the saved-payments request map goes out
        // with the RECURRINGPAYMENTS request type.
        viewModel.showProgressBar(true, false)
        val requestMap = SavedPaymentsRequestHashMap.savedPaymentsRequestHashMap()
        viewModel.useCase.execute(
            requestMap,
            ApiRequestType.RECURRINGPAYMENTS,
            RecurringPaymentsExecuteBlock(viewModel)
        )
    }

    /**
     * The phoneNumber parameter hides the field, so a call without it sends an empty msisdn.
     * billerId always comes from the paymentType field, isDelete becomes isEditSchedulePay, and
     * the ISD code is fixed at "+974".
     */
    fun schedulePay(phoneNumber: String = "", payType:String = "FIXED", isDelete:Boolean = false) {
        reloadPending = true
        startActivity(Intent(
            requireContext(), SchedulePayActivity::class.java).putExtra("schedulePayData", SchedulePayData(
                msisdn = phoneNumber,
                billerId = paymentType,
                payType = payType,
                isEditSchedulePay = isDelete,
                isdCode = "+974")
        ))
    }

    private fun phNumber(number: String?) {
        // Drops the first three characters; for example "97455512345" becomes "55512345", and
        // ScheduleOptionListener later adds "+974" back. A non-null value shorter than three
        // characters throws StringIndexOutOfBoundsException.
        if (number != null) phoneNumber = number.substring(3)
    }

    private fun adapterUpdaterInt(items: List<BillPaySchedules?>?) {
        // The adapters are nullable; a list that arrives before initViews creates them is dropped.
        intlAdapter?.setItems(items)
    }

    private fun adapterUpdaterShahry(items: List<BillPaySchedules?>?) {
        shahryAdapter?.setItems(items)
    }

    private fun listUpdaterInt(items: List<BillPaySchedules?>?) {
        topUpAdapter?.setItems(items)
    }

    fun listenerSchedulePayOwn() {
        // Runs with defaults only: empty msisdn, "FIXED" pay type, and the paymentType that
        // ScheduleOptionListener set.
        schedulePay()
    }

    /** The "how do you want to pay" sheet's choice (key "FULL" or "FIXED"): the schedule for this number with that pay type. */
    fun listenerFullOrFixed(option: qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue) {
        schedulePay(phoneNumber, option.key)
    }


    /**
     * Created in initViews and null until then; the list updaters and ScheduleListUpdater call
     * them null-safely.
     */
    var shahryAdapter: BindingListAdapter? = null
    var intlAdapter: BindingListAdapter? = null
    var ownAdapter: BindingListAdapter? = null
    var topUpAdapter: BindingListAdapter? = null


    // Callbacks for loading the recurring payment lists
    private fun callbackSchedulePayments(viewModel: RecurringPaymentsViewModel): UseCaseCallbacks.() -> Unit = {
        onSuccess = {
            viewModel.showProgressBar(false, false)
        }
        onError = { err ->
            viewModel.showProgressBar(false, false)
            viewModel.handleError(err)
        }
    }

    companion object {
        /** schedulePay for [fragment] with its defaults but for the number and the edit flag (the schedule sheet's call form). */
        @JvmStatic
        fun schedulePayWithDefaults(fragment: RecurringPaymentsFragment, phoneNumber: String, isDelete: Boolean) =
            fragment.schedulePay(phoneNumber, isDelete = isDelete)

        @JvmStatic
        fun openDetails(context: RecurringPaymentsFragment, item: BillPaySchedules?) {
            // Opens RecurringPaymentDetailsFragment with the row stored under "detail"; a null
            // item is stored as null.
            context.replaceFragment(
                RecurringPaymentDetailsFragment().apply {
                    val bundle = Bundle()
                    bundle.putSerializable("detail", item)
                    arguments = bundle
                }
            )
        }
    }

}
