/*
 * Error callback installed by OffersFetchBinder; it calls showProgressBar(false, false) and then
 * forwards the ErrorModel to the view model's handleError.
 */
package qa.ooredoo.omm.ui.urbanpoint.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

internal class FailureHidingProgressHandler internal constructor(
    private val viewModel: UrbanPointViewModel
) : Lambda<Unit>(1), (ErrorModel) -> Unit {
    override fun invoke(it: ErrorModel) {
        with(viewModel) {
            showProgressBar(false, false)
            this.handleError(it)
        }
    }
}
