/*
 * On a failed load, hides the progress bar first and then hands the error to the view model's
 * handleError.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.ErrorModel

class LoadingErrorHandler(private val this0: SendMoneyInternationalViewModel3) : (ErrorModel) -> Unit {
    override fun invoke(p1: ErrorModel) {
        this0.showProgressBar(false, false)
        this0.handleError(p1)
    }
}
