package qa.ooredoo.omm.ui.valtetec

/**
 * The cancel callbacks of the sub-wallet OTP and attachment requests: like every
 * [CancellationCallback], they ignore the cancellation.
 */
object ValteTecCancelCallbacks {
    @JvmField val commonRequestCancel = CancellationCallback(1, 14)
    @JvmField val listRequestCancel = CancellationCallback(1, 15)
}
