/*
 * Retake handler on the back-picture screen that logs the click and reopens the camera.
 */
package qa.ooredoo.omm.ui.valtetec

import kotlin.Function0
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment

class ValteTecRetakeBackPicAction(private val fragment: ValteTecApprovalViewBackPicFragment) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        (fragment.viewModel as ValteTecViewModel).trackEvent(
            "click", "btn_valtetec_retakepic_click", fragment.getAnalyticsKey(
                ""
            )
        )
        // If BaseBottomSheetFragment.resendTimer is null, the safe call skips the camera flow and
        // the click only logs the event.
        BaseBottomSheetFragment.resendTimer?.launchCameraBase64Flow(fragment::listenerCameraResult)
        return Unit
    }
}
