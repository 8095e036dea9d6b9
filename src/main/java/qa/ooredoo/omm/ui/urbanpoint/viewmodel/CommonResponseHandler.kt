/*
 * Hides the progress bar with its second flag true, then publishes a CommonResponse to brandState,
 * and ignores any other result type.
 */
package qa.ooredoo.omm.ui.urbanpoint.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class CommonResponseHandler(private val viewModel: UrbanPointViewModel) :
    Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(it: Any) {
        viewModel.showProgressBar(false, true)
        if (it is CommonResponse) {
            viewModel.brandState.setValue(it)
        }
    }
}
