package qa.ooredoo.omm.ui.virtualcard

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.IssueNewVCResponse

/**
 * The name screen's reply to the issue-new-card request: a new card (status 0) goes on to the
 * amount screen, which issues it for the idPi the reply gave; any other status is shown as an
 * API error.
 */
internal class IssueCardResponseHandler(private val fragment: VirtualCardNameFragment) :
    (IssueNewVCResponse) -> Unit {
    override fun invoke(response: IssueNewVCResponse) {
        if (response.status.code == "0") {
            (fragment.requireActivity() as VirtualCardActivity).replaceFragment(VirtualCardAmountFragment())
        } else {
            fragment.viewModel.handleApiError(
                ApiErrorModel(response.status.value, response.status.code, SnackbarType.RED_BAR)
            )
        }
    }
}
