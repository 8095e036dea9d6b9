/*
 * Fills a UseCaseCallbacks with the common success and error handlers, both bound to one
 * LoginSettingsViewModel, and a cancel callback that does nothing.
 */
package qa.ooredoo.omm.ui.login

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class CommonRequestConfig(private val viewModel: LoginSettingsViewModel) :
    Function1<UseCaseCallbacks, Unit> {
    override fun invoke(it: UseCaseCallbacks) {
        val viewModel = viewModel
        it.onSuccess = CommonResponseHandler(viewModel)
        it.onError = CommonErrorHandler(viewModel)
        it.onCancel = { }
    }
}
