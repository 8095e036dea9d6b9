/*
 * Success callback that calls showProgressBar(false, false) for any result. It then publishes the
 * result to enableVirtualCardResult only when it is an EnableVirtualCardResponse; results of any
 * other type are dropped.
 */
package qa.ooredoo.omm.ui.virtualcard.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.EnableVirtualCardResponse

class EnableCardResponseHandler(private val viewModel: VirtualCardViewModel,
) : Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(it: Any) {
        viewModel.showProgressBar(false, false)

        if (it is EnableVirtualCardResponse) {
            viewModel.enableVirtualCardResult.value.setValue(it)
        }
    }

}
