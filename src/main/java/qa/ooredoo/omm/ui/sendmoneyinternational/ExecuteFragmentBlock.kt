/*
 * Fills in a UseCaseCallbacks so that success goes to CountriesResponseHandler, errors to
 * SendMoneyErrorHandler2 and cancellation to CancellationCallback.CASE_5, both handlers bound to
 * one view model.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ExecuteFragmentBlock(
    private val viewModel: SendMoneyInternationalViewModel3
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        p1 as UseCaseCallbacks
        p1.onSuccess = CountriesResponseHandler(viewModel)
        p1.onError = SendMoneyErrorHandler2(viewModel)
        p1.onCancellation = CancellationCallback.CASE_5
    }
}
