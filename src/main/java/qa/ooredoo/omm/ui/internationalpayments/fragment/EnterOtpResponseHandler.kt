/*
 * Handles the OTP confirmation response. Status code "0" sets the shared status to SCHEDULED and
 * moves from the OTP screen to the status screen. Any other code goes to the view model's API
 * error handling as a red snackbar error built from the response status value and code.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import app.response.hasStatusCode
import app.data.model.CountryListProvider
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.ui.internationalpayments.viewmodel.InternationalPaymentsViewModel

class EnterOtpResponseHandler(
    private val fragment: IntlPaymentEnterOtpFragment,
    private val viewModel: InternationalPaymentsViewModel
) : (CommonResponse) -> Unit {
    override fun invoke(response: CommonResponse) {
        // The response is ignored unless the view is RESUMED, so a late response neither navigates
        // nor shows an error.
        if (fragment.viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) return

        if (response.hasStatusCode("0")) {
            CountryListProvider.sharedData.status = "SCHEDULED"
            fragment.findNavController().navigate(R.id.action_IntlPaymentEnterOtpFragment_to_IntlPaymentStatusFragment)
        } else {
            viewModel.handleApiError(
                ApiErrorModel(response.status.value, response.status.code, SnackbarType.RED_BAR))
        }
    }
}
