/*
 * Shows the date range picker on the activity's fragment manager, using the picker's string form
 * as the tag. It then registers a StatementDateRangeHandler for the positive button.
 */
package qa.ooredoo.omm.ui.wallet

import androidx.core.util.Pair
import com.google.android.material.datepicker.MaterialDatePicker
import qa.ooredoo.omm.ui.virtualcard.CallbackInvoker

class StatementPickerShowLambda(
    private val picker: MaterialDatePicker<Pair<Long, Long>>,
    private val fragment: WalletStatementMonthsFragment
) : Function0<Unit> {
    override fun invoke() {
        // If the activity is null, this assertion throws.
        picker.show(
            fragment.activity?.supportFragmentManager!!, picker.toString()
        )

        // Function1 lambda for positive button callback
        picker.addOnPositiveButtonClickListener(StatementDateRangeHandler(picker, fragment)::invoke)
    }
}
