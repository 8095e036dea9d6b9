/*
 * Hides the progress bar on every result, then publishes it to the view model's data only when it
 * is a CheckLoginCredentialResponse.
 */
package qa.ooredoo.omm.ui.login

import qa.ooredoo.omm.data.model.responsemodel.CheckLoginCredentialResponse

class CheckLoginResultHandler(private val viewModel: BiometricEnrollViewModel) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        viewModel.showProgressBar(false, true)
        if (it is CheckLoginCredentialResponse) {
            viewModel.dataLazy.value.value = it
        }
    }
}
