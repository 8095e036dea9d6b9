/*
 * Passes the given message to CommonUtils.shareScreenshotWithText for the fragment's activity, but
 * only while the view is resumed. In any other state, the message is dropped.
 */
package qa.ooredoo.omm.ui.urbanpoint.fragment

import androidx.lifecycle.Lifecycle
import app.util.CommonUtils

class PurchaseStatusMessageAction(
    private val fragment: UPPurchasedOfferConfirmationFragment
) : Function1<String?, Unit> {

    override fun invoke(message: String?) {
        val lifecycleState = fragment.viewLifecycleOwner.lifecycle.currentState
        if (lifecycleState == Lifecycle.State.RESUMED) {
            CommonUtils.shareScreenshotWithText(
                fragment.requireActivity(),
                message!!,
                null
            )
        }
    }
}
