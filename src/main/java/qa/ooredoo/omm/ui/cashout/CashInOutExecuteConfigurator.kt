/*
 * Builds use-case callbacks that post a CommonResponse success to commonResponseLiveData and drop
 * other types, hide progress and route errors to handleError, and ignore cancellation.
 */
package qa.ooredoo.omm.ui.cashout

import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

fun CashInOutExecuteConfigurator(viewModel: CashOutViewModel): UseCaseCallbacks.() -> Unit{
    return {
        onSuccess = {
            (it as? CommonResponse)?.let {
                viewModel.commonResponseLiveData.setValue(it)
            }
        }
        onError = {
            viewModel.showProgressBar(false, false)
            viewModel.handleError(it)
        }
        onCancel = { }
    }
}
