package qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock

import androidx.lifecycle.MutableLiveData

import app.compliance.aml.SharedState

import app.usecase.ApiRequestHandler
import app.usecase.SendMoneyInternationalRequestHandler

import app.network.ApiRequestType

import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.ErrorModel
import qa.ooredoo.omm.ui.base.BaseViewModel

class AmlBeneficiaryViewModel(
    commonUseCase: ApiRequestHandler,
    sendMoneyInternationalUseCase: SendMoneyInternationalRequestHandler
) : BaseViewModel() {

    val sendMoneyInternationalCommonUseCase = sendMoneyInternationalUseCase
    val commonUseCase = commonUseCase

    /**
     * Each holder is created on first access.
     */
    val purposesLiveData by lazy { MutableLiveData<Any>() }
    val transactionLiveData by lazy { MutableLiveData<Any>() }
    val mLoadingLiveData by lazy { MutableLiveData<Boolean>() }
    val mSnackbarLiveData by lazy { MutableLiveData<Any>() }
    val mErrorLiveData by lazy { MutableLiveData<ErrorModel>() }

    /**
     * Pending jobs of both handlers are cancelled when the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        sendMoneyInternationalCommonUseCase.cancelJobs()
        commonUseCase.cancelJobs()
    }

    //Get remittance purpose api block
    fun fetchRemittancePurpose(purposeType: String) {
        // The request reads SharedState at call time, so piType, deliveryOption and the ids must
        // already be set.
        val sharedData = SharedState.data
        val piType = sharedData.piType
        val deliveryOption = sharedData.deliveryOption
        // piType "76" sends receiveAgentId; any other piType sends channelId.
        val agentOrChannelId = if (piType == "76") sharedData.receiveAgentId else sharedData.channelId

        commonUseCase.execute(
            CommonRequestHashMap.getRemittancePurposeRequestHashMap(
                purposeType,
                piType,
                deliveryOption,
                agentOrChannelId
            ),
            ApiRequestType.GETREMITTANCEPURPOSE
        ) {
            // RemittancePurposeHandler receives the requested purposeType. Errors hide progress
            // before being handled.
            onSuccess = RemittancePurposeHandler(purposeType, this@AmlBeneficiaryViewModel)
            onError = { throwable ->
                showProgressBar(false, false)
                handleError(throwable)
            }
            status = CancellationHandler.LOADING
        }
    }

}
