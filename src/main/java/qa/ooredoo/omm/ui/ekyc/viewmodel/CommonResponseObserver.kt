/*
 * Hides the progress bar and publishes a CommonResponse to lazyValidationRulesC whatever its
 * status. A non-"0" status also clears AppState.ekycData.isSuccess.
 */
package qa.ooredoo.omm.ui.ekyc.viewmodel

import qa.ooredoo.omm.ui.ekyc.AppState
import app.response.hasStatusCode
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class CommonResponseObserver(private val viewModel: EkycFormViewModel) :
    Function1<Any, Unit> {

    override fun invoke(response: Any) {
        viewModel.showProgressBar(false, false)
        if (response is CommonResponse) {
            if (!response.hasStatusCode("0")) {
                // Only failure is recorded here; a success leaves the earlier flag as it was.
                AppState.ekycData!!.isSuccess = false
            }
            viewModel.lazyValidationRulesC.setValue(response)
        }

    }

}
