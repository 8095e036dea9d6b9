/*
 * Handles a ValteTec update response and always hides the progress bar first. A CommonResponse
 * with status code "0" is published to updateValteTecLiveData. Any other code is reported as a
 * red-bar API error carrying the status value and code. Input that is not a CommonResponse has no
 * further effect.
 */
package qa.ooredoo.omm.ui.valtetec

import app.response.ResponseUtils
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class ValtetecCommonResponseHandler(val viewModel: ValteTecViewModel) :
    Function1<Any, kotlin.Unit> {
    override fun invoke(it: Any) {
        viewModel.showProgressBar(false, false)
        if (it is CommonResponse) {
            if (ResponseUtils.hasStatusCode(it, "0")) {
                viewModel.updateValteTecLiveData.value = it
            } else {
                viewModel.handleApiError(
                    ApiErrorModel(
                        it.status.value, it.status.code, SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
