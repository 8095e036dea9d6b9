/*
 * Stores the received recipient info object in the OTP fragment's otpTimerHelper field. Input of
 * any other type throws on the cast.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.jvm.internal.Lambda
import kotlin.Function1

class OtpResultCallback (
    private val fragment: IRAddBenfOTPFragment
) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(v: Any): Unit {
        val otpObject = v as InternalRecipientInfo

        fragment.otpTimerHelper = otpObject
        return Unit
    }
}
