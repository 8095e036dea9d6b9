/*
 * Turns a transaction-status response into the view model's LiveData for the result screen. With
 * status code "0" it stores the response and publishes the status, the share text, the formatted
 * date and a three-row summary built from resultState. The voucher code is published only for a
 * "Completed" transaction. Other codes show a red error bar. The progress bar selected by
 * isProgressBtn is hidden in both cases, after the updates, and responses of any other type are
 * ignored.
 */
package qa.ooredoo.omm.ui.payments.vouchersubscription

import android.text.BidiFormatter
import app.model.PaymentStatusList
import app.model.VoucherSubscriptionData
import app.util.CommonUtils
import app.util.DateFormatType
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonGetTxnStatusResponse
import java.math.BigDecimal

class TxnStatusSuccessHandler(private val viewModel: VoucherSubscriptionViewModel,
                              private val isProgressBtn: Boolean) : (Any) -> Unit {

  override fun invoke(any: Any) {
    if (any is CommonGetTxnStatusResponse) {
      if (any.status.code == "0") {
        // The response is stored first and then read back, so the block below works on the stored
        // value.
        viewModel.otpVerifyState.setValue(any)
        (viewModel.otpVerifyState.getValue() as CommonGetTxnStatusResponse?)
            ?.let { otpVerifyData ->
              viewModel.otpLiveData.setValue(otpVerifyData.txnStatus)
              // isEnabled becomes true only for the exact status "Completed".
              viewModel.isEnabled.setValue(otpVerifyData.txnStatus == "Completed")
              viewModel.otpFieldsLiveData.setValue(otpVerifyData.shareText ?: "")
              // When txnDate is null or empty, amountLiveData keeps its previous value.
              if (otpVerifyData.txnDate?.isNotEmpty() == true) {
                viewModel.amountLiveData.setValue(CommonUtils.formatMillis(otpVerifyData.txnDate.toString(), DateFormatType.LANG_DATE_MON_12HR_YEAR_TIME))
              }

              mutableListOf<PaymentStatusList>().apply {
                val voucherPurchaseData = viewModel.resultState.getValue() as VoucherSubscriptionData?
                val amountPaid = voucherPurchaseData?.let {
                  // Amount paid is voucherAmount plus voucherFee as BigDecimal, so "25" and "1.5"
                  // give "26.5". With no result it is "0", and both strings must parse as numbers.
                  val amount = BigDecimal(it.voucherAmount)
                  amount.add(BigDecimal(it.voucherFee)).toString()
                } ?: "0"
                // unicodeWrap keeps the ISD code and the grouped number in order inside
                // right-to-left text.
                val bidi = BidiFormatter.getInstance()
                add(PaymentStatusList(viewModel.appContext.resources.getString(R.string.amount_paid),
                                      CommonUtils.formatAmountWithGrouping(amountPaid) ?: "0",
                                      viewModel.appContext.resources.getString(R.string.qar)))
                add(PaymentStatusList(viewModel.appContext.resources.getString(R.string.mobile_number),
                                      bidi.unicodeWrap("${(viewModel.resultState.getValue() as VoucherSubscriptionData?)?.isdCode} ${CommonUtils.formatCardNumber((viewModel.resultState.getValue() as VoucherSubscriptionData?)?.msisdn?:"")}")))
                add(PaymentStatusList(viewModel.appContext.resources.getString(R.string.transaction_id),
                                      (viewModel.resultState.getValue() as VoucherSubscriptionData?)?.txnId ?: ""))
                // The rows are amount paid, mobile number and transaction ID, in that order.
                viewModel.voucherState.setValue(this)
              }
              if (otpVerifyData.txnStatus == "Completed") {
                viewModel.txnIdLiveData.setValue(otpVerifyData.voucherCode ?: "")
              }
            }
        viewModel.showProgressBar(false, isProgressBtn)
      } else {
        viewModel.showProgressBar(false, isProgressBtn)
        viewModel.handleApiError(ApiErrorModel(any.status.value,
                                               any.status.code,
                                               SnackbarType.RED_BAR))
      }
    }
  }

}
