/*
 * Sets up the callbacks for the transaction-status request. The success and error handlers get the
 * same isProgressBtn flag, so both hide the progress bar the same way, and onCancel is set to
 * RequestType.
 */
package qa.ooredoo.omm.ui.topuprevamp

import kotlin.jvm.internal.Lambda
import kotlin.Function1
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class TxnStatusRequestConfig(
    private val vm: TopUpRevampViewModel,
    private val isProgressBtn: Boolean
) : Lambda<Unit>(1),
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val p = p1 as UseCaseCallbacks
        p.onSuccess = TxnStatusSuccessCallback(vm, isProgressBtn)
        p.onError = TxnStatusErrorCallback(vm, isProgressBtn)
        p.onCancel = RequestType
        return Unit
    }
}
