/*
 * Error callback that hides the progress bar, empties productInfoLiveData so its earlier contents
 * are not left shown, then forwards the error to handleError.
 */
package qa.ooredoo.omm.ui.internationaltopup.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class TopUpErrorResetHandler(private val viewModel: InternationalTopUpViewModel) :
    Lambda<Unit>(1), (ErrorModel) -> Unit {
    override fun invoke(it: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.productInfoLiveData.setValue(mutableListOf<Any>())
        viewModel.handleError(it)
    }
}
