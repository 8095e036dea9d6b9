package qa.ooredoo.omm.ui.scanandpay.othermerchants

import java.util.Timer
import java.util.TimerTask
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import app.util.AnalyticsEvent
import app.util.CommonUtils
import app.util.DateFormatType
import app.util.FeedbackHelper

/**
 * Status code "0" counts as success, anything else as failure; other response types are ignored.
 */
class PreAuthResultHandler(private val viewModel: OtherMerchantsViewModel, private val isProgressBtn: Boolean) : Function1<Any, Unit> {
 override fun invoke(it: Any) {
  if (it is TransactionPreAuthNAuthResponse) {
   if (it.status?.code == "0") {
    // A missing txnDate falls back to the current time in millis, as a string.
    val date = CommonUtils.formatMillis(it.transaction?.txnDate ?: System.currentTimeMillis().toString(), DateFormatType.DATE_LANG_MON_YEAR)
    val merchantLocation = "Qatar"
    val transactionAmount = it.transaction?.amount?.toString() ?: "0"
    val params = viewModel.buildTransactionParams(date, merchantLocation, transactionAmount)
    FeedbackHelper.logAnalyticsEvent(AnalyticsEvent.TRANSACTION_SUCCESS, params, "physicalPayment_QR", "merchant_payment")
    if (it.idRatingConfig != null){
     val idRatingConfig = it.idRatingConfig
     // A reply without a transaction or systemId submits no rating.
     it.transaction?.systemId?.let { systemId ->
      viewModel.submitRating(idRatingConfig,"TXN", systemId.toLong())
     }
    }
    val timer = Timer()
    // Hands the successful response on after a short delay
    val timerTask = object : TimerTask() {
     // LiveData is set on the main thread: set from the Timer's thread it throws and nothing goes on.
     override fun run() {
      timer.cancel()
      android.os.Handler(android.os.Looper.getMainLooper()).post {
      viewModel.showProgressBar(false, isProgressBtn)
      viewModel.pendingState.setValue(it)
      }
     }
    }
    // Success hands the response to pendingState 5000 ms later; failure hides progress at once.
    timer.schedule(timerTask, 5000L)
   } else {
    viewModel.showProgressBar(false, isProgressBtn)
    val date = CommonUtils.formatMillis(it.transaction?.txnDate ?: System.currentTimeMillis().toString(), DateFormatType.DATE_LANG_MON_YEAR)
    val merchantLocation = "Qatar"
    val transactionAmount = it.transaction?.amount?.toString() ?: "0"
    val params = viewModel.buildTransactionParams(date, merchantLocation, transactionAmount)
    FeedbackHelper.logAnalyticsEvent(AnalyticsEvent.TRANSACTION_FAILED, params, "physicalPayment_QR", "merchant_payment")
   }
   // Every response reaches otpState immediately, before the delayed pendingState update on
   // success.
   viewModel.otpState.setValue(it)
  }
 }
}
