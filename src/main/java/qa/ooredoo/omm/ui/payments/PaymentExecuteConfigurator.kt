package qa.ooredoo.omm.ui.payments

import android.app.Activity
import androidx.fragment.app.FragmentTransaction
import app.model.PaymentData as ShahryBillData
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Configures the bill payment request's callbacks: the pre-auth result goes to
 * TransactionPreAuthHandler, errors hide the same progress indicator and go to the view model.
 */
class PaymentExecuteConfigurator(
    private val viewModel: PaymentViewModel2,
    private val isProgressBtn: Boolean,
    private val shahryBillData: ShahryBillData,
    private val fragmentTransaction: FragmentTransaction,
    private val activity: Activity
) : (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess = TransactionPreAuthHandler(viewModel, isProgressBtn, shahryBillData, fragmentTransaction, activity)
        callbacks.onError = ProgressButtonErrorHandler(viewModel, isProgressBtn)
        callbacks.onCancel = CancellationCallback.BILL_PAYMENT_CANCEL
    }
}
