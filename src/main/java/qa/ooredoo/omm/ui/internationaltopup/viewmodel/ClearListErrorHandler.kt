/*
 * Error callback that hides the progress bar, posts an empty list to openRangeAmountLiveData so no
 * earlier list remains, then forwards the error to handleError.
 */
package qa.ooredoo.omm.ui.internationaltopup.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class ClearListErrorHandler(private val viewModel: InternationalTopUpViewModel) :
    Lambda<Unit>(1), (ErrorModel) -> Unit {
    override fun invoke(it: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.openRangeAmountLiveData.setValue(mutableListOf<Any>())
        viewModel.handleError(it)
    }
}
