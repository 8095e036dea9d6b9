/*
 * Holds the cash-out flow's live data and starts its network requests through three use cases, all
 * cancelled when the view model is cleared. Request methods show the progress bar before calling.
 * requestOtp's own callbacks hide it and then post the result or route the error to handleError.
 * authorizeVoucher and checkVoucherStatus hand their replies to VoucherOtpRequestBlock and
 * VoucherDataRequest, passing this view model along.
 */
package qa.ooredoo.omm.ui.cashout

import app.ekyc.model.CashOutVoucherData
import app.network.ApiRequestType
import android.app.Application
import qa.ooredoo.omm.data.model.requesthashmap.CashInOutRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.ApiRequestHandler
import app.usecase.CashInOutRequestHandler
import app.usecase.TransactionLimitsUseCase

class CashOutViewModel(
    application: Application,
    val cashInOutUseCase: CashInOutRequestHandler,
    val transactionLimitsUseCase: TransactionLimitsUseCase,
    val commonUseCase: ApiRequestHandler
) : BaseViewModel() {
    /**
     * Each field is created by LiveDataFactory on first read, so it holds untyped values that
     * observers must cast.
     */
    val cashOutLiveData by lazy(LiveDataFactory)
    val transactionLimitsLiveData by lazy(LiveDataFactory)
    val voucherDataLiveData by lazy(LiveDataFactory)
    val voucherStatusLiveData by lazy(LiveDataFactory)
    val voucherAuthLiveData by lazy(LiveDataFactory)
    val resendLiveData by lazy(LiveDataFactory)
    val errorLiveData4 by lazy(LiveDataFactory)
    val commonResponseLiveData by lazy(LiveDataFactory)
    val otpResponseLiveData by lazy(LiveDataFactory)
    val otpLiveData by lazy(LiveDataFactory)
    /** The number the OTP went to, as the OTP screen's binding reads it. */
    @JvmField val cashOutSendOtp = lazy { otpLiveData }
    val voucherResendLiveData by lazy(LiveDataFactory)
    /** The entered amount's text, as the amount screen shows it (its observer shows the fee group). */
    val amountChangeLiveData by lazy { androidx.lifecycle.MutableLiveData<String?>() }

    override fun onCleared() {
        super.onCleared()
        cashInOutUseCase.cancelJobs()
        commonUseCase.cancelJobs()
        transactionLimitsUseCase.cancelJobs()
    }

    fun submitCashOut(type: String?, id: String, screenName: String) {
        // A null type is sent as an empty string, and the current language goes with the event.
        cashInOutUseCase.sendEvent(type ?: "", id, getSelectedLanguage(), screenName)
    }

    fun requestOtp(otpType: String, amount: String) {
        // Posts the stored login number, or an empty string when none is saved, before the request
        // starts, so the OTP screen can show it at once.
        otpLiveData.setValue(sharedPref.preferences.getString("g_loginMsisdn", "")!!)
        showProgressBar(true, false)

        commonUseCase.executeRequest(
            CashInOutRequestHashMap.generateOtpRequestHashMap(
                otpType,
                amount
            ), ApiRequestType.GENERATEOTP, {
                // Hides the progress bar on any success but posts only a CommonResponse; other
                // response types are dropped silently.
                onSuccess = {
                    showProgressBar(false, false)
                    (it as? CommonResponse)?.let {
                        otpResponseLiveData.setValue(it)
                    }
                }
                onError = { throwable ->
                    showProgressBar(false, false)
                    handleError(throwable)
                }
                onCancel = {}
            }
        )
    }

    fun authorizeVoucher(voucherData: CashOutVoucherData, otp: String?) {
        val account = sharedPref.preferences.getString("g_loginMsisdn", "")
        // Strips grouping commas, then truncates through Float, so "1,250.75" becomes "1250";
        // non-numeric text throws before the progress bar is shown.
        val amount =
            voucherData.amount.replace(",", "").toFloat().toInt().toString()
        showProgressBar(true, false)
        cashInOutUseCase.executeRequest(
            CashInOutRequestHashMap.getVoucherAuthRequestHashMap(
                account!!,
                amount,
                otp ?: ""
            ), ApiRequestType.CASHOUTVOUCHERAUTH,
            VoucherOtpRequestBlock(this, voucherData, otp ?: "")
        )
    }

    /**
     * Gives Java callers the name voucherAuthLiveDataOf, avoiding a clash with the getter Kotlin
     * generates for the voucherAuthLiveData property.
     */
    @JvmName("voucherAuthLiveDataOf")
    fun getVoucherAuthLiveData() =
        voucherAuthLiveData

    /**
     * The request carries only txnId; the full voucher goes to the reply handler.
     */
    fun checkVoucherStatus(voucherData: CashOutVoucherData) {
        showProgressBar(true, false)
        cashInOutUseCase.executeRequest(
            CashInOutRequestHashMap.getVoucherTxnStatusRequestHashMap(
                voucherData.txnId
            ),
            ApiRequestType.CASHOUTVOUCHERTXNSTATUS,
            VoucherDataRequest(this, voucherData)
        )
    }
}
