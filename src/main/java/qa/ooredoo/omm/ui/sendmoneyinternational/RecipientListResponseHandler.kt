/*
 * Hides the progress bar, then handles a RecipientListResponse: status code "0" publishes it to
 * countryListLiveData, and any other code reports its status value and code as a red-bar API
 * error. Input of any other type is ignored.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.RecipientListResponse

class RecipientListResponseHandler(
    private val viewModel: SendMoneyInternationalViewModel6,
) : Function1<Any, Unit>, Lambda<Unit>(1) {
    override operator fun invoke(value: Any) {
        viewModel.showProgressBar(false, false)
        if (value is RecipientListResponse) {
            if (value.status.code == "0") {
                // The whole response object is published, not just its recipient list.
                viewModel.countryListLiveData.setValue(value)
            } else {
                viewModel.handleApiError(
                    ApiErrorModel(
                        value.status.value, value.status.code, SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
