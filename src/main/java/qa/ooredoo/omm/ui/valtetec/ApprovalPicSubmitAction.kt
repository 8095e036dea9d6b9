/*
 * Handles the approve-picture click. It tracks the click, then opens the limit screen if the photo
 * state is complete, or otherwise asks the view model to validate the KYC data.
 */
package qa.ooredoo.omm.ui.valtetec

import app.valtetec.ValteTecSession

class ApprovalPicSubmitAction(private val mFragment: ValteTecViewBackPicFragment) : () -> Unit {
    override fun invoke() {
        (mFragment.viewModel as ValteTecViewModel).trackEvent(
            "click",
            "btn_valtetec_approve_pic_click",
            mFragment.getAnalyticsKey("")
        )
        if (mFragment.photoState.isComplete()) {
            // Resets the session customer id before the limit screen is shown.
            ValteTecSession.setCustomerId("")
            (mFragment.activity as ValteTecCreateActivity).navigateToFragment(
                ValteTecLimitFragment()
            )
        } else {
            (mFragment.viewModel as ValteTecViewModel).validateValteTecKyc(
                mFragment.requireActivity(),
                "",
                ""
            )

        }
    }
}
