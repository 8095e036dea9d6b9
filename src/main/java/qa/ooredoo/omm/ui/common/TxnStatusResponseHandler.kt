/*
 * Updates the transfer submitted fragment passed in. A reply goes either into its view model's
 * txnStatusState event and its shareText, or, as an ApiErrorModel, to the view model's error
 * handling.
 */
package qa.ooredoo.omm.ui.common

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonGetTxnStatusResponse

// Publishes the transaction details on a "0" status code, otherwise reports
// the received status as an error
class TxnStatusResponseHandler(
    private val fragment: TransferSubmittedFragment
) : Function1<CommonGetTxnStatusResponse, Unit> {
    override fun invoke(txnStatusRes: CommonGetTxnStatusResponse) {
                        if (txnStatusRes.status.code == "0") {
                            fragment.apply {
                                this.viewModel.txnStatusState.value.setValue(buildDetails(txnStatusRes))
                                // A missing share text is stored as an empty string; the error
                                // branch leaves shareText as it was.
                                shareText = txnStatusRes.shareText ?: ""
                            }
                        } else {
                            fragment.apply {
                                // The reply's status value and code are passed in that order, with
                                // SnackbarType.RED_BAR.
                                this.viewModel.handleApiError(
                                    ApiErrorModel(
                                        txnStatusRes.status.value,
                                        txnStatusRes.status.code,
                                        SnackbarType.RED_BAR
                                    )
                                )

                            }
                        }

    }
}
