/*
 * Hides the progress bar on LoginViewModel3 for any reply, then posts the reply to messageLiveData
 * only if it is a CommonResponse.
 */
package qa.ooredoo.omm.ui.login

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class LoginSuccessHandler(private val viewModel: LoginViewModel3) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(it: Any?) {
        viewModel.showProgressBar(false, true)

        if (it is CommonResponse) {
            viewModel.messageLiveData.value = it
        }
    }
}
