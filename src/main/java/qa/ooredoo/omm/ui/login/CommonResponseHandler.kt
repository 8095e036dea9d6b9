/*
 * Success callback that calls showProgressBar(false, false) for any result, then publishes the
 * result to loginErrorLiveData only when it is a CommonResponse.
 */
package qa.ooredoo.omm.ui.login

import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class CommonResponseHandler(private val viewModel: LoginSettingsViewModel) :
    Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        val viewModel = viewModel
        viewModel.showProgressBar(false, false)
        if (it is CommonResponse){
            viewModel.loginErrorLiveData.setValue(it)
        }
    }
}
