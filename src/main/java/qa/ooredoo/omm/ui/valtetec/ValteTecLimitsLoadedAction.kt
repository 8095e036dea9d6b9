/*
 * Success callback that hides the progress bar and, when the result is a TransactionLimits,
 * publishes it to limitsLiveData; any other type is dropped.
 */
package qa.ooredoo.omm.ui.valtetec

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.TransactionLimits

class ValteTecLimitsLoadedAction(private val viewModel: ValteTecViewModel) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(it: Any) {
        viewModel.showProgressBar(false, false)
        if (it is TransactionLimits) {
            viewModel.limitsLiveData.value = it
        }
        return Unit
    }
}
