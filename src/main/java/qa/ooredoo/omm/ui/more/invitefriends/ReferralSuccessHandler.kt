/*
 * Success callback of the referral request: it always hides the progress bar first, then publishes
 * the result only when it is a CommonResponse and drops any other type.
 */
package qa.ooredoo.omm.ui.more.invitefriends

import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class ReferralSuccessHandler : Function1<Any?, Unit> {
    private val viewModel: InviteFriendsViewModel

    constructor( viewModel: InviteFriendsViewModel) {
        this.viewModel = viewModel
    }

    override fun invoke(it: Any?) {
        viewModel.showProgressBar(false, false)
        if (it is CommonResponse)
            viewModel.referralResponseLiveData.setValue(it)
    }
}
