/*
 * Callbacks for the operators request chained from KeyValueResponseHandler: success maps the
 * operators through RecipientCountriesHandler, errors clear the list through
 * ClearListErrorHandler, and cancel is VARIANT_3.
 */
package qa.ooredoo.omm.ui.internationaltopup.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class RecipientCountriesConfigurator(private val viewModel: InternationalTopUpViewModel) :
    Lambda<Unit>(1), (UseCaseCallbacks) -> Unit {
    override fun invoke(it: UseCaseCallbacks) {
        it.onSuccess = RecipientCountriesHandler(viewModel)
        it.onError = ClearListErrorHandler(viewModel)
        it.onCancel = CancellationHandler.VARIANT_3
    }
}
