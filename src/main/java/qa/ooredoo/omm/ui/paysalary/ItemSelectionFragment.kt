/*
 * Success callback for a transaction pre-auth or auth call. It hides the progress bar. For a
 * TransactionPreAuthNAuthResponse with status "0", it submits a "TXN" rating when a rating config
 * and a system id are present. For any other status, it shows a red-bar error only when no OTP was
 * given. In every case it then posts the response to transactionLiveData.
 */
package qa.ooredoo.omm.ui.paysalary

import androidx.lifecycle.MutableLiveData
import app.response.ResponseUtils
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse

internal class ItemSelectionFragment(
    private val viewModel: PaySalaryViewModel,
    private val otp: String
) : Function1<Any, Unit> {
    override fun invoke(response: Any) {
        viewModel.showProgressBar(false, true)
        // A response of any other type is ignored.
        if (response is TransactionPreAuthNAuthResponse) {
            if (ResponseUtils.hasStatusCode(response, "0")) {
                // A rating is submitted only when configured and the response has a system id.
                if (response.idRatingConfig != null && response.transaction?.systemId != null) {
                    viewModel.submitRating(
                        response.idRatingConfig!!,
                        "TXN",
                        response.transaction!!.systemId!!.toLong()
                    )
                }
            } else if (otp.isEmpty()) {
                viewModel.handleApiError(
                    ApiErrorModel(
                        response.status.value,
                        response.status.code,
                        SnackbarType.RED_BAR
                    )
                )
            }
            (viewModel.transactionLiveData.value as MutableLiveData<Any>).setValue(response)
        }
    }
}
