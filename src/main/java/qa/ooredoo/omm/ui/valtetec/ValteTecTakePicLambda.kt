/*
 * Logs the take-picture click, then asks BaseBottomSheetFragment.resendTimer to launch the camera
 * flow, which reports back to the fragment's listenerCameraResult; a null resendTimer skips the
 * launch.
 */
package qa.ooredoo.omm.ui.valtetec

import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment

/** Take-picture action of [ValteTecTakeBackPicFragment]: starts the camera flow. */
class ValteTecTakePicLambda(
    private val fragment: ValteTecTakeBackPicFragment
) : () -> Unit {
    override fun invoke() {
        (fragment.viewModel as ValteTecViewModel).trackEvent(
            "click",
            "btn_valtetec_takepic_click",
            fragment.getAnalyticsKey("")
        )
        BaseBottomSheetFragment.resendTimer?.launchCameraBase64Flow(fragment::listenerCameraResult)
    }
}
