package qa.ooredoo.omm.ui.topuprevamp.schedulepay

import app.ekyc.model.BottomSheetData
import qa.ooredoo.omm.R

class CalendarStartDateClickHandler(
    private val fragment: SchedulePayCalenderFragment
) : Function0<Unit> {
    override fun invoke(): Unit {
        // Nothing opens while the from-input is empty. When it has a value, that value is the
        // picker's reference and the to-input text is preselected.
        if (fragment.binding.mFromInput.getText().toString() != "") {
            val string: String = fragment.getString(R.string.done)
            val obj: String = fragment.binding.mFromInput.getText().toString()
            val sheetData: BottomSheetData = BottomSheetData(
                title = string,
                desc2 = obj,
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
