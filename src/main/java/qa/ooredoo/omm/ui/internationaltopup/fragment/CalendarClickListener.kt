/*
 * Turns taps on the calendar screen's views into actions chosen by caseId. Ids 0 and 2 forward the
 * tap to the from field's layout, and ids 1 and 3 forward it to the to field's layout. Id 4 opens
 * the fragment's range picker, and any other id opens its string-array picker. Both pickers get a
 * BottomSheetData built from the fragment's inputs and report back through the fragment's own
 * listener methods.
 */
package qa.ooredoo.omm.ui.internationaltopup.fragment

import android.view.View
import app.ekyc.model.BottomSheetData
import qa.ooredoo.omm.R

class CalendarClickListener(
    val fragment: InternationalTopUpCalendarFragment, val caseId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseId) {
            0 -> fragment.binding.mFromLayout.performClick()

            1 -> fragment.binding.mToLayout.performClick()
            2 -> fragment.binding.mFromLayout.performClick()
            3 -> fragment.binding.mToLayout.performClick()
            4 -> {
                fragment.run {
                    val bottomListSheet = BottomSheetData(
                        title = getString(R.string.done),
                        desc2 = "31",
                        desc3 = binding.mFromInput.text.toString(),
                    )
                    // The picker gets the literal "31" as desc2 and the current from text as
                    // desc3, and the choice comes back through listenerDaySelected.
                    bottomSheet.showRangePicker(
                        context = requireActivity(),
                        bottomSheetData = bottomListSheet,
                        listener = this::listenerDaySelected
                    )
                }
            }
            else -> {
                fragment.run {
                    // With an empty from field this tap does nothing, so the picker cannot open
                    // before a from value is set. Otherwise it gets the from and to texts and
                    // replies through listenerStartDateSelected.
                    if (binding.mFromInput.text.toString() != "") {
                        val bottomListSheet = BottomSheetData(
                            title = getString(R.string.done),
                            desc2 = binding.mFromInput.text.toString(),
                            desc3 = binding.mToInput.text.toString(),
                        )
                        bottomSheet.showStringArrayPicker(
                            context = requireActivity(),
                            bottomSheetData = bottomListSheet,
                            listener = this::listenerStartDateSelected
                        )
                    }
                }
            }
        }
    }
}
