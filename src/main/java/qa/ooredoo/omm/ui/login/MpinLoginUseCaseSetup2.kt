/*
 * Connects a use-case run to LoginViewModel. Success goes to handleLoginAutoResponse, and an error
 * first hides the progress bar and then goes to handleError; a cancel is ignored.
 */
package qa.ooredoo.omm.ui.login

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class MpinLoginUseCaseSetup2(
    private val viewModel: LoginViewModel
) : (UseCaseCallbacks) -> Unit {
    override fun invoke(model: UseCaseCallbacks) {
        model.onSuccess = { response ->
            viewModel.handleLoginAutoResponse(response)
        }
        model.onError = { error ->
            viewModel.apply {
                showProgressBar(false, true)
                handleError(error)
            }
        }
        model.onCancel = { }
    }
}
