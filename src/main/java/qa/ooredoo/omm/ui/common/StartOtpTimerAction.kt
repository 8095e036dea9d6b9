/*
 * Restarts the OTP flow on the enter-OTP fragment when invoked. It clears the input, starts the
 * resend timer, registers the SMS listener and asks OtpViewModel for a new OTP. Which request is
 * sent depends on the payee type and the shared CommonUtils.recipientType.
 */
package qa.ooredoo.omm.ui.common

import app.databinding.OtpVerifyBinding
import app.util.CommonUtils
import app.util.OtpType

class StartOtpTimerAction(private val fragment: EnterOtpFragment) : () -> Unit {
    override fun invoke() {
        fragment.apply {
            (binding as OtpVerifyBinding).apply {
                // Clears any previously typed code before a new OTP is requested.
                edtOtp.setText("")
                // Switches the resend timer, button and label into the "timerStart" state with a
                // 30000 duration value.
                CommonUtils.setResendTimerState(
                    requireContext(),
                    tvResendTimer,
                    btnResend,
                    tvResend,
                    "timerStart",
                    30000
                )
                // Incoming SMS messages are passed to the fragment's otpSmsAction through a method
                // reference.
                registerSmsListener(this@StartOtpTimerAction.fragment::otpSmsAction)
                // Payee type "0" is checked first, so a wallet payee always gets a wallet OTP,
                // whatever recipientType holds.
                if (recipientInfo.payeeType == "0") {
                    (viewModel as OtpViewModel).requestWalletOtp(
                        recipientInfo.payee,
                        recipientInfo.amount,
                    )
                } else {
                    // Both QNB account and QNB mobile recipients use the QNB OTP type. For any
                    // recipientType other than the three listed, no OTP is requested, although the
                    // timer has already started.
                    when (CommonUtils.recipientType) {
                        "QNB_ACCOUNT", "QNB_MOBILE" -> {
                            (viewModel as OtpViewModel).requestQnbOtp(
                                OtpType.OTP_TYPE_LOCAL_TRANSFER_QNB.value,
                                recipientInfo.amount,
                                recipientInfo.payee
                            )
                        }

                        "OTHER_BANKS" -> {
                            (viewModel as OtpViewModel)
                                .requestOtherBankOtp(
                                    OtpType.OTP_TYPE_LOCAL_TRANSFER_OTHER_BANK.value,
                                    recipientInfo.amount,
                                    recipientInfo.bankName,
                                    recipientInfo.payee
                                )
                        }
                    }
                }
            }
        }
    }
}
