/*
 * Sets up callbacks where success goes to PreAuthResponseHandler and errors go to
 * ErrorProgressButtonHandler with isProgressBtn passed through. Cancellation goes to
 * CancellationIgnoringHandler.handler6.
 */
package qa.ooredoo.omm.ui.urbanpoint.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.UpBuyOffersById
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ProgressButtonExecuteBlock(private val viewModel: UrbanPointViewModel, private val isProgressBtn: Boolean) : Lambda<Unit>(1),
    (UseCaseCallbacks) -> Unit {
    override fun invoke(it: UseCaseCallbacks) {
        it.onSuccess = PreAuthResponseHandler(viewModel)
        it.onError = ErrorProgressButtonHandler(viewModel, isProgressBtn)
        it.onCancel = CancellationIgnoringHandler.handler6
    }
}
