/*
 * Keeps the schedule screen's next button and start-date choices in step with two text inputs.
 * mode tells which input the watched text belongs to. Mode 0 watches the day-of-month field, whose
 * number feeds getNextMonthDates and resets the start-date dropdown.
 */
package qa.ooredoo.omm.ui.paysalary

import android.text.Editable
import android.text.TextWatcher
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import qa.ooredoo.omm.R
import app.util.CommonUtils

/**
 * [TextWatcher] for the two schedule inputs, selected by [mode]. Both modes enable the next
 * button only when both inputs hold text. Mode 0 also rebuilds the start-date list from the
 * entered day, clears the chosen start date and rewires the start-date dropdown.
 */
class ScheduleTextWatcher(
    private val fragment: PaySalaryScheduleFragment,
    private val mode: Int,
) : TextWatcher {
    /**
     * Both pre-change callbacks are no-ops; only the final text is used.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        when (mode) {
            0 -> {
                // Here s is the watched field's own text, so the check pairs it with
                // toCurrencyInput, the other field.
                CommonUtils.setButtonEnabledState(
                    fragment.binding.btnNext,
                    s.isNotEmpty() && fragment.binding.toCurrencyInput.text.isNotEmpty(),
                )
                // This guard is needed because toInt on empty text throws NumberFormatException.
                if (fragment.binding.fromCurrencyInput.text.toString() != "") {
                    // For example, entering " 15" is trimmed to 15, so getNextMonthDates(15)
                    // supplies the new dropdown items.
                    fragment.startDateList = CommonUtils.getNextMonthDates(
                        fragment.binding.fromCurrencyInput.text.toString().trim().toInt()
                    )
                    // Clearing forces a new start-date pick, because the earlier choice came from
                    // the previous day's list.
                    fragment.binding.toCurrencyInput.text.clear()
                    val activity = fragment.activity as PaySalaryActivity
                    fragment.requireView()
                        .findViewById<AutoCompleteTextView>(R.id.actv_salary_schedule_start_date).apply {
                            setAdapter(
                                ArrayAdapter(
                                    activity,
                                    R.layout.item_day_of_month,
                                    fragment.startDateList,
                                ),
                            )
                            // Each change of day binds a new DropdownClickListener with mode 1 to
                            // this start-date view, along with the rebuilt adapter.
                            setOnClickListener(DropdownClickListener(fragment, this, 1))
                        }
                }
            }

            else -> CommonUtils.setButtonEnabledState(
                fragment.binding.btnNext,
                s.isNotEmpty() && fragment.binding.fromCurrencyInput.text.isNotEmpty(),
            )
        }
    }
}
