package qa.ooredoo.omm.ui.urbanpoint.fragment

import qa.ooredoo.omm.data.model.responsemodel.CommonGetTxnStatusResponse
import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel

/**
 * Publishes the transaction status response to the view model.
 */
class TxnStatusHandler(
    private val viewModel: UrbanPointViewModel
) : (CommonGetTxnStatusResponse) -> Unit {

    override fun invoke(response: CommonGetTxnStatusResponse) {
        // Every status response is passed on as is, with no filtering here.
        viewModel.offerState.setValue(response)
    }

}
