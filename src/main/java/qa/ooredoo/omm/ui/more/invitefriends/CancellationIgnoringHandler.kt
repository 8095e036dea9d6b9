package qa.ooredoo.omm.ui.more.invitefriends

import java.util.concurrent.CancellationException

/**
 * Cancelled requests, such as those stopped in onCleared, are dropped without any UI update.
 */
object CancellationIgnoringHandler : (CancellationException) -> Unit {
    override fun invoke(it: CancellationException) = Unit

    // The same handler under the names the invite requests set it by.
    val otpVerify: (CancellationException) -> Unit get() = this
    val validateMsisdn: (CancellationException) -> Unit get() = this
    val REFERRAL: (CancellationException) -> Unit get() = this
    val KYC_DATA: (CancellationException) -> Unit get() = this
    val CREATE_MINI_WALLET: (CancellationException) -> Unit get() = this
}
