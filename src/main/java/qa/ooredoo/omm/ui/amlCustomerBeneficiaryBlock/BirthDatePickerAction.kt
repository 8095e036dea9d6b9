/*
 * Shows a date picker for a birth date when invoked. It first writes the current calendar fields
 * onto the fragment and sets the default locale from the app's language flag, then opens a dialog
 * whose listener is the fragment itself, so the chosen date comes back through the fragment's
 * callback.
 */
package qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock

import android.app.DatePickerDialog
import app.util.CommonUtils
import java.util.Calendar
import java.util.Locale

class BirthDatePickerAction (private val fragment: InternalAmlBeneficiaryAdditionalInfoFragment): () -> Unit{

    override fun invoke() {
        val calendar = Calendar.getInstance(Locale.ENGLISH)

        fragment.selectedYear = calendar.get(Calendar.DATE)
        fragment.selectedMonth = calendar.get(Calendar.MONTH)
        fragment.selectedDay = calendar.get(Calendar.YEAR)
        // The default locale is changed before the dialog is built so that the picker is created
        // in that locale.
        if(CommonUtils.isArabic){
            Locale.setDefault(Locale("ar"))
        }else {
            val locale = Locale.ENGLISH
            Locale.setDefault(locale)
        }

        val datePickerDialog = DatePickerDialog(
            fragment.requireContext(),
            fragment,
            fragment.selectedDay,
            fragment.selectedMonth,
            fragment.selectedYear
        )
        // Only dates up to the current time minus the fixed offset can be picked.
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis() - 568111536000L // 18 years offset
        datePickerDialog.show()
    }
}
