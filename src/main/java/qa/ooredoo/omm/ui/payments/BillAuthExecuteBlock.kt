/*
 * Acts as the callback setup for one request, passed as a function object: given the request's
 * UseCaseCallbacks, it installs a ShahryPreAuthCallback as the success handler, a
 * ShahryErrorHandler as the error handler, and a CancellationCallback tag. The success handler is
 * built from the screen context and bill data held by this object.
 */
package qa.ooredoo.omm.ui.payments

import android.app.Activity
import androidx.fragment.app.FragmentTransaction
import kotlin.Function1
import app.model.PaymentData as ShahryBillData
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class BillAuthExecuteBlock(
    private val activity: Activity,
    private val fragmentTransaction: FragmentTransaction,
    private val merchantId: String,
    private val addmissionCardNumber: String,
    private val shahryBillData: ShahryBillData,
    private val viewModel: PaymentViewModel2
) : Function1<Any, Unit> {
    /**
     * Fixed at false and given to both handlers alike.
     */
    private val isProgressBtn = false

    override fun invoke(p1: Any) {
        // Throws ClassCastException if the argument is not a UseCaseCallbacks; the assignments
        // below change that same object.
        val callbacks = p1 as UseCaseCallbacks
        callbacks.onSuccess = ShahryPreAuthCallback(
            viewModel = viewModel, isProgressBtn = isProgressBtn,
            shahryBillData = shahryBillData, activity = activity,
            merchantId = merchantId, addmissionCardNumber = addmissionCardNumber,
            fragmentTransaction = fragmentTransaction
        )
        callbacks.onError = ShahryErrorHandler(viewModel, isProgressBtn)
        callbacks.callbackType = CancellationCallback.CALLBACK_4
    }

}
