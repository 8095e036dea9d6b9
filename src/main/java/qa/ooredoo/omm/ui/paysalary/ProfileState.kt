/*
 * Receives one untyped result, first hides the progress bar, then acts only when it is a
 * TransactionPreAuthNAuthResponse. On status "0" it writes the transaction figures into the shared
 * PaySalarySessionHolder data; otherwise it forwards the status to the view model's error
 * handling. In both branches the response is then posted to the view model's transaction live
 * data, so observers see failures as well as successes.
 */
package qa.ooredoo.omm.ui.paysalary

import app.model2.PaySalarySessionHolder
import kotlin.Function1
import kotlin.jvm.internal.Lambda
import app.response.ResponseUtils
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import androidx.lifecycle.MutableLiveData

/**
 * Handles the pre-authorisation result: on success stores the payer fee, total amount and
 * OTP requirement in the pay-salary session data, otherwise reports the API error.
 */
class ProfileState(private val viewModel: PaySalaryViewModel) : Lambda<Any?>(1), Function1<Any, Any?> {

    override operator fun invoke(it: Any): Any? {
        // Runs for every input, including values that are not responses.
        viewModel.showProgressBar(false, true)
        if (it is TransactionPreAuthNAuthResponse) {
            val response = it as TransactionPreAuthNAuthResponse
            // Only status code "0" counts as success.
            if (ResponseUtils.hasStatusCode(response, "0")) {
                val paySalaryData = PaySalarySessionHolder.paySalaryData
                val transaction = response.transaction
                // With a null transaction, Kotlin's toString on null stores the text "null".
                paySalaryData.payerFee = transaction?.payerFee.toString()
                val transaction2 = response.transaction
                paySalaryData.totalTxnAmount = transaction2?.totalTxnAmnt.toString()
                val transaction3 = response.transaction
                // A missing transaction or flag means no OTP is required.
                paySalaryData.otpRequiredForTxn =
                    transaction3?.otpRequiredForTxn ?: false
            } else {
                viewModel.handleApiError(
                    ApiErrorModel(
                        response.status.value,
                        response.status.code,
                        SnackbarType.RED_BAR
                    )
                )
            }
            (viewModel.transactionLiveData.value as MutableLiveData<Any>).setValue(it)
        }
        // Every path returns Unit, as the Function1 contract needs a value.
        return Unit
    }
}
