/*
 * Error callback whose second progress argument is fixed at construction.
 * TransactionPreAuthRequestBuilder passes its own isProgressBtn, so the flag chosen when the
 * request was built decides how progress is cleared.
 */
package qa.ooredoo.omm.ui.internationaltopup.viewmodel

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

/**
 * Error handler for transaction with progress button flag
 */
class ErrorHandlerWithProgressFlag(
    private val viewModel: InternationalTopUpViewModel,
    private val isProgressBtn: Boolean,
) : Lambda<Unit>(1), Function1<ErrorModel, Unit> {
    override fun invoke(p1: ErrorModel) {
        viewModel.showProgressBar(false, isProgressBtn)
        viewModel.handleError(p1)
    }
}
