/*
 * Sets the callbacks of a common request: success and error both first hide the progress bar with
 * the second flag true, then a CommonResponse is posted to passportData or the error goes to
 * handleError.
 */
package qa.ooredoo.omm.ui.topuprevamp

import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ExecuteCommonRequestConfigurer(private val viewModel: TopUpRevampViewModel) : (UseCaseCallbacks) -> Unit {
    override fun invoke(requestProps: UseCaseCallbacks) {
        requestProps.onSuccess = {
            viewModel.showProgressBar(false, true)
            if (it is CommonResponse) {
                viewModel.passportData.value.postValue(it)
            }

        }
        requestProps.onError = {
            viewModel.showProgressBar(false, true)
            viewModel.handleError(it)
        }
        requestProps.onCancel = RequestType
    }
}
