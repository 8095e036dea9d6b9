/*
 * Calls showProgressBar(false, true) for every response, then posts it to loginResultLiveData only
 * when it is a CommonResponse.
 */
package qa.ooredoo.omm.ui.login

import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class CommonResponseObserver(
    private val viewModel: LoginViewModel
) : Function1<Any?, Unit> {

    override fun invoke(response: Any?) {
        viewModel.showProgressBar(false, true)

        if (response is CommonResponse) {
            viewModel.loginResultLiveData.setValue(response)
        }
    }
}
