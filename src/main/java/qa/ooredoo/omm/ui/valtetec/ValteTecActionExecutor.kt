/*
 * Sets up the callbacks for a pending sub-wallet action call. Success goes to
 * ApprovalResultHandler with the approve flag and activity, errors go to ErrorOnlyHandler, and
 * cancellation is tagged PENDING_VALTETEC_ACTION.
 */
package qa.ooredoo.omm.ui.valtetec

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

internal class ValteTecActionExecutor(
    private val viewModel: ValteTecViewModel,
    private val isApprove: Boolean,
    activity: FragmentActivity
) : Lambda<Unit>(1), Function1<UseCaseCallbacks, Unit> {
    /**
     * The FragmentActivity is kept as a plain Activity, which is the type passed to the success
     * handler.
     */
    private val activity: Activity = activity

    override fun invoke(o: UseCaseCallbacks) {
        val callbacks = o as UseCaseCallbacks
        callbacks.onSuccess = ApprovalResultHandler(viewModel, isApprove, activity)
        callbacks.onError    = ErrorOnlyHandler(viewModel)
        callbacks.cancelVariant = CancellationCallback.PENDING_VALTETEC_ACTION
        return Unit
    }
}
