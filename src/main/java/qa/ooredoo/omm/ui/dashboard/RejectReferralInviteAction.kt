package qa.ooredoo.omm.ui.dashboard

import app.util.CommonUtils
import qa.ooredoo.omm.ui.dashboard.viewmodel.DashboardViewModel3

class RejectReferralInviteAction(private val fragment: HomeFragment) : () -> Unit {
    /**
     * Sends "reject" for the invite id held in CommonUtils.invitedCustomerId.
     */
    override fun invoke() {
        (fragment.viewModel as DashboardViewModel3).updateReferralInvite(CommonUtils.invitedCustomerId, "reject")
    }
}
