/*
 * Handles a pre-auth response for a Shahry bill and, on success, chains a BILLPAYMENT request. On
 * status "0" it publishes the response, writes the amount and the currency "QAR" into
 * shahryBillData, and sends the bill payment with a BillPaymentExecuteBlock2 callback. Code
 * "10195" shows a formatted indefinite red snackbar, and other codes go to handleApiError. A
 * result that is not a TransactionPreAuthNAuthResponse only hides the progress bar.
 */
package qa.ooredoo.omm.ui.payments

import android.app.Activity
import android.content.Context
import app.model.PaymentData as ShahryBillData
import app.network.ApiRequestType
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.requesthashmap.PaymentRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse

/**
 * Handles the pre-auth response and continues with the bill payment
 */
class PreAuthResponseCallback(
    private val viewModel: PaymentsPresenter,
    private val shahryBillData: ShahryBillData,
    private val activity: Activity,
    private val context: Context,
    private val merchantId: String,
    private val addmissionCardNumber: String,
    private val navigatedViaDeeplink: Boolean
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        // The progress bar is hidden for every result and shown again only when the follow-up
        // payment request is made.
        viewModel.showProgressBar(false, false)
        if (p1 is TransactionPreAuthNAuthResponse) {
            val code = p1.status.code
            if (code == "0") {
                viewModel.transactionResultLiveData.value.setValue(p1);
                // A null transaction or null amount throws here. So whenever this line succeeds,
                // the let block below runs with a non-null amount.
                shahryBillData.setBillAmount(p1.transaction!!.amount?.toString()!!)
                (shahryBillData.setBillCurency("QAR"))
                p1.transaction.amount?.toString()?.let { amount ->
                    viewModel.showProgressBar(true, false)
                    // The payment request reuses the pre-auth amount and sends the literal "TEST"
                    // as its OTP argument, not user input.
                    viewModel.paymentUseCase.execute(
                        PaymentRequestHashMap.billPaymentRequestHashMap(
                            merchantId,
                            addmissionCardNumber,
                            amount,
                            "TEST"
                        ),
                        ApiRequestType.BILLPAYMENT, BillPaymentExecuteBlock2(
                            viewModel, shahryBillData, merchantId, navigatedViaDeeplink, context, activity
                        )
                    )
                }
            } else if (code == "10195") {
                // spare1 from the response is inserted into the err_msg_10195 text, and the
                // indefinite red bar stays until dismissed.
                val uiErrorModel =
                    UiErrorModel(
                        String.format(
                            activity.getString(R.string.err_msg_10195),p1.spare1
                        ), SnackbarType.RED_BAR_INDEFINITE
                    )
                viewModel.uiErrorLiveData.setValue(uiErrorModel)
            } else {
                // The status value becomes the error message, and the status code is kept with it.
                viewModel.handleApiError(
                    (ApiErrorModel(
                        p1.status.value, p1.status.code,
                        SnackbarType.RED_BAR
                    ))
                )
            }
        }
    }

}
