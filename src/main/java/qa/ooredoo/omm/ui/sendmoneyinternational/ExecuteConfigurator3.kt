/*
 * Fills in the UseCaseCallbacks it receives: success goes to BankListResponseLambda2, errors go to
 * ShowErrorCallback, both bound to the same view model, and the shared DefaultErrorHandler is set.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

internal class ExecuteConfigurator3(private val viewModel: SendMoneyInternationalViewModel) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        // Any other argument type throws ClassCastException.
        val m = o as UseCaseCallbacks
        m.onSuccess = BankListResponseLambda2(viewModel)
        m.onError = ShowErrorCallback(viewModel)
        m.errorHandler = (DefaultErrorHandler.INSTANCE)
    }
}
