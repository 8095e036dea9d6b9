package qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock

import java.util.concurrent.CancellationException

/**
 * The beneficiary sheet's cancel handlers (UseCaseCallbacks.onCancel): a cancelled request, while
 * loading or quiet, leaves the screen as it is.
 */
object CancellationHandler {
    val LOADING: (CancellationException) -> Unit = {}
    val QUIET: (CancellationException) -> Unit = {}
}
