/*
 * Routes the MSISDN validation result. Status "0" with a registered number starts referral
 * validation using the OtpVerifySetup callbacks. Status "0" for an unregistered number, or "0909",
 * sends the referral with an empty code. Any other status hides progress and reports an API error.
 */
package qa.ooredoo.omm.ui.more.invitefriends

import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.requesthashmap.InviteRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.ValidateMsisdnResponse

/**
 * Validates the referral for registered numbers, otherwise sends the referral directly.
 */
class ValidateMsisdnResponseHandler : Function1<Any, Unit> {

    private val viewModel: InviteFriendsViewModel

    constructor( viewModel: InviteFriendsViewModel) {
        this.viewModel = viewModel
    }

    override fun invoke(it: Any) {
        if (it is ValidateMsisdnResponse) {
            if (it.status.code == "0") {

                // ommRegistered is a string, and toBoolean is true only for "true" in any letter
                // case, so any other value, such as "yes", takes the direct send.
                if (it.ommRegistered.toBoolean())
                    viewModel.inviteFriendsUseCase.execute(
                        InviteRequestHashMap.validateReferralRequestHashMap(viewModel.mobileNumber.value!!),
                        ApiRequestType.VALIDATEREFERRAL,
                        OtpVerifySetup(viewModel)
                    )
                else viewModel.sendReferral("")
            } else if ( it.status.code == "0909") {
                // Follows the same path as an unregistered number: no validation step and an empty
                // code.
                viewModel.sendReferral("")
            } else {
                // Progress is hidden only on this branch; the other branches leave it showing
                // while the next request runs.
                viewModel.showProgressBar(false, false)
                        val apiError = ApiErrorModel(
                            it.status.value,
                            it.status.code,
                            SnackbarType.RED_BAR)
                        viewModel.handleApiError(
                            apiError
                        )
            }
        }
    }
}
