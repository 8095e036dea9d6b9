/*
 * Typed to any BaseViewModel, it hides the progress bar and then calls handleError with the
 * received error.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.ErrorModel
import qa.ooredoo.omm.ui.base.BaseViewModel

class RecipientErrorHandler(private val this0: BaseViewModel) : (ErrorModel) -> Unit {
    override fun invoke(p1: ErrorModel) {
        this0.showProgressBar(false, false)
        this0.handleError(p1)
    }
}
