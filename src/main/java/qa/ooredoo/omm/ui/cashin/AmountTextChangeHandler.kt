/*
 * Runs on each amount text change, but only while the fragment is resumed. Non-empty text is
 * stored as a Long in enteredAmount and shows the details group, and empty text hides it.
 */
package qa.ooredoo.omm.ui.cashin

import android.view.View
import androidx.lifecycle.Lifecycle

class AmountTextChangeHandler(private val fragment: CashInFragment) : (String) -> Unit {
    override fun invoke(amount: String) {
        if (fragment.lifecycle.currentState == Lifecycle.State.RESUMED) {
            if (amount.isNotEmpty()) {
                // toLong needs digits only, with an optional sign.
                fragment.enteredAmount = amount.toLong()
                fragment.binding.groupDetails.visibility = View.VISIBLE
            } else {
                fragment.binding.groupDetails.visibility = View.GONE
            }
        }
    }
}
