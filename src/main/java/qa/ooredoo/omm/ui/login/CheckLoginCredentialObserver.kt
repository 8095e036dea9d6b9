/*
 * Hides the progress bar for a credential check result and, when it is a
 * CheckLoginCredentialResponse, publishes it to otpState.
 */
package qa.ooredoo.omm.ui.login

import qa.ooredoo.omm.data.model.responsemodel.CheckLoginCredentialResponse

class CheckLoginCredentialObserver(private val viewModel: LoginViewModel4) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        viewModel.showProgressBar(false, true)
        if (it is CheckLoginCredentialResponse) {
            viewModel.otpState.setValue(it)
        }
    }
}
