/*
 * Handles an issue-new-card reply by hiding the progress bar. For an IssueNewVCResponse with
 * status "0", it stores the nickname and the returned idPi in the shared card state. The response
 * is posted to issueNewVcResult whatever its status.
 */
package qa.ooredoo.omm.ui.virtualcard.viewmodel

import app.util.CommonUtils
import transaction.TransactionStateHolder
import qa.ooredoo.omm.data.model.responsemodel.IssueNewVCResponse

internal class IssueNewVcCallback(private val viewModel: VirtualCardViewModel, val nickName: String) :
    (Any) -> Unit {
    override fun invoke(result: Any) {
        viewModel.showProgressBar(false, true)
        if (result is IssueNewVCResponse) {
            if (result.status.code == "0") {
                TransactionStateHolder.cardInfo.cardName = nickName
                // If idPi is null, the previously stored ids in TransactionStateHolder and
                // CommonUtils stay unchanged.
                result.idPi?.let{
                    TransactionStateHolder.cardInfo.idPi = it
                    CommonUtils.lastIdPi = it
                }
            }
            viewModel.issueNewVcResult.value?.value = result
        }
    }
}
