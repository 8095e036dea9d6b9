/*
 * Handles a delivery-option list result. Status code "0" publishes the response to
 * recipientsLiveData; any other code goes to the view model's error handling as a red snackbar
 * built from the status value and code.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.lifecycle.MutableLiveData
import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.DeliveryOptionListResponse

internal class DeliveryOptionResponseHandler(private val viewModel: ExchangeHouseViewModel) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(it: Any) {
        // The progress bar is hidden for every result, including one of another type, which is
        // then ignored.
        viewModel.showProgressBar(false, false)
        if (it is DeliveryOptionListResponse) {
            if (it.status.code == "0") {
                // setValue must run on the main thread, or LiveData throws.
                viewModel.recipientsLiveData.setValue(it)
            } else {
                viewModel.handleApiError(ApiErrorModel(it.status.value, it.status.code, SnackbarType.RED_BAR))
            }
        }
    }
}
