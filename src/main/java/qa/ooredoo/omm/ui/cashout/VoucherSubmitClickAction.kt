/*
 * Builds the voucher submit action: it logs a click event, then requests an OTP for the
 * comma-stripped amount when the voucher needs one, or otherwise authorizes at once with an empty
 * OTP.
 */
package qa.ooredoo.omm.ui.cashout

import app.util.OtpType

fun VoucherSubmitClickAction(fragment: VoucherReviewFragment): () -> Unit {
    return {
        (fragment.viewModel as CashOutViewModel).submitCashOut(
            "click",
            "btn_cashout_voucher_submit_click",
            fragment.getAnalyticsKey("")
        )

        if (fragment.voucherData.otpRequiredForTxn) {
            (fragment.viewModel as CashOutViewModel).requestOtp(
                OtpType.OTP_TYPE_CASH_OUT.value,
                fragment.voucherData.amount.replace(",", "")
            )
        } else {
            (fragment.viewModel as CashOutViewModel).authorizeVoucher(fragment.voucherData, "")
        }
    }
}
