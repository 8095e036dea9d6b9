package qa.ooredoo.omm.ui.cashout

import android.content.Intent
import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.requesthashmap.CashInOutRequestHashMap
import qa.ooredoo.omm.ui.dashboard.MainActivity

/**
 * The voucher status sheet's exits (its observers call them): back to the home screen, closing the
 * cash-out screens below it.
 */
fun proceedToDashboard(viewModel: CashOutViewModel, fragment: VoucherStatusFragment) {
    val activity = fragment.requireActivity()
    activity.startActivity(Intent(activity, MainActivity::class.java))
    activity.finishAffinity()
}

/** After a successful voucher request the flow ends the way back from the status sheet does. */
fun showSuccessScreen(viewModel: CashOutViewModel, fragment: VoucherStatusFragment) {
    (fragment.activity as CashOutIntermediaryActivity).closeFlow()
}

/**
 * Cancels the sheet's voucher (the cancel confirmation calls it): the answer goes to
 * VoucherCancelResponseHandler.
 */
fun VoucherStatusFragment.cancelVoucherInvokeApi() {
    val viewModel = viewModel as CashOutViewModel
    val msisdn = viewModel.sharedPref.preferences.getString("g_loginMsisdn", "") ?: ""
    viewModel.showProgressBar(true, false)
    viewModel.cashInOutUseCase.executeRequest(
        CashInOutRequestHashMap.cancelVoucherTransaction(msisdn, voucherData.serialNumber),
        ApiRequestType.cashOutCancelVoucherTxnRequest
    ) {
        onSuccess = VoucherCancelResponseHandler(viewModel, this@cancelVoucherInvokeApi)
        onError = CashOutErrorHandler(viewModel)
        onCancel = {}
    }
}
