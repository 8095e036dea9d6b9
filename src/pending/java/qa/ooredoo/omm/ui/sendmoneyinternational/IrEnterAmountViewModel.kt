package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.lifecycle.MutableLiveData
import app.usecase.ApiRequestHandler
import app.usecase.SendMoneyInternationalRequestHandler
import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.ui.base.BaseViewModel

// ViewModel for entering international transfer amounts

class IrEnterAmountViewModel(
    val commonUseCase: ApiRequestHandler,
    val sendMoneyInternationalUseCase: SendMoneyInternationalRequestHandler
) : BaseViewModel()
{
    var amountData: IrEnterAmountData? = null
    /**
     * Each holder is created only when its value is first read.
     */
    val inputState: Lazy<MutableLiveData<Any>> = lazy { MutableLiveData<Any>() }
    val deliveryOptionListLazy: Lazy<MutableLiveData<Any>> = lazy { MutableLiveData<Any>() }
    val requestOtpLazy: Lazy<MutableLiveData<Any>> = lazy { MutableLiveData<Any>() }
    val errorDialogLazy: Lazy<MutableLiveData<Any>> = lazy { MutableLiveData<Any>() }
    val validateBeneficiaryRecipientLazy: Lazy<MutableLiveData<Any>> = lazy { MutableLiveData<Any>() }
    val fragment = IrEnterAmountFragment()

    /**
     * Pending jobs of both use cases are cancelled when the view model is cleared.
     */
    override fun onCleared()
    {
        super.onCleared()
        sendMoneyInternationalUseCase.cancelJobs()
        commonUseCase.cancelJobs()
    }

    fun validateRecipient(transactionSystemId: String?, id: String, screenName: String)
    {
        // No progress bar is shown here. The current selected language is sent with the request.
        val language = getSelectedLanguage()
        sendMoneyInternationalUseCase.sendEvent(transactionSystemId, id, language, screenName)
    }

    /** Sends an analytics event, under the name the OTP screen calls. */
    fun logEvent(eventType: String?, id: String, screenName: String) = validateRecipient(eventType, id, screenName)

    fun requestOtp(otpType: String, countryNmae: String, firstName: String)
    {
        // The bar is shown before the request, and ExecuteCallbackBinderAlt gets this view model
        // to handle the outcome.
        showProgressBar(true, true)
        val requestMap = CommonRequestHashMap.generateAddBenfOtpRequestHashMap(otpType, countryNmae, firstName)
        commonUseCase.executeRequest(requestMap, ApiRequestType.GENERATEOTP, ExecuteCallbackBinderAlt(this))
    }

    /**
     * Reading the result creates requestOtpLazy's holder if needed.
     */
    val otpResult: MutableLiveData<Any> get() = requestOtpLazy.value
}
