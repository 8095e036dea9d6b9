/*
 * Passes each ErrorModel it receives straight to the view model's handleError.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.ErrorModel

class ErrorHandler(private val this0: SendMoneyInternationalViewModel3) : (ErrorModel) -> Unit {
    override fun invoke(p1: ErrorModel) {
        this0.handleError(p1)
    }
}
