/*
 * Hides the progress bar with its second flag true, unlike the pre-auth and redeem error handlers,
 * then forwards the error to handleError.
 */
package qa.ooredoo.omm.ui.urbanpoint.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

class ValidateMsisdnErrorHandler(private val viewModel: UrbanPointViewModel) :
    Lambda<Unit>(1), (ErrorModel) -> Unit {
    override fun invoke(it: ErrorModel) {
        viewModel.showProgressBar(false, true)
        viewModel.handleError(it)
    }
}
