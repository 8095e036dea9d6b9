/*
 * Fills in the UseCaseCallbacks it receives before a use case runs. Success goes to
 * RecipientDetailsHandler2 with the recipient, fxAmount, piType, fragment transaction and
 * selectFragment captured here. Errors go to ErrorDisplayLambda, and the dispatcher is set to
 * CancellationHandler.HANDLER_THREE.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.fragment.app.FragmentTransaction
import qa.ooredoo.omm.data.model.responsemodel.RecipientInfo
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class FxTransactionLambda(
    private val viewModel: ExchangeHouseViewModel,
    private val recipientInfo: RecipientInfo,
    private val fxAmount: String,
    private val piType: String,
    private val fragmentTransaction: FragmentTransaction,
    private val selectFragment: String
) :
    Function1<Any, Unit> {
    /**
     * Any argument that is not UseCaseCallbacks fails the cast.
     */
    override fun invoke(onReady: Any) {
        (onReady as UseCaseCallbacks).run {
            onSuccess = RecipientDetailsHandler2(
                viewModel, recipientInfo, fxAmount, piType, fragmentTransaction, selectFragment
            )
            onError = ErrorDisplayLambda(viewModel)
            dispatcher = CancellationHandler.HANDLER_THREE
        }
    }
}
