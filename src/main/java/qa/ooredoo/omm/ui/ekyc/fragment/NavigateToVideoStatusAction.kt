package qa.ooredoo.omm.ui.ekyc.fragment

import kotlin.Function0
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import androidx.navigation.fragment.NavHostFragment

/**
 * Navigates from EKYCVideoVerificationFragment to the video status screen once the
 * requested permission is granted.
 */
class NavigateToVideoStatusAction(
    private val fragment: EKYCVideoVerificationFragment
) : Lambda<Unit>(0), Function0<Unit> {

    public override fun invoke(): Unit {
        // Runs as the permission-granted callback, so it can fire after the permission dialog
        // returns.
        NavHostFragment.findNavController(fragment).navigate(
            R.id.action_EKYCVideoVerificationFragment_to_EKYCVideoStatusFragment,
            null
        )
        return Unit
    }
}
