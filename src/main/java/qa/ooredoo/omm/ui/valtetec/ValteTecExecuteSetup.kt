/*
 * Wires use-case callbacks: success goes to ValteTecKycResponseAction, errors go to
 * ValteTecErrorHandlerAfterDialog, and the mode is CancellationCallback.VARIANT_0.
 */
package qa.ooredoo.omm.ui.valtetec

import androidx.fragment.app.FragmentActivity
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ValteTecExecuteSetup(private val viewModel: ValteTecViewModel, private val activity: FragmentActivity) : (UseCaseCallbacks) -> Unit {
    override fun invoke(it: UseCaseCallbacks) {
        it.onSuccess = ValteTecKycResponseAction(viewModel, activity)
        it.onError = ValteTecErrorHandlerAfterDialog(viewModel,activity)
        it.mode = CancellationCallback.VARIANT_0
    }
}
