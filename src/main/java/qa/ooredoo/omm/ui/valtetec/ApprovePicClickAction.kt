package qa.ooredoo.omm.ui.valtetec

import android.os.Bundle
import qa.ooredoo.omm.R

class ApprovePicClickAction(private val fragment: ValteTecApprovalViewBackPicFragment) : () -> Unit {
    /**
     * Records the click and marks the attachment holder "approve". It then builds a transaction on
     * valteTecContainer with a new review fragment.
     */
    override fun invoke() {
        (fragment.viewModel as ValteTecViewModel).trackEvent(
            "click",
            "btn_valtetec_approve_pic_click",
            fragment.getAnalyticsKey("")
        )

        fragment.valteTecModel.action = "approve"
        val fragmentManager = fragment.requireActivity().supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        val newFragment = ValteTecApprovalViewBackPicFragment()
        val reviewFragment = ValteTecReviewFragment()
        // The empty Bundle gives the review fragment non-null arguments.
        reviewFragment.arguments = Bundle()
        transaction.replace(R.id.valteTecContainer, reviewFragment, null)
        transaction.addToBackStack(null)
        transaction.commit()
    }
}
