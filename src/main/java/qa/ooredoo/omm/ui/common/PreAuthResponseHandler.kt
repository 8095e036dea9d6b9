/*
 * Handles a pre-auth transaction reply by hiding the progress bar first. A
 * TransactionPreAuthNAuthResponse with status code "0" may submit a rating and is then posted to
 * balanceState. Any other code goes to handleApiError as a red snackbar.
 */
package qa.ooredoo.omm.ui.common

import app.response.hasStatusCode
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse

class PreAuthResponseHandler(private val viewModel: TransferViewModel): (Any) -> Unit {
    override fun invoke(it: Any) {
        // Progress is hidden before the type check, so it clears even when the reply is of another
        // type and is otherwise ignored.
        viewModel.showProgressBar(false, false)
        if (it is TransactionPreAuthNAuthResponse) {
            if (it.hasStatusCode("0")) {
                if (it.idRatingConfig != null && it.transaction?.systemId != null)
                    // A reply without a transaction or system id submits no rating.
                    viewModel.submitRating(it.idRatingConfig!!, "TXN", it.transaction!!.systemId!!.toLong())

                viewModel.balanceState.setValue(it)
            } else {
                viewModel.handleApiError(
                    ApiErrorModel(
                        it.status.value,
                        it.status.code,
                        SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
