package qa.ooredoo.omm.ui.ekyc.viewmodel

import java.util.concurrent.CancellationException

/**
 * The cancel handler the eKYC requests set (UseCaseCallbacks.executionMode): a request that a
 * newer one cancelled leaves the form as it is, whatever thread it was cancelled on.
 */
enum class ExecutionMode : (CancellationException) -> Unit {
    Main, Default, IO, Unconfined;

    override fun invoke(cancellation: CancellationException) = Unit
}
