/*
 * Fills in a UseCaseCallbacks passed as the argument: success goes to FxRateResponseHandler with
 * this view model and activity, and errors go to ErrorHandlerWithReset.
 */
package qa.ooredoo.omm.ui.base

import android.app.Activity
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ExecuteCallbackBinder2(private val viewModel: BaseViewModel, private val activity: Activity): (Any?) -> Any? {

    override fun invoke(p1: Any?): Any?{
        val m = p1 as UseCaseCallbacks
        m.onSuccess = FxRateResponseHandler(viewModel, activity)
        m.onError = ErrorHandlerWithReset(viewModel)
        return Unit
    }

}
