/*
 * Success callback: hides the progress bar, then posts the result to thirdLazyValue only if it is
 * a TransactionPreAuthNAuthResponse.
 */
package qa.ooredoo.omm.ui.common

import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse

class PreAuthCompleteLambda(
    private val viewModel: CommonViewModel3
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        viewModel.showProgressBar(false, true)
        if (it is TransactionPreAuthNAuthResponse) viewModel.thirdLazyValue.value.setValue(it)
    }
}
