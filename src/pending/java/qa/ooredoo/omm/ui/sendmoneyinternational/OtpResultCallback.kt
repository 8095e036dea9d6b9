package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.jvm.internal.Lambda
import kotlin.Function1

class OtpResultCallback (
    private val fragment: IRAddBenfOTPFragment
) : Lambda<Any>(1), Function1<Any, Any> {
    override fun invoke(v: Any): Any {
        // The cast throws for any value that is not an InternalRecipientInfo.
        val otpObject = v as InternalRecipientInfo

        fragment.otpTimerHelper = otpObject
        return Unit
    }
}
