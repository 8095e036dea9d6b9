/*
 * Shows a binding group when the received text is non-empty and hides it when empty, but only
 * while the fragment's own lifecycle is resumed. It then schedules a delayed task on the host
 * activity if the fragment is visible.
 */
package qa.ooredoo.omm.ui.paysalary

import android.view.View
import androidx.lifecycle.Lifecycle
import app.databinding.EnterAmountBinding6
import kotlin.jvm.internal.Lambda
import app.util.CommonUtils

class PaySalaryAmountTextHandler(
    private val fragment: PaySalaryAmountFragment
) : Lambda<Unit>(1), (String?) -> Unit {

    override fun invoke(text: String?) {
        val lifecycleOwner = fragment.lifecycle
        if (lifecycleOwner.currentState == Lifecycle.State.RESUMED) {
            // A null text throws here because it is asserted non-null.
            if (text!!.isNotEmpty()) {
                (fragment.binding as EnterAmountBinding6).group.visibility = View.VISIBLE
            } else {
                (fragment.binding as EnterAmountBinding6).group.visibility = View.GONE
            }
            if (fragment.isVisible) {
                CommonUtils.scheduleDelayedTask(fragment.requireActivity())
            }
        }
    }
}
