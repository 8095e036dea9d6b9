package qa.ooredoo.omm.ui.sendmoneyinternational

import functions.OneArgFunction
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * On success the response goes to CommonResponseHandler2; an error hides loading; cancel uses the
 * shared handler.
 */
class ExecuteParamsConfigurer(private val viewModel: SendMoneyInternationalViewModel6) : Lambda(1), OneArgFunction {
    override fun invoke(it: Any): Any {
        (it as UseCaseCallbacks).apply {
            onSuccess = CommonResponseHandler2(viewModel)
            onError = OnErrorHideLoading(viewModel)
            onCancel = DefaultErrorHandler.COMMON_RESPONSE_CANCEL
        }
        return Unit
    }
}
