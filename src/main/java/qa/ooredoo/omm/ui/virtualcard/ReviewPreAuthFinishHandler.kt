/*
 * Ends the review flow when a pre-auth response arrives. It records the flow step and finishes the
 * virtual card activity.
 */
package qa.ooredoo.omm.ui.virtualcard

import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import app.util.CommonUtils

class ReviewPreAuthFinishHandler(
    private val fragment: VirtualCardReviewFragment
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val it = p1 as TransactionPreAuthNAuthResponse
        // Start at 1 for loadCard and unloadCard. Every other card action, including a null one,
        // is raised to 7.
        CommonUtils.flowStep = 1
        if (CommonUtils.cardAction != "loadCard"
            && CommonUtils.cardAction != "unloadCard"
        ) {
            CommonUtils.flowStep = 7
        }
        (fragment.activity as VirtualCardActivity).finish()
    }
}
