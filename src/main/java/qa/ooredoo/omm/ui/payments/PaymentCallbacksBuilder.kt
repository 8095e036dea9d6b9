/*
 * Fills a UseCaseCallbacks object in place, replacing whatever success, error and cancel handlers
 * it already held. The success handler also receives the PRN-flow flag and the activity, while the
 * error handler gets only the view model.
 */
package qa.ooredoo.omm.ui.payments

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Configures UseCaseCallbacks:
 *   onSuccess → StatementInquiryCallback
 *   onError   → PaymentFlowErrorHandler
 *   onCancel  → CancellationCallback.CALLBACK_14
 */
class PaymentCallbacksBuilder(
    private val viewModel: PaymentViewModel,
    private val isPrnFlow: Boolean,
    activity: FragmentActivity
) : (UseCaseCallbacks) -> Unit {

    private val activity: Activity = activity

    override fun invoke(p1: UseCaseCallbacks) {
        p1.run {
            onSuccess = StatementInquiryCallback(this@PaymentCallbacksBuilder.viewModel, isPrnFlow, activity)
            onError   = PaymentFlowErrorHandler(this@PaymentCallbacksBuilder.viewModel)
            onCancel  = CancellationCallback.CALLBACK_14
        }
    }
}
