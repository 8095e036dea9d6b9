/*
 * Shows or hides the payment-limit row of the enter-amount screen, using a limit string delivered
 * as a result callback. Then, while the fragment is visible, it schedules CommonUtils' delayed
 * task on the fragment's activity.
 */
package qa.ooredoo.omm.ui.payments

import android.view.View
import androidx.lifecycle.Lifecycle
import kotlin.Function1
import qa.ooredoo.omm.R
import app.util.CommonUtils

class PaymentLimitCallback(
    private val enterAmountFragment: ShahryBillEnterAmountFragment
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        val paymentLimit = p1 as String

        // Checked before any binding access, so a result that arrives after the fragment has left
        // the resumed state changes nothing.
        if (enterAmountFragment.lifecycle.currentState != Lifecycle.State.RESUMED) return Unit

        if (paymentLimit.isNotEmpty()){
            enterAmountFragment.binding.paymentLimitLayout.visibility = View.VISIBLE
            // The limit fills the format specifiers of the txt_payment_limit resource, and the
            // text is rendered as HTML.
            enterAmountFragment.binding.tvPaymentLimit.text =
                CommonUtils.toHtmlSpanned(enterAmountFragment.getString(R.string.txt_payment_limit).format(paymentLimit))

        } else {
            enterAmountFragment.binding.paymentLimitLayout.visibility = View.GONE
        }

        if (enterAmountFragment.isVisible){
            CommonUtils.scheduleDelayedTask(enterAmountFragment.requireActivity())
        }
        return Unit
    }
}
