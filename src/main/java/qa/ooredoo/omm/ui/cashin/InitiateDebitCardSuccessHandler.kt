/*
 * Hides the progress bar, then posts an initiation response to initiateDebitCardResult.
 */
package qa.ooredoo.omm.ui.cashin

import qa.ooredoo.omm.data.model.responsemodel.InitiateCashinByDebitCardResponse

class InitiateDebitCardSuccessHandler(private val viewModel: CashInViewModel) : (Any) -> Unit {
    override fun invoke(response: Any) {
        viewModel.showProgressBar(false, false)
        // Any other response type only hides the progress bar.
        if (response is InitiateCashinByDebitCardResponse) {
            // A rating is submitted first, tagged "TXN" with the transaction id.
            if (response.idRatingConfig != null) {
                viewModel.submitRating(response.idRatingConfig, "TXN", response.txnId)
            }
            // Reading the Lazy's value creates the LiveData on first use.
            viewModel.initiateDebitCardResult.value.value = response
        }
    }
}
