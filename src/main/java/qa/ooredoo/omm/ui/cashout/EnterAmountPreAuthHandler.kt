/*
 * Handles the result of a voucher pre-authorisation for the cash-out amount screen, but only while
 * the fragment's view is resumed. On success it computes the fee and total, stores them in a
 * CashOutVoucherData and hands that to the intermediary activity, which shows
 * VoucherReviewFragment. On any other status it shows the mapped error message and an alert icon
 * on the amount field.
 */
package qa.ooredoo.omm.ui.cashout

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import app.ekyc.model.CashOutVoucherData
import app.util.CommonUtils
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.GetVoucherPreAuthResponse

class EnterAmountPreAuthHandler(
    private val fragment: CashOutEnterAmountFragment
): Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // The unchecked cast throws if the callback delivers anything other than a
        // GetVoucherPreAuthResponse.
        val response = value as GetVoucherPreAuthResponse
        // Results that arrive while the view is not resumed are dropped, so nothing touches the
        // binding or starts a fragment transaction when the view is not in front.
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            // status code "0" means the pre-authorisation succeeded
            if (response.status.code == "0") {
                val fee = CommonUtils
                    .formatAmountWithGrouping(response.transaction?.payerFee.toString())!!
                // The total is the fee plus the raw entered amount, so a fee of 5 and an entered
                // amount of 100 give "105.0" before formatting.
                val totalAmount = CommonUtils
                    .formatAmountWithGrouping((fee.toFloat() + fragment.enteredAmount.toFloat()).toString())!!
                // The entered amount is reformatted only after the total is computed, because the
                // sum above needs the unformatted value.
                fragment.enteredAmount = CommonUtils.formatAmountWithGrouping(fragment.enteredAmount)!!
                val cashOutData = CashOutVoucherData(
                    amount = fragment.enteredAmount,
                    fees = fee,
                    totalAmount = totalAmount,
                    otpRequiredForTxn = response.transaction?.otpRequiredForTxn ?: false
                )
                val intermediaryActivity = fragment.activity as CashOutIntermediaryActivity
                intermediaryActivity.showFragment(VoucherReviewFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("voucherData", cashOutData)
                    }
                })
            } else {
                fragment.binding.amountLayout.error = CommonUtils.getErrorMessage(
                    fragment.requireContext(),
                    response.status.code,
                    response.status.value
                )
                fragment.binding.amountInput.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_alert,
                    0
                )
            }
        }
    }

}
