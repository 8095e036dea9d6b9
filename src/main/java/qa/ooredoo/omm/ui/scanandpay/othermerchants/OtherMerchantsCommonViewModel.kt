/*
 * View model holding a request handler whose running jobs are cancelled when the view model is
 * cleared.
 */
package qa.ooredoo.omm.ui.scanandpay.othermerchants

import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.ApiRequestHandler

class OtherMerchantsCommonViewModel(val commonUseCase: ApiRequestHandler) : BaseViewModel() {
    override fun onCleared() {
        super.onCleared()
        commonUseCase.cancelJobs()
    }
}
