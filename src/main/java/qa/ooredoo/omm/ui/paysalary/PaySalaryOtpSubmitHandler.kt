/*
 * Hides the progress indicator chosen by isProgbtn. It then handles only a
 * ValidateAndCreateDomesticWorkerResponse, publishing it on createLiveData whatever its status.
 * Responses of any other type are dropped.
 */
package qa.ooredoo.omm.ui.paysalary

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.ValidateAndCreateDomesticWorkerResponse

/**
 * Lambda handler for the success response of the OTP request.
 * Used by PaySalaryOtpRequestConfigurer for onSuccess callback.
 */
internal class PaySalaryOtpSubmitHandler(
    private val viewModel: PaySalaryViewModel,
    private val isProgbtn: Boolean,
    private val otp: String,
) : Lambda<Unit>(1), (Any) -> Unit {

    override fun invoke(response: Any) {
        viewModel.showProgressBar(false, isProgbtn)
        if (response is ValidateAndCreateDomesticWorkerResponse) {
            // A failed status is reported as a red snackbar only when no OTP was entered. With a
            // non-empty otp, the failure reaches only createLiveData observers.
            if (response.status.code != "0" && otp.isEmpty()) {
                viewModel.handleApiError(
                    ApiErrorModel(response.status.value, response.status.code, SnackbarType.RED_BAR)
                )
            }
            (viewModel.createLiveData.value as MutableLiveData<Any>).value = response
        }
    }
}
