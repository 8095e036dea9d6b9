package qa.ooredoo.omm.ui.internationalpayments.fragment

import android.view.View
import app.ekyc.model.BottomSheetData
import qa.ooredoo.omm.R

/** Click handling for the calendar screen's views, chosen by [caseIndex]. */
class CalendarClickListener(
    private val calendarFragment: IntlPaymentsCalendarFragment,
    private val caseIndex: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (caseIndex) {
            // Cases 0 to 3 forward the click to the from or to layout, so that layout's own
            // listener runs as if it were tapped.
            0 -> calendarFragment.binding.mFromLayout.performClick()

            1 -> calendarFragment.binding.mToLayout.performClick()

            2 -> calendarFragment.binding.mFromLayout.performClick()

            3 -> calendarFragment.binding.mToLayout.performClick()

            // Day picker sheet
            4 -> {
                // Field order differs from the start date picker below: here the from text is the
                // preselected value (desc3) and the range ends at the fixed "31" (desc2).
                val bottomSheetData = BottomSheetData(
                    title = calendarFragment.getString(R.string.done),
                    desc3 = calendarFragment.binding.mFromInput.text.toString(),
                    desc2 = "31",
                )

                calendarFragment.bottomSheet.showRangePicker(
                    calendarFragment.requireActivity(),
                    bottomSheetData,
                    calendarFragment::listenerDaySelected
                )
            }

            // Start date picker sheet, only once the first field has a value
            else -> {
                // Any caseIndex outside 0 to 4, including negatives, lands here. An empty from
                // field makes the click do nothing.
                if (calendarFragment.binding.mFromInput.text.toString() != "") {
                    // Here desc2 carries the from text and desc3 (preselected) the to text.
                    val bottomSheetData = BottomSheetData(
                        title = calendarFragment.getString(R.string.done),
                        desc2 = calendarFragment.binding.mFromInput.text.toString(),
                        desc3 = calendarFragment.binding.mToInput.text.toString(),
                    )

                    calendarFragment.bottomSheet.showStringArrayPicker(
                        calendarFragment.requireActivity(),
                        bottomSheetData,
                        calendarFragment::listenerStartDateSelected
                    )
                }
            }
        }
    }
}
