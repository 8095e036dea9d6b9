/*
 * Hides the progress bar, then, only for a TransactionPreAuthNAuthResponse, sets the result on the
 * holder reached through viewModel.secondLazyValue; other result types are ignored.
 */
package qa.ooredoo.omm.ui.common

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse

class OnTransferResponseHandler(
    private val viewModel: CommonViewModel3,
) : Lambda<Unit>(1), Function1<Any, Unit> {

    override fun invoke(response: Any) {
        viewModel.showProgressBar(false, true)
        if (response is TransactionPreAuthNAuthResponse) {
            viewModel.secondLazyValue.value.setValue(response)
        }
    }
}
