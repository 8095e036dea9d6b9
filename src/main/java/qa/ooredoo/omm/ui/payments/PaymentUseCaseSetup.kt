/*
 * Wires a use case's callbacks for PaymentViewModel: CountryServiceListHandler on success,
 * EasyPayAuthCallback on error and the country-service-list cancel constant on cancel.
 */
package qa.ooredoo.omm.ui.payments

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

internal class PaymentUseCaseSetup(
    private val viewModel: PaymentViewModel,
) : (UseCaseCallbacks) -> Unit {
    override fun invoke(exe: UseCaseCallbacks) {
        exe.onSuccess = CountryServiceListHandler(viewModel)
        exe.onError = EasyPayAuthCallback(viewModel)
        exe.onCancel = CancellationCallback.ON_COUNTRY_SERVICE_LIST_CANCEL
    }
}
