/*
 * View model for the first-time C2A OTP step. It exposes two LiveData holders and sends the OTP
 * request through the common use case. Both use cases' jobs are cancelled when the view model is
 * cleared.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.lifecycle.MutableLiveData
import app.network.ApiRequestType
import app.usecase.ApiRequestHandler
import app.usecase.SendMoneyInternationalRequestHandler
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.ui.base.BaseViewModel

class SendMoneyViewModel3(val commonUseCase: ApiRequestHandler, val sendMoneyUseCase: SendMoneyInternationalRequestHandler) : BaseViewModel() {

    /**
     * Built lazily on first access; its type is Any, so observers must check the result type.
     */
    val sendMoneyState: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }

    val commonState: MutableLiveData<CommonResponse> by lazy { MutableLiveData<CommonResponse>() }

    override fun onCleared() {
        super.onCleared()
        // Pending requests are cancelled so their callbacks do not reach a cleared view model.
        sendMoneyUseCase.cancelJobs()
        commonUseCase.cancelJobs()
    }

    /**
     * Shows the progress bar, builds the request map from name, country and amount, then runs it
     * with a callback tied to this view model.
     */
    fun requestFirstTimeC2AOtp(bnfName: String, countryName: String, amount: String) {
        showProgressBar(true, true)
        val requestHashMap = CommonRequestHashMap.generateFirstTimeC2AOTPRequestHashMap(bnfName, countryName, amount)
        commonUseCase.executeRequest(requestHashMap, ApiRequestType.FirstTimeC2AOTP, IrQueryExecuteAction(this))
    }
}
