/*
 * Only while the amount fragment is resumed, shows the group when the text is non-empty and hides
 * it otherwise, then schedules a delayed task on the hosting activity.
 */
package qa.ooredoo.omm.ui.cashout

import android.view.View
import androidx.lifecycle.Lifecycle
import app.util.CommonUtils

class AmountChangeHandler(
    private val fragment: CashOutEnterAmountFragment
): (String?) -> Unit {

    override fun invoke(value: String?) {
        if (fragment.lifecycle.currentState == Lifecycle.State.RESUMED) {
            if (value!!.isNotEmpty()) fragment.binding.group.visibility = View.VISIBLE
            else fragment.binding.group.visibility = View.GONE
            if (fragment.isAdded) {
                CommonUtils.scheduleDelayedTask(fragment.requireActivity())
            }
        }
    }
}
