/*
 * Success callback that always hides the progress bar and publishes the reply to responseLiveData
 * only when it is a CommonResponse. setValue must run on the main thread.
 */
package qa.ooredoo.omm.ui.valtetec

import kotlin.jvm.internal.Lambda
import kotlin.Function1
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class ValteTecResponseHandler(private val viewModel: ValteTecViewModel) :
    Lambda<Unit>(1), Function1<Any, Unit> {

    override fun invoke(it: Any) {
        viewModel.showProgressBar(false, true)
        if (it is CommonResponse) {
            viewModel.responseLiveData.setValue(it)
        }
    }
}
