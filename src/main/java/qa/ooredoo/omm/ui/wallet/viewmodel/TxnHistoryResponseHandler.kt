/*
 * Success callback that returns at once for anything but a GetTxnHistoryResponse. For a match it
 * hides the progress bar with both flags false and publishes the response to cardTypeLiveData.
 */
package qa.ooredoo.omm.ui.wallet.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.GetTxnHistoryResponse

class TxnHistoryResponseHandler constructor(
    private val viewModel: WalletViewModel
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(input: Any?) {
        // The type check comes first, so an unmatched input leaves the progress bar showing,
        // unlike SuccessHandler.
        if (input !is GetTxnHistoryResponse) return
        viewModel.showProgressBar(false, false)
        viewModel.cardTypeLiveData.setValue(input)
    }
}
