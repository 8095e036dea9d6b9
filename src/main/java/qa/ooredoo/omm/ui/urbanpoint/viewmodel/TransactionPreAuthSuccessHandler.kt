/*
 * Hides the progress bar for any result, but publishes to termsState only when the result is a
 * TransactionPreAuthNAuthResponse.
 */
package qa.ooredoo.omm.ui.urbanpoint.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse

class TransactionPreAuthSuccessHandler(private val viewModel: UrbanPointViewModel) :
    Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(it: Any) {
        viewModel.showProgressBar(false, false)
        if (it is TransactionPreAuthNAuthResponse) {
            viewModel.termsState.setValue(it)
        }
    }
}
