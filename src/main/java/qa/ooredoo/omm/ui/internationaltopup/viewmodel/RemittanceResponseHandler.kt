/*
 * Publishes a successful remittance response on remittanceLiveData; a status code other than "0"
 * instead hides the progress bar and reports a red-bar API error.
 */
package qa.ooredoo.omm.ui.internationaltopup.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetRemittanceTransactionResponse

class RemittanceResponseHandler(private val viewModel: InternationalTopUpViewModel) :
    Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(it: Any) {
        // Results of any other type are ignored.
        if (it is GetRemittanceTransactionResponse) {
            if (it.status.code == "0")
                // The success path leaves the progress bar as it is; only the error branch hides
                // it here.
                viewModel.remittanceLiveData.setValue(it)
            else {
                viewModel.showProgressBar(false, false)
                viewModel.handleApiError(
                    ApiErrorModel(
                        it.status?.value,
                        it.status?.code,
                        SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
