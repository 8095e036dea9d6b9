package qa.ooredoo.omm.ui.virtualcard

import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.requesthashmap.VirtualCardRequestHashMap
import qa.ooredoo.omm.ui.virtualcard.viewmodel.EnableCardExecutor

/**
 * The name screen's submit: asks for a new card under the entered nickname (the issue-new-card
 * request); EnableCardExecutor keeps the nickname and the card's idPi and posts the reply on
 * issueNewVcResult.
 */
internal class SubmitCardNameAction(private val fragment: VirtualCardNameFragment) : () -> Unit {
    override fun invoke() {
        val nickName = fragment.binding.edtVirtualCardName.text.toString()
        val viewModel = fragment.viewModel
        viewModel.showProgressBar(true, true)
        viewModel.virtualCardUseCase.execute(
            VirtualCardRequestHashMap.issueNewVCRequestHasMap(nickName),
            ApiRequestType.GET_ISSUE_NEW_VC,
            EnableCardExecutor(viewModel, nickName)
        )
    }
}
