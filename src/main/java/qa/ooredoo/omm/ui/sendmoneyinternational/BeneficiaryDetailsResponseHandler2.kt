/*
 * Handles a beneficiary-details reply. A GetBeneficiaryDetailsResponse with status code "0" is
 * posted to beneficiaryDetailsLiveData, and any other code goes to handleApiError with its status
 * value and a red-bar snackbar type.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetBeneficiaryDetailsResponse

class BeneficiaryDetailsResponseHandler2(private val viewModel: SendMoneyInternationalViewModel6) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override operator fun invoke(p: Any?) {
        // This is called before the type check, so it runs for any argument, even one that is then
        // ignored.
        viewModel.showProgressBar(false, false)
        if (p is GetBeneficiaryDetailsResponse) {
            if (p.status.code.equals("0")) {
                viewModel.beneficiaryDetailsLiveData.setValue(p)
            } else {
                viewModel.handleApiError(
                    ApiErrorModel(
                        p.status.value, p.status.code, SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
