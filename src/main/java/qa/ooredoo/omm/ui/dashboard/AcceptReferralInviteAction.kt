/*
 * Sends an update-referral-invite request that accepts the invite held in CommonUtils, as a
 * no-argument callback that returns Unit so it fits the () -> Any? slot.
 */
package qa.ooredoo.omm.ui.dashboard

import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.ui.dashboard.viewmodel.StatusExecuteConfig
import app.util.CommonUtils

class AcceptReferralInviteAction(
    private val fragment: HomeFragment
) : () -> Any? {

    override fun invoke(): Any? {
        val viewModel = fragment.viewModel
        // The same "accept" value is handed to StatusExecuteConfig along with the view model, next
        // to the invited customer id read from CommonUtils at call time.
        viewModel.homeUseCase.execute(
            CommonRequestHashMap.updateReferralInviteRequestHashMap(
                CommonUtils.invitedCustomerId,
                "accept"
            ),
            ApiRequestType.UPDATEREFERRALINVITE,
            StatusExecuteConfig("accept", viewModel)
        )
        return Unit
    }
}
