/*
 * Publishes a transaction status reply to the view model's status live data; setValue must be
 * called on the main thread.
 */
package qa.ooredoo.omm.ui.karwascanandpay.fragment

import qa.ooredoo.omm.data.model.responsemodel.CommonGetTxnStatusResponse
import qa.ooredoo.omm.ui.karwascanandpay.viewmodel.KarwaQRViewModel

class TxnStatusObserver(
    private val viewModel: KarwaQRViewModel
) : Function1<CommonGetTxnStatusResponse, Unit> {

    override fun invoke(response: CommonGetTxnStatusResponse) {
        viewModel.statusLiveData.setValue(response)
    }
}
