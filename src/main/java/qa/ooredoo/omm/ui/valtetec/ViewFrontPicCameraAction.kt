/*
 * Records a retake-picture click event, then starts the shared Base64 camera flow, handing results
 * to the front-picture view fragment's listener.
 */
package qa.ooredoo.omm.ui.valtetec

import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment

class ViewFrontPicCameraAction(private val mFragment: ValteTecViewFrontPicFragment) : () -> Unit {
    override fun invoke() {
        (mFragment.viewModel as ValteTecViewModel).trackEvent("click", "btn_valtetec_retakepic_click", mFragment.getAnalyticsKey(""))
        // The camera is not launched when resendTimer is null, though the event is still tracked.
        BaseBottomSheetFragment.resendTimer?.launchCameraBase64Flow(mFragment::listenerCameraResult)
    }
}
