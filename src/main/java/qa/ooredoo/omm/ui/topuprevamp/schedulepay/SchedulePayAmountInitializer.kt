/*
 * Sets up the amount screen once the schedule-pay data arrives. It stores the data on the
 * fragment, prefills the amount and sets the Next state, then configures the input type, filter,
 * cursor, watchers and the Next click. The watchers are added after the prefill, so setting the
 * initial text does not run them. AmountFormatWatcher is added first, then AmountTextWatcher role
 * 1, then role 0.
 */
package qa.ooredoo.omm.ui.topuprevamp.schedulepay

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import qa.ooredoo.omm.ui.common.AmountFormatWatcher
import app.topup2.SchedulePayData
import app.util.CommonUtils
import app.util.RangeInputFilter

class SchedulePayAmountInitializer(private val fragment: SchedulePayAmountFragment) :
    (SchedulePayData?) -> Unit {
    override fun invoke(data: SchedulePayData?) {
        // Null data throws here. Everything below reads the value stored on the fragment.
        fragment.schedulePayData = data!!
        if (fragment.schedulePayData.isEditSchedulePay || fragment.schedulePayData.isReviewEdit) {

            val txt = if (fragment.schedulePayData.billerId == "HALA_TOPUP") {
                // For HALA_TOPUP the amount is shown as a whole number: "1,250.75" becomes
                // 1250.75, then "1250". Text that does not parse is shown unchanged.
                fragment.schedulePayData.amount.replace(",", "").trim().toDoubleOrNull()?.toInt()?.toString()
                    ?: fragment.schedulePayData.amount
            } else {
                fragment.schedulePayData.amount
            }

            fragment.binding.etEnterAmount.setText(Editable.Factory.getInstance().newEditable(txt))

            // In edit mode, Next starts enabled only when the existing amount is above zero.
            if (fragment.schedulePayData.amount.isNotEmpty()) {
                val amount=fragment.schedulePayData.amount.replace(",","").trim().toDouble()
                CommonUtils.setButtonEnabledState(
                    fragment.binding.btnNext,
                    amount> 0
                )
            } else {
                CommonUtils.setButtonEnabledState(fragment.binding.btnNext, false)
            }
        } else {
            // New schedules start with Next disabled until the amount watcher enables it.
            CommonUtils.setButtonEnabledState(fragment.binding.btnNext, false)
        }
        if (fragment.schedulePayData.billerId == "HALA_TOPUP") {
            // HALA_TOPUP accepts digits only, matching the whole-number prefill above.
            fragment.binding.etEnterAmount.inputType =
                InputType.TYPE_CLASS_NUMBER
            fragment.binding.etEnterAmount.setMaxEms(8)
        }
        // setFilters replaces any filters already on the field with this single RangeInputFilter.
        val inputFilters: Array<InputFilter?> = arrayOfNulls(1)
        inputFilters[0] = RangeInputFilter(1.0)
        fragment.binding.etEnterAmount.setFilters(inputFilters)
        val editTextTopLength = fragment.binding.etEnterAmount.text.toString().length
        // Puts the cursor after the prefilled text.
        fragment.binding.etEnterAmount.setSelection(editTextTopLength)
        fragment.binding.etEnterAmount.addTextChangedListener(
            AmountFormatWatcher(
                fragment.binding.etEnterAmount
            )
        )
        // Role 1 validates each edit. Role 0 records the text before the edit, which role 1
        // restores on invalid input.
        fragment.binding.etEnterAmount.addTextChangedListener(
            AmountTextWatcher(
                fragment,
                1
            )
        )
        fragment.binding.etEnterAmount.addTextChangedListener(
            AmountTextWatcher(
                fragment,
                0
            )
        )
        fragment.setDebouncedClick(fragment.binding.btnNext) {
            fragment.onNextClicked()
        }
    }
}
