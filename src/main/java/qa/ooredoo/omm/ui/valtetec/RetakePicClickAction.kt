/*
 * Retake click that records an analytics event and starts the base64 camera flow, sending results
 * to listenerCameraResult; nothing launches when resendTimer is null.
 */
package qa.ooredoo.omm.ui.valtetec

import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment

class RetakePicClickAction(private val fragment: ValteTecApprovalViewFrontPicFragment) : () -> Unit {
    override fun invoke() {
        (fragment.viewModel as ValteTecViewModel).trackEvent("click","btn_valtetec_retakepic_click", fragment.getAnalyticsKey(""))
        BaseBottomSheetFragment.resendTimer?.launchCameraBase64Flow(fragment::listenerCameraResult)
    }
}
