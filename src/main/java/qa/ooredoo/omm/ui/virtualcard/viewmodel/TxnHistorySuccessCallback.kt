/*
 * Hides the progress bar, then posts a GetTxnHistoryUseCasesResponse to txnHistoryResult. A result
 * of any other type is dropped, so observers keep their last value.
 */
package qa.ooredoo.omm.ui.virtualcard.viewmodel

import qa.ooredoo.omm.data.model.responsemodel.GetTxnHistoryUseCasesResponse

internal class TxnHistorySuccessCallback(private val viewModel: VirtualCardViewModel) :
    (Any) -> Unit {
    override fun invoke(result: Any) {
        viewModel.showProgressBar(false, false)
        if (result is GetTxnHistoryUseCasesResponse) {
            viewModel.txnHistoryResult.value?.value = result
        }
    }
}
