/*
 * Hides the progress bar, then copies a CommonResponse's "0"-status check into
 * AppState.ekycData.isSuccess, overwriting it either way, and republishes that shared object
 * through ekycUiLiveData.
 */
package qa.ooredoo.omm.ui.ekyc.viewmodel

import qa.ooredoo.omm.ui.ekyc.AppState
import app.response.hasStatusCode
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class EkycDataResultHandler(private val viewModel: EkycFormViewModel) :
    Function1<Any, Unit> {

    override fun invoke(response: Any) {
        viewModel.showProgressBar(false, false)
        if (response is CommonResponse) {
            response.hasStatusCode("0").let { isSuccess ->
                AppState.ekycData!!.isSuccess = isSuccess
                if (isSuccess) {
                    AppState.ekycData!!.apply {
                        // Onboarding is shown only while shared preferences lack the "onboarding"
                        // key.
                        showOnboarding =
                            !viewModel.sharedPref.hasKey("onboarding")
                    }
                }
                viewModel.ekycUiLiveData.setValue(AppState.ekycData!!)
            }
        }
    }

}
