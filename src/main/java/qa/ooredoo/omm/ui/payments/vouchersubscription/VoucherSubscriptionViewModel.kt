/*
 * Holds the voucher subscription flow's state as LiveData and starts its two network calls:
 * generating the OTP through the common use case and authorizing the voucher through the payment
 * use case. Each call shows the progress bar first and passes a setup object built with this view
 * model, which handles the response. The status fields are the same objects as the input fields,
 * so a write under one name is read under the other. When the view model is cleared, the pending
 * jobs in both use cases are cancelled.
 */
package qa.ooredoo.omm.ui.payments.vouchersubscription

import androidx.lifecycle.MutableLiveData
import app.network.ApiRequestType
import android.app.Application as OoredooApplication
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.requesthashmap.PaymentRequestHashMap
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.ApiRequestHandler
import app.usecase.PaymentRequestHandler

class VoucherSubscriptionViewModel(
    val paymentUseCase: PaymentRequestHandler, val commonUseCase: ApiRequestHandler , val ooredooApplication: OoredooApplication
) : BaseViewModel() {
    /**
     * Created only when first read, by the lazy delegate.
     */
    val otpSendState: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }
    val otpVerifyState: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }
    val resultState = MutableLiveData<Any>()
    val otpLiveData = MutableLiveData("")
    val amountLiveData = MutableLiveData("")
    val txnIdLiveData = MutableLiveData("")
    val otpFieldsLiveData = MutableLiveData("")
    val isEnabled = MutableLiveData(true)
    val timerState: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }
    val voucherState: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }
    /** The status screen's binding (VoucherSubscriptionBinding) reads, under these names, what TxnStatusSuccessHandler writes: the status, whether it is Completed (the share layout), the transaction's date and the voucher code. */
    @JvmField val status = otpLiveData
    /**
     * This is the same object as isEnabled, so the share layout starts visible (true) until a
     * result handler writes it.
     */
    @JvmField val statusLayoutVisible = isEnabled
    @JvmField val message = amountLiveData
    @JvmField val voucherCode = txnIdLiveData
    /** The application, for the texts the result handlers build. */
    val appContext: OoredooApplication get() = ooredooApplication
    override fun onCleared() {
        super.onCleared()
        // Both use cases are cancelled so that no response is handled after the view model is
        // gone.
        commonUseCase.cancelJobs()
        paymentUseCase.cancelJobs()
    }

    fun logClickEvent(eventName: String?, id: String, screenName: String) {
        val selectedLanguage = getSelectedLanguage()
        // A null event name is sent as an empty string, in the selected language.
        paymentUseCase.sendEvent(eventName.orEmpty(), id, selectedLanguage, screenName)
    }

    fun requestOtp(otpType: String, amount: String) {
        showProgressBar(true, true)
        val hashMap = CommonRequestHashMap.generateOtpRequestHashMap(otpType, amount)
        commonUseCase.execute(hashMap, ApiRequestType.GENERATEOTP, VoucherStatusRequestSetup(this))
    }

    fun verifyVoucherOtp(txnId: String, amount: String, otp: String, isOtpLayout: Boolean) {
        // isOtpLayout goes both to the progress bar and to the response setup, so both refer to
        // the same layout.
        showProgressBar(true, isOtpLayout)
        // The amount scaled by 100, in minor units
        val voucherAmount = amount.toBigDecimal().movePointRight(2).toLong().toString()
        // For "12.75", "1275" is sent. A non-numeric amount throws NumberFormatException.
        val hashMap =
            PaymentRequestHashMap.voucherSubscriptionAuthRequestHashMap(txnId, voucherAmount, otp)
        paymentUseCase.execute(hashMap, ApiRequestType.VOUCHERAUTH, ProgressPreAuthRequestSetup(this,isOtpLayout))
    }
}
