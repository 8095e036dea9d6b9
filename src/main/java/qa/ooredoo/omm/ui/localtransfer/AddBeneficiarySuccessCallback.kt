/*
 * Handles the reply to an add-beneficiary call. Status code "0" logs an analytics event tagged
 * with the recipient kind and then publishes the response through addBeneficiaryResult. Any other
 * code becomes a red-bar API error built from the status value and code.
 */
package qa.ooredoo.omm.ui.localtransfer

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.AddBeneficiaryResponse
import qa.ooredoo.omm.ui.sendmoneyinternational.CapturedRecipientInfo
import app.util.AnalyticsEvent
import app.util.FeedbackHelper

class AddBeneficiarySuccessCallback(
    private val viewModel: LocalTransferViewModel,
    private val recipientInfo: CapturedRecipientInfo
) : (Any) -> Unit {

    override fun invoke(it: Any) {

        // Progress is hidden before the type check, so it stops even when the payload is not an
        // AddBeneficiaryResponse and is then ignored.
        viewModel.showProgressBar(false, true)

        if (it is AddBeneficiaryResponse) {
            if (it.status.code == "0") {
                val map = HashMap<String, Any>()
                map["type"] = "local"
                // Mobile recipients are tagged "Mobile Number", all others "Bank Account".
                if (recipientInfo.isMobile) {
                    map["bank_type"] = "Mobile Number"
                } else {
                    map["bank_type"] = "Bank Account"
                }
                FeedbackHelper.logAnalyticsEvent(AnalyticsEvent.SENDMONEY_RECIPIENT_ADDED, map)

                viewModel.addBeneficiaryResult.value.setValue(it)
            } else {
                viewModel.handleApiError(
                    ApiErrorModel(
                        it.status.value,
                        it.status.code, SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
