/*
 * Hides the progress bar for IrEnterAmountViewModel, then, for a CommonResponse with status code
 * "0", stores it in the view model's input state; any other code becomes an ApiErrorModel (status
 * value, code, red bar) sent to handleApiError.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import app.response.ResponseUtils

class CommonResponseHandler3(
    private val viewModel: IrEnterAmountViewModel
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        viewModel.showProgressBar(false, false)

        // A result that is not a CommonResponse, null included, is dropped after the progress bar
        // is hidden.
        if (p1 is CommonResponse) {
            val response: CommonResponse = p1

            if (ResponseUtils.hasStatusCode(response, "0")) {
                viewModel.inputState.value.setValue(p1)
            } else {
                viewModel.handleApiError(
                    ApiErrorModel(
                        response.status.value,
                        response.status.code,
                        SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
