/*
 * View model behind the OTP screen that sends OTP generation requests and exposes LiveData holders
 * for OTP, transaction-status, resend, verify and submit results. Each request method first shows
 * the progress bar, then builds a parameter map and passes it, with a request type and a callback
 * configurer bound to this view model, to one of three injected use cases. The configurer handles
 * the response. The submit path in SubmitOtpAction reaches the use cases directly through the
 * public constructor properties.
 */
package qa.ooredoo.omm.ui.common

import androidx.lifecycle.MutableLiveData
import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.requesthashmap.P2PRequestHashMap
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.ApiRequestHandler
import app.usecase.LocalTransferUseCase
import app.usecase.P2PRequestHandler

class OtpViewModel(
    val commonUseCase: ApiRequestHandler,
    val localTransferUseCase: LocalTransferUseCase,
    val p2pTransferUseCase: P2PRequestHandler
) : BaseViewModel() {

    /**
     * Held as a Lazy rather than delegated, so callers read `.value` to get the LiveData, and the
     * first read creates it.
     */
    val otpSendState: Lazy<MutableLiveData<Any>> = lazy { MutableLiveData<Any>() }

    val txnStatusState: Lazy<MutableLiveData<Any>> = lazy { MutableLiveData<Any>() }

    /**
     * Delegated with `by lazy`, so the LiveData is created on first access and then reused.
     */
    val resendState: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }

    val verifyState: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }

    val submitState: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }

    /**
     * Asks each of the three use cases to cancel its jobs once the view model is cleared.
     */
    public override fun onCleared() {
        super.onCleared()
        commonUseCase.cancelJobs()
        localTransferUseCase.cancelJobs()
        p2pTransferUseCase.cancelJobs()
    }

    /**
     * A null engName is sent as an empty string, and the current language from getSelectedLanguage
     * is attached to every event.
     */
    fun trackClick(engName: String?, id: String, screenName: String){
        commonUseCase.trackEvent(
            engName ?: "",
            id,
            getSelectedLanguage(),
            screenName
        )
    }

    /**
     * Sent through the common use case as GENERATEOTP, with ExecuteUseCaseConfigurator handling
     * the outcome.
     */
    fun requestOtherBankOtp(
        otpType: String,
        amount: String,
        bankName: String,
        iban: String
    ) {
        showProgressBar(true, true)
        val requestParam = CommonRequestHashMap.generateOtherBankOtpRequestHashMap(
            otpType,
            amount,
            bankName,
            iban
        )
        commonUseCase.executeRequest(
            requestParam,
            ApiRequestType.GENERATEOTP,
            ExecuteUseCaseConfigurator(this)
        )
    }

    /**
     * Uses the same use case and request type as the other-bank OTP, but with a payee instead of a
     * bank name and IBAN, and ExecuteConfigLambda as the handler.
     */
    fun requestQnbOtp(
        otpType: String,
        amount: String,
        payee: String,
    ) {
        showProgressBar(true, true)
        val requestParam = CommonRequestHashMap.generateQNBOtpRequestHashMap(
            otpType,
            amount,
            payee
        )
        commonUseCase.executeRequest(
            requestParam,
            ApiRequestType.GENERATEOTP,
            ExecuteConfigLambda(this)
        )
    }

    /**
     * Wallet OTPs go through the P2P use case as WALLETGENERATEOTP and need only payee and amount.
     */
    fun requestWalletOtp(
        payee: String,
        amount: String
    ) {
        showProgressBar(true, true)
        val requestParam = P2PRequestHashMap.walletGenerateOtpRequestHashMap(
            payee,
            amount
        )
        p2pTransferUseCase.executeRequest(
            requestParam,
            ApiRequestType.WALLETGENERATEOTP,
            ExecuteInitializer(this)
        )
    }
}
