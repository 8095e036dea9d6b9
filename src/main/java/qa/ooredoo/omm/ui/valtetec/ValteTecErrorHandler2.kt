/*
 * Error callback that casts the value to ErrorModel, hides the progress bar and passes the error
 * to the view model's handler.
 */
package qa.ooredoo.omm.ui.valtetec

import qa.ooredoo.omm.data.model.ErrorModel

class ValteTecErrorHandler2(private val mViewModel: ValteTecViewModel) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val error = value as ErrorModel
        mViewModel.showProgressBar(false, false)
        mViewModel.handleError(error)
    }
}
