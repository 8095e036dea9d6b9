/*
 * Wires use-case callbacks: success goes to ChildInfoHandler, errors go to ValtetecErrorHandler,
 * and the mode is CancellationCallback.VARIANT_2.
 */
package qa.ooredoo.omm.ui.valtetec

import androidx.fragment.app.FragmentActivity
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ValteTecExecuteAltSetup(private val viewModel: ValteTecViewModel, private val activity: FragmentActivity) : (UseCaseCallbacks) -> Unit {
    override fun invoke(it: UseCaseCallbacks) {
        it.onSuccess = ChildInfoHandler(viewModel, activity)
        it.onError = ValtetecErrorHandler(viewModel)
        it.mode = CancellationCallback.VARIANT_2
    }
}
