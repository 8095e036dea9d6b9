package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.responsemodel.DeliveryOption
import qa.ooredoo.omm.data.model.responsemodel.RecipientInfo
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Sets the success, error and failure callbacks of the request, passing the
 * captured provider, recipient, transaction and amount to the success handler.
 */
class FxTransferSetupLambda(
    private val viewModel: ExchangeHouseViewModel,
    private val selectedProvider: DeliveryOption,
    private val selectedBenf: RecipientInfo,
    private val fragmentTransaction: androidx.fragment.app.FragmentTransaction,
    private val selectFragment: String,
    private val fxSendAmount: String
) : (UseCaseCallbacks) -> Unit {
    /**
     * Each call installs a new success handler built from the values captured at construction, so
     * every request gets the same provider, recipient, transaction and amount.
     */
    override fun invoke(callbacks: UseCaseCallbacks) {
        callbacks.onSuccess =
            RecipientDetailsHandler3(
                viewModel,
                selectedProvider,
                selectedBenf,
                fragmentTransaction,
                selectFragment,
                fxSendAmount
            )
        callbacks.onError = ShowErrorHandler(viewModel)
        // Failures go to the shared default handler, which gets no view model.
        callbacks.onCancel = DefaultErrorHandler
    }
}
