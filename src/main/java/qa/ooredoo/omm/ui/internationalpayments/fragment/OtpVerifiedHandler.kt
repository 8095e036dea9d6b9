/*
 * A one-argument callback that navigates from the OTP screen to the payment status screen. It
 * navigates only while the view lifecycle is RESUMED. Its argument must be null or
 * IntlPaymentsData, otherwise the cast throws.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import androidx.lifecycle.Lifecycle
import kotlin.jvm.internal.Lambda
import app.data.model.IntlPaymentsData
import androidx.navigation.fragment.NavHostFragment
import qa.ooredoo.omm.R

class OtpVerifiedHandler(private val fragment: IntlPaymentEnterOtpFragment) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val params = p1 as IntlPaymentsData?
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) NavHostFragment.findNavController(fragment).navigate(
            R.id.action_IntlPaymentEnterOtpFragment_to_IntlPaymentStatusFragment, null
        )
    }
}
