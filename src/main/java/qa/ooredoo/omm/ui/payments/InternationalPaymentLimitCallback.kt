/*
 * Shows or hides the payment-limit banner on the international amount screen from a limit string,
 * then schedules a delayed task on the activity.
 */
package qa.ooredoo.omm.ui.payments

import android.view.View
import androidx.lifecycle.Lifecycle
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import app.util.CommonUtils

internal class InternationalPaymentLimitCallback(private val fragment: InternationalEnterAmountFragment) :
    Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val limit = p1 as String
        // If the fragment is not resumed, nothing happens: no view is touched and no task is
        // scheduled.
        if (fragment.lifecycle.currentState == Lifecycle.State.RESUMED) {
            // An empty string hides the banner, and any other value is put into the
            // txt_payment_limit format.
            if (limit.isNotEmpty()) {
                fragment.binding.paymentLimitLayout.visibility = View.VISIBLE
                fragment.binding.paymentLimitText.text =
                    CommonUtils.toHtmlSpanned(
                        String.format(
                            fragment.getString(R.string.txt_payment_limit),
                            limit
                        )
                    )
            } else {
                fragment.binding.paymentLimitLayout.visibility = View.GONE
            }
            CommonUtils.scheduleDelayedTask(fragment.requireActivity())
        }
    }
}
