/*
 * Hides the progress bar and forwards an ErrorModel to the view model's handleError when the
 * pre-auth add-fee request fails.
 */
package qa.ooredoo.omm.ui.virtualcard.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

/** Error callback for pre-auth add fee. */
class PreAuthErrorCallback(
    private val viewModel: VirtualCardViewModel
) : Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(p1: Any) {
        val error = p1 as ErrorModel
        viewModel.showProgressBar(false, true)
        viewModel.handleError(error)
    }
}
