package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * piType and additionalData are passed on unchanged to PreAuthResultHandler, so the success path
 * gets the values captured when the call was set up.
 */
class ExecuteConfigPiType(
    private val viewModel: SendMoneyViewModel,
    private val piType: String,
    private val additionalData: CapturedRecipientInfo
) : (UseCaseCallbacks) -> Unit {
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.apply {
            onSuccess = PreAuthResultHandler(viewModel, piType, additionalData)
            onError = ErrorHandlerLambdaL(viewModel)
            onCancel = DefaultErrorHandler.fallbackHandler
        }
    }
}

/** The IR auth request's callbacks, under the name the review's send step (SendTransferAction) hands them by. */
typealias IrAuthRequestBlock = ExecuteConfigPiType
