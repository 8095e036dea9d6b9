/*
 * Error callback for the remittance request: hides the progress bar, then passes the ErrorModel
 * unchanged to handleError without clearing any LiveData.
 */
package qa.ooredoo.omm.ui.internationaltopup.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class ShowErrorHandler(private val viewModel: InternationalTopUpViewModel) :
    Lambda<Unit>(1), (ErrorModel) -> Unit {
    override fun invoke(it: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(it)
    }
}
