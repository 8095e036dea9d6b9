/*
 * Handles the pre-authorization reply sent from the payment screen. When ResponseUtils reports
 * code "0", it copies the transaction's system id, amount, fee, total and OTP flag into the view
 * model's payment state. If the payment view is resumed, it then navigates to the review screen.
 * Any other code is reported as a red snackbar.
 */
package qa.ooredoo.omm.ui.karwascanandpay.fragment

import androidx.lifecycle.Lifecycle
import app.response.ResponseUtils
import qa.ooredoo.omm.R.id
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import qa.ooredoo.omm.ui.karwascanandpay.viewmodel.KarwaQRViewModel
import androidx.navigation.fragment.NavHostFragment

class PreAuthPaymentHandler(
    private val paymentFragment: KarwaQRPaymentFragment,
    private val viewModel: KarwaQRViewModel
) : Function1<TransactionPreAuthNAuthResponse, Unit> {

    override fun invoke(response: TransactionPreAuthNAuthResponse) {
        if (ResponseUtils.hasStatusCode(response, "0")) {
            val transaction = response.transaction
            // With code "0" but no transaction, the state keeps its earlier values, yet navigation
            // still happens.
            if (transaction != null) {
                viewModel.paymentState.apply {
                    systemId = transaction.systemId ?: "0"
                    amount = transaction.amount?.toFloat() ?: 0f
                    fee = transaction.payerFee?.toFloat() ?: 0f
                    // The total is taken from the reply, not summed, and a missing number becomes
                    // 0.
                    totalAmount = transaction.totalTxnAmnt?.toFloat() ?: 0f
                    // A missing flag means false, which makes the review step authorize directly
                    // instead of opening the OTP screen.
                    otpRequired = transaction.otpRequiredForTxn ?: false
                }
            }

            if (paymentFragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                NavHostFragment.findNavController(paymentFragment)
                    .navigate(id.action_karwaQRPaymentFragment_to_karwaQRReviewFragment, null)
            }
        } else {
            viewModel.handleApiError(
                ApiErrorModel(
                    response.status.value,
                    response.status.code,
                    SnackbarType.RED_BAR
                )
            )
        }
    }
}
