package qa.ooredoo.omm.ui.sendmoneyinternational

import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.RecipientDetailsResponse

/**
 * Result callback for the recipient-details request. Hides the progress bar;
 * on status code "0" publishes the response and stores the
 * "benfAuthenticated" flag, otherwise reports a red-bar API error. After a
 * [RecipientDetailsResponse] it then requests the remittance purposes for
 * the channel.
 */
class RecipientDetailsResponseHandler(
    private val owner: SendMoneyViewModel,
    private val channelId: String,
) : Function1<Any, Unit> {
    override fun invoke(response: Any) {
        // Hidden first; it is shown again below for the follow-up request.
        owner.showProgressBar(false, false)
        if (response is RecipientDetailsResponse) {
            if (response.status.code == "0") {
                (owner.cashInState.value as androidx.lifecycle.MutableLiveData<RecipientDetailsResponse>).setValue(response)
                // The flag is stored only on a successful status.
                owner.sharedPref.setBoolean("benfAuthenticated", response.benfAuthenticated)
            } else {
                owner.handleApiError(
                    ApiErrorModel(response.status.value, response.status.code, SnackbarType.RED_BAR)
                )
            }

            // The purposes request follows every RecipientDetailsResponse, even a failed one, but
            // no other response type.
            owner.showProgressBar(true, false)
            val reqMap =
                CommonRequestHashMap.getRemittancePurposeRequestHashMap("RELATION_TO_RECEIVER", "76", "", channelId)
            // The follow-up result is handled by ExecuteSetupLambdaTwo's handlers on the same view
            // model.
            owner.commonUseCase.execute(reqMap, ApiRequestType.GETREMITTANCEPURPOSE, ExecuteSetupLambdaTwo(owner))
        }
    }
}
