/*
 * Handles the Next tap on the schedule-pay amount screen. It reports the click through requestOtp,
 * pads a short decimal part in the amount field for billers other than HALA_TOPUP, and then reads
 * the field with its commas removed. For HALA_TOPUP, the amount must lie between fragment.amount
 * and fragment.max before it is stored in the view model's SchedulePayData and the calendar screen
 * replaces this one. Other billers skip the range check. An amount out of range keeps the user on
 * this screen, with Next disabled and an error shown.
 */
package qa.ooredoo.omm.ui.topuprevamp.schedulepay

import android.view.View
import app.databinding.SchedulePayBinding
import qa.ooredoo.omm.R
import app.topup2.SchedulePayData
import app.util.CommonUtils

class AmountNextClickHandler(
    private val fragment: SchedulePayAmountFragment
) : Function0<Unit> {
    override fun invoke(): Unit {
        var viewModel: SchedulePayViewModel = fragment.viewModel as SchedulePayViewModel
        viewModel.requestOtp(
            "click",
            "btn_topup_amount_click",
            fragment.getAnalyticsKey(fragment.schedulePayData.getBillerId())
        )
        // For billers other than HALA_TOPUP, text containing "." is padded to two decimals in the
        // field itself, so "10.5" becomes "10.50".
        if (fragment.schedulePayData.getBillerId() != "HALA_TOPUP") {
            val editText = (fragment.binding as SchedulePayBinding).etEnterAmount
            if (editText.text.contains(".")) {
                val decimals = editText.text.toString().substringAfter(".").length
                // Text ending in "." has 0 decimals and becomes "10.00". Three or more decimals
                // are left as typed.
                if (decimals < 2) {
                    editText.setText(editText.text.toString() + "0".repeat(2 - decimals))
                }
            }
        }
        val amountText: String =
            (fragment.binding as SchedulePayBinding).etEnterAmount.text.toString().replace(",", "")
        if (fragment.schedulePayData.getBillerId() == "HALA_TOPUP") {
            val maxAmount: Double = fragment.max
            val minAmount: Double = fragment.amount
            // Both bounds are inclusive: with bounds 10 and 500, 500 passes and 500.01 fails.
            if (minAmount <= amountText.toDouble() && amountText.toDouble() <= maxAmount) {
                val data = viewModel.statusData.value as SchedulePayData?
                data?.amount = amountText
                (fragment.activity as SchedulePayActivity).replaceFragment(
                    SchedulePayCalenderFragment()
                )
            } else {
                val binding = fragment.binding as SchedulePayBinding
                CommonUtils.setButtonEnabledState(binding.btnNext, false)
                binding.etEnterAmount.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_alert, 0)
                binding.amountLabel.visibility = View.VISIBLE
                binding.amountLabel.text = fragment.resources.getString(R.string.txt_amount_not_in_range)

            }
        } else {
            // If statusData holds no SchedulePayData, the amount is not stored, but the calendar
            // screen still opens.
            val data = viewModel.statusData.value as SchedulePayData?
            data?.amount = amountText
            (fragment.activity as SchedulePayActivity).replaceFragment(
                SchedulePayCalenderFragment()
            )
        }
    }
}
