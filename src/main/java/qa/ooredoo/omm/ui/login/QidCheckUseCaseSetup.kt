/*
 * Fills in the callbacks object for a use case call. Success goes to MpinResponseHandler, which
 * gets the activity for navigation. Errors go to QidErrorHandler, and cancellation does nothing.
 */
package qa.ooredoo.omm.ui.login

import android.app.Activity
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class QidCheckUseCaseSetup(
    private val viewModel: LoginViewModel,
    private val activity: Activity,
) : Lambda<Unit>(1),
    (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val handler = it as UseCaseCallbacks
        handler.onSuccess = MpinResponseHandler(viewModel, activity)
        handler.onError = QidErrorHandler(viewModel)
        handler.onCancel = CancellationNoOpLambda.NO_OP_4
    }
}
