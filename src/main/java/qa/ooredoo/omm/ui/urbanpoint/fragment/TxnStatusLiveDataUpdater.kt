/*
 * Publishes a transaction-status response by assigning it to the view model's offerState, so
 * whatever observes that value receives it.
 */
package qa.ooredoo.omm.ui.urbanpoint.fragment

import qa.ooredoo.omm.data.model.responsemodel.CommonGetTxnStatusResponse
import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel

class TxnStatusLiveDataUpdater(
    private val viewModel: UrbanPointViewModel,
) : (CommonGetTxnStatusResponse) -> Unit {

    override fun invoke(txnStatusRes: CommonGetTxnStatusResponse) {
        viewModel.offerState.value = txnStatusRes
    }
}
