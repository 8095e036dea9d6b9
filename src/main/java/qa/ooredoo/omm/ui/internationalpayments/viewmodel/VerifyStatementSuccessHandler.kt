/*
 * Takes the verify-statement reply. A status "0" reply goes to verifyStatement, and any other
 * status goes to handleApiError; a reply of any other type is ignored.
 */
package qa.ooredoo.omm.ui.internationalpayments.viewmodel

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.VerifyStatementInquiryResponse

class VerifyStatementSuccessHandler(private val viewModel: InternationalPaymentsViewModel) : (Any?) -> Unit {
	override fun invoke(response: Any?) {
		if (response is VerifyStatementInquiryResponse) {
			// The progress bar stays showing on this path; only the error branch hides it.
			if (response.status.code == "0") {
				viewModel.verifyStatement.setValue(response)
			} else {
				viewModel.showProgressBar(false, false)
				viewModel.handleApiError(ApiErrorModel(response.status.value, response.status.code, SnackbarType.RED_BAR))
			}
		}
	}
}
