/*
 * Success callback that publishes a GetTxnHistoryUseCasesResponse to cardNumberLiveData and
 * ignores other types. It never changes the progress bar.
 */
package qa.ooredoo.omm.ui.wallet.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.GetTxnHistoryUseCasesResponse

class TxnHistoryUseCasesResponseHandler constructor(
    private val viewModel: WalletViewModel
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(input: Any?) {
        if (input !is GetTxnHistoryUseCasesResponse) return
        viewModel.cardNumberLiveData.setValue(input)
    }
}
