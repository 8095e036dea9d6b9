package qa.ooredoo.omm.ui.virtualcard

import androidx.lifecycle.Lifecycle
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse

/**
 * The amount screen's pre-auth reply (cardDetailsData; PreAuthAddFeeCallback and
 * PreAuthTerminateCallback have kept its fee, total and OTP need in the card state): status 0 goes
 * on to the review screen, which reads that state; any other status is shown as an API error.
 * A reply redelivered while the view is not resumed (back from the review) is dropped.
 */
internal class AmountPreAuthHandler(private val fragment: VirtualCardAmountFragment) :
    (TransactionPreAuthNAuthResponse) -> Unit {
    override fun invoke(response: TransactionPreAuthNAuthResponse) {
        if (fragment.viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) return
        if (response.status.code == "0") {
            (fragment.requireActivity() as VirtualCardActivity).replaceFragment(VirtualCardReviewFragment())
        } else {
            fragment.viewModel.handleApiError(
                ApiErrorModel(response.status.value, response.status.code, SnackbarType.RED_BAR)
            )
        }
    }
}
