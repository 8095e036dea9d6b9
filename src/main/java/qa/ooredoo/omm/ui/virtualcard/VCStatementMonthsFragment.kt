/*
 * Shows a bottom sheet for choosing a virtual card statement period, either one of the last twelve
 * months or a range from a date picker. initViews builds the month list and publishes it through
 * the view model's monthNames. It also wires the calendar icon and title clicks and registers
 * observers for the month list and for cardFeeData. onViewStatementClicked then turns the chosen
 * month and the card's idPi into a statement request and records a PDF storage path on the
 * fragment.
 */
package qa.ooredoo.omm.ui.virtualcard

import android.os.Environment
import androidx.lifecycle.ViewModelProvider
import app.network.ApiRequestType
import transaction.CardInfo
import transaction.TransactionStateHolder
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import app.databinding.ToolbarBinding5 as ActivityVirtualCardBinding
import app.databinding.ListItemBinding2 as FragmentVcStatementMonthsBinding
import model.KeyValueItem
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.VirtualCardRequestHashMap
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.base.setDebouncedClick
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.topuprevamp.schedulepay.ClickHandler
import qa.ooredoo.omm.ui.urbanpoint.fragment.FunctionWrapper
import qa.ooredoo.omm.ui.virtualcard.viewmodel.AttachmentRequestConfigurator
import qa.ooredoo.omm.ui.virtualcard.viewmodel.VirtualCardViewModel
import app.util.CommonUtils
import app.util.DateFormatType
import java.util.Calendar

