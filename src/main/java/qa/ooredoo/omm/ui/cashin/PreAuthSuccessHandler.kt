/*
 * Hides the progress bar, then posts a pre-auth response to preAuthResult; other response types
 * are dropped.
 */
package qa.ooredoo.omm.ui.cashin

import qa.ooredoo.omm.data.model.responsemodel.CashInByDCPreAuthResponse

class PreAuthSuccessHandler(private val viewModel: CashInViewModel) : (Any) -> Unit {
    override fun invoke(response: Any) {
        viewModel.showProgressBar(false, true)
        if (response is CashInByDCPreAuthResponse) {
            viewModel.preAuthResult.value.value = response
        }
    }
}
