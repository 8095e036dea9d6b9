/*
 * Click handler for approving the front picture: it records an analytics event, then swaps
 * valteTecContainer to the back-picture capture fragment.
 */
package qa.ooredoo.omm.ui.valtetec

import android.os.Bundle
import qa.ooredoo.omm.R

/**
 * Records the click, then builds a transaction on valteTecContainer with a new back-picture take
 * fragment.
 */
class ApproveFrontPicClickAction(private val fragment: ValteTecApprovalViewFrontPicFragment) : () -> Unit {
    override fun invoke() {
        (fragment.viewModel as ValteTecViewModel).trackEvent("click","btn_valtetec_approve_pic_click", fragment.getAnalyticsKey(""))
        val fragmentManager = fragment.requireActivity().supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        val newFragment = ValteTecApprovalViewFrontPicFragment()
        val takeBackFragment = ValteTecApprovalTakeBackPicFragment()
        takeBackFragment.arguments = Bundle()
        transaction.replace(R.id.valteTecContainer, takeBackFragment, null)
        // Adding to the back stack lets Back return to whatever valteTecContainer held before this
        // replace.
        transaction.addToBackStack(null)
        if (newFragment.isAdded) transaction.remove(newFragment)
        transaction.commit()
    }
}
