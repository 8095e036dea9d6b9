/*
 * Wires the callbacks of the bill-payment use case. ShahryBillPaymentResultHandler receives the
 * activity, fragment transaction, merchant id, card number, bill data and view model on success.
 * Errors go to ShahryBillErrorHandler with only the view model, and cancel goes to a fixed
 * constant.
 */
package qa.ooredoo.omm.ui.payments

import android.app.Activity
import androidx.fragment.app.FragmentTransaction
import app.model.PaymentData
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

internal class PaymentExecuteSetup(
    private val viewModel: PaymentViewModel2,
    private val merchantId: String,
    private val activity: Activity,
    private val cardNumber: String,
    private val shahryBillData: PaymentData,
    private val fragmentTransaction: FragmentTransaction,
) : (UseCaseCallbacks) -> Unit {
    override fun invoke(exe: UseCaseCallbacks) {
        exe.onSuccess = ShahryBillPaymentResultHandler(activity,fragmentTransaction,merchantId,cardNumber,shahryBillData,viewModel)
        exe.onError = ShahryBillErrorHandler(viewModel)
        exe.onCancel = CancellationCallback.ON_SHAHRY_BILL_PAYMENT_CANCEL
    }
}
