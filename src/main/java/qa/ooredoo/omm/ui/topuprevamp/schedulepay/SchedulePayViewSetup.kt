/*
 * Fills the schedule-pay calendar form from a SchedulePayData and wires up its controls. The data
 * is stored on the fragment first, and later steps read it back from there. Both dropdown icons
 * are set. When editing or reviewing, the day and start date are prefilled and the confirm button
 * is enabled. Debounced click handlers and text watchers are attached last.
 */
package qa.ooredoo.omm.ui.topuprevamp.schedulepay

import android.text.Editable
import androidx.core.content.ContextCompat
import app.databinding.AutoCompleteFormBinding2 as FragmentSchedulePayCalenderBinding
import app.ekyc.model.BottomSheetData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.PresetCallback
import qa.ooredoo.omm.ui.base.setDebouncedClick
import app.topup2.SchedulePayData
import app.util.CommonUtils
import app.util.DateFormatType
import java.util.Calendar

class SchedulePayViewSetup(private val fragment: SchedulePayCalenderFragment) : Function1<SchedulePayData, Unit> {
  
  // Binding is looked up on every access, as the fragment may recreate it
  private val binding: FragmentSchedulePayCalenderBinding
    get() = fragment.binding as FragmentSchedulePayCalenderBinding
  
  override fun invoke(data: SchedulePayData) {
    // Must come first, because the rest of invoke reads fragment.schedulePayData rather than the
    // parameter.
    fragment.schedulePayData = data
    
    val closeWalletsIcon = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_chevron_down)
    binding.txtTopUpDayOfMonth.setEndIconDrawable(closeWalletsIcon)
    val addWalletsIcon = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_chevron_down)
    binding.txtTopUpStartDate.setEndIconDrawable(addWalletsIcon)
    // A new schedule starts with the confirm button disabled, while an edit or review prefills
    // both fields and enables it.
    if (!fragment.schedulePayData.isEditSchedulePay && !fragment.schedulePayData.isReviewEdit) {
      CommonUtils.setButtonEnabledState(binding.btnAutoPayTopUp, false)
    } else {
      binding.edtTopUpDayOfMonth.text = Editable.Factory.getInstance().newEditable(fragment.schedulePayData.paymentDay)
      
      // A null next payment date becomes empty text in the field.
      var nextDate = fragment.schedulePayData.nextPaymentDate ?: ""
      if (fragment.schedulePayData.isEditSchedulePay) {
        val currentCalendar = Calendar.getInstance()
        val currentDate = CommonUtils.formatMillis(currentCalendar.timeInMillis.toString(), DateFormatType.DATE_MON_YEAR)
        val nextPaymentDate = nextDate
        // Both sides are DATE_MON_YEAR strings. If the next payment falls today, the user is
        // warned, and the shown start date moves one month ahead, from today to the same day next
        // month.
        if (currentDate == nextPaymentDate) {
          fragment.showConfirmSheet(BottomSheetData(fragment.getString(R.string.recurring_payments), fragment.getString(R.string.txt_edit_todays_recurring_payment), fragment.getString(R.string.okay_gotit), "", "dismissBtn"), { SchedulePayFactorySupplier.unitSupplier() }, PresetCallback.presetL, PresetCallback.presetM)
          // Calendar.add carries into the year, so a December date becomes January of the next
          // year.
          currentCalendar.add(Calendar.MONTH, 1)
          val futureDate = currentCalendar.timeInMillis.toString()
          nextDate = CommonUtils.formatMillis(futureDate, DateFormatType.DATE_MON_YEAR)
        }
      }
      
      binding.edtTopUpStartDate.text = Editable.Factory.getInstance().newEditable(nextDate)
      CommonUtils.setButtonEnabledState(binding.btnAutoPayTopUp, true)
    }
    
    fragment.setDebouncedClick(binding.edtTopUpDayOfMonth, CalendarButtonClickLambda(fragment))
    // A tap on the start-date text field is forwarded to its layout's click, so both reach
    // CalendarStartDateClickHandler.
    fragment.setDebouncedClick(binding.edtTopUpStartDate) { binding.txtTopUpStartDate.performClick() }
    fragment.setDebouncedClick(binding.txtTopUpDayOfMonth, CalendarDoneClickHandler(fragment))
    fragment.setDebouncedClick(binding.txtTopUpStartDate, CalendarStartDateClickHandler(fragment))
    // Each field gets its own AutoPayTextWatcher, built with a different second argument.
    binding.edtTopUpDayOfMonth.addTextChangedListener(AutoPayTextWatcher(fragment, 0))
    binding.edtTopUpStartDate.addTextChangedListener(AutoPayTextWatcher(fragment, 1))
    fragment.setDebouncedClick(binding.btnAutoPayTopUp, AutopayConfirmAction(fragment))
    
  }
}
