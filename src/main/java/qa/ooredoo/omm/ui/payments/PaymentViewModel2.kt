/*
 * Starts the payment network requests for the payment screens and exposes LiveData holders for
 * their results. Each request method shows the progress bar, builds a request map, and passes it
 * to one of the three injected use cases with an ApiRequestType and a callback object. Each
 * callback is constructed with this view model. Results arrive through those callbacks, not as
 * return values. onCleared cancels the jobs of all three use cases.
 */
package qa.ooredoo.omm.ui.payments

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.MutableLiveData
import app.model.PaymentData as ShahryBillData
import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.requesthashmap.PaymentRequestHashMap
import qa.ooredoo.omm.data.model.requesthashmap.PaymentsRequestHashMap
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.ApiRequestHandler as CommonUseCase
import app.usecase.CashInOutRequestHandler as CashInOutUseCase
import app.usecase.PaymentRequestHandler as PaymentUseCase
import app.util.CommonUtils as AppUtils

/**
 * ViewModel for payments
 */
class PaymentViewModel2(
    val paymentUseCase: PaymentUseCase,
    val commonUseCase: CommonUseCase,
    val cashInOutUseCase: CashInOutUseCase
) : BaseViewModel() {

    /**
     * Each holder is created on first access and typed as Any, so observers must cast what is
     * posted.
     */
    val uiStateLiveData by lazy { MutableLiveData<Any>() }
    val transactionResultLiveData by lazy { MutableLiveData<Any>() }
    val paymentResultLiveData by lazy { MutableLiveData<Any>() }
    val otpResultLiveData by lazy { MutableLiveData<Any>() }
    val shareResultLiveData by lazy { MutableLiveData<Any>() }
    val accountStateLiveData by lazy { MutableLiveData<Any>() }
    val statusStateLiveData by lazy { MutableLiveData<Any>() }


    /**
     * Returns the login ISD code followed by the grouped login MSISDN
     */
    fun getFormattedLoginMsisdn(): String {
        // Throws if g_loginMsisdn is missing, because of the non-null assertion. A missing ISD
        // code is rendered as the text "null" in the template.
        val formattedMsisdn = AppUtils.formatDigitsGroup(sharedPref.getString("g_loginMsisdn")!!)
        return "${sharedPref.getString("g_loginIsdCode")} $formattedMsisdn"
    }

    /**
     * A null event is sent as an empty string, and the current language from getSelectedLanguage
     * is added.
     */
    fun logEvent(event: String?, id: String, screenName: String) {
        paymentUseCase.sendEvent(
            event.orEmpty(), id, getSelectedLanguage(),
            screenName
        )
    }

    fun generateOtp(navigatedViaDeeplink: Boolean) {
        showProgressBar(true, navigatedViaDeeplink)
        // ISD code and number are joined with no separator and read with empty defaults; for
        // example "12" and "345" give "12345".
        val inputsMap = PaymentsRequestHashMap.getMSISDNinfoRequestHashMap(
            sharedPref.preferences.getString(
                "g_loginIsdCode", ""
            ) + sharedPref.preferences.getString("g_loginMsisdn", "")
        )
        commonUseCase.execute(
            inputsMap, ApiRequestType.LOCALGENERATEOTP, BillPaymentExecuteBlock(
                this, navigatedViaDeeplink
            )
        )
    }

    /**
     * navigatedViaDeeplink goes both to showProgressBar and to the callback. A null otp is sent as
     * an empty string.
     */
    fun payBill(
        activity: Activity,
        merchantId: String,
        addmissionCardNumber: String,
        amount: String,
        otp: String?,
        shahryBillData: ShahryBillData,
        fragmentTransaction: FragmentTransaction,
        navigatedViaDeeplink: Boolean
    ) {
        showProgressBar(true, navigatedViaDeeplink)
        val inputsMap = PaymentRequestHashMap.billPaymentRequestHashMap(
            merchantId,
            addmissionCardNumber, amount, otp ?: ""
        )
        paymentUseCase.execute(
            inputsMap, ApiRequestType.BILLPAYMENT, PaymentExecuteConfigurator(
                this, navigatedViaDeeplink, shahryBillData, fragmentTransaction, activity
            )
        )
    }

    /**
     * Builds the same request map as saveCustomerPaymentDetails but sends a GETBILLINFORMATION
     * request. It always passes false as the second progress bar flag.
     */
    fun fetchBillInfo(
        activity: Activity,
        merchantId: String,
        addmissionCardNumber: String,
        shahryBillData: ShahryBillData,
        fragmentTransaction: FragmentTransaction
    ) {
        showProgressBar(true, false)
        val inputsMap = PaymentRequestHashMap.saveCustomerPaymentDetailsRequestHashMap(
            merchantId, addmissionCardNumber
        )
        paymentUseCase.execute(
            inputsMap, ApiRequestType.GETBILLINFORMATION, BillAuthExecuteBlock(
                activity, fragmentTransaction, merchantId, addmissionCardNumber,
                shahryBillData, this
            )
        )
    }

    /**
     * context and fragmentTransaction are nullable but asserted non-null when the callback is
     * built. A null for either throws before the request is sent, after the progress bar is
     * already shown.
     */
    fun saveCustomerPaymentDetails(
        context: FragmentActivity?,
        merchantId: String,
        addmissionCardNumber: String?,
        shahryBillData: ShahryBillData,
        fragmentTransaction: FragmentTransaction?
    ) {
        showProgressBar(true, false)

        val inputsMap = PaymentRequestHashMap.saveCustomerPaymentDetailsRequestHashMap(
            merchantId,
            addmissionCardNumber.orEmpty()
        )

        paymentUseCase.execute(
            inputsMap, ApiRequestType.SAVECUSTOMERPAYMENTDETAILS,
            PaymentExecuteSetup(
                this, merchantId, context!!, addmissionCardNumber.orEmpty(), shahryBillData, fragmentTransaction!!
            )
        )
    }

    /**
     * Sends the confirmation with the transaction id stored in shahryBillData; a missing id is
     * sent as an empty string. context must be non-null, or the assertion throws.
     */
    fun confirmBillPayment(
        otp: String, context: FragmentActivity?,
        shahryBillData: ShahryBillData, navigatedViaDeeplink: Boolean,
    ) {
        showProgressBar(true, navigatedViaDeeplink)
        paymentUseCase.execute(
            PaymentRequestHashMap.billPaymentConfirmRequestHashMap(
                shahryBillData.getTxnId() ?: "", otp
            ),
            ApiRequestType.BILLPAYMENTCONFIRMATION,
            PayBillCallbacksBuilder(
                this, navigatedViaDeeplink, context!!, shahryBillData
            )
        )

    }


    /**
     * Cancels outstanding jobs in all three use cases when the view model is destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        commonUseCase.cancelJobs()
        paymentUseCase.cancelJobs()
        cashInOutUseCase.cancelJobs()
    }
}