class VCStatementMonthsFragment :
    BaseBottomSheetFragment<FragmentVcStatementMonthsBinding, VirtualCardViewModel>() {
    /**
     * Must be assigned before createViewModel runs, since reading a lateinit field before
     * assignment throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    var pdfFilePath: String? = null
    var monthsAdapter: BindingListAdapter? = null
    /**
     * Null until a month is chosen; onViewStatementClicked dereferences it with !!, so calling
     * that method first throws.
     */
    var selectedMonth: KeyValueItem? = null
    /**
     * Starts as an empty CardInfo and is replaced in initViews; its idPi goes into the statement
     * request.
     */
    var selection : CardInfo = CardInfo()
    override fun getLayoutId(): Int {
        return R.layout.fragment_vc_statement_months
    }

    override fun onResume() {
        super.onResume()
        viewModel.checkPayeeInfo(
            "view",
            getAnalyticsKey(""),
            ""
        )
    }

    override fun createViewModel(): BaseViewModel =
        ViewModelProvider(this, viewModelFactory)[VirtualCardViewModel::class.java]

    override fun initViews() {
        val list = ArrayList<KeyValueItem>()
        // Index 0 is the current month and 11 the oldest, giving twelve entries, newest first. A
        // fresh Calendar on each pass means every offset counts from now, and Calendar.add keeps
        // the day inside a shorter target month, so the 31st minus one month still lands in the
        // previous month.
        for (i in 0..11) {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.MONTH, -i)
            // Each entry formats the same instant three ways. The label is a fixed string for
            // index 0 and a month-year format otherwise, with !! making a null label throw.
            // fromDate uses SUB_START_MONTH. toDate uses SLASH_DATE_MON_YEAR for index 0 and
            // SUB_END_MONTH for every other entry.
            list.add(
                KeyValueItem(
                    value1 = (if (i == 0) viewModel.ooredooApplication.getString(R.string.current_month) else CommonUtils.formatMillis(
                        calendar.timeInMillis.toString(),
                        DateFormatType.LANG_MON_YEAR
                    ))!!,
                    fromDate = CommonUtils.formatMillis(
                        calendar.timeInMillis.toString(),
                        DateFormatType.SUB_START_MONTH
                    ),
                    toDate = if (i == 0) CommonUtils.formatMillis(
                        calendar.timeInMillis.toString(),
                        DateFormatType.SLASH_DATE_MON_YEAR
                    ) else CommonUtils.formatMillis(
                        calendar.timeInMillis.toString(),
                        DateFormatType.SUB_END_MONTH
                    )
                )
            )
        }

        // Publishing a copy keeps any later change to list from reaching monthNames.
        viewModel.monthNames.setValue(ArrayList(list))

        (activity as VirtualCardActivity).supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)

        ((activity as VirtualCardActivity).binding as ActivityVirtualCardBinding).titleText.text = ""
        // Read again on each initViews, so the statement request uses whatever card the shared
        // holder has at that point.
        selection = TransactionStateHolder.cardInfo

        val today = MaterialDatePicker.todayInUtcMilliseconds()
        val datePickerBuilder = MaterialDatePicker.Builder.dateRangePicker()
        val calendarConstraints = CalendarConstraints.Builder()
        // Selectable range: from one year ago up to today
        val constraintsBuilderRange = DateValidatorPointForward.from(today - 31556952000L)
        // before(today) admits dates up to today, and allOf accepts only dates that pass both
        // validators, so the selectable window is the overlap of the two bounds.
        val constraintsBuilderBefore = DateValidatorPointBackward.before(today)
        calendarConstraints.setValidator(CompositeDateValidator.allOf(listOf(constraintsBuilderRange, constraintsBuilderBefore)))

        // Built once per initViews; this same picker instance is handed to the calendar icon's
        // debounced click action.
        val materialDatePicker =
            datePickerBuilder.setCalendarConstraints(calendarConstraints.build())
                .setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
                .build()

        setDebouncedClick(binding.ivVcWalletCalendar, ShowDatePickerAction(materialDatePicker, this))

        binding.mTitleView.setOnClickListener(ClickHandler(6, this))

        // Both observers are bound to viewLifecycleOwner, so they stop when the sheet's view is
        // destroyed and are registered again on each initViews.
        viewModel.monthNames.observe(viewLifecycleOwner, FunctionWrapper(5, StatementMonthsLoadedHandler(this)))
        // The observer attaches to the object cardFeeData.value holds at this moment; if that
        // value is later replaced, the replacement is not observed here.
        viewModel.cardFeeData.value.observe(viewLifecycleOwner, FunctionWrapper(5, AttachmentDownloadObserver(this)))
    }

    /**
     * Acts on the fragment passed in rather than on this; onActionClick passes the same instance.
     * The method sends a click analytics event, then builds the file path, then starts the
     * request.
     */
    fun onViewStatementClicked(vcStatementMonthsFragment: VCStatementMonthsFragment) {
        vcStatementMonthsFragment.viewModel.checkPayeeInfo(
            "click",
            "btn_vc_view_stmt_click",
            vcStatementMonthsFragment.getAnalyticsKey("")
        )

        // The month label, with spaces turned into underscores, names the pdf file under the
        // Pictures directory type. requireContext throws if the fragment is detached.
        vcStatementMonthsFragment.pdfFilePath = CommonUtils.getStoragePath(
            vcStatementMonthsFragment.requireContext(),
            vcStatementMonthsFragment.selectedMonth!!.value1.replace(" ", "_"),
            "pdf",
            Environment.DIRECTORY_PICTURES
        )

        val viewModel = vcStatementMonthsFragment.viewModel
        val fromDate = vcStatementMonthsFragment.selectedMonth!!.fromDate
        val toDate = vcStatementMonthsFragment.selectedMonth!!.toDate
        val idPi = vcStatementMonthsFragment.selection.idPi
        // The progress bar is shown just before the request starts; nothing in this method hides
        // it.
        viewModel.showProgressBar(true, false)
        // fromDate and toDate come from the chosen month entry and idPi from selection, so both
        // must be set before this point.
        val requestMap = VirtualCardRequestHashMap.vcTransactionStatementRequestHashMap(fromDate, toDate, idPi)
        viewModel.virtualCardUseCase.execute(
            requestMap,
            ApiRequestType.VCTRANSACTIONSTATEMENT,
            AttachmentRequestConfigurator(viewModel)
        )
    }

    companion object {
        /** The statement request once storage access is granted (a picked range or month, and the hub's case, call it so). */
        @JvmStatic
        fun onActionClick(fragment: VCStatementMonthsFragment) = fragment.onViewStatementClicked(fragment)
    }
}
