/*
 * Handles the account validation answer: the progress bar is hidden first, then a status "0"
 * response is published through purposeLiveData and any other status is shown as a red snackbar
 * error.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.ValidateAccountResponse

// Lambda for handling account validation response

class ValidateAccountCallback(
    private val viewModel: SendMoneyInternationalViewModel6
) : Lambda<Unit>(1), Function1<Any, Unit>
{
    override fun invoke(p1: Any)
    {
        viewModel.showProgressBar(false, false)
        // Arguments of any other type are ignored.
        if (p1 is ValidateAccountResponse) {
            if (p1.status.code == "0") {
                viewModel.purposeLiveData.setValue(p1)
            } else {
                viewModel.handleApiError(ApiErrorModel(p1.status.value, p1.status.code, SnackbarType.RED_BAR))
            }
        }
    }
}
