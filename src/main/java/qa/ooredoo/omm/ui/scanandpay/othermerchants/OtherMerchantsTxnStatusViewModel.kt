/*
 * Holds the texts a transaction-status screen shows and fills them from MerchantPaymentStore's
 * stored transaction status. fetchTransactionStatus sends a status request for a transaction id
 * with the progress bar shown, passing the reply to TxnStatusResponseHandler and errors to
 * ErrorHandler. updateTransactionStatus reads the stored status and sets the status object,
 * message, balance line, reference and formatted date, and marks failures through isFinished.
 * origin should be set before that call, since it picks the completed-payment wording.
 */
package qa.ooredoo.omm.ui.scanandpay.othermerchants

import androidx.lifecycle.MutableLiveData
import merchant.MerchantPaymentStore
import app.usecase.ApiRequestHandler
import app.util.CommonUtils
import app.util.DateFormatType
import android.app.Application
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.base.ErrorHandler
import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap

class OtherMerchantsTxnStatusViewModel(
    private val ooredooApplication: Application,
    private val commonUseCase: ApiRequestHandler
) : BaseViewModel() {

    val referenceNumber by lazy(LiveDataFactory.LIVE_DATA_1)
    val dateTimeText by lazy(LiveDataFactory.LIVE_DATA_0)
    val amountText by lazy(LiveDataFactory.LIVE_DATA_4)
    val statusMessage by lazy(LiveDataFactory.LIVE_DATA_2)
    /**
     * Starts false; only the failed branch sets it true, and nothing here resets it. iconVisible
     * is this same holder.
     */
    val isFinished = MutableLiveData(false)
    val transactionStatus by lazy(LiveDataFactory.LIVE_DATA_5)

    // Contains values such as NOTIFICATION
    var origin = ""

    val balanceText by lazy(LiveDataFactory.LIVE_DATA_3)

    // The confirmation binding's names (OtherMerchantsBinding) for these holders: the reference (title),
    // the payment state (logo), the status message (subtitle), a failed payment (iconVisible: no share),
    // and the merchant's name.
    @JvmField val title = lazy { referenceNumber }
    /**
     * These lazies wrap the same holders as the fields above, so writes to referenceNumber,
     * transactionStatus or statusMessage show through title, logo and subtitle.
     */
    @JvmField val logo = lazy { transactionStatus }
    @JvmField val subtitle = lazy { statusMessage }
    @JvmField val iconVisible = isFinished
    /**
     * The merchant name is read from the store once, on first access; later store changes do not
     * reach this holder.
     */
    @JvmField val merchantName = lazy { MutableLiveData(merchant.MerchantPaymentStore.state.merchantName) }

    override fun onCleared() {
        super.onCleared()
        commonUseCase.cancelJobs()
    }

    /** Asks the status of the payment a notification names by its transaction id; TxnStatusResponseHandler takes the reply. */
    fun fetchTransactionStatus(txnId: String) {
        showProgressBar(true, false)
        // txnId must be numeric text: toLong throws NumberFormatException before any request is
        // sent.
        commonUseCase.executeRequest(CommonRequestHashMap.commonGetTxnStatusHashMap(txnId.toLong()), ApiRequestType.COMMONGETTXNSTATUS) {
            onSuccess = TxnStatusResponseHandler(this@OtherMerchantsTxnStatusViewModel)
            onError = ErrorHandler(this@OtherMerchantsTxnStatusViewModel)
        }
    }

    /**
     * The distinct JVM name keeps this function from clashing with the getBalanceText getter
     * generated for the balanceText property.
     */
    @JvmName("balanceTextLiveData")
    fun getBalanceText() = balanceText

    fun updateTransactionStatus(){
        with(MerchantPaymentStore.transactionStatusState){
            transactionStatus.value = this
            val res = ooredooApplication.resources
            val dateTime = CommonUtils.formatMillis(this.timestamp, DateFormatType.LANG_DATE_LONG_YEAR_TIME)
            // Statuses match exactly against the spellings listed; any other value, such as
            // "failed", leaves message, balance, reference and date as they were, though
            // transactionStatus is already set.
            when(this.status){
                "Inprocess", "INPROCESS" ->{
                    statusMessage.value = res.getString(R.string.txt_transaction_inprogess)
                    balanceText.value = res.getString(R.string.txt_balance_updated)
                    this@OtherMerchantsTxnStatusViewModel.referenceNumber.value = this.referenceNumber
                    dateTimeText.value = dateTime
                }
                "Completed", "COMPLETED", "AVAILABLE" ->{
                    statusMessage.value = res.getString(R.string.txt_payment_done)
                    // Only origin "NOTIFICATION" gets the received-payment text with the reference
                    // number filled in; any other origin, including the empty default, shows the
                    // QR-code text.
                    balanceText.value = if(origin == "NOTIFICATION") {
                        String.format(res.getString(R.string.txt_merchant_received_payment), this.referenceNumber)
                    } else{
                        res.getString(R.string.show_qr_code)
                    }
                    this@OtherMerchantsTxnStatusViewModel.referenceNumber.value = this.referenceNumber
                    dateTimeText.value = dateTime
                }
                "FAILED", "Failed" ->{
                    statusMessage.value = res.getString(R.string.txt_transaction_failed)
                    balanceText.value = ""
                    this@OtherMerchantsTxnStatusViewModel.referenceNumber.value = this.referenceNumber
                    dateTimeText.value = dateTime
                    isFinished.value = true
                }
            }
        }
    }
}
