/*
 * Fills in a recipient-details request's callbacks. A success reaches RecipientDetailsCallback
 * together with the recipient info, beneficiary name, FX amount, piType, fragment transaction and
 * selectFragment value captured at construction. An error goes to RetryErrorHandlerLambda and an
 * exception to the RECIPIENT_DETAILS default handler.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.fragment.app.FragmentTransaction
import qa.ooredoo.omm.data.model.responsemodel.RecipientInfo
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class RecipientRequestBlock(private val viewModel: SendMoneyInternationalViewModel6, private val recipientInfo: RecipientInfo, private val registeredBenficiaryName: String, private val fxAmount: String, private val piType: String, private val fragmentTransaction: FragmentTransaction, private val selectFragment: String) : (UseCaseCallbacks) -> Unit {
    override fun invoke(useCaseCallbacks: UseCaseCallbacks) {
        useCaseCallbacks.onSuccess = RecipientDetailsCallback(viewModel, recipientInfo, registeredBenficiaryName, fxAmount, piType, fragmentTransaction, selectFragment)
        useCaseCallbacks.onError = RetryErrorHandlerLambda(viewModel)
        useCaseCallbacks.onException = DefaultErrorHandler.RECIPIENT_DETAILS
    }
}
