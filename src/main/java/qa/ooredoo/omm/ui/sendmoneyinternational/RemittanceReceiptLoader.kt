/*
 * Requests the remittance receipt for the activity's transferId. It shows progress, builds the
 * request map from the id and runs it as GETREMITTANCERECEIPT. ProcessExecuteBlock, built on the
 * same view model, receives the callbacks.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.requesthashmap.SendMoneyRequestHashMap

class RemittanceReceiptLoader(
    private val activity: TransferSubmittedActivity,
) : Function0<Unit> {
    override fun invoke() {
        // The activity's viewModel must be a SendMoneyViewModel2, or the cast throws.
        val vm = activity.viewModel as SendMoneyViewModel2
        val id = activity.transferId
        vm.showProgressBar(true, false)
        val requestHashMap =
            SendMoneyRequestHashMap.getRemittanceReceiptRequestHashMap(id)
        vm.sendMoneyUseCase.execute(requestHashMap,
            ApiRequestType.GETREMITTANCERECEIPT,
            ProcessExecuteBlock(vm))
    }
}
