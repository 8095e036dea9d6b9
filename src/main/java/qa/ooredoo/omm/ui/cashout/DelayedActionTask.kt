/*
 * A TimerTask whose run method switches on sendApi and casts the two untyped constructor arguments
 * to the types that branch needs. Case 0 closes the cash-out voucher flow on the main thread.
 * Cases 1 and 2 fetch transaction status through the OTP and transfer view models. The remaining
 * cases send a common transaction-status request for international or revamped top-ups, from their
 * OTP or review fragments. The casts are unchecked, so a wrong object for a given sendApi throws
 * ClassCastException when the timer fires.
 */
package qa.ooredoo.omm.ui.cashout

import app.network.ApiRequestType
import app.util.CommonUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.CommonGetTxnStatusResponse
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import qa.ooredoo.omm.ui.common.OtpTxnStatusCallback
import qa.ooredoo.omm.ui.common.OtpViewModel
import qa.ooredoo.omm.ui.common.TransferViewModel
import qa.ooredoo.omm.ui.common.TxnStatusCallback
import qa.ooredoo.omm.ui.internationaltopup.fragment.InternationalTopUpOtpFragment
import qa.ooredoo.omm.ui.internationaltopup.fragment.InternationalTopUpReviewFragment
import qa.ooredoo.omm.ui.internationaltopup.viewmodel.TxnStatusRequestConfigurer
import qa.ooredoo.omm.ui.topuprevamp.TopUpRevampOtpFragment
import qa.ooredoo.omm.ui.topuprevamp.TopUpRevampReviewFragment
import qa.ooredoo.omm.ui.topuprevamp.TxnStatusRequestConfig
import java.util.TimerTask

// sendApi selects which delayed action runs with the two given objects
class DelayedActionTask(val viewModel: Any, val sendApi: Int, val any: Any) : TimerTask() {
    override fun run() {
        when(sendApi){
            0->{
                // The shared timer flag is set to true before the flow is closed.
                CommonUtils.isTimerRunning = true
                val cashOutViewModel = any as CashOutViewModel
                // TimerTask bodies run on the Timer's own thread, so the UI work is launched in
                // MainScope, which runs on the main dispatcher.
                MainScope().launch {
                    cashOutViewModel.showProgressBar(false, false)
                    // Here viewModel holds the VoucherStatusFragment; if its activity is null or
                    // is not a CashOutIntermediaryActivity, nothing is closed.
                    val activity = (viewModel as VoucherStatusFragment).activity
                    (activity as? CashOutIntermediaryActivity)?.closeFlow()
                }
            }
            1 -> {
                // In this case viewModel carries the pre-auth response and any carries the OTP
                // view model; a missing transaction or systemId falls back to "0".
                val txnId = (viewModel as TransactionPreAuthNAuthResponse).transaction?.systemId ?: "0"
                val otpViewModel = any as OtpViewModel
                otpViewModel.fetchTxnStatus(txnId, true, false, OtpTxnStatusCallback(otpViewModel))
            }
            2->{
                val transferViewModel = viewModel as TransferViewModel
                // Here any is the transaction id string, and each response is cast to
                // CommonGetTxnStatusResponse before it reaches a TxnStatusCallback.
                transferViewModel.fetchTxnStatus(any as String,
                    responseCallback = { TxnStatusCallback(transferViewModel)(it as CommonGetTxnStatusResponse) })
            }

            // Cases 3 to 6 differ only in the fragment type, the configurer class and its flag:
            // cases 3 and 5 pass true, cases 4 and 6 pass false.
            3 -> {
                val topUpViewModel = (viewModel as InternationalTopUpOtpFragment).viewModel
                val txnId =
                    (any as TransactionPreAuthNAuthResponse).transaction?.systemId ?: "0"
                // A missing id becomes 0, but a systemId that is not numeric makes toLong throw
                // NumberFormatException.
                val commonTxnStatusRequestHashMap: HashMap<String, Any> =
                    CommonRequestHashMap
                        .commonGetTxnStatusHashMap(txnId.toLong())
                topUpViewModel.commonUseCase.request(
                    commonTxnStatusRequestHashMap,
                    ApiRequestType.COMMONGETTXNSTATUS,
                    TxnStatusRequestConfigurer(topUpViewModel, true)
                )
            }
            4 -> {
                val topUpViewModel = (viewModel as InternationalTopUpReviewFragment).viewModel
                val txnId =
                    (any as TransactionPreAuthNAuthResponse).transaction?.systemId ?: "0"
                val commonTxnStatusRequestHashMap: HashMap<String, Any> =
                    CommonRequestHashMap
                        .commonGetTxnStatusHashMap(txnId.toLong())
                topUpViewModel.commonUseCase.request(
                    commonTxnStatusRequestHashMap,
                    ApiRequestType.COMMONGETTXNSTATUS,
                    TxnStatusRequestConfigurer(topUpViewModel, false)
                )
            }
            5 -> {
                val revampViewModel = (viewModel as TopUpRevampOtpFragment).viewModel
                val txnId =
                    (any as TransactionPreAuthNAuthResponse).transaction?.systemId ?: "0"
                val commonTxnStatusRequestHashMap: HashMap<String, Any> =
                    CommonRequestHashMap
                        .commonGetTxnStatusHashMap(txnId.toLong())
                revampViewModel.commonUseCase.request(
                    commonTxnStatusRequestHashMap,
                    ApiRequestType.COMMONGETTXNSTATUS,
                    TxnStatusRequestConfig(revampViewModel, true)
                )
            }
            else -> {
                // Any sendApi other than 0 to 5, negative values included, lands here and expects
                // a TopUpRevampReviewFragment.
                val revampViewModel = (viewModel as TopUpRevampReviewFragment).viewModel
                val txnId =
                    (any as TransactionPreAuthNAuthResponse).transaction?.systemId ?: "0"
                val commonTxnStatusRequestHashMap: HashMap<String, Any> =
                    CommonRequestHashMap
                        .commonGetTxnStatusHashMap(txnId.toLong())
                revampViewModel.commonUseCase.request(
                    commonTxnStatusRequestHashMap,
                    ApiRequestType.COMMONGETTXNSTATUS,
                    TxnStatusRequestConfig(revampViewModel, false)
                )
            }
        }
    }
}
