package qa.ooredoo.omm.ui.dashboard

import app.util.CommonUtils
import qa.ooredoo.omm.ui.dashboard.viewmodel.HomeViewModel

class RejectReferralInviteAction(private val fragment: HomeFragment) : () -> Unit {
    /**
     * Sends "reject" for the invite id held in CommonUtils.referralId.
     */
    override fun invoke() {
        (fragment.viewModel as HomeViewModel).updateReferralInvite(CommonUtils.referralId, "reject")
    }
}
