/*
 * Sets CommonUtils.enterMobileResetPending, then navigates this fragment to itself through a
 * self-action. RemittanceResponseHandler later reads the same flag.
 */
package qa.ooredoo.omm.ui.internationaltopup.fragment

import kotlin.jvm.internal.Lambda
import androidx.navigation.fragment.NavHostFragment
import qa.ooredoo.omm.R
import app.util.CommonUtils

/**
 * Marks a pending reset and reopens the enter-mobile-number screen.
 */
class EnterMobileResetLambda(
    private val fragment: InternationalTopUpEnterMobileNumberFragment
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        // The flag is set before navigating, so code that reads it afterwards already sees true.
        CommonUtils.enterMobileResetPending = true
        NavHostFragment.findNavController(fragment).navigate(R.id.action_internationalTopUpEnterMobileNumberFragment_self, null)
    }
}
