/*
 * Handles a beneficiary validation response. On status "0" it publishes the response through
 * branchNamesLazy and stores beneficiaryId in shared preferences; otherwise it hides the progress
 * bar and reports a red-bar API error.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.ValidateBeneficiriesResponse

class ValidateBeneficiaryResponseHandler2(private val viewModel: SendMoneyInternationalViewModel) :
    Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(p1: Any) {
        if (p1 is ValidateBeneficiriesResponse) {
            // Only the error branch calls showProgressBar(false, false); the success branch leaves
            // the progress bar untouched.
            if (p1.status.code == "0") {
                viewModel.branchNamesLazy.value.value = p1
                viewModel.sharedPref.setString("beneficiaryId", p1.beneficiaryId)

            } else {
                viewModel.showProgressBar(false, false)
                viewModel.handleApiError(
                    ApiErrorModel(
                        p1.status.value,
                        p1.status.code,
                        SnackbarType.RED_BAR
                    )
                )
            }

        }
    }
}
