/*
 * Holds the payment screens' live data and starts their API requests. Each request method builds a
 * request map, usually turns the progress bar on, and passes a callback configurer to one of three
 * request handlers. Success and error handlers are given this model, so their results and the
 * progress bar state come back through it. Several public names return the same holder, so
 * different screens can observe one result.
 */
package qa.ooredoo.omm.ui.payments

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.network.ApiRequestType
import java.util.Locale
import app.model.PaymentData as ShahryBillData
import qa.ooredoo.omm.data.model.requesthashmap.DataBundleRequestHashMap
import qa.ooredoo.omm.data.model.requesthashmap.PaymentRequestHashMap
import qa.ooredoo.omm.data.model.requesthashmap.PaymentsRequestHashMap
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.ApiRequestHandler
import app.usecase.CashInOutRequestHandler
import app.usecase.PaymentRequestHandler
import app.util.CommonUtils
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel

class PaymentViewModel(val paymentUseCase: PaymentRequestHandler,
                       val commonUseCase: ApiRequestHandler,
                       val cashInOutUseCase: CashInOutRequestHandler
) : BaseViewModel() {
    /**
     * Each backing holder is created on first read and then cached, so every getter below returns
     * the same instance for the model's lifetime.
     */
    private val _serviceList by lazy { MutableLiveData<Any>() }
    private val _remittanceBalance by lazy { MutableLiveData<Any>() }
    private val _remittanceTransaction by lazy { MutableLiveData<Any>() }
    private val _commonErrorData by lazy { MutableLiveData<Any>() }
    private val _exchangeRate by lazy { MutableLiveData<Any>() }
    private val _vipParkingStatus by lazy { MutableLiveData<Any>() }
    private val _localTransferSuccess by lazy { MutableLiveData<Any>() }
    private val _shahryBillStatement by lazy { MutableLiveData<Any>() }
    private val _shahryBillAccount by lazy { MutableLiveData<Any>() }
    private val _billErrorData by lazy { MutableLiveData<Any>() }
    private val _spantaxData by lazy { MutableLiveData<Any>() }

    // The holders above under the names the result handlers publish to, and the other results.
    val serviceListLiveData: MutableLiveData<Any> get() = _serviceList
    val balanceLiveData: MutableLiveData<Any> get() = _remittanceBalance
    val remittanceLiveData: MutableLiveData<Any> get() = _remittanceTransaction
    val statementInquiryLiveData: MutableLiveData<Any> get() = _shahryBillStatement
    val otpResultLiveData by lazy { MutableLiveData<Any>() }
    val txnStatusLiveData by lazy { MutableLiveData<Any>() }
    val responseLiveData by lazy { MutableLiveData<Any>() }
    // The authorisation reply (ShahryBillOtpHandler publishes it whatever its status) as the OTP screen reads its failures.
    @Suppress("UNCHECKED_CAST")
    val otpFailureLiveData: androidx.lifecycle.LiveData<qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse>
        get() = responseLiveData as androidx.lifecycle.LiveData<qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse>
    /**
     * Unlike the other holders, this is a Lazy object itself rather than a delegated property, so
     * readers reach the LiveData through its value.
     */
    val transactionResultLiveData = lazy { MutableLiveData<Any>() }

    // The international var-amount screen's names (InternationalPaymentVarAmountFragment): the amount
    // request's reply (remittance) and the pre-auth's (response).
    val remittanceAmountLiveData: MutableLiveData<Any> get() = remittanceLiveData
    /**
     * Returns the same holder as otpFailureLiveData. The cast is unchecked, so observers receive
     * whatever was posted to responseLiveData.
     */
    @Suppress("UNCHECKED_CAST")
    val preAuthLiveData: androidx.lifecycle.LiveData<qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse>
        get() = responseLiveData as androidx.lifecycle.LiveData<qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse>

    /**
     * Cancels pending jobs on all three handlers so that no result arrives after this model is
     * cleared.
     */
    // The base view model's preferences and language under the names this model reads them by.
    val sharedPrefs get() = sharedPref

    /** Sends an analytics event of the payment screens. */
    fun logEvent(action: String, id: String, screenName: String) {
        // Adds the base model's selected language before the payment handler sends the event.
        paymentUseCase.sendEvent(action, id, getSelectedLanguage(), screenName)
    }

    /**
     * Sends the same event as logEvent under another name.
     */
    fun trackEvent(action: String, id: String, screenName: String) = logEvent(action, id, screenName)

    override fun onCleared() {
        super.onCleared()
        commonUseCase.cancelJobs()
        paymentUseCase.cancelJobs()
        cashInOutUseCase.cancelJobs()
    }

    fun confirmPayment(amount: String?, id: String, screenName: String){
        // Sends the amount in the action position of the event, or an empty string when the amount
        // is null.
        paymentUseCase.sendEvent(amount.orEmpty(), id, getSelectedLanguage(), screenName)
    }

    fun requestOtp(amount: String, fieldList: String?, isTf2: Boolean) {
        // The isTf2 flag goes both to the progress bar and to OtpPaymentExecuteBlock, so both use
        // the same mode.
        showProgressBar(true, isTf2)
        // The number is the ISD code and the MSISDN joined with no separator, each read as an
        // empty string when absent. A null field list is sent as an empty string.
        val requestHashMap = PaymentRequestHashMap.tf2OTPRequestHashMap(
            sharedPrefs.preferences.getString("g_loginIsdCode", "") +
                sharedPrefs.preferences.getString("g_loginMsisdn", ""),
            amount,
            fieldList.orEmpty()
        )
        commonUseCase.executeRequest(
            requestHashMap,
            ApiRequestType.TF2GENERATEOTP, OtpPaymentExecuteBlock(this, isTf2)
        )
    }

    /** Shows a screen's own validation message as a red bar, the way API errors are shown. */
    fun showError(message: String) {
        uiErrorLiveData.value = UiErrorModel(message, SnackbarType.RED_BAR)
    }

    fun getFormattedMsisdn(): String{
        // The !! makes a missing stored MSISDN fail here with NullPointerException.
        var msisdn = sharedPrefs.getString("g_loginMsisdn")!!
        msisdn = CommonUtils.formatDigitsGroup(msisdn)
        // Returns the ISD code, one space, then the grouped digits; checkPayment and
        // preAuthPayment remove every space before sending it.
        return "${sharedPrefs.getString("g_loginIsdCode")} $msisdn"
    }

    /** The logged-in number as the international amount request sends it (EnterAmountContinueAction strips the spaces). */
    val formattedAccountNumber: String get() = getFormattedMsisdn()

    /**
     * A fixed-price product's pre-auth (InternationalPaymentAmountListFragment): the account typed for the
     * vendor (operator) and the chosen product; the product fixes the price, so [amount] is empty there.
     * The reply comes back on responseLiveData, as preAuthPayment's does.
     */
    fun checkPayment(accountNumber: String?, vendorCode: String, productId: String, amount: String) {
        // Unlike preAuthPayment, the amount is sent as given without scaling, and the service id
        // and pricing fields are left empty.
        showProgressBar(true, false)
        val requestHashMap = PaymentsRequestHashMap.tf2preAuthRequestHashMap(
            "", getFormattedMsisdn().replace(" ", ""), accountNumber.orEmpty(), amount, productId, "", "",
            vendorCode, "", "", "", null, "", "")
        commonUseCase.executeRequest(requestHashMap, ApiRequestType.TF2PREAUTH, PaymentRequestConfigurer(this, false))
    }

    /**
     * This function loads all the international payment options.
     */
    fun loadInternationalProducts(operatorId: String, isSequenceCall: Boolean){
        showProgressBar(true, false)
        val request = DataBundleRequestHashMap.getsuggestedValuesRequestHashMap(
            operatorId, false
        )
        // The trailing lambda sets onSuccess, onError and the tag, as the ExecuteBlock classes do
        // in invoke. isSequenceCall is passed on unchanged to the success handler.
        paymentUseCase.executeRequest(request, ApiRequestType.INTERNATIONALPRODUCT){
            onSuccess = RemittanceTransactionHandler(this@PaymentViewModel, isSequenceCall)
            onError = InternationalErrorHandler(this@PaymentViewModel)
            callbackType = CancellationCallback.CALLBACK_9
        }
    }

    fun loadStatementInquiry(
        accountNumber: String, saleOrderIdForSo8: String,
        isAia: Boolean,
        activity: FragmentActivity,
        isSequenceCall: Boolean
    ){
        // Shows no progress bar of its own, unlike the other request methods. The activity and
        // isSequenceCall go only to PaymentCallbacksBuilder.
        val request = PaymentRequestHashMap.statementInquiryRequestHashMap(
            accountNumber, saleOrderIdForSo8, isAia
        )
        paymentUseCase.executeRequest(
            request, ApiRequestType.STATEMENTINQUIRY,
            PaymentCallbacksBuilder(this, isSequenceCall, activity)
        )
    }

    fun authorizeShahryBill(
        securityCode: String, otpReference: String, productType: String,
        shahryBillData: ShahryBillData
    ){
        // Only the second progress flag depends on the code: it is false for an empty security
        // code and true otherwise.
        if (securityCode.isEmpty()){
            showProgressBar(true, false)
        } else {
            showProgressBar(true, true)
        }

        // No MSISDN is added to this request, unlike the pre-auth requests; only the OTP
        // reference, product type and code are sent.
        val requestHashMap = PaymentsRequestHashMap.tf2AuthRequestHashMap(
            otpReference, productType, securityCode
        )

        commonUseCase.executeRequest(
            requestHashMap, ApiRequestType.TF2AUTH,
            OtpRequestBuilder(securityCode, shahryBillData, this)
        )
    }

    fun preAuthPayment(
        serviceId: String, billReference: String?, amount: String, productId: String,
        productDesc: String, operatorId: String,
        productValue: String, woleSalePrice: String, productCurrency: String, isEntTheme: Boolean,
        feeProfileId: Map<String, Any>? = null,
        fieldListNames: String= "",
        destAmount: String = ""
    ){
        showProgressBar(true, isEntTheme)
        val total = String.format(Locale.ENGLISH,"%.2f",(amount.toDouble() * 100))
        // A null fee profile passes through the nullable cast, and the MSISDN has its spaces
        // removed.
        val requestHashMap = PaymentsRequestHashMap.tf2preAuthRequestHashMap(
            serviceId, getFormattedMsisdn().replace(" ",""),
            billReference.orEmpty(), total, productId, "", productDesc,
            operatorId, productValue, woleSalePrice, productCurrency,feeProfileId as HashMap<String, String>?,fieldListNames, destAmount)
        // isEntTheme drives both the progress bar above and PaymentRequestConfigurer, as
        // requestOtp does with its flag.
        commonUseCase.executeRequest(
            requestHashMap, ApiRequestType.TF2PREAUTH,
            PaymentRequestConfigurer(this, isEntTheme)
        )
    }
}
