/*
 * Casts its argument to UseCaseCallbacks and installs success and error handlers. Both share this
 * view model and the isProgressBtn flag, and a fixed cancel callback is set as well.
 */
package qa.ooredoo.omm.ui.payments

import qa.ooredoo.omm.domain.base.UseCaseCallbacks
import kotlin.jvm.internal.Lambda

class PaymentRequestConfigurer(private val paymentViewModel: PaymentViewModel, private val isProgressBtn: Boolean) :
    Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(o: Any?) {
        val callbacks = o as UseCaseCallbacks
        callbacks.onSuccess = PreAuthSuccessHandler2(paymentViewModel, isProgressBtn)
        callbacks.onError = BillPayFailureHandler(paymentViewModel, isProgressBtn)
        callbacks.onCancel = CancellationCallback.CALLBACK_17
    }
}
