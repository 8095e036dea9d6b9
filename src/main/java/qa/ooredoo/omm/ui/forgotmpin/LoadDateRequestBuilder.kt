/*
 * Fills a date request's callbacks for ForgotMpinViewModel: any success hides the progress bar and
 * posts a GetDateCustLstTxnDateResponse to dateResult, and errors go to handleError.
 */
package qa.ooredoo.omm.ui.forgotmpin

import qa.ooredoo.omm.data.model.responsemodel.GetDateCustLstTxnDateResponse
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class LoadDateRequestBuilder(
    private val viewModel: ForgotMpinViewModel
) : Function1<UseCaseCallbacks, Unit> {
    override fun invoke(requestConfig: UseCaseCallbacks) {
        val viewModel = viewModel
        requestConfig.onSuccess = { response ->
            viewModel.showProgressBar(false, true)
            (response as? GetDateCustLstTxnDateResponse)?.let {
                // The status code isn't checked here, so failed statuses reach dateResult's
                // observers too.
                viewModel.dateResult.value.postValue(it)
            }
        }
        requestConfig.onError = { error ->
            viewModel.showProgressBar(false, true)
            viewModel.handleError(error)
        }
        requestConfig.onCancel = CancellationNoOp.ONE_KIND
    }
}
