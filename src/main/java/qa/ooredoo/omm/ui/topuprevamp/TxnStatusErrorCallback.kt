/*
 * Error handler for the transaction-status request. It hides the progress bar, passing
 * isProgressBtn through to showProgressBar, then hands the ErrorModel to handleError.
 */
package qa.ooredoo.omm.ui.topuprevamp

import kotlin.jvm.internal.Lambda
import kotlin.Function1
import qa.ooredoo.omm.data.model.ErrorModel

class TxnStatusErrorCallback(
    private val vm: TopUpRevampViewModel,
    private val isProgressBtn: Boolean
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        val throwable = p1 as ErrorModel
        vm.run {
            showProgressBar(false, isProgressBtn)
            handleError(throwable)
        }
        return Unit
    }
}
