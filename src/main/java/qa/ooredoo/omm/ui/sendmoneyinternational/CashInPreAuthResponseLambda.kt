/*
 * Handles the reply to a cash-in pre-authorization. A reply with status code "0" and a transaction
 * system id starts the matching continue request, and IrBenfExecuteAction on the same view model
 * receives its result. Any other code becomes a red API error snackbar built from the status value
 * and code.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import app.network.ApiRequestType
import app.util.CommonUtils
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.requesthashmap.CashInOutRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.CashInByDCPreAuthResponse

class CashInPreAuthResponseLambda(private val viewModel: SendMoneyInternationalPreAuthViewModel) :
    Function1<Any, Unit> {
    override fun invoke(response: Any) {
        // The progress bar is hidden first, so it is gone when the reply is an error or has
        // another type.
        viewModel.showProgressBar(false, true)
        if (response is CashInByDCPreAuthResponse) {
            if (response.status.code == "0") {
                // The same CommonUtils.qnbPreAuthEnabled flag that picks the start request picks
                // the continue request, so both steps stay on one route.
                val requestType =
                    if (CommonUtils.qnbPreAuthEnabled) ApiRequestType.QNBPGPREAUTHCONTINUE
                    else ApiRequestType.CASHINBYDCPREAUTHCONTINUE
                val systemId = response.transaction?.systemId
                // A "0" reply without a system id ends here, with the progress bar left hidden.
                if (systemId != null) {
                    // The progress bar is shown again while the continue request runs.
                    viewModel.showProgressBar(true, true)
                    val requestHashMap =
                        CashInOutRequestHashMap.cashInByDCPreAuthContinueRequestHashMap(systemId)
                    viewModel.cashInOutUseCase.executeRequest(
                        requestHashMap,
                        requestType,
                        IrBenfExecuteAction(viewModel)
                    )
                }
            } else {
                viewModel.handleApiError(
                    ApiErrorModel(
                        response.status.value,
                        response.status.code,
                        SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
