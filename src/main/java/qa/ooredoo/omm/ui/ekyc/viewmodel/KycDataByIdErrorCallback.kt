/*
 * Hides the progress bar and passes the error, cast to ErrorModel, to the view model's
 * handleError.
 */
package qa.ooredoo.omm.ui.ekyc.viewmodel

import qa.ooredoo.omm.data.model.ErrorModel

class KycDataByIdErrorCallback(private val viewModel: EkycFormViewModel) : Function1<Any?, Unit> {
    override fun invoke(error: Any?) {
        viewModel.`showProgressBar`(false, false)
        viewModel.`handleError`(error as ErrorModel)
    }
}
