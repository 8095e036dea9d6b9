/*
 * Configures the callbacks for the execute request. Success goes to CommonResponseHandler2, errors
 * go to OnErrorHideLoading, and cancellation uses COMMON_RESPONSE_CANCEL.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ExecuteParamsConfigurer(private val viewModel: SendMoneyInternationalViewModel6) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(it: Any): Unit {
        (it as UseCaseCallbacks).apply {
            onSuccess = CommonResponseHandler2(viewModel)
            onError = OnErrorHideLoading(viewModel)
            onCancel = DefaultErrorHandler.COMMON_RESPONSE_CANCEL
        }
        return Unit
    }
}
