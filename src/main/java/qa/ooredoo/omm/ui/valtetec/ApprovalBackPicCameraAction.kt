/*
 * Records a take-picture click event, then starts the shared Base64 camera flow, handing results
 * to the back-picture approval fragment's listener.
 */
package qa.ooredoo.omm.ui.valtetec

import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment

class ApprovalBackPicCameraAction(private val mFragment: ValteTecApprovalTakeBackPicFragment) : () -> Unit {
    override fun invoke() {
        (mFragment.viewModel as ValteTecViewModel).trackEvent("click", "btn_valtetec_takepic_click", mFragment.getAnalyticsKey(""))
        // The camera is not launched when resendTimer is null, though the event is still tracked.
        BaseBottomSheetFragment.resendTimer?.launchCameraBase64Flow(mFragment::listenerCameraResult)
    }
}
