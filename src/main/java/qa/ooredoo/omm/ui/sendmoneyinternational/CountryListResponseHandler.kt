/*
 * Handles a country-list result by first hiding the progress bar, then publishing a
 * RecipientCountryListResponse through the view model's loading state when its status code is "0",
 * or reporting its status as a red-bar API error otherwise.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.RecipientCountryListResponse

class CountryListResponseHandler(private val viewModel: SendMoneyInternationalViewModel4) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(response: Any) {
        // The progress bar is hidden before the type check, so it clears even when the response is
        // some other type, which is then dropped without any further effect.
        this.viewModel.showProgressBar(false, false)

        if (response is RecipientCountryListResponse) {
            val responseModel = response as RecipientCountryListResponse
            // The status code is compared as the string "0": "0" publishes the response, while any
            // other code, such as "12", builds an ApiErrorModel from the status value and code and
            // publishes nothing.
            if (responseModel.status.code == "0") {
                this.viewModel.loadingState.value.setValue(response)
            } else {
                this.viewModel.handleApiError(ApiErrorModel(responseModel.status.value, responseModel.status.code, SnackbarType.RED_BAR))
            }
        }
    }
}
