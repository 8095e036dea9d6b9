/*
 * Success callback for the balance call. When the status code is "0", it starts a follow-up
 * transaction-history use-case request on the same walletUseCase with the common request map. It
 * then publishes the balance response to cardReplacementLiveData.
 */
package qa.ooredoo.omm.ui.wallet.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.BalanceResponse
import app.network.ApiRequestType

class BalanceResponseHandler constructor(
    private val viewModel: WalletViewModel
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(input: Any?) {
        if (input !is BalanceResponse) return
        if (input.status.code == "0") {
            viewModel.walletUseCase.execute(
                CommonRequestHashMap.getCommonRequestHashMap(),
                ApiRequestType.GETTXNHISTORYUSECASES,
                TxnHistoryUseCasesExecuteBlock(viewModel)
            )
        }
        // This runs whatever the status code is, so observers get failed responses too. Only the
        // follow-up request depends on "0", and that request is started before setValue.
        viewModel.cardReplacementLiveData.setValue(input)
    }
}
