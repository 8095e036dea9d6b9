/*
 * Success callback for creating a sub-wallet customer. It hides the progress bar, and on status
 * code "0" records the returned creation date in the shared ValteTecSession model before
 * publishing the response; any other code becomes a red-bar API error.
 */
package qa.ooredoo.omm.ui.valtetec

import app.valtetec.ValteTecSession
import kotlin.jvm.internal.Lambda
import kotlin.Function1
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CreateValteTecCustomerResponse

internal class CreateCustomerResponseHandler(private val viewModel: ValteTecViewModel) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(it: Any) {
        viewModel.showProgressBar(false, false)
        if (it is CreateValteTecCustomerResponse) {
            if (it.status.code == "0") {
                // The date is stored before setValue, so observers that the LiveData update
                // notifies can already read it from the session.
                ValteTecSession.model.creationDate = it.creationDate
                viewModel.createCustomerLiveData.setValue(it)
            }
            else viewModel.handleApiError(
                ApiErrorModel(it.status.value, it.status.code, SnackbarType.RED_BAR)
            )
        }
        return Unit
    }
}
