/*
 * Shows one recurring payment schedule, received as the "detail" argument, and starts its modify
 * and stop flows. initViews puts that schedule into the view model's pendingPayments and loads the
 * login number into ownMsisdn. When the schedule has both a duration and a next payment date, it
 * also lists the coming payment dates, then attaches observers for the stop, delete and number
 * results. openSchedulePayment turns the schedule into a SchedulePayData and opens
 * SchedulePayActivity with it, while listenerDeleteSavedPayment sends the delete request through
 * the view model's use case. Both read billPaySchedules, which only initViews sets, so they must
 * run after it.
 */
package qa.ooredoo.omm.ui.more.recurringpayments

import android.content.Intent
import androidx.lifecycle.Observer
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import app.databinding.RecurringPaymentBindingBase
import app.compat.getSerializableCompat
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.BillPaySchedules
import qa.ooredoo.omm.data.model.requesthashmap.RecurringPaymentsHashMap
import app.network.ApiRequestType
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.more.invitefriends.ToolbarMenuHandler
import qa.ooredoo.omm.ui.topuprevamp.schedulepay.SchedulePayActivity
import app.topup2.SchedulePayData
import app.util.CommonUtils
import app.util.DateFormatType

class RecurringPaymentDetailsFragment : BaseBottomSheetFragment<RecurringPaymentBindingBase, RecurringPaymentsViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var toolbarBtnEdit: MenuItem
    lateinit var billPaySchedules: BillPaySchedules
    var nextPaymentAdapter: BindingListAdapter? = null
    var msisdn: String? = null
    override fun createViewModel(): RecurringPaymentsViewModel {
        return ViewModelProvider(
            viewModelStore, viewModelFactory,
            this.defaultViewModelCreationExtras
        )[RecurringPaymentsViewModel::class.java]
    }

    override fun getLayoutId(): Int = R.layout.fragment_recurring_payments_detail

    override fun onResume() {
        // Analytics are tracked on every resume. When the shared refresh flag is set, it is
        // cleared before this screen is popped, so the next resume that reads it does not pop
        // again.
        viewModel.trackEvent("view", getAnalyticsKey(""), "")
        if (CommonUtils.refreshPending) {
            CommonUtils.refreshPending = false
            requireActivity().supportFragmentManager.popBackStack()
        }
        super.onResume()
    }

    override fun initViews() {

        binding.setViewModel(viewModel)
        // Because the menu provider is tied to viewLifecycleOwner, it is removed when this view is
        // destroyed, so the activity's toolbar does not keep this screen's items.
        requireActivity().addMenuProvider(
            ToolbarMenuHandler(1, this),
            viewLifecycleOwner
        )

        // The screen needs a "detail" argument, because billPaySchedules is read right after this
        // block and is set only here.
        if (arguments != null && requireArguments().containsKey("detail")) {
            // pendingPayments holds a list, so the single schedule is wrapped in a one-item list.
            // The same argument is read again below for the field.
            viewModel.pendingPayments.setValue(listOf(
                arguments?.getSerializableCompat(
                    "detail",
                    BillPaySchedules::class.java
                ) as BillPaySchedules
            ))
            billPaySchedules = arguments?.getSerializableCompat("detail", BillPaySchedules::class.java) as BillPaySchedules
        }

        // A missing login number becomes "". It is set before the ownMsisdn observer is attached,
        // and LiveData hands that observer the latest value once it starts.
        viewModel.ownMsisdn.setValue(
            viewModel.sharedPref.preferences.getString("g_loginMsisdn", "")
        )

        // Showing next valid payment option for day's selection
        if (billPaySchedules.duration?.isNotEmpty() == true && billPaySchedules.nextPaymentDate?.isNotEmpty() == true) {
            // The ?: defaults never apply here, since the check above already proved both values
            // non-null and non-empty.
            val monthList = CommonUtils.buildMonthOptions(
                billPaySchedules.nextPaymentDate ?: "0",
                billPaySchedules.duration ?: "",
                12
            )
            nextPaymentAdapter = BindingListAdapter(R.layout.item_next_payment_date)
            binding.rvNextPaymentDates.adapter = nextPaymentAdapter
            nextPaymentAdapter?.setItems(monthList)
        }

        // All three observers follow viewLifecycleOwner, so they stop with the view and are not
        // stacked twice if the view is rebuilt.
        viewModel.stopPaymentResult.observe(viewLifecycleOwner, Observer(DetailsResultListener(this)))

        viewModel.deletePaymentResult.observe(
            viewLifecycleOwner,
            Observer(PaymentDetailsStopClickHandler(this))
        )
        viewModel.ownMsisdn.observe(
            viewLifecycleOwner,
            Observer(PaymentDetailsIdSetter(this))
        )
    }

    fun openSchedulePayment(id: String, isFromModifyDetails: Boolean) {

        // Example: with payType "FULL" and a call not from the modify sheet, category is "FIXED"
        // and paidFull is true, so the amount goes out as "" for the user to enter. A modify
        // choice of "FULL" gives amount "0" and the full_amount label. "FIXED" on a fixed schedule
        // keeps the saved amount.
        var category = if (isFromModifyDetails) id else "FIXED"
        var paidFull = billPaySchedules.payType == "FULL" && category == "FIXED"
        // paymentDay keeps only its digits, so "15th" becomes "15". A null next payment date is
        // sent as "" instead of being formatted.
        val schedulePayData = SchedulePayData(
            id = billPaySchedules.id,
            msisdn = billPaySchedules.identification,
            billerId = billPaySchedules.billerId,
            payType = category,
            payTypeLbl = getString(if (category == "FULL") R.string.full_amount else R.string.fixed_amount),
            amount = if (category == "FULL") "0" else if (paidFull) "" else billPaySchedules.amount,
            paymentDay = billPaySchedules.paymentDay.filter { it.isDigit() },
            paymentDate = billPaySchedules.paymentDate,
            nextPaymentDate = if (billPaySchedules.nextPaymentDate != null) CommonUtils.formatMillis(
                billPaySchedules.nextPaymentDate ?: "",
                DateFormatType.DATE_MON_YEAR
            ) else "",
            false,
            false,
            true,
            "+974"
        )
        startActivity(Intent(requireContext(), SchedulePayActivity::class.java).putExtra("schedulePayData", schedulePayData))
    }

    /** The pay-type sheet's choice ("FULL" or "FIXED") opens the schedule screen with it. */
    fun listenerFullOrFixed(payType: String) {
        openSchedulePayment(payType, true)
    }

    /**
     * The stop sheet's confirmation (the merged ExchangeHouseActionLambda's case 21): deletes the
     * schedule this screen shows; the reply comes back through stopPaymentResult. Only international
     * top-up and payment billers send "OTHERS" as the payment type, every other biller "".
     */
    fun listenerDeleteSavedPayment() {
        viewModel.showProgressBar(true, false)
        val paymentType = if (billPaySchedules.billerId != "INTERNATIONAL_TOPUP" &&
            billPaySchedules.billerId != "INTERNATIONAL_PAYMENTS"
        ) "" else "OTHERS"
        val params = RecurringPaymentsHashMap.deleteRecurringPaymentHashMap(billPaySchedules.id, paymentType)
        viewModel.useCase.execute(params, ApiRequestType.DELETERECURRINGPAYMENT, ExecuteConfigurer(viewModel))
    }
}
