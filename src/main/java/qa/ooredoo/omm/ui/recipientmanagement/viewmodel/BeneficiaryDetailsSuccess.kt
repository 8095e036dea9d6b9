/*
 * Success callback that hides the progress bar and, only when the result is a
 * GetBeneficiaryDetailsResponse, publishes it to the view model's beneficiary-details holder.
 */
package qa.ooredoo.omm.ui.recipientmanagement.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.GetBeneficiaryDetailsResponse

class BeneficiaryDetailsSuccess(private val viewModel: RecipientManagementViewModel) :
    Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(it: Any) {
        viewModel.showProgressBar(false, false)
        if (it is GetBeneficiaryDetailsResponse) {
            viewModel.beneficiaryDetailsLiveData.value.setValue(it)
        }
    }
}
