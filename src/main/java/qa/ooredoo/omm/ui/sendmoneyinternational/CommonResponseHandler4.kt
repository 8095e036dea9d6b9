/*
 * Success callback that hides the progress bar for any result, then publishes the result to
 * commonState only when it is a CommonResponse; a result of any other type is dropped.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.lifecycle.MutableLiveData
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import kotlin.jvm.internal.Lambda

class CommonResponseHandler4(
    private val viewModel: SendMoneyViewModel3
) : Lambda<Unit>(1), (Any) -> Unit {

    override fun invoke(any: Any) {
        viewModel.showProgressBar(false,true)
        if (any is CommonResponse) {
            viewModel.commonState.setValue(any)
        }
    }
}
