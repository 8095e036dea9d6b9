/*
 * Validates and reformats text typed into an EditText, with the integer mode choosing one of
 * several behaviours. Mode 0 checks a mobile number and notifies data binding, mode 1 checks an
 * email, and mode 3 checks a number against a regex held in TopUpStateHolder. Mode 2, and any mode
 * outside 0 to 3, reformat an amount field and update its dependent fields, submit button and
 * error text. beforeTextChanged, onTextChanged and afterTextChanged share the mutable target
 * field. In the amount modes, target holds the text as it was before the latest edit, and
 * onTextChanged uses it to reject a second decimal point.
 */
package app.watchers2

import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.databinding.InverseBindingListener
import app.data.model.IntlPaymentsData
import app.databinding.InputFieldBinding2
import app.model.PaymentData
import app.topup.ItuModel
import app.topup.TopUpStateHolder
import app.util.CommonUtils
import formatting.AmountFormatter
import rg.CryptoUtils
import kotlin.jvm.internal.Ref.IntRef
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentsVarAmountFragment
import qa.ooredoo.omm.ui.internationaltopup.fragment.InternationalTopUpEnterMobileNumberFragment
import qa.ooredoo.omm.ui.internationaltopup.viewmodel.InternationalTopUpViewModel
import app.databinding.SetMpinBinding
import qa.ooredoo.omm.ui.payments.InternationalPaymentVarAmountFragment
import qa.ooredoo.omm.ui.sendmoneyinternational.ItemClickListener
import qa.ooredoo.omm.ui.topuprevamp.TopUpRevampViewModel as TopUpViewModel
import strings.StringUtils

/**
 * The meaning of target and host depends on mode. In mode 0, target is an ItemClickListener and
 * host is an InverseBindingListener. In mode 1, target is the error TextView and host is an
 * InputFieldBinding2. In mode 3, target is the fragment and host is the EditText. In mode 2 and
 * the fallback mode, host is the fragment and target is overwritten with the pre-edit text. A
 * wrong type for the mode throws ClassCastException on the first callback.
 */
