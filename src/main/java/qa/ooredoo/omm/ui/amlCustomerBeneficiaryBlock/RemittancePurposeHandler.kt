/*
 * Success callback for a remittance purpose or relationship lookup, routed by the purposeType
 * fixed at construction. With status code "0", RELATION_TO_RECEIVER goes to loadingLiveData and
 * BENF_OCCUPATION to snackbarLiveData. Any other type goes to snackbarLiveData2 after the progress
 * bar is hidden. A different status code hides the progress bar and reports the status through
 * handleApiError as a red-bar error. Arguments of other types are ignored.
 */
package qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetRemittancePurposeRelationshipResponse

class RemittancePurposeHandler(
    private val purposeType: String, private val viewModel: AmlBeneficiaryViewModel
) :
    Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(it: Any?): Unit {
        if (it is GetRemittancePurposeRelationshipResponse) {
            if (it.status.code == "0") {

                // Matching is exact and case-sensitive, so a lowercase type falls into else. Only
                // else hides the progress bar: with "BENF_OCCUPATION", snackbarLiveData is updated
                // but the bar stays visible.
                when (purposeType) {
                    "RELATION_TO_RECEIVER" -> {
                        viewModel.loadingLiveData.setValue(it)
                    }

                    "BENF_OCCUPATION" -> {
                        viewModel.snackbarLiveData.setValue(it)
                    }

                    else -> {
                        viewModel.showProgressBar(false, false)
                        viewModel.snackbarLiveData2.setValue(it)
                    }
                }
            } else {

                viewModel.showProgressBar(false, false)


                viewModel.handleApiError(
                    ApiErrorModel(
                        it.status.value,
                        it.status.code,
                        SnackbarType.RED_BAR
                    )
                )

            }
        }
    }
}
