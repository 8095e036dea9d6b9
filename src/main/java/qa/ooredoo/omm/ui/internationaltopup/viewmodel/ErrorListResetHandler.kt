/*
 * Error callback for the key-value request that does the same three steps in the same order as
 * ClearListErrorHandler: hide progress, empty openRangeAmountLiveData, forward to handleError.
 */
package qa.ooredoo.omm.ui.internationaltopup.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class ErrorListResetHandler(private val viewModel: InternationalTopUpViewModel) :
    Lambda<Unit>(1), (ErrorModel) -> Unit {
    override fun invoke(it: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.openRangeAmountLiveData.setValue(mutableListOf<Any>())
        viewModel.handleError(it)
    }
}
