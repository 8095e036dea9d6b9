/*
 * Opens a range picker whose bounds come from the fragment's selected from-date, and sends the
 * picked day to the fragment's listenerDaySelected.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import app.ekyc.model.BottomSheetData
import qa.ooredoo.omm.R

class DaySelectorPickerLauncher(private val fragment: IntlPaymentsScheduleDurationFragment) : () -> Unit {
    override fun invoke() {
        // The lower bound is value2 plus one when the selection is the first from-date option,
        // otherwise value4. For example, the first option with value2 = 3 gives 4. A null
        // selection gives a lower bound of 1 in either branch. fromDateOptions must not be empty.
        val daterange = Pair<Int, Int>(
            if (fragment.fromDateOptions[0].key == fragment.selectedFromDate?.key) {
                1 + (fragment.selectedFromDate?.value2 ?: 0)
            } else (fragment.selectedFromDate?.value4 ?: 1),
            fragment.selectedFromDate?.value6 ?: 1
        )
        // Both bounds travel to the picker as strings, in desc and desc2.
        fragment.bottomSheet.showRangePicker(
            fragment.requireActivity(),
            BottomSheetData(
                title = fragment.getString(R.string.done),
                desc = daterange.first.toString(),
                desc2 = daterange.second.toString(),
                desc3 = ""
            ),
            fragment::listenerDaySelected
        )
    }
}
