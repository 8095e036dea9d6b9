/*
 * Submits the entered OTP on the enter-OTP fragment when invoked. It first logs a click event
 * whose analytics key depends on the recipient kind. It then clears the error state, stops the
 * resend timer and sends one of three authorisation requests through OtpViewModel's use cases. For
 * each request it shows the progress bar and passes a callback configurer bound to the view model.
 * The route is chosen by payee type first and then by CommonUtils.recipientType.
 */
package qa.ooredoo.omm.ui.common

import app.network.ApiRequestType
import app.databinding.OtpVerifyBinding
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.requesthashmap.LocalTransferRequestHashMap
import qa.ooredoo.omm.data.model.requesthashmap.P2PRequestHashMap
import app.util.CommonUtils

class SubmitOtpAction(private val fragment: EnterOtpFragment) : () -> Unit {
    override fun invoke() {
        fragment.apply {
            // A wallet payee (payeeType "0") is tracked under the wallet key. Other payees are
            // tracked by recipientType, and an unlisted type logs no event, although it is still
            // submitted below.
            if (recipientInfo.payeeType == "0") {
                (viewModel as OtpViewModel).trackClick(
                    "click",
                    "btn_submit_otp_click",
                    getAnalyticsKey("OOREDOO_WALLET")
                )
            } else {
                when (CommonUtils.recipientType) {
                    "QNB_ACCOUNT" -> {
                        (viewModel as OtpViewModel).trackClick(
                            "click",
                            "btn_submit_otp_click",
                            getAnalyticsKey("QNB_ACCOUNT")
                        )
                    }

                    "OTHER_BANKS" -> {
                        (viewModel as OtpViewModel).trackClick(
                            "click",
                            "btn_submit_otp_click",
                            getAnalyticsKey("OTHER_BANKS")
                        )
                    }

                    "QNB_MOBILE" -> {
                        (viewModel as OtpViewModel).trackClick(
                            "click",
                            "btn_submit_otp_click",
                            getAnalyticsKey("QNB_MOBILE")
                        )
                    }
                }
            }
            (binding as OtpVerifyBinding).apply {
                // Resets the shared invalid-OTP flag and the field error before the new attempt,
                // so a stale error from the last try is not shown.
                CommonUtils.otpInvalid = false
                otpLayout.error = null
                // Schedules a redraw so the field drops its error styling.
                edtOtp.postInvalidate()
                // Stops the resend countdown while the submission is in flight.
                CommonUtils.setResendTimerState(
                    requireContext(),
                    tvResendTimer,
                    btnResend,
                    tvResend,
                    "timerStop",
                    30000
                )
                // The wallet route is checked before recipientType, matching the order used when
                // the OTP was requested.
                if (recipientInfo.payeeType == "0") {
                    val otpViewModel = viewModel as OtpViewModel
                    val info = recipientInfo
                    val otp = edtOtp.text.toString()
                    // Scan-and-pay is flagged only when the fragment's requestTag is exactly
                    // "SCANANDPAY".
                    val scanAndPay = requestTag == "SCANANDPAY"
                    // The fragment's p2pEnabled value is sent as the visitQatar flag.
                    val visitQatar = p2pEnabled
                    otpViewModel.showProgressBar(true, true)
                    val requestParam = P2PRequestHashMap.authPreAuthRequestHashMap(
                        info.payee,
                        info.amount,
                        info.firstName,
                        info.lastName,
                        info.payeeType,
                        info.txnId,
                        info.payerFee,
                        otp,
                        scanAndPay,
                        visitQatar
                    )
                    // Wallet authorisation goes through the P2P use case as P2PAUTH, and
                    // TransferExecuteConfigurer handles the result.
                    otpViewModel.p2pTransferUseCase.executeRequest(
                        requestParam,
                        ApiRequestType.P2PAUTH,
                        TransferExecuteConfigurer(otpViewModel)
                    )
                } else if (CommonUtils.recipientType == "OTHER_BANKS") {
                    // Other-bank transfers are confirmed with only the transaction id and the OTP,
                    // sent to the local transfer use case as LOCALBANKSENDMONEYCONFIRM.
                    val otpViewModel = viewModel as OtpViewModel
                    val info = recipientInfo
                    val otp = edtOtp.text.toString()
                    otpViewModel.showProgressBar(true, true)
                    val requestParam = LocalTransferRequestHashMap.sendMoneyConfirmRequestHashMap(
                        info.txnId,
                        otp
                    )
                    otpViewModel.localTransferUseCase.executeRequest(
                        requestParam,
                        ApiRequestType.LOCALBANKSENDMONEYCONFIRM,
                        OtpExecuteLambda(otpViewModel)
                    )
                } else {
                    // Every remaining case, both QNB types and any unlisted recipientType, is
                    // authorised through the common use case as EASYPAYAUTH, with the full
                    // recipient details and the OTP.
                    val otpViewModel = viewModel as OtpViewModel
                    val info = recipientInfo
                    val otp = edtOtp.text.toString()
                    otpViewModel.showProgressBar(true, true)
                    val requestParam = CommonRequestHashMap.authPreAuthRequstHashMap(
                        info.payee,
                        info.amount,
                        info.firstName,
                        info.lastName,
                        info.payeeType,
                        info.txnId,
                        info.payerFee,
                        otp
                    )
                    otpViewModel.commonUseCase.executeRequest(
                        requestParam,
                        ApiRequestType.EASYPAYAUTH,
                        PreAuthExecuteConfigurator(otpViewModel)
                    )
                }
            }
        }
    }
}
