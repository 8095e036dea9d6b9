/*
 * Wires the callbacks for a recipient request: success goes to a remittance purpose handler that
 * gets both the view model and the captured recipient info, failure to an error handler, and
 * fallback to a shared constant.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class RecipientRequestBlock2(
    private val viewModel: SendMoneyInternationalViewModel,
    private val capturedRecipientInfo: CapturedRecipientInfo,
) : Function1<UseCaseCallbacks, Unit> {
        override fun invoke(callbacks: UseCaseCallbacks) {
            callbacks.success = RemittancePurposeResponseHandler(viewModel, capturedRecipientInfo)
            callbacks.failure = ErrorModelHandler4(viewModel)
            callbacks.fallback = DefaultErrorHandler.RECIPIENT_REQUEST_FALLBACK
        }
    }
