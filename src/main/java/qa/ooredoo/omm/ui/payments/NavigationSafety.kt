package qa.ooredoo.omm.ui.payments

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.NavController
import androidx.navigation.NavOptions

/**
 * Opens [destinationId] only while the controller still stands on [currentId], so a second reply or tap
 * does not open the next step twice (InternationalPaymentVarAmountFragment's review step). Without
 * [navOptions] the step slides in with [enterAnim] and the current one leaves with [exitAnim].
 */
fun NavController.navigateSafe(
    currentId: Int,
    destinationId: Int,
    args: Bundle?,
    navOptions: NavOptions?,
    enterAnim: Int,
    exitAnim: Int,
    @Suppress("UNUSED_PARAMETER") transaction: FragmentTransaction
) {
    if (currentDestination?.id != currentId) return
    navigate(destinationId, args, navOptions ?: NavOptions.Builder().setEnterAnim(enterAnim).setExitAnim(exitAnim).build())
}
