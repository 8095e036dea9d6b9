/*
 * Builds a list of the last twelve months for a statement bottom sheet and requests the statement
 * for the month the user picks. initViews puts one KeyValueItem per month into the view model's
 * feeLiveData. The observer on that LiveData builds the adapter, and its row clicks set
 * selectedMonth. A tap on the title calls downloadStatement, which needs a selected month, sets
 * pdfFilePath and asks the view model for the statement between that item's dates. The
 * amountLiveData observer then ends the loading state and passes the response to
 * StatementDownloadResponseLambda.
 */
package qa.ooredoo.omm.ui.wallet

import android.os.Environment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import app.databinding.IconRecyclerBinding
import app.databinding.TitleToolbarBinding
import java.util.Calendar
import javax.inject.Inject
import model.KeyValueItem
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.base.setDebouncedClick
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.wallet.viewmodel.WalletViewModel
import app.util.CommonUtils
import app.util.DateFormatType

class WalletStatementMonthsFragment : BaseBottomSheetFragment<IconRecyclerBinding, WalletViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * This adapter is replaced each time feeLiveData emits.
     */
    var monthsAdapter: BindingListAdapter? = null

    var pdfFilePath: String? = null
    /**
     * Stays null until a row is clicked, and downloadStatement does nothing while it is null.
     */
    var selectedMonth: KeyValueItem? = null

    override fun getLayoutId() = R.layout.fragment_wallet_statement_months
    override fun createViewModel(): BaseViewModel =
        ViewModelProvider(this, viewModelFactory)[WalletViewModel::class.java]

    override fun initViews() {
        val monthList: MutableList<KeyValueItem> = mutableListOf()
        // Counter 0 is the current month and counter 11 is eleven months back. Each pass takes a
        // fresh Calendar, so the offsets do not add up. For example, counter 2 run during March
        // gives January.
        repeat(12) { counter ->
            val calendar: Calendar = Calendar.getInstance()
            calendar.add(Calendar.MONTH, -counter)
            val currentMill = calendar.timeInMillis.toString()
            // The first value is the label: the current-month string for counter 0, otherwise the
            // formatted month and year. The second uses the month-start pattern. The third uses
            // the month-end pattern, except for the current month, which uses today's date
            // pattern.
            monthList.add(
                KeyValueItem(
                    (if (counter == 0) viewModel.ooredooApplication.getString(R.string.current_month) else CommonUtils.formatMillis(
                        currentMill, DateFormatType.LANG_MON_YEAR
                    ))!!,
                    CommonUtils.formatMillis(currentMill, DateFormatType.SUB_START_MONTH),
                    if (counter == 0) CommonUtils.formatMillis(currentMill, DateFormatType.SLASH_DATE_MON_YEAR) else CommonUtils.formatMillis(
                        currentMill, DateFormatType.SUB_END_MONTH
                    ),
                )
            )
        }
        // This is set before the observer below is attached. LiveData hands the latest value to
        // the observer once the view lifecycle is active, so the list is still delivered.
        viewModel.feeLiveData.setValue(monthList)
        (activity as WalletActivity).supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)
        (((activity as WalletActivity).binding as TitleToolbarBinding)).titleText.text = ""

        // Only dates within the past year up to today can be picked
        val today = MaterialDatePicker.todayInUtcMilliseconds()
        val builder = MaterialDatePicker.Builder.dateRangePicker()
        val constraintsBuilder = CalendarConstraints.Builder()
        // allOf accepts a day only if both validators accept it, so the range is bounded on both
        // sides.
        constraintsBuilder.setValidator(
            CompositeDateValidator.allOf(
                listOf<CalendarConstraints.DateValidator>(
                    DateValidatorPointForward.from(today - 31556952000L),
                    DateValidatorPointBackward.before(today)
                )
            )
        )
        builder.setCalendarConstraints(constraintsBuilder.build())
        builder.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
        // The picker is built once and the same instance is shown on every icon click.
        val picker = builder.build()

        setDebouncedClick(this, binding.iconView) {
            picker.show(
                (activity as WalletActivity).supportFragmentManager,
                "DatePicker"
            )
        }
        setDebouncedClick(this, binding.titleText) {
            downloadStatement()
        }

        // Each emission rebuilds the adapter and layout manager. The click listener captures that
        // emission's list, so position indexes the same list the adapter shows.
        viewModel.feeLiveData
            .observe(viewLifecycleOwner) { list ->
                monthsAdapter = BindingListAdapter(R.layout.item_wallet_month).apply {
                    setItems(list)
                    itemClickListener = OnPositionClickListener { _, position -> selectedMonth = list[position] }
                }
                binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
                binding.recyclerView.adapter = monthsAdapter
            }

        // The loading state started in downloadStatement is ended here, whatever the response
        // holds.
        viewModel.amountLiveData
            .observe(viewLifecycleOwner) { apiResponse ->
                viewModel.endLoadingData()
                // The statement is saved as a local PDF before it is shown
                StatementDownloadResponseLambda(this).invoke(apiResponse)
            }
    }

    override fun onResume() {
        super.onResume()
        viewModel.logAnalytics("view", getAnalyticsKey(""), "")
    }

    /**
     * The file name is value1 with spaces replaced, so "A B C" becomes "A_B_C". pdfFilePath is set
     * before the request is sent.
     */
    fun downloadStatement() {
        if (selectedMonth == null) return
        viewModel.startLoadingData(true, false)
        val fileName = selectedMonth!!.value1.replace(" ", "_")
        pdfFilePath = CommonUtils.getStoragePath(requireContext(), fileName, "pdf", Environment.DIRECTORY_PICTURES)
        viewModel.getTransactionStatement(selectedMonth!!.fromDate, selectedMonth!!.toDate)
    }
}
