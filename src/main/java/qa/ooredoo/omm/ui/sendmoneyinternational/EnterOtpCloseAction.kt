/*
 * Closes the OTP entry screen by finishing EnterOtpSendMoneyActivity. Both the piType "76" branch
 * and the default branch call finish().
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.Function0
import kotlin.jvm.internal.Lambda

class EnterOtpCloseAction(private val activity: EnterOtpSendMoneyActivity) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke(): Unit {
        when (activity.additionalInfo.piType) {
            "76" -> {
                activity.finish()
            }

            else -> {
                activity.finish()
            }

        }
        return Unit
    }
}
