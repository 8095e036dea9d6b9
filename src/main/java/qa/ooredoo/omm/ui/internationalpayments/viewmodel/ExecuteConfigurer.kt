/*
 * Fills a UseCaseCallbacks with success, error and cancel handlers bound to this view model. The
 * argument must be a UseCaseCallbacks, or the cast throws.
 */
package qa.ooredoo.omm.ui.internationalpayments.viewmodel

import kotlin.Function1
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ExecuteConfigurer(val viewModel: InternationalPaymentsViewModel) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        (p1 as UseCaseCallbacks).let { callback ->
            callback.onSuccess = ItuCountriesSuccessHandler(viewModel)
            callback.onError = GenericErrorHandler(viewModel)
            callback.onCancel = CancellationHandler(0)
        }
    }

}
