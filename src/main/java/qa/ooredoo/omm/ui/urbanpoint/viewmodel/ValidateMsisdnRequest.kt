/*
 * Sets up the MSISDN validation call with ValidateMsisdnSuccessHandler and
 * ValidateMsisdnErrorHandler, both bound to one view model, and sends cancellation to
 * CancellationIgnoringHandler.handler8. The success side leaves the progress bar as it is.
 */
package qa.ooredoo.omm.ui.urbanpoint.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.ValidateMsisdnResponse
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ValidateMsisdnRequest(private val viewModel: UrbanPointViewModel) :
    Lambda<Unit>(1), (UseCaseCallbacks) -> Unit {
    override fun invoke(it: UseCaseCallbacks) {
        it.onSuccess = ValidateMsisdnSuccessHandler(viewModel)
        it.onError = ValidateMsisdnErrorHandler(viewModel)
        it.onCancel = CancellationIgnoringHandler.handler8
    }
}
