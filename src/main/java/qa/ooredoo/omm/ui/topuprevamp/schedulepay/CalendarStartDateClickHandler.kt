/*
 * Opens the string-array picker for the start date, passing the current from and to inputs as
 * desc2 and desc3. The result goes to the fragment's listenerStartDateSelected.
 */
package qa.ooredoo.omm.ui.topuprevamp.schedulepay

import app.ekyc.model.BottomSheetData
import qa.ooredoo.omm.R

class CalendarStartDateClickHandler(
    private val fragment: SchedulePayCalenderFragment
) : Function0<Unit> {
    override fun invoke(): Unit {
        // While mFromInput is empty, the tap does nothing.
        if (fragment.binding.mFromInput.getText().toString() != "") {
            val title: String = fragment.getString(R.string.done)
            val fromDate: String = fragment.binding.mFromInput.getText().toString()
            val sheetData: BottomSheetData = BottomSheetData(
                title = title,
                desc2 = fromDate,
                desc3 = fragment.binding.mToInput.getText().toString()
            )
            this.fragment.bottomSheet.showStringArrayPicker(
                fragment.requireActivity(),
                sheetData,
                fragment::listenerStartDateSelected
            )
        }
    }
}
