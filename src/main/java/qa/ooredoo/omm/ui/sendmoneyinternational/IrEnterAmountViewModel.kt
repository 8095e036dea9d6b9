package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.MutableLiveData
import app.usecase.ApiRequestHandler
import app.usecase.SendMoneyInternationalRequestHandler
import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.requesthashmap.SendMoneyRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.data.model.responsemodel.ValidateBeneficiriesResponse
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
    /** The amount screen, under the name the recipient-details handler opens it by. */
    val destinationFragment get() = fragment
    /** The recipient's field values, as the recipient-details handler sets them before it routes. */
    var internalRecipientDataFieldValues: InternalRecipientInfo? = null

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
     * Fetches the saved recipient's details (after the OTP screen added it), as the recipient
     * choice does; RecipientDetailsHandler routes on with the transaction and fx amount.
     */
    fun fetchRecipientDetails(recipientInfo: CapturedRecipientInfo, fragmentTransaction: FragmentTransaction?, selectFragment: String, fxAmount: String?) {
        showProgressBar(true, false)
        val requestHashMap = SendMoneyRequestHashMap.getRecipientDetailsRequestHashMap(recipientInfo.pid, recipientInfo.piType, recipientInfo.alias)
        sendMoneyInternationalUseCase.executeRequest(
            requestHashMap,
            ApiRequestType.SENDMONEYRECIPIENTDETAILS,
            RecipientTransferParamsConfigurer(this, recipientInfo, fxAmount ?: "", recipientInfo.piType, fragmentTransaction!!, selectFragment)
        )
    }

    /** The add-beneficiary answer (AddBeneficiaryResponseHandler posts it) under the name the OTP screen observes. */
    @Suppress("UNCHECKED_CAST")
    val validateResponseLiveData: MutableLiveData<ValidateBeneficiriesResponse>
        get() = validateBeneficiaryRecipientLazy.value as MutableLiveData<ValidateBeneficiriesResponse>

    /** The OTP request's answer (CommonResponseHandler posts it as commonResponse); the OTP screen observes it. */
    val otpResponseLiveData by lazy { MutableLiveData<CommonResponse>() }
    val commonResponse: MutableLiveData<CommonResponse> get() = otpResponseLiveData
    /** The recipient's fields as RecipientDetailsHandler publishes them; the OTP screen keeps them for the edit step. */
    val otpResultLiveData by lazy { MutableLiveData<InternalRecipientInfo>() }
    fun recipientLiveDataValue(): MutableLiveData<InternalRecipientInfo> = otpResultLiveData
    /** Observed by the OTP screen, which then reopens send money (AddBenfOtpResponseHandler); nothing in the code posts it yet. */
    val addBenfResponseLiveData by lazy { MutableLiveData<Any?>() }

    /**
     * Reading the result creates requestOtpLazy's holder if needed.
     */
    val otpResult: MutableLiveData<Any> get() = requestOtpLazy.value
}
