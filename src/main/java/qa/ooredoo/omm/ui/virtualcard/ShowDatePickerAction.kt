/*
 * Shows the date range picker on the activity's fragment manager. It then attaches a single
 * DateRangeSelectedHandler for the positive button.
 */
package qa.ooredoo.omm.ui.virtualcard

import com.google.android.material.datepicker.MaterialDatePicker

class ShowDatePickerAction(
    private val picker: MaterialDatePicker<androidx.core.util.Pair<Long, Long>>,
    private val fragment: VCStatementMonthsFragment
) : Function0<Unit> {
    override fun invoke() {
        picker.show(fragment.activity?.supportFragmentManager!!, picker.toString())
        // Clearing first keeps handlers from piling up when the picker is opened repeatedly.
        picker.clearOnPositiveButtonClickListeners()
        picker.addOnPositiveButtonClickListener(
            DateRangeSelectedHandler(
                picker,
                fragment
            )
        )
    }
}
