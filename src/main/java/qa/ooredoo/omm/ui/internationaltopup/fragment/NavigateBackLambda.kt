package qa.ooredoo.omm.ui.internationaltopup.fragment

import kotlin.jvm.internal.Lambda
import androidx.navigation.fragment.NavHostFragment
import app.util.CommonUtils

/**
 * Sets the shared flag and navigates up from the enter-mobile-number screen.
 */
class NavigateBackLambda(
    private val fragment: InternationalTopUpEnterMobileNumberFragment
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        // The shared flag is set before navigateUp, so it is already true when the back navigation
        // runs.
        CommonUtils.enabledFlag = true
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
