/*
 * Bottom sheet where the user sets the day of the month and the start date for a scheduled
 * international payment. On setup it reads the payment form held in CountryListProvider.instance.
 * If that form is already scheduled, or the app is in edit mode, it fills both fields and enables
 * the autopay button. Otherwise the button starts disabled. Clicks on the fields, the field
 * containers and their end icons, together with text changes, go to the helper listener classes.
 * The autopay button goes through setDebouncedClick.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.text.Editable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.core.content.ContextCompat
import app.databinding.AutoCompleteFormBinding2
import app.ekyc.model.BottomSheetData as AlertDialogModel
import java.util.Calendar
import app.data.model.CountryListProvider
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.internationalpayments.viewmodel.InternationalPaymentsViewModel
import app.util.CommonUtils
import app.util.DateFormatType

class IntlPaymentsCalendarFragment : BaseBottomSheetFragment<AutoCompleteFormBinding2, InternationalPaymentsViewModel>() {


    /**
     * Must be assigned before createViewModel runs; reading an unassigned lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Get Layout Id
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_schedule_pay_calender
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume with the "view" action, so it repeats each time the sheet returns
        // to the foreground, not only on first display.
        viewModel.submitPayment("view", getAnalyticsKey(""),"")
    }

    override fun createViewModel(): InternationalPaymentsViewModel {
        // Scoped to the activity, so every fragment of that activity asking for this class gets
        // the same view model instance and its state.
        return ViewModelProvider(requireActivity(),viewModelFactory)[InternationalPaymentsViewModel::class.java]
    }

    override fun initViews() {
        binding.layoutSchedule.visibility = View.VISIBLE
        binding.tilTopUpDayOfMonth.endIconDrawable = ContextCompat.getDrawable(requireContext(),
            R.drawable.ic_chevron_down)
        binding.tilTopUpStartDate.endIconDrawable = ContextCompat.getDrawable(requireContext(),
            R.drawable.ic_chevron_down)
        viewModel.apply {
            val intlPaymentsData  = CountryListProvider.instance
            // The form's stored values are shown only when there is something to edit; a fresh,
            // unscheduled form leaves both fields empty.
            if( intlPaymentsData.txtPayForm.isScheduled || CommonUtils.isEditMode) {
                binding.edtTopUpDayOfMonth.text = Editable.Factory.getInstance().newEditable(intlPaymentsData.txtPayForm.dayOfMonth)
                // A null start date shows as an empty field instead of failing.
                var startDate = intlPaymentsData.txtPayForm.startDate ?: ""
                if (intlPaymentsData.txtPayForm.isRecurring) {
                    val calendar = Calendar.getInstance()
                    // A recurring payment that starts today is moved to the same day next month
                    if (CommonUtils.formatDate(calendar.timeInMillis.toString(), DateFormatType.DATE_MON_YEAR) == startDate) {
                        // The sheet only informs the user; all three callbacks are empty, and the
                        // date below is shifted whatever the user taps.
                        showConfirmSheet(
                            AlertDialogModel(
                                getString(R.string.recurring_payments),
                                getString(R.string.txt_edit_todays_recurring_payment),
                                getString(R.string.okay_gotit),
                                "",
                                "dismissBtn"
                            ), {}, {}, {}
                        )
                        // Calendar clamps to the month's end, so for example today being January
                        // 31 gives the last day of February.
                        calendar.add(Calendar.MONTH, 1)
                        // formatDate takes the time in milliseconds as a string.
                        startDate = CommonUtils.formatDate(calendar.timeInMillis.toString(), DateFormatType.DATE_MON_YEAR)
                    }
                }
                // Only the field shows the shifted date; the form's startDate is not written here.
                binding.edtTopUpStartDate.text = Editable.Factory.getInstance().newEditable(startDate)
                CommonUtils.setViewEnabled(binding.btnAutoPayTopUp, true)
            }else{
                CommonUtils.setViewEnabled(binding.btnAutoPayTopUp, false)
            }
        }
        binding.edtTopUpDayOfMonth.setOnClickListener(CalendarClickListener(this, 0))
        binding.edtTopUpStartDate.setOnClickListener(CalendarClickListener(this, 1))
        binding.tilTopUpDayOfMonth.setEndIconOnClickListener(CalendarClickListener(this, 2))
        binding.tilTopUpStartDate.setEndIconOnClickListener(CalendarClickListener(this, 3))

        binding.edtTopUpDayOfMonth.addTextChangedListener(TopUpTextWatcher(this,0))
        binding.edtTopUpStartDate.addTextChangedListener(TopUpTextWatcher(this,1))
        binding.tilTopUpDayOfMonth.setOnClickListener(CalendarClickListener(this, 4))
        binding.tilTopUpStartDate.setOnClickListener(CalendarClickListener(this, 5))


        setDebouncedClick(this, binding.btnAutoPayTopUp, AutopayClickHandler(this))
    }

    // The pickers' choices (ExchangeHouseCallbackAdapter's kinds 17 and 18 for this screen): a new
    // day clears the start date chosen against the old one.
    fun listenerDaySelected(day: String) {
        binding.mFromInput.setText(Editable.Factory.getInstance().newEditable(day))
        binding.mToInput.text.clear()
    }

    fun listenerStartDateSelected(date: String) =
        binding.mToInput.setText(Editable.Factory.getInstance().newEditable(date))
}
