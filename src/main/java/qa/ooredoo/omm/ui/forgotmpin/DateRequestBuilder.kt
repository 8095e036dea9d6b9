/*
 * Fills a request's callbacks so that a last-transaction-date response reaches
 * ForgotMpinViewModel2 through lazyStateHolderTwo, while failures hide the progress bar and go to
 * the view model's error handlers.
 */
package qa.ooredoo.omm.ui.forgotmpin

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetDateCustLstTxnDateResponse
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class DateRequestBuilder(
    private val viewModel: ForgotMpinViewModel2
) : Function1<UseCaseCallbacks, Unit> {
    override fun invoke(requestConfig: UseCaseCallbacks) {
        val viewModel = viewModel
        requestConfig.onSuccess = { response ->
            (response as? GetDateCustLstTxnDateResponse)?.let {
                // Status "0" is posted without hiding the progress bar; any other code hides it
                // and shows the status value as a red snackbar error. Other response types are
                // ignored.
                if (it.status.code == "0") {
                    viewModel.lazyStateHolderTwo.value.postValue(it)
                } else {
                    viewModel.showProgressBar(false, false)
                    viewModel.handleApiError(
                        ApiErrorModel(it.status.value, it.status.code, SnackbarType.RED_BAR)
                    )
                }
            }
        }
        requestConfig.onError = { error ->
            viewModel.showProgressBar(false, false)
            viewModel.handleError(error)
        }
        requestConfig.onCancel = CancellationNoOp.TWO_KIND
    }
}
