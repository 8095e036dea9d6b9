package qa.ooredoo.omm.ui.paysalary

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetDomesticWorkerResponse

/**
 * Success handler of the workers list request (GETDOOMESTICWORKER, wired by
 * PaySalaryRequestInitializer2): hides the progress bar, publishes a successful reply on
 * workersLiveData (the list screen's observer), and reports any other status as a red-bar error,
 * as the sibling salary handlers do.
 */
internal class PaySalaryResponseHandler2(
    private val viewModel: PaySalaryViewModel,
    private val isProgBtn: Boolean,
) : (Any) -> Unit {
    override fun invoke(response: Any) {
        viewModel.showProgressBar(false, isProgBtn)
        if (response is GetDomesticWorkerResponse) {
            if (response.status.code == "0") {
                viewModel.workersLiveData.value = response
            } else {
                viewModel.handleApiError(
                    ApiErrorModel(response.status.value, response.status.code, SnackbarType.RED_BAR)
                )
            }
        }
    }
}

/**
 * Error handler of the same request: PaySalaryOtpErrorHandler does exactly this (hides the
 * progress bar with the same flag, then hands the error on), under the name the initializer uses.
 */
internal typealias PaySalaryErrorCallback = PaySalaryOtpErrorHandler

/**
 * The list screen's workers request wiring (PaySalaryFragment, after its progress bar is shown with
 * the button flag false): PaySalaryRequestInitializer2 with that flag.
 */
internal fun PaySalaryValidateRequestInitializer(viewModel: PaySalaryViewModel) =
    PaySalaryRequestInitializer2(viewModel, false)
