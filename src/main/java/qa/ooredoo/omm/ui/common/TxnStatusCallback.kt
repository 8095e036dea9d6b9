/*
 * Publishes a transaction status response to the transfer view model's txnStatusState LiveData,
 * which is created on first read of the Lazy.
 */
package qa.ooredoo.omm.ui.common

import qa.ooredoo.omm.data.model.responsemodel.CommonGetTxnStatusResponse

class TxnStatusCallback(private val viewModel: TransferViewModel) : (CommonGetTxnStatusResponse) -> Unit {
    override fun invoke(txnStatusRes: CommonGetTxnStatusResponse) {
        viewModel.txnStatusState.value.setValue(
            txnStatusRes
        )
    }
}
