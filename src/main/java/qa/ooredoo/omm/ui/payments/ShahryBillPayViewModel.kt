/*
 * View model behind the Shahry bill payment steps. It sends analytics events, fetches the bill,
 * runs the pre-auth for an amount, requests an OTP and submits the payment with it. Each request
 * goes through one of three injected handlers, with a callbacks builder that routes the reply back
 * here. Its LiveData fields are created lazily from shared initializers, and all three handlers
 * cancel their jobs when the view model is cleared.
 */
package qa.ooredoo.omm.ui.payments

import app.network.ApiRequestType
import app.model.PaymentData as ShahryBillData
import kotlin.lazy
import qa.ooredoo.omm.data.model.requesthashmap.PaymentRequestHashMap
import qa.ooredoo.omm.data.model.requesthashmap.PaymentsRequestHashMap
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.ApiRequestHandler
import app.usecase.CashInOutRequestHandler
import app.usecase.PaymentRequestHandler

class ShahryBillPayViewModel(
    val paymentUseCase: PaymentRequestHandler,
    val commonUseCase: ApiRequestHandler,
    val cashInOutUseCase: CashInOutRequestHandler,
) : BaseViewModel() {
    override fun onCleared() {
        super.onCleared()
        // All three handlers this view model sends requests through are cancelled here, so none
        // keeps working after the view model is cleared.
        commonUseCase.cancelJobs()
        paymentUseCase.cancelJobs()
        cashInOutUseCase.cancelJobs()
    }

    fun logEvent(
        eventType: String?,
        id: String,
        screenName: String,
    ) {
        // A null event type is sent as an empty string, and the selected language is added to
        // every event.
        paymentUseCase.sendEvent(eventType.orEmpty(), id, getSelectedLanguage(), screenName)
    }

    val isLoading by lazy(ExchangeHouseConstants.IS_LOADING_INITIALIZER)
    val isError by lazy(ExchangeHouseConstants.IS_ERROR_INITIALIZER)
    val isOtpVisible by lazy(LiveDataFactory.LIVE_DATA_PRIMARY)
    val isSubmitting by lazy(ExchangeHouseConstants.IS_SUBMITTING_INITIALIZER)
    val isResendEnabled by lazy(LiveDataFactory.LIVE_DATA_TERTIARY)
    val isReviewEnabled by lazy(ExchangeHouseConstants.IS_REVIEW_ENABLED_INITIALIZER)

    init {
        // result not kept
        lazy(ExchangeHouseConstants.EXTRA_LIVE_DATA_INITIALIZER)
    }

    val isSuccess by lazy(ExchangeHouseConstants.IS_SUCCESS_INITIALIZER)

    init {
        // result not kept
        lazy(LiveDataFactory.LIVE_DATA_SECONDARY)
    }

    fun requestOtp(isProgressBtn: Boolean) {
        showProgressBar(true, isProgressBtn)
        // The number is the login ISD code followed by the login MSISDN from shared preferences,
        // each empty if unset; code "1" and number "23" give "123".
        commonUseCase.executeRequest(
            PaymentsRequestHashMap.getMSISDNinfoRequestHashMap(
                sharedPref.preferences.getString("g_loginIsdCode", "")
                    + sharedPref.preferences.getString("g_loginMsisdn", ""),
            ),
            ApiRequestType.LOCALGENERATEOTP,
            PaymentRequestConfigurator(this, isProgressBtn),
        )
    }

    /**
     * Fetches the bill of a Shahry number (the pay step's own number); the reply comes back through
     * ShahryBillCallbacksBuilder, whose success posts it to isError.
     */
    fun getBill(payee: String) {
        showProgressBar(true, true)
        paymentUseCase.execute(
            PaymentRequestHashMap.getBillRequestHashMap(payee),
            ApiRequestType.GETBILL,
            ShahryBillCallbacksBuilder(this),
        )
    }

    /**
     * The amount step's pre-auth (the merged click listener's kind 10 shows the progress bar first):
     * the bill request without an otp for the entered amount; the reply comes back through
     * BillReviewExecuteBlock, whose success posts it to isOtpVisible.
     */
    fun paymentExecute(shahryBillData: ShahryBillData) {
        // Spaces are stripped from the payee, so "5 5 1" is sent as "551"; this step sends
        // billAmount, while submitBillPayment sends totalAmount.
        paymentUseCase.execute(
            PaymentRequestHashMap.shahryBillPreAuthHashMap(shahryBillData.payee.replace(" ", ""), shahryBillData.billAmount, ""),
            ApiRequestType.SHAHRYBILLAUTH,
            BillReviewExecuteBlock(this, shahryBillData),
        )
    }

    /**
     * Sends the final authorization with the entered OTP for the bill's totalAmount, with the
     * progress style chosen by isProgressBtn; ShahryBillConfigurer receives the same flag and the
     * bill data.
     */
    fun submitBillPayment(
        otp: String,
        shahryBillData: ShahryBillData,
        isProgressBtn: Boolean,
    ) {
        showProgressBar(true, isProgressBtn)
        paymentUseCase.executeRequest(
            PaymentRequestHashMap.shahryBillPreAuthHashMap(
                shahryBillData.payee.replace(" ", ""),
                shahryBillData.totalAmount,
                otp,
            ),
            ApiRequestType.SHAHRYBILLAUTH,
            ShahryBillConfigurer(shahryBillData, this, isProgressBtn),
        )
    }
}
