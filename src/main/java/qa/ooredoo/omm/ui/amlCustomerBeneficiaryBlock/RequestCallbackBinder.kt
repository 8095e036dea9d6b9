/*
 * Fills a UseCaseCallbacks argument's success, error and cancel slots. Success goes to
 * CountriesResponseHandler and errors to ErrorResponseHandler, both bound to the same view model;
 * cancellation goes to the shared CancellationHandler.handler0. Any other argument type makes the
 * cast throw.
 */
package qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class RequestCallbackBinder(private val viewModel: AmlBeneficiaryViewModel) : Lambda<Unit>(1),
    Function1<Any?, Unit> {
    override fun invoke(it: Any?): Unit {
        it as UseCaseCallbacks

        val mHandler = viewModel
        // New success and error handler objects are created on every invoke, while the cancel slot
        // always receives the one shared instance.
        it.onSuccess = CountriesResponseHandler(mHandler)
        it.onError = ErrorResponseHandler(mHandler)
        it.onCancel = CancellationHandler.handler0

    }
}
