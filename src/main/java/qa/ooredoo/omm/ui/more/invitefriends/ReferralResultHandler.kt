/*
 * On referral success, hides progress and posts the status only when the result is an
 * AddReferralResponse; any other result is dropped.
 */
package qa.ooredoo.omm.ui.more.invitefriends

import qa.ooredoo.omm.data.model.responsemodel.AddReferralResponse

internal class ReferralResultHandler(private val viewModel: InviteFriendsViewModel) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        viewModel.showProgressBar(false, false)
        if (it is AddReferralResponse) {
            viewModel.referralStatusData.value = it.status
        }
    }
}
