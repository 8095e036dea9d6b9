/*
 * Runs after the OTP step returns a pre-auth response. It sets the shared flow step and closes the
 * virtual card activity.
 */
package qa.ooredoo.omm.ui.virtualcard

import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import app.util.CommonUtils

class OtpFinishActivityHandler(
    private val fragment: VirtualCardOtpFragment
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val it = p1 as TransactionPreAuthNAuthResponse
        // flowStep stays 1 only for loadCard and unloadCard. Any other card action, including a
        // null one, ends with 7.
        CommonUtils.flowStep = 1
        if (CommonUtils.cardAction != "loadCard"
            && CommonUtils.cardAction != "unloadCard"
        ) {
            CommonUtils.flowStep = 7
        }
        (fragment.activity as VirtualCardActivity).finish()
    }
}
