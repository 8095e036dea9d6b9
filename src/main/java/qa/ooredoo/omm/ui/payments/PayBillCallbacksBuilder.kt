/*
 * Fills a UseCaseCallbacks object with a payment request's handlers. The success handler receives
 * the view model, the progress-button flag, the activity and the Shahry bill data. The error
 * handler receives only the view model and the flag.
 */
package qa.ooredoo.omm.ui.payments

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.model.PaymentData as ShahryBillData
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Configures UseCaseCallbacks for a payment request.
 *
 * onSuccess → PreAuthResponseHandler
 * onError   → PreAuthErrorHandler
 * onCancel  → CancellationCallback.CALLBACK_1
 */
class PayBillCallbacksBuilder(
    private val viewModel: PaymentViewModel2,
    private val isProgressBtn: Boolean,
    activity: FragmentActivity,
    private val shahryBillData: ShahryBillData
) : (UseCaseCallbacks) -> Unit {

    /**
     * The FragmentActivity is held only as an Activity, so nothing here can reach
     * fragment-specific members.
     */
    private val activity: Activity = activity

    override fun invoke(p1: UseCaseCallbacks) {
        p1.run {
            onSuccess = PreAuthResponseHandler(
                this@PayBillCallbacksBuilder.viewModel,
                isProgressBtn,
                activity,
                shahryBillData
            )
            onError  = PreAuthErrorHandler(this@PayBillCallbacksBuilder.viewModel, isProgressBtn)
            onCancel = CancellationCallback.CALLBACK_1
        }
    }
}
