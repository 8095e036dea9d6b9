/*
 * Connects a use-case run to BiometricEnrollViewModel. A success payload goes to
 * handleMpinLoginResponse and an error goes to handleError, while a cancel is ignored.
 */
package qa.ooredoo.omm.ui.login

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class MpinLoginUseCaseSetup(
    private val viewModel: BiometricEnrollViewModel
) : (UseCaseCallbacks) -> Unit {
    override fun invoke(model: UseCaseCallbacks) {
        model.onSuccess = { response ->
            viewModel.handleMpinLoginResponse(response)
        }
        model.onError = { error ->
            viewModel.handleError(error)
        }
        model.onCancel = { }
    }
}
