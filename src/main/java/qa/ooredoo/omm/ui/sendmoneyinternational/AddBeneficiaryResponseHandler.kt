/*
 * Reacts to an add-beneficiary result by logging a recipient-added analytics event and saving the
 * beneficiary id in shared preferences when the status code is "0". Responses of any other type
 * are ignored.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import java.util.HashMap
import qa.ooredoo.omm.data.model.responsemodel.ValidateBeneficiriesResponse
import app.util.AnalyticsEvent
import app.util.FeedbackHelper

/**
 * Handles the add-beneficiary response and sends it to the result LiveData.
 */
internal class AddBeneficiaryResponseHandler(
    private val viewModel: IrEnterAmountViewModel
) : (Any) -> Unit {

    override fun invoke(response: Any) {
        if (response is ValidateBeneficiriesResponse) {

            if (response.status.code == "0") {
                val hashMap = HashMap<String, Any>()
                hashMap.put("type", "International Transfer")
                FeedbackHelper.logAnalyticsEvent(AnalyticsEvent.SENDMONEY_RECIPIENT_ADDED, hashMap)
                viewModel.sharedPref.setString("beneficiaryId",
                    response.beneficiaryId)
            }
            // This also runs for failing status codes, so observers must check the code
            // themselves.
            viewModel.validateBeneficiaryRecipientLazy.value.setValue(response)
        }
    }
}
