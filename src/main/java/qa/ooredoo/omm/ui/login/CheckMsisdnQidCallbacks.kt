package qa.ooredoo.omm.ui.login

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * The callbacks of the QID check after two wrong MPINs (written from QidSubmitAction): the answer goes
 * to the QID screen through LoginSuccessHandler, an error to the view model.
 */
class CheckMsisdnQidCallbacks(private val viewModel: LoginViewModel3) : (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = LoginSuccessHandler(viewModel)
        callbacks.onError = LoginErrorHandler(viewModel)
        callbacks.onCancel = CancellationNoOpLambda.NO_OP_5
    }
}
