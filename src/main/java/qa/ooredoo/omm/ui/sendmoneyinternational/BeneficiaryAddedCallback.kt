/*
 * Handles the answer to adding a beneficiary: a success logs an analytics event, publishes the
 * response and saves the beneficiary id, while a failed status hides the progress bar and shows
 * the status as a red snackbar error.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import java.util.HashMap
import kotlin.jvm.internal.Lambda
import app.util.AnalyticsEvent
import app.util.FeedbackHelper
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.ValidateBeneficiriesResponse

// Lambda for processing added beneficiary validation response

class BeneficiaryAddedCallback(
    private val viewModel: SendMoneyInternationalViewModel
) : Lambda<Unit>(1), Function1<Any, Unit>
{
    override fun invoke(p1: Any)
    {
        // Arguments of any other type are ignored.
        if (p1 is ValidateBeneficiriesResponse) {
            // Status code "0" marks success; every other code takes the error branch.
            if (p1.status.code == "0") {
                val bundle: HashMap<String, Any> = hashMapOf(
                    "type" to "International Transfer"
                )
                FeedbackHelper.logAnalyticsEvent(AnalyticsEvent.SENDMONEY_RECIPIENT_ADDED, bundle)
                viewModel.branchNamesLazy.value.setValue(p1)
                viewModel.sharedPref.setString("beneficiaryId", p1.beneficiaryId)
            } else {
                viewModel.showProgressBar(false, false)
                viewModel.handleApiError(ApiErrorModel(p1.status.value, p1.status.code, SnackbarType.RED_BAR))
            }
        }
    }
}
