/*
 * Statement inquiry error callback: hides the progress bar with both flags false, then forwards
 * the error to handleError.
 */
package qa.ooredoo.omm.ui.internationalpayments.viewmodel

import qa.ooredoo.omm.data.model.ErrorModel

class StatementInquiryErrorHandler(private val viewModel: InternationalPaymentsViewModel) : Function1<ErrorModel, Unit> {
    override fun invoke(error: ErrorModel) {
        viewModel.showProgressBar(false, false)
        viewModel.handleError(error)
    }
}
