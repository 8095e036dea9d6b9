/*
 * Casts the reply to ErrorModel, which throws on any other type, hides the progress bar and passes
 * the error to handleError.
 */
package qa.ooredoo.omm.ui.internationalpayments.viewmodel

import qa.ooredoo.omm.data.model.ErrorModel

class VerifyStatementErrorHandler(private val viewModel: InternationalPaymentsViewModel) : (Any?) -> Unit {
	override fun invoke(response: Any?) {
		val error = response as ErrorModel
		viewModel.showProgressBar(false, false)
		viewModel.handleError(error)
	}
}
