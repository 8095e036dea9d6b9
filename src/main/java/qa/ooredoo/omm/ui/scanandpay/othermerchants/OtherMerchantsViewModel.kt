package qa.ooredoo.omm.ui.scanandpay.othermerchants

import androidx.lifecycle.MutableLiveData
import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.requesthashmap.CashInOutRequestHashMap
import qa.ooredoo.omm.data.model.requesthashmap.OtherMerchantsRequestHashMap
import qa.ooredoo.omm.ui.base.BaseViewModel
import merchant.MerchantPaymentStore
import app.usecase.ApiRequestHandler
import app.usecase.PaymentRequestHandler
import app.util.OtpType

/**
 * ViewModel for the Other Merchants bill payment confirmation and OTP flows.
 */
class OtherMerchantsViewModel(

    val commonUseCase: ApiRequestHandler,

    val paymentUseCase: PaymentRequestHandler

) : BaseViewModel() {

    // ================================================================================
    // LiveData Streams
    // ================================================================================

    val pendingState by lazy { MutableLiveData<Any>() }

    val fetchedState by lazy { MutableLiveData<Any>() }

    val otpState by lazy { MutableLiveData<Any>() }

    val balanceState by lazy { MutableLiveData<Any>() }

    val limitState by lazy { MutableLiveData<Any>() }

    val errorState by lazy { MutableLiveData<Any>() }

    /** The review screen's title and merchant line (OtherMerchantsReviewFragment posts them; its binding shows them). */
    val reviewTitleLiveData by lazy { MutableLiveData<String>() }
    val selectedCurrencyLiveData by lazy { MutableLiveData<String>() }

    /**
     * Login MSISDN read from the shared preferences.
     */
    val msisdnLiveData by lazy { MutableLiveData<String>() }

    // ================================================================================
    // Lifecycle Management
    // ================================================================================

    /**
     * Cancels the running jobs of both use cases.
     */
    override fun onCleared() {

        super.onCleared()

        // This ViewModel starts requests on both use cases, so the jobs of each are cancelled when
        // it is cleared.
        paymentUseCase.cancelJobs()

        commonUseCase.cancelJobs()
    }

    // ================================================================================
    // Events
    // ================================================================================

    /**
     * Forwards an event with the selected language to the payment use case.
     */
    fun payBill(eventType: String, id: String, screenName: String
    ) {
        paymentUseCase.sendEvent(
            eventType,
            id,
            getSelectedLanguage(),
            screenName
        )
    }

    // ================================================================================
    // Bill Payment Confirmation
    // ================================================================================

    fun confirmBillPayment(otp: String, isLoading: Boolean) {
        // The same isLoading flag also goes to the configurer that handles the response.
        showProgressBar(true, isLoading)

        // systemId is written to MerchantPaymentStore by a successful pre-auth response, so
        // confirmation depends on that step having run first.
        val hashMap =
            OtherMerchantsRequestHashMap.billPaymentConfirmRequestHashMap(
                MerchantPaymentStore.systemId, otp
            )

        paymentUseCase.executeRequest(
            hashMap, ApiRequestType.BILLPAYMENTCONFIRMATION,
            OtpSubmitRequestConfigurer(this, isLoading)
        )
    }

    /**
     * Publishes the stored login MSISDN and requests a merchant payment OTP.
     *
     * @param isLoading Passed on to the handlers of the OTP response.
     */
    fun requestOtp(isLoading: Boolean) {
        // If the key is absent, getString returns the empty default, so the published MSISDN can
        // be empty.
        msisdnLiveData.value = sharedPref.preferences.getString("g_loginMsisdn", "")!!

        // This call always passes false as the second flag; the isLoading argument only reaches
        // the response configurer.
        showProgressBar(true, false)

        // usecaseId comes from the pre-auth response. A missing value is stored as 0, which
        // selects the regular merchant OTP type below.
        val context = MerchantPaymentStore

        // Use case 425 takes the off-us merchant payment OTP type.
        val otpType =
            if (context.usecaseId == 425)
                OtpType.OTP_TYPE_MERCHANT_PAYMENT_OFF_US.value else
                OtpType.OTP_TYPE_MERCHANT_PAYMENT.value

        val merchantId = context.merchantId

        val msisdn = context.merchantMsisdn

        val currency = context.currency

        // A null currency is sent as an empty string.
        val request = CashInOutRequestHashMap.generateMerchantOtpRequestHashMap(
            otpType,
            merchantId,
            msisdn,
            currency ?: ""
        )

        // OTP generation uses the common use case rather than the payment one.
        commonUseCase.executeRequest(
            request,
            ApiRequestType.GENERATEOTP,
            ResendRequestConfigurer(this, isLoading)
        )
    }
}