class MultiModeTextWatcher(
    var target: Any?,
    val mode: Int,
    val host: Any?
) : TextWatcher {

    /**
     * Starts target as an empty string, so the String cast in the amount modes has a value even
     * before beforeTextChanged first runs.
     */
    constructor(
        host: BaseBottomSheetFragment<*, *>,
        mode: Int
    ) : this("", mode, host)

    /**
     * Only the amount modes (2 and the fallback) overwrite target here. The other modes keep their
     * collaborator in target, so writing the text there would break their casts in onTextChanged.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when(mode) {

            0 -> {

            }

            1 -> {

            }

            2 -> {
                // Snapshot of the text before this edit. onTextChanged falls back to it when the
                // new text has more than one decimal point.
                target = s.toString()
            }

            3 -> {

            }

            else -> {
                // Same snapshot as mode 2, used by the fallback amount branch.
                target = s.toString()
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when(mode) {

            0 -> {
                // A null target skips the number check, but the host is still notified below. s!!
                // throws if the framework passes null.
                val listener = target as ItemClickListener?
                if(listener != null) {
                    val viewModel: TopUpViewModel = listener.target as TopUpViewModel
                    // The number is checked only when the text is exactly 8 characters long.
                    // Shorter or longer text causes no validation and no error.
                    if(s!!.length == 8) {
                        if(CryptoUtils.validateByType(s.toString(), "msisdn")) {
                            viewModel.validateSubscription(
                                s.toString(),
                                false
                            )
                        } else {
                            // An 8-character text that fails the msisdn check posts a red snackbar
                            // error through the view model's LiveData. TextWatcher callbacks run
                            // on the UI thread, which setValue requires.
                            val message: String = viewModel.application.getString(R.string.enter_valid_mob_no)
                            val type: SnackbarType = SnackbarType.RED_BAR
                            val model = UiErrorModel(message, type)
                            viewModel.uiErrorLiveData.setValue(model)
                        }
                    }
                }
                // Runs on every edit in mode 0, whatever the length, so two-way data binding sees
                // each change to the text.
                val observable: InverseBindingListener? = host as InverseBindingListener?
                if(observable != null) {
                    observable.onChange()
                }
            }

            1 -> {
                val length: Int = s!!.length
                val errorView = target as TextView
                // Because && binds tighter than ||, this reads as "empty, or matching the email
                // pattern". An empty field counts as having no error, so the error view is hidden
                // and the method returns early.
                if(length == 0 || s.toString().length > 0 && Patterns.EMAIL_ADDRESS.matcher(s.toString()).matches()) {
                    errorView.setText("")
                    errorView.setVisibility(View.GONE)
                    return
                }
                val binding = host as InputFieldBinding2
                // The message is two resource strings joined by a space, read through the binding
                // root's resources because host is the binding here.
                errorView.setText(binding.root.getResources().getString(R.string.email) + " " + binding.root.getResources().getString(R.string.is_invalid))
                errorView.setVisibility(View.VISIBLE)
            }

            2 -> {

                val fragment = host as IntlPaymentsVarAmountFragment
                // The watcher is detached before setText below. Otherwise the programmatic edit
                // would trigger this method again and recurse. Every path either re-attaches the
                // watcher at the end of this branch or hands that job to the recursive call.
                fragment.binding.etAmount.removeTextChangedListener(this)
                var parsedAmount: Double? = null
                if(s != null && s.length > 0) {
                    // Grouping commas from the previous formatting are stripped first, so
                    // "1,234.5" is parsed as "1234.5".
                    var amount: String = s.toString().replace(",".toRegex(), "")
                    if(amount.contains(".")) {
                        var dotCount = 0
                        // Counts every character equal to 46.toChar(). The check below treats a
                        // count above one as a second decimal point.
                        for(index in 0..amount.length - 1) {
                            if(amount[index] == 46.toChar()) {
                                ++dotCount
                            }
                        }
                        // A second decimal point brings back the previous text
                        if(dotCount > 1) {
                            // Re-runs this branch with the saved pre-edit text, which formats it,
                            // writes it back and re-attaches the watcher. Returning right after
                            // stops the rejected text from being processed, and stops the watcher
                            // from being added a second time.
                            this.onTextChanged(target as String, start, before, count)
                            return
                        }
                        // A bare "." or "0." becomes "0.". Otherwise the fraction is cut, not
                        // rounded, to two digits. For example, "12.345" splits into "12" and "345"
                        // and becomes "12.34". "12." splits into "12" and an empty part and is
                        // left unchanged.
                        if(amount != "0." && amount != ".") {
                            val parts = amount.split(".")
                            if(parts[1].length > 2) {
                                amount = parts[0] + "." + parts[1].subSequence(0, 2)
                            }
                        } else {
                            amount = "0."
                        }
                    } else {
                        // A lone "0" is cleared, so the field cannot start with a single zero.
                        // "05" or "10" pass through unchanged.
                        amount = if(amount == "0") "" else amount
                    }
                    // The field is rewritten with AmountFormatter's formatting of the cleaned
                    // amount. The cursor is then moved to the end, because replacing the text does
                    // not keep the user's caret there.
                    fragment.binding.etAmount.setText(Editable.Factory.getInstance().newEditable(AmountFormatter.formatAmount(amount)))
                    val cursorPosition: Int = fragment.binding.etAmount.text.toString().length
                    fragment.binding.etAmount.setSelection(cursorPosition)
                    // An empty amount, for example from a lone "0", skips validation and goes to
                    // the else branch, which clears the dependent fields and disables submit.
                    if(amount.length > 0) {
                        // For recurring payments with more than one instalment, the amount is
                        // replaced by the total. For example, "100" with installmentCount 3
                        // becomes "300.0" and is shown in etTotalAmtPayValue. From here on, the
                        // converted value and every limit check use this total.
                        if(fragment.isRecurringAmount && fragment.installmentCount > 1) {
                            val baseAmount: Double? = amount.toDoubleOrNull()
                            if(baseAmount != null) {
                                amount = (baseAmount * fragment.installmentCount).toString()
                                fragment.binding.etTotalAmtPayValue
                                    .setText(Editable.Factory.getInstance().newEditable(CommonUtils.formatAmountWithGrouping(amount)))
                            }
                        }
                        // number is null only when amount does not parse as a Double. In that case
                        // the parsedAmount check below clears the dependent fields.
                        val number: Double? = amount.toDoubleOrNull()
                        if(number != null) {
                            val value: Double = number
                            // etAmountQar shows fragment.baseAmount multiplied by the amount,
                            // formatted with grouping.
                            fragment.binding.etAmountQar
                                .setText(Editable.Factory
                                    .getInstance()
                                    .newEditable(CommonUtils.formatAmountWithGrouping((fragment.baseAmount * value).toString())))
                            var valid: Boolean
                            // A nonzero AmountFormatter.remainder(value, increment) makes the amount invalid whatever
                            // the bounds. The same test later chooses the increment error message.
                            if(AmountFormatter.remainder(value, fragment.incrementAmount) == 0.0) {
                                val minAmount: Int = fragment.minAmount
                                // A bound of -1 means "no bound". With both at -1 the amount is
                                // valid. With only max set, it is valid when value is at most max;
                                // with only min set, when value is at least min. With both set,
                                // value must lie in [min, max]. For example, min 10 and max 500
                                // reject 600, while min 10 and max -1 accept 20 and reject 5.
                                if((minAmount != -1 || fragment.maxAmount != -1)
                                    && (minAmount <= -1 || !(value >= minAmount) || fragment.maxAmount != -1)) {
                                    val maxAmount: Int = fragment.maxAmount
                                    if(minAmount == -1 && maxAmount > -1 && value <= maxAmount) {
                                        valid = true
                                    } else if(minAmount <= -1) {
                                        valid = false
                                    } else if(maxAmount <= -1) {
                                        valid = false
                                    } else {
                                        valid = value <= maxAmount && minAmount <= value
                                    }
                                } else {
                                    valid = true
                                }
                            } else {
                                valid = false
                            }
                            // This further rule applies only when isStatementAvailable and
                            // limitInfoHidden are both true. If partial payment is allowed and
                            // excess is not, an amount above outstandingAmount is rejected. If
                            // excess is allowed and partial is not, an amount below it is
                            // rejected.
                            if(valid && fragment.isStatementAvailable && fragment.partialAmountAllowed && fragment.limitInfoHidden && !fragment.excessAmountAllowed
                                && value > fragment.outstandingAmount.toDouble() || valid && fragment.isStatementAvailable
                                && !fragment.partialAmountAllowed && fragment.limitInfoHidden && fragment.excessAmountAllowed
                                && value < fragment.outstandingAmount.toDouble()) {
                                valid = false
                            }
                            // The submit button follows the final validity, after both the bounds
                            // check and the statement check.
                            CommonUtils.setButtonEnabledState(
                                fragment.binding.btnSubmit,
                                valid
                            )
                            // The error message is chosen in a fixed order: below min, then above
                            // max, then the statement rules (when the increment divides evenly),
                            // and otherwise the increment message. An invalid amount whose
                            // increment divides evenly and that matches no statement rule gets an
                            // empty message.
                            if(!valid) {
                                val minAmount: Int = fragment.minAmount
                                if(minAmount > -1 && value < minAmount) {
                                    fragment.binding.tvAmountError.setText(fragment.getString(R.string.txt_amount_less_than_minimum))
                                } else {
                                    val maxAmount: Int = fragment.maxAmount
                                    if(maxAmount > -1 && value > maxAmount) {
                                        fragment.binding.tvAmountError.setText(fragment.getString(R.string.txt_amount_more_than_maximum))
                                    } else if(AmountFormatter.remainder(value, fragment.incrementAmount) == 0.0) {
                                        if(fragment.isStatementAvailable && fragment.partialAmountAllowed && fragment.limitInfoHidden && !fragment.excessAmountAllowed
                                            && value > fragment.outstandingAmount.toDouble()) {
                                            fragment.binding.tvAmountError.setText(fragment.getString(R.string.txt_error_lbl_pay_bill_amount_or_partial_amount))
                                        } else if(fragment.isStatementAvailable && !fragment.partialAmountAllowed && fragment.limitInfoHidden && fragment.excessAmountAllowed
                                            && value < fragment.outstandingAmount.toDouble()) {
                                            fragment.binding.tvAmountError.setText(fragment.getString(R.string.txt_error_lbl_pay_bill_amount_or_excess_amount))
                                        } else {
                                            fragment.binding.tvAmountError.setText("")
                                        }
                                    } else {
                                        // The increment message is built from paymentDetails'
                                        // destCurrency and incrementAmount. If paymentDetails is
                                        // null, the message is null.
                                        val details: IntlPaymentsData? = fragment.paymentDetails
                                        val message: String?
                                        if(details != null) {
                                            message =
                                                String.format(fragment.getString(R.string.txt_amount_not_multiple_of_increment),
                                                    StringUtils.concat(
                                                        details.destCurrency,
                                                        " ",
                                                        details.incrementAmount
                                                    ))
                                        } else {
                                            message = null
                                        }
                                        fragment.binding.tvAmountError.setText(message)
                                    }
                                }
                            } else {
                                // A valid amount clears any earlier error text.
                                fragment.binding.tvAmountError.setText("")
                            }
                            // Records that parsing succeeded, so the reset block below is skipped.
                            parsedAmount = number
                        }
                        // Reached when the cleaned amount does not parse as a Double. The
                        // conversion and total fields are cleared, and submit is disabled.
                        if(parsedAmount == null) {
                            fragment.binding.etAmountQar.text?.clear()
                            fragment.binding.etTotalAmtPayValue.text?.clear()
                            fragment.binding.tvAmountError.setText("")
                            CommonUtils.setButtonEnabledState(
                                fragment.binding.btnSubmit,
                                false
                            )
                        }
                    } else {
                        // An empty cleaned amount resets the dependent fields and disables submit,
                        // just as an empty input does.
                        fragment.binding.etAmountQar.text?.clear()
                        fragment.binding.etTotalAmtPayValue.text?.clear()
                        fragment.binding.tvAmountError.setText("")
                        CommonUtils.setButtonEnabledState(
                            fragment.binding.btnSubmit,
                            false
                        )
                    }
                } else {
                    // A null or empty input resets the dependent fields and disables submit.
                    fragment.binding.etAmountQar.text?.clear()
                    fragment.binding.etTotalAmtPayValue.text?.clear()
                    fragment.binding.tvAmountError.setText("")
                    CommonUtils.setButtonEnabledState(
                        fragment.binding.btnSubmit,
                        false
                    )
                }
                // Re-attaches the watcher once the programmatic edits above are finished.
                fragment.binding.etAmount.addTextChangedListener(this)
            }

            3 -> {

                val length: Int = s.toString().length
                val fragment: InternationalTopUpEnterMobileNumberFragment =
                    target as InternationalTopUpEnterMobileNumberFragment
                // An empty field hides the subtitle and icon and disables Next.
                if(length == 0) {
                    fragment.binding.subtitleView.setVisibility(View.GONE)
                    fragment.binding.firstIcon.setVisibility(View.GONE)
                    CommonUtils.setButtonEnabledState(
                        fragment.binding.btnNext,
                        false
                    )
                } else {
                    val viewModel: InternationalTopUpViewModel = fragment.viewModel as InternationalTopUpViewModel
                    val state: ItuModel = TopUpStateHolder.ituModel
                    // String.matches needs the whole text to match the msisdnRegex held in the
                    // shared TopUpStateHolder.ituModel, not just a part of it.
                    if(s.toString().matches(state.msisdnRegex.toRegex())) {
                        // Next is enabled only while the host EditText has focus and either a
                        // top-up type or a previously selected radio is stored. If these
                        // conditions fail, the button keeps whatever state it already had.
                        if((host as EditText).hasFocus()) {
                            if(state.internationalTopUpType.length > 0 || state.previousSelectedRadio.length > 0) {
                                CommonUtils.setButtonEnabledState(fragment.binding.btnNext,
                                    true)
                            }
                        }
                        fragment.binding.subtitleView.setVisibility(View.GONE)
                        fragment.binding.firstIcon.setVisibility(View.VISIBLE)
                    } else {
                        // A non-matching number disables Next and shows both the subtitle and the
                        // icon.
                        CommonUtils.setButtonEnabledState(fragment.binding.btnNext, false)
                        fragment.binding.subtitleView.setVisibility(View.VISIBLE)
                        fragment.binding.firstIcon.setVisibility(View.VISIBLE)
                    }
                }
            }

            else -> {

                // Applies to mode 4 and every other mode outside 0 to 3. It repeats the mode 2
                // amount handling for InternationalPaymentVarAmountFragment, with the fields
                // swapped as noted below.
                val fragment: InternationalPaymentVarAmountFragment =
                    host as InternationalPaymentVarAmountFragment
                // Detached for the same reason as in mode 2: setText below would otherwise
                // re-enter this method.
                fragment.binding.etAmount.removeTextChangedListener(this)
                var parsedAmount: Double? = null
                if(s != null && s.length > 0) {
                    var amount: String = s.toString().replace(",".toRegex(), "")
                    if(amount.contains(".")) {
                        var dotCount = 0
                        for(index in 0..amount.length - 1) {
                            if(amount[index] == 46.toChar()) {
                                ++dotCount
                            }
                        }
                        // A second decimal point brings back the previous text
                        if(dotCount > 1) {
                            // Restores the pre-edit text saved by beforeTextChanged. The recursive
                            // call re-attaches the watcher itself.
                            this.onTextChanged(target as String, start, before, count)
                            return
                        }
                        // Applies the same rules as mode 2. "." becomes "0.", and more than two
                        // fractional digits are cut, so "7.891" becomes "7.89".
                        if(amount != "0." && amount != ".") {
                            val parts = amount.split(".")
                            if(parts[1].length > 2) {
                                amount = parts[0] + "." + parts[1].subSequence(0, 2)
                            }
                        } else {
                            amount = "0."
                        }
                    } else {
                        amount = if(amount == "0") "" else amount
                    }
                    fragment.binding.etAmount.setText(Editable.Factory.getInstance().newEditable(AmountFormatter.formatAmount(amount)))
                    val cursorPosition: Int = fragment.binding.etAmount.text.toString().length
                    fragment.binding.etAmount.setSelection(cursorPosition)
                    if(amount.length > 0) {
                        // Monthly contributions over more than one month replace the amount with
                        // amount times monthCount. For example, "50" over 4 months becomes
                        // "200.0", which the later checks then use.
                        if(fragment.isMonthlyContribution && fragment.monthCount > 1) {
                            val baseAmount: Double? = amount.toDoubleOrNull()
                            if(baseAmount != null) {
                                amount = (baseAmount * fragment.monthCount).toString()
                                fragment.binding.etTotalAmtPayValue
                                    .setText(Editable.Factory.getInstance().newEditable(CommonUtils.formatAmountWithGrouping(amount)))
                            }
                        }
                        val number: Double? = amount.toDoubleOrNull()
                        if(number != null) {
                            val value: Double = number
                            // Here the converted figure is maxAmountLimit multiplied by the
                            // amount, not baseAmount as in mode 2.
                            fragment.binding.etAmountQar
                                .setText(Editable.Factory
                                    .getInstance()
                                    .newEditable(CommonUtils.formatAmountWithGrouping((fragment.maxAmountLimit * value).toString())))
                            var valid: Boolean
                            if(AmountFormatter.remainder(value, fragment.incrementAmount) == 0.0) {
                                val minAmount: Int = fragment.minAmount
                                // Applies the same -1-means-no-bound rules as mode 2. With min 10
                                // and max 500, 600 is rejected, while min -1 with max 500 accepts
                                // 400.
                                if((minAmount != -1 || fragment.maxAmount != -1)
                                    && (minAmount <= -1 || !(value >= minAmount) || fragment.maxAmount != -1)) {
                                    val maxAmount: Int = fragment.maxAmount
                                    if(minAmount == -1 && maxAmount > -1 && value <= maxAmount) {
                                        valid = true
                                    } else if(minAmount <= -1) {
                                        valid = false
                                    } else if(maxAmount <= -1) {
                                        valid = false
                                    } else {
                                        valid = value <= maxAmount && minAmount <= value
                                    }
                                } else {
                                    valid = true
                                }
                            } else {
                                valid = false
                            }
                            // Applies the same partial and excess rules as mode 2. Here the gate
                            // is isAmountFixed plus isLimitInfoHidden, and excessAmount is the
                            // reference amount.
                            if(valid && fragment.isAmountFixed && fragment.isPartialAllowed && fragment.isLimitInfoHidden && !fragment.isExcessAllowed
                                && value > fragment.excessAmount.toDouble() || valid && fragment.isAmountFixed
                                && !fragment.isPartialAllowed && fragment.isLimitInfoHidden && fragment.isExcessAllowed
                                && value < fragment.excessAmount.toDouble()) {
                                valid = false
                            }
                            CommonUtils.setButtonEnabledState(
                                fragment.binding.btnSubmit,
                                valid
                            )
                            // Chooses the message in the same order as mode 2: minimum, maximum,
                            // the partial and excess rules, and then the increment message.
                            if(!valid) {
                                val minAmount: Int = fragment.minAmount
                                if(minAmount > -1 && value < minAmount) {
                                    fragment.binding.tvAmountError.setText(fragment.getString(R.string.txt_amount_less_than_minimum))
                                } else {
                                    val maxAmount: Int = fragment.maxAmount
                                    if(maxAmount > -1 && value > maxAmount) {
                                        fragment.binding.tvAmountError.setText(fragment.getString(R.string.txt_amount_more_than_maximum))
                                    } else if(AmountFormatter.remainder(value, fragment.incrementAmount) == 0.0) {
                                        if(fragment.isAmountFixed && fragment.isPartialAllowed && fragment.isLimitInfoHidden && !fragment.isExcessAllowed
                                            && value > fragment.excessAmount.toDouble()) {
                                            fragment.binding.tvAmountError.setText(fragment.getString(R.string.txt_error_lbl_pay_bill_amount_or_partial_amount))
                                        } else if(fragment.isAmountFixed && !fragment.isPartialAllowed && fragment.isLimitInfoHidden && fragment.isExcessAllowed
                                            && value < fragment.excessAmount.toDouble()) {
                                            fragment.binding.tvAmountError.setText(fragment.getString(R.string.txt_error_lbl_pay_bill_amount_or_excess_amount))
                                        } else {
                                            fragment.binding.tvAmountError.setText("")
                                        }
                                    } else {
                                        // The increment message comes from paymentData's
                                        // destCurrency and incrementAmount. If paymentData is
                                        // null, the message is null.
                                        val data: PaymentData? = fragment.paymentData
                                        val message: String?
                                        if(data != null) {
                                            message =
                                                String.format(fragment.getString(R.string.txt_amount_not_multiple_of_increment),
                                                    StringUtils.concat(
                                                        data.destCurrency,
                                                        " ",
                                                        data.incrementAmount
                                                    ))
                                        } else {
                                            message = null
                                        }
                                        fragment.binding.tvAmountError.setText(message)
                                    }
                                }
                            } else {
                                fragment.binding.tvAmountError.setText("")
                            }
                            parsedAmount = number
                        }
                        // Reset path used when the cleaned amount does not parse as a Double.
                        if(parsedAmount == null) {
                            fragment.binding.etAmountQar.text?.clear()
                            fragment.binding.etTotalAmtPayValue.text?.clear()
                            fragment.binding.tvAmountError.setText("")
                            CommonUtils.setButtonEnabledState(
                                fragment.binding.btnSubmit,
                                false
                            )
                        }
                    } else {
                        fragment.binding.etAmountQar.text?.clear()
                        fragment.binding.etTotalAmtPayValue.text?.clear()
                        fragment.binding.tvAmountError.setText("")
                        CommonUtils.setButtonEnabledState(
                            fragment.binding.btnSubmit,
                            false
                        )
                    }
                } else {
                    fragment.binding.etAmountQar.text?.clear()
                    fragment.binding.etTotalAmtPayValue.text?.clear()
                    fragment.binding.tvAmountError.setText("")
                    CommonUtils.setButtonEnabledState(
                        fragment.binding.btnSubmit,
                        false
                    )
                }
                // Re-attaches the watcher after all programmatic edits in this branch.
                fragment.binding.etAmount.addTextChangedListener(this)
            }
        }
    }

    /**
     * Only mode 1 acts here. The other branches are empty.
     */
    override fun afterTextChanged(s: Editable?) {

        when(mode) {

            0 -> {

            }

            1 -> {
                // Repeats only the hide step of mode 1's onTextChanged. Showing the error is left
                // to onTextChanged, so a failing email falls through with no change. s!! throws if
                // the framework passes null.
                val length: Int = s!!.length
                val errorView: TextView = target as TextView
                if(length == 0 || s.toString().length > 0 && Patterns.EMAIL_ADDRESS.matcher(s.toString()).matches()) {
                    errorView.text = ""
                    errorView.visibility = View.GONE
                    return
                }
            }

            2 -> {

            }

            3 -> {

            }

            else -> {

            }
        }
    }

    private fun onEditableChecked(s: Editable?) {

    }

    private fun onEditableCleared(s: Editable?) {

    }

    private fun onEditableReset(s: Editable?) {

    }

    private fun onEditableChanged(s: Editable?) {

    }

    private fun onSequenceChanging(start: Int, count: Int, after: Int, s: CharSequence?) {

    }

    private fun onSequenceChanged(start: Int, count: Int, after: Int, s: CharSequence?) {

    }

    private fun onSequenceReplaced(start: Int, count: Int, after: Int, s: CharSequence?) {

    }

}
