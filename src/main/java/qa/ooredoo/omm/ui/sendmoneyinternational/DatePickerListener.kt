/*
 * Receives a picked date and writes its year, month and day into the shared Calendar. It then
 * publishes that date, formatted as SLASH_DATE_MON_YEAR, to the view model's primary or secondary
 * date LiveData, depending on dateType. Only the date fields are set, so the calendar keeps its
 * time of day, and it keeps the last picked date for the next pick of either type.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.app.DatePickerDialog
import android.widget.DatePicker
import app.util.CommonUtils
import app.util.DateFormatType
import java.util.Calendar

class DatePickerListener(
    private val calendar: Calendar,
    private val viewModel: SendMoneyInternationalViewModel3,
    private val dateType: Int
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(datePicker: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // Type 0 fills the first date field, any other type the second one
        if (dateType == 0){
            calendar.set(Calendar.YEAR, year)
            // DatePicker's monthOfYear is zero-based like Calendar.MONTH, so it is set without
            // adjustment.
            calendar.set(Calendar.MONTH, monthOfYear)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            viewModel.primaryDateLiveData.value = CommonUtils.formatMillis(calendar.timeInMillis.toString(), DateFormatType.SLASH_DATE_MON_YEAR)
        }else{
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, monthOfYear)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            viewModel.secondaryDateLiveData.value = CommonUtils.formatMillis(calendar.timeInMillis.toString(), DateFormatType.SLASH_DATE_MON_YEAR)
        }
    }
}
