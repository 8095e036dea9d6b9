/*
 * Hides the progress bar for every value, then publishes it to loginResultLiveData only when it is
 * a CommonResponse; null or other types are dropped.
 */
package qa.ooredoo.omm.ui.login

import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class ViewModelResponseObserver(private val loginViewModel: LoginViewModel) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        loginViewModel.showProgressBar(false, true)
        if (it is CommonResponse) {
            loginViewModel.loginResultLiveData.value = it
        }
    }
}
