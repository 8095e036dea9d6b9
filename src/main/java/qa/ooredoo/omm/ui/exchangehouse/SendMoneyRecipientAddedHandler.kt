/*
 * Handles the create-beneficiary response for send money. On status "0" it logs an analytics event
 * typed as International Transfer, publishes the response to createBeneficiaryResult and saves the
 * beneficiary id in shared preferences. On any other code it hides the progress bar and reports a
 * red-bar API error.
 */
package qa.ooredoo.omm.ui.exchangehouse

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.ValidateBeneficiriesResponse
import app.util.AnalyticsEvent
import app.util.FeedbackHelper

class SendMoneyRecipientAddedHandler(
    private val viewModel: ExchangeHouseViewModel,
) : (Any) -> Unit {
    override fun invoke(response: Any) {
        // Other response types are ignored; on success the progress bar is not hidden here.
        if (response is ValidateBeneficiriesResponse) {
            if (response.status.code == "0") {
                FeedbackHelper.logAnalyticsEvent(AnalyticsEvent.SENDMONEY_RECIPIENT_ADDED,
                    hashMapOf<String,Any>().apply {
                        put("type","International Transfer")
                    })
                viewModel.createBeneficiaryResult.setValue(response)
                viewModel.sharedPref.setString("beneficiaryId", response.beneficiaryId)
            } else {
                viewModel.apply {
                    showProgressBar(false, false)
                    handleApiError(
                        ApiErrorModel(
                            response.status.value,
                            response.status.code,
                            SnackbarType.RED_BAR
                        )
                    )
                }
            }
        }
    }
}
