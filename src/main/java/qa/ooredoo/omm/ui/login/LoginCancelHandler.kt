/*
 * Only hides the progress bar when the MSISDN login request is cancelled; the exception itself is
 * ignored.
 */
package qa.ooredoo.omm.ui.login

import java.util.concurrent.CancellationException

class LoginCancelHandler(private val viewModel: LoginViewModel2) : Function1<CancellationException, Unit> {
    override fun invoke(it: CancellationException) {
        viewModel.showProgressBar(false, true)
    }
}
