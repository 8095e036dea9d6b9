/*
 * Runs a Karwa QR payment: it submits the scanned code, asks for an OTP for the amount plus the
 * fee, and authorizes the transaction with that OTP. Results are published through separate
 * LiveData fields. Requests go through two use case objects, whose callbacks are set in trailing
 * blocks that toggle the progress bar and send errors to handleError. Amounts and the transaction
 * id come from the shared KarwaTripDataHolder.state, which resetPaymentState restores to its
 * defaults.
 */
package qa.ooredoo.omm.ui.karwascanandpay.viewmodel

import androidx.lifecycle.MutableLiveData
import qa.ooredoo.omm.data.model.responsemodel.CommonGetTxnStatusResponse
import app.util.OtpType
import karwa.KarwaQRState
import karwa.KarwaTripDataHolder
import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.requesthashmap.KarwaQRRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.BalanceResponse
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.ApiRequestHandler
import app.usecase.KarwaQrUseCase
import app.response.hasStatusCode

class KarwaQRViewModel(
    private val commonUseCase: ApiRequestHandler,
    val karwaQRUseCase: KarwaQrUseCase) : BaseViewModel() {

    /**
     * Each LiveData is created on first access. The request blocks in this package write to
     * balanceLiveData and preAuthLiveData.
     */
    val balanceLiveData by lazy { MutableLiveData<BalanceResponse>() }
    val preAuthLiveData by lazy { MutableLiveData<TransactionPreAuthNAuthResponse>() }
    val authLiveData by lazy { MutableLiveData<TransactionPreAuthNAuthResponse>() }
    val otpLiveData by lazy { MutableLiveData<CommonResponse>() }
    val statusLiveData by lazy { MutableLiveData<CommonGetTxnStatusResponse>() }
    val paymentState: KarwaQRState = KarwaTripDataHolder.state

    override fun onCleared() {
        super.onCleared()
        commonUseCase.cancelJobs()
        karwaQRUseCase.cancelJobs()
    }

    fun submitKarwaQR(
        url: String?,
        id: String,
        screenName: String) {
        // No callbacks are set and no progress bar is shown. The currently selected language is
        // sent along with the code.
        karwaQRUseCase.submitKarwaQR(url, id, getSelectedLanguage(), screenName)
    }

    fun requestOtp() {
        showProgressBar(true, true)
        // The OTP is generated for the total charge, formed by Float addition and its string form.
        // For example, an amount of 10.0 and a fee of 0.5 send "10.5".
        commonUseCase.execute(
            request = CommonRequestHashMap.generateOtpRequestHashMap(
                OtpType.OTP_TYPE_KARWA_QR_PAYMENT.value,
                "${paymentState.amount + paymentState.fee }",
            ),
            serviceCode = ApiRequestType.GENERATEOTP
        ) {
            onSuccess = {
                showProgressBar(false, true)
                if(it is CommonResponse){
                    otpLiveData.setValue(it)
                }
            }
            onError = { throwable ->
                showProgressBar(false, true)
                handleError(throwable)
            }
            onCancel = CancellationHandler.cancelHandlerOne
        }
    }

    fun authorizeKarwaQR(otp: String, isProgressBtn: Boolean) {
        showProgressBar(true,isProgressBtn)
        // The transaction id is read from the shared payment state, so it must be set before
        // authorizing. After resetPaymentState it is "0".
        karwaQRUseCase.execute(
            request = KarwaQRRequestHashMap.karwaQRAuthRequestHashMap(
                paymentState.txnId,
                otp
            ),
            serviceCode = ApiRequestType.KARWAQRAUTH
        ) {
            onSuccess = {
                if (it is TransactionPreAuthNAuthResponse) {
                    authLiveData.setValue(it)
                    // The progress stays visible while the authorization is still pending
                    if (!it.hasStatusCode("0")){
                        showProgressBar(false,isProgressBtn)
                    }
                }
            }
            onError = {
                showProgressBar(false,isProgressBtn)
                handleError(it)
            }
            onCancel = CancellationHandler.cancelHandlerThree
        }

    }

    companion object {
        /**
         * This is called without an instance and mutates the shared state in place. It zeroes the
         * amounts and count, clears the texts, marks the trip unpaid, sets the status to
         * "Inprocess" and sets startTime to now.
         */
        fun resetPaymentState() {
            with(KarwaTripDataHolder.state) {
                amount = 0.0f
                fee = 0.0f
                tax = 0.0f
                merchantName = ""
                currency = ""
                count = 0
                txnId = "0"
                balance = "0"
                isPaid = false
                startTime = System.currentTimeMillis()
                message = ""
                status = "Inprocess"
            }
        }
    }
}
