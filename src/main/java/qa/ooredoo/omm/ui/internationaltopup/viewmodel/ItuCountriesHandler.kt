/*
 * Success callback for the country list. It always clears progress first, with isToDismiss false.
 * For an ItuCountriesResponse, it then either publishes the response or turns the status into a
 * red-bar API error.
 */
package qa.ooredoo.omm.ui.internationaltopup.viewmodel

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.ItuCountriesResponse

/**
 * Handler for International Topup Countries API response
 */
class ItuCountriesHandler(private val viewModel: InternationalTopUpViewModel) :
    Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(it: Any) {
        viewModel.showProgressBar(false, isToDismiss = false)
        if (it is ItuCountriesResponse) {
            // Only the exact string "0" counts as success. Any other code, such as "E12", goes to
            // handleApiError, with the status value passed first and the code second.
            if (it.status.code == "0")
                viewModel.ituCountriesLiveData.setValue(it)
            else
                viewModel.handleApiError(
                    ApiErrorModel(
                        it.status.value,
                        it.status.code,
                        SnackbarType.RED_BAR
                    )
                )
        }
    }
}
