/*
 * Invite button handler for the mobile number screen, sending the same validate-number request as
 * the QID sheet. A false argument does nothing. On true it tracks the click, stores the trimmed
 * input as mobileNumber, disables submit and shows progress, then calls inviteFriendsUseCase with
 * ValidateMsisdnSetup callbacks.
 */
package qa.ooredoo.omm.ui.more.invitefriends

import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.requesthashmap.InviteRequestHashMap

class MobileNumberInviteClickAction(
    private val fragment: InviteFriendsMobileNumberFragment,
    private val viewModel: InviteFriendsViewModel
) : (Boolean) -> Unit {
    override fun invoke(clicked: Boolean) {
        if (clicked) {
            fragment.viewModel.trackClick(
                "click",
                "btn_invite_friend_click",
                fragment.getAnalyticsKey("")
            )
            viewModel.validationPassed.setValue(false)
            fragment.viewModel.mobileNumber.setValue(fragment.binding.inputEditText.text.toString().trim())
            fragment.setSubmitEnabled(false)
            // The request values are read from fragment.viewModel, so mobileNumber must be set on
            // that same instance before the request is built.
            val fragmentViewModel = fragment.viewModel
            fragmentViewModel.showProgressBar(true, false)
            val request =
                InviteRequestHashMap.validateMsisdnRequestHashMap(
                    fragmentViewModel.countryCode.value!!,
                    fragmentViewModel.isdCode.value!!,
                    fragmentViewModel.mobileNumber.value!!
                )
            fragmentViewModel.inviteFriendsUseCase.execute(
                request,
                ApiRequestType.VALIDATEMSISDN,
                ValidateMsisdnSetup(fragmentViewModel)
            )

        }
    }
}
