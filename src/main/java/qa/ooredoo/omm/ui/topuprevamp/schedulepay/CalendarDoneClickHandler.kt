/*
 * Opens the range picker bottom sheet from the calendar screen. The title is the "done" string,
 * desc2 is the fixed "31", and desc3 is the day currently in mFromInput. The chosen value is
 * delivered to the fragment's listenerDaySelected.
 */
package qa.ooredoo.omm.ui.topuprevamp.schedulepay

import app.ekyc.model.BottomSheetData
import qa.ooredoo.omm.R

class CalendarDoneClickHandler(
    private val fragment: SchedulePayCalenderFragment
) : Function0<Unit> {
    override fun invoke(): Unit {
        val title: String = fragment.getString(R.string.done)
        val selectedDay: String = fragment.binding.mFromInput.getText().toString()
        val sheetData: BottomSheetData = BottomSheetData(
            title = title,
            desc2 = "31",
            desc3 = selectedDay
        )
        this.fragment.bottomSheet.showRangePicker(
            fragment.requireActivity(),
            sheetData,
            fragment::listenerDaySelected
        )
    }
}
