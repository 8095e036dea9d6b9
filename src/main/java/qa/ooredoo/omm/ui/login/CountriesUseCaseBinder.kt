package qa.ooredoo.omm.ui.login

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

/**
 * Wires the success, error and cancel callbacks of the countries request (CountriesViewModel).
 */
class CountriesUseCaseBinder(
    private val viewModel: CountriesViewModel
) : Function1<UseCaseCallbacks, Unit> {

    override fun invoke(callbacks: UseCaseCallbacks) {
        // Each handler shares the CountriesViewModel, and a cancelled request only runs NO_OP_16.
        callbacks.onSuccess = CountriesSuccessHandler(viewModel)
        callbacks.onError   = CountriesErrorHandler(viewModel)
        callbacks.onCancel  = CancellationNoOpLambda.NO_OP_16
    }
}
