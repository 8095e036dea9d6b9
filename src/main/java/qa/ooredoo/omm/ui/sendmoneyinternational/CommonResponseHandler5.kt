/*
 * Handles a CommonResponse result by hiding the progress bar, then publishing a "0" status to
 * fxLiveData or turning any other status into a red-bar API error.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class CommonResponseHandler5(private val viewModel: ExchangeHouseViewModel) : Lambda<Unit>(1),
    (Any) -> Unit {
    override fun invoke(p1: Any) {
        viewModel.showProgressBar(false, false)
        // An argument of any other type is ignored once the progress bar is hidden.
        if (p1 is CommonResponse) {
            if (p1.status.code == "0") (viewModel.fxLiveData as MutableLiveData<CommonResponse>).value =
                p1
            else viewModel.handleApiError(ApiErrorModel(p1.status.value, p1.status.code, SnackbarType.RED_BAR))
        }
    }
}
