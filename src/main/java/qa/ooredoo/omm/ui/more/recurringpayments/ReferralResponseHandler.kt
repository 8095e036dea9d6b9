/*
 * Success callback that hides the progress bar and reads an AddReferralResponse. Status code "0"
 * posts true to stopPaymentResult; any other code posts status.value as a red-bar UI error.
 */
package qa.ooredoo.omm.ui.more.recurringpayments

import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.AddReferralResponse

class ReferralResponseHandler(
    val viewModel: RecurringPaymentsViewModel
) : Function1<Any?, Unit> {
    override fun invoke(response: Any?) {
        viewModel.showProgressBar(false, false)
        // Any other response type, including null, only hides the progress bar.
        if (response is AddReferralResponse) {
            if ((response as AddReferralResponse).status.code == "0") {
                viewModel.stopPaymentResult.setValue(true)
            } else {
                viewModel.uiErrorLiveData.setValue(
                    UiErrorModel(
                        (response as AddReferralResponse).status.value,
                        SnackbarType.RED_BAR
                    )
                )
            }
        }
    }

}
