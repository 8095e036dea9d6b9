/*
 * Validates and reacts to typing in many input fields through one TextWatcher. Each of the three
 * callbacks switches on the integer kind and casts the untyped target to the fragment, activity or
 * function that kind expects, so a kind paired with a target of another type throws
 * ClassCastException. For amount fields, beforeTextChanged saves the old text, onTextChanged
 * checks the value and sets the submit button, and afterTextChanged limits the decimals. The OTP
 * kinds reset the shared CommonUtils.otpErrorShown flag on every keystroke. The search kinds
 * filter lists held by the target and switch which views are visible.
 */
package app.watchers

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView
import app.databinding.AddBeneficiaryUpiBinding
import app.databinding.CashInBinding2
import app.databinding.CashOutBinding
import app.databinding.EnrollBiometricBinding
import app.databinding.EnterAmountBinding
import app.databinding.EnterOtpBinding
import app.databinding.FormFabBinding
import app.databinding.FragmentPaymentEnterAmountBinding
import app.databinding.GiftVoucherBinding3
import app.databinding.InputDialogBinding
import app.databinding.InputFieldBinding4
import app.databinding.InputFormBinding
import app.databinding.InternationalPaymentsBinding4
import app.databinding.InternationalTopUpBinding2
import app.databinding.InviteFriendsOtpBinding
import app.databinding.LoginBinding
import app.databinding.OtpEntryBinding
import app.databinding.OtpInputBinding
import app.databinding.OtpVerifyBinding
import app.base.BaseAdapterItem as ListItem
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.cashin.CashInFragment
import qa.ooredoo.omm.ui.cashout.CashOutEnterAmountFragment
import qa.ooredoo.omm.ui.cashout.CashOutOTPFragment
import qa.ooredoo.omm.ui.common.EnterAmountFragment
import qa.ooredoo.omm.ui.common.EnterOtpFragment
import qa.ooredoo.omm.ui.ekyc.fragment.EKYCIdNumberFragment
import qa.ooredoo.omm.ui.exchangehouse.AddBeneficiaryUPIiDActivity
import qa.ooredoo.omm.ui.exchangehouse.EHAddBenfOTPFragment
import qa.ooredoo.omm.ui.giftvouchers.fragment.GiftVouchersHomeFragment
import qa.ooredoo.omm.ui.giftvouchers.fragment.GiftVouchersOtpFragment
import qa.ooredoo.omm.ui.giftvouchers.viewmodel.GiftVouchersViewModel
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentEnterOtpFragment
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentEnterPRNFragment
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentsProductFragment
import qa.ooredoo.omm.ui.internationaltopup.fragment.InternationalTopUpHomeFragment
import qa.ooredoo.omm.ui.internationaltopup.fragment.InternationalTopUpOtpFragment
import qa.ooredoo.omm.ui.internationaltopup.viewmodel.InternationalTopUpViewModel
import qa.ooredoo.omm.ui.karwascanandpay.fragment.KarwaQROtpFragment
import qa.ooredoo.omm.ui.more.enrollbiometric.EnrollOTPFragment
import qa.ooredoo.omm.ui.more.enrollbiometric.EnrollOtpWatcher
import qa.ooredoo.omm.ui.more.invitefriends.InviteFriendsOTPFragment
import qa.ooredoo.omm.ui.payments.DPSAdmissionNumberFragment
import qa.ooredoo.omm.ui.payments.DPSEnterOtpFragment
import qa.ooredoo.omm.ui.payments.InternationalAccountIdFragment
import qa.ooredoo.omm.ui.payments.InternationalEnterAmountFragment
import qa.ooredoo.omm.ui.payments.InternationalEnterOtpFragment
import qa.ooredoo.omm.ui.payments.InternationalPaymentEnterPRNFragment
import app.topup.TopUpDenominationData
import app.topup.TopUpStateHolder
import app.util.CommonUtils

/**
 * Single TextWatcher that dispatches on [kind] to the screen or view passed as [target].
 */
class FieldTextWatcher(
    val kind: Int,
    val target: Any
) : TextWatcher {

    /**
     * Kind codes for the constructor's kind argument, with distinct values 0 to 29. A kind that
     * has no branch of its own in onTextChanged goes to that method's else branch.
     */
    companion object {
        const val SEARCH_VIEW_QUERY = 0
        const val CASH_IN_AMOUNT = 1
        const val CASH_OUT_AMOUNT = 2
        const val CASH_OUT_OTP = 3
        const val ENTER_AMOUNT = 4
        const val ENTER_OTP = 5

        // afterTextChanged hands the text to a callback
        const val TEXT_CHANGED_CALLBACK = 6
        const val EKYC_ID_NUMBER = 7
        const val ADD_BENEFICIARY_UPI = 8
        const val EH_ADD_BENEFICIARY_OTP = 9
        const val FORGOT_MPIN_AMOUNT = 10
        const val GIFT_VOUCHERS_SEARCH = 11
        const val GIFT_VOUCHERS_OTP = 12
        const val INTL_PAYMENT_OTP = 13
        const val INTL_PAYMENT_PRN = 14
        const val PRODUCT_SEARCH = 15
        const val INTERNATIONAL_TOP_UP_SEARCH = 16
        const val INTERNATIONAL_TOP_UP_OTP = 17
        const val KARWA_QR_OTP = 18
        const val ENTER_OTP_ACTIVITY = 19
        const val LOGIN = 20
        const val VERIFICATION_CODE = 21
        const val ENROLL_OTP = 22
        const val INVITE_FRIENDS_OTP = 23
        const val DPS_ADMISSION_NUMBER = 24
        const val DPS_OTP = 25
        const val INTERNATIONAL_ACCOUNT_ID = 26
        const val INTERNATIONAL_ENTER_AMOUNT = 27
        const val INTERNATIONAL_ENTER_OTP = 28

        // handled by the else branch of onTextChanged
        const val INTERNATIONAL_PAYMENT_PRN = 29
    }

    /**
     * Runs after the edit is applied. Only ENTER_AMOUNT, TEXT_CHANGED_CALLBACK and
     * INTERNATIONAL_ENTER_AMOUNT do anything here, and every other kind passes through unchanged.
     */
    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            ENTER_AMOUNT -> {
                // The !! throws if the framework passes a null Editable.
                val editable = s!!
                if (editable.length > 0 && editable.contains(".")) {
                    // Counts the characters from the first dot to the end, the dot included. For
                    // example, "12.5" gives 4 - 2 = 2 and "12.50" gives 3.
                    val endAmountPosition = editable.length - editable.indexOf(".")
                    val frag = target as EnterAmountFragment
                    // Empties the field when the whole text is exactly "0.00". Here the dot is at
                    // index 1 of 4 characters, so the count is 3, which is greater than 2.
                    // subSequence(0, length) is the full text.
                    if (endAmountPosition > 2 && editable.subSequence(0, editable.length)
                            .toString() == "0.00"
                    ) {
                        (frag.binding as EnterAmountBinding).amountInput.text?.clear()
                    }
                    // A count above 3 means more than two digits after the dot. The last character
                    // is then dropped and the result written back, so "12.345" (6 - 2 = 4) becomes
                    // "12.34". The check runs even when the text was just cleared, because it
                    // still uses the saved editable reference.
                    if (editable.length - editable.indexOf(".") > 3) {
                        (frag.binding as EnterAmountBinding).amountInput.text =
                            Editable.Factory.getInstance()
                                .newEditable(editable.subSequence(0, editable.length - 1).toString())
                    }
                }
            }
            // The target must be a function taking one argument. The cast is unchecked, so a wrong
            // function type fails only when it is invoked. A null s reaches it as the four-letter
            // string "null", because Kotlin's toString on a null receiver returns that.
            TEXT_CHANGED_CALLBACK -> {
                (target as (Any?) -> Any?).invoke(s.toString())
            }
            // Applies the same zero-clearing and two-decimal rule as ENTER_AMOUNT to
            // InternationalEnterAmountFragment and its FragmentPaymentEnterAmountBinding.
            INTERNATIONAL_ENTER_AMOUNT -> {
                val editable = s!!
                if (editable.length > 0 && editable.contains(".")) {
                    val endAmountPosition = editable.length - editable.indexOf(".")
                    val frag = target as InternationalEnterAmountFragment
                    if (endAmountPosition > 2 && editable.subSequence(0, editable.length)
                            .toString() == "0.00"
                    ) {
                        (frag.binding as FragmentPaymentEnterAmountBinding).amountInput.text?.clear()
                    }
                    if (editable.length - editable.indexOf(".") > 3) {
                        (frag.binding as FragmentPaymentEnterAmountBinding).amountInput.text =
                            Editable.Factory.getInstance()
                                .newEditable(editable.subSequence(0, editable.length - 1).toString())
                    }
                }
            }
        }
    }

    /**
     * Called before each edit, so for ENTER_AMOUNT the placeholder field always holds the text as
     * it was before the current keystroke. The onTextChanged branch for this kind reads it back to
     * reverse an edit.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (kind) {
            ENTER_AMOUNT -> {
                // keeps the previous text so an invalid edit can be undone
                (target as EnterAmountFragment).placeholder = s.toString()
            }
        }
    }

    /**
     * Called after the new characters replace the old ones and before afterTextChanged. Most
     * branches only set error text, visibility and button state on the target's binding. Some
     * branches write the field's text themselves.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            // The cash-in amount has three outcomes: empty or a lone "0" disables Next with no
            // error shown, a value below frag.minAmount disables Next with an error, and anything
            // else enables Next. Each outcome also removes the field's compound drawables.
            CASH_IN_AMOUNT -> {
                val text = s!!
                val length = text.length
                val frag = target as CashInFragment
                if (length > 0) {
                    // A lone "0" is wiped, so an amount cannot start with zero when typed from an
                    // empty field. Typing "0" then "5" leaves "5".
                    if (text.length == 1 && text.toString() == "0") {
                        (frag.binding as CashInBinding2).amountInput.text =
                            Editable.Factory.getInstance().newEditable("")
                        frag.setNextButtonEnabled(false)
                        (frag.binding as CashInBinding2).amountInput.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                        (frag.binding as CashInBinding2).errorText.visibility = View.GONE
                        (frag.binding as CashInBinding2).errorText.text = ""
                    } else if (text.toString().replace(",", "").toLong() < frag.minAmount) {
                        // The text is compared as a whole number after removing commas, so "1,500"
                        // becomes 1500. Text that is not a whole number once commas are gone, such
                        // as "12.5", makes toLong throw a NumberFormatException.
                        frag.setNextButtonEnabled(false)
                        (frag.binding as CashInBinding2).amountInput.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                        (frag.binding as CashInBinding2).errorText.visibility = View.VISIBLE
                        // The error text is this template formatted with frag.minAmount.
                        val template = frag.resources.getString(R.string.txt_amount_must_greaterthan_min)
                        (frag.binding as CashInBinding2).errorText.text = String.format(template, frag.minAmount)
                    } else {
                        // The amount is at least frag.minAmount. The error is hidden and Next is
                        // enabled.
                        frag.setNextButtonEnabled(true)
                        (frag.binding as CashInBinding2).amountInput.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                        (frag.binding as CashInBinding2).errorText.visibility = View.GONE
                        (frag.binding as CashInBinding2).errorText.text = ""
                    }
                } else {
                    // An empty field disables Next and hides the error.
                    frag.setNextButtonEnabled(false)
                    (frag.binding as CashInBinding2).amountInput.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    (frag.binding as CashInBinding2).errorText.visibility = View.GONE
                    (frag.binding as CashInBinding2).errorText.text = ""
                }
            }
            // The error and compound drawables are cleared on every change before the new text is
            // checked, so an earlier error never stays visible while typing.
            CASH_OUT_AMOUNT -> {
                val frag = target as CashOutEnterAmountFragment
                (frag.binding as CashOutBinding).amountLayout.error = null
                (frag.binding as CashOutBinding).amountLayout.isErrorEnabled = false
                (frag.binding as CashOutBinding).amountInput.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                val text = s!!
                if (text.length > 0) {
                    // A lone "0" is wiped and Next is disabled, as in CASH_IN_AMOUNT.
                    if (text.length == 1 && text.toString() == "0") {
                        (frag.binding as CashOutBinding).amountInput.text =
                            Editable.Factory.getInstance().newEditable("")
                        frag.setNextButtonEnabled(false)
                    } else if (text.toString().replace(",", "").toLong() >= 100 &&
                        text.toString().replace(",", "").toLong() % 100 <= 0
                    ) {
                        // Enabled only for amounts of at least 100 that are exact multiples of
                        // 100. For a positive value, % 100 <= 0 means a remainder of 0. So 300
                        // enables, 250 (remainder 50) disables, and 50 fails the first test.
                        frag.setNextButtonEnabled(true)
                    } else {
                        frag.setNextButtonEnabled(false)
                    }
                } else {
                    // An empty field disables Next.
                    frag.setNextButtonEnabled(false)
                }
            }
            // The OTP pattern: reset the shared error flag, clear the layout error and redraw,
            // then enable the confirm button only for exactly four characters.
            CASH_OUT_OTP -> {
                // otpErrorShown is a shared field on CommonUtils, not state of this watcher. Every
                // OTP kind in this method sets it to false on each keystroke.
                CommonUtils.otpErrorShown = false
                val frag = target as CashOutOTPFragment
                (frag.binding as OtpEntryBinding).otpLayout.error = null
                (frag.binding as OtpEntryBinding).otpLayout.postInvalidate()
                val btn = (frag.binding as OtpEntryBinding).confirmButton
                // The button is enabled only for a length of exactly 4. Both "123" and "12345"
                // leave it disabled.
                CommonUtils.setButtonEnabledState(btn, s!!.length == 4)
            }
            ENTER_AMOUNT -> {
                val text = s!!
                // True when the text has zero or one dot. For example, "1.2" is true and "1.2." is
                // false.
                val hasSingleDot = text.filter { it == '.' }.length <= 1
                val length = text.length
                val frag = target as EnterAmountFragment
                // Non-empty text with at most one dot is checked against frag.amount. A second dot
                // puts back the placeholder saved in beforeTextChanged, so typing "." after "1.2"
                // returns the field to "1.2". Empty text hides the error and disables submit.
                if (length > 0 && hasSingleDot) {
                    // This decision reads frag.amount, a float kept by the fragment, not the
                    // characters in s. When it is exactly 0.0f, the err_msg_2611 error is shown.
                    if (frag.amount == 0.0f) {
                        (frag.binding as EnterAmountBinding).tvError.visibility = View.VISIBLE
                        (frag.binding as EnterAmountBinding).tvError.text = frag.getString(R.string.err_msg_2611)
                        frag.setSubmitEnabled(false)
                    } else {
                        (frag.binding as EnterAmountBinding).amountInput.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                        (frag.binding as EnterAmountBinding).tvError.visibility = View.GONE
                        (frag.binding as EnterAmountBinding).tvError.text = ""
                        (frag.binding as EnterAmountBinding).tvError.visibility = View.GONE
                        // The amount is non-zero, so drawables and the error are cleared and
                        // submit is enabled.
                        frag.setSubmitEnabled(true)
                    }
                } else if (!hasSingleDot) {
                    (frag.binding as EnterAmountBinding).amountInput.text =
                        Editable.Factory.getInstance().newEditable(frag.placeholder)
                } else {
                    (frag.binding as EnterAmountBinding).tvError.visibility = View.GONE
                    (frag.binding as EnterAmountBinding).tvError.text = ""
                    (frag.binding as EnterAmountBinding).tvError.visibility = View.GONE
                    // An empty field hides the error and disables submit.
                    frag.setSubmitEnabled(false)
                }
            }
            // Same OTP rule as CASH_OUT_OTP, on OtpVerifyBinding. Here otpInput is redrawn instead
            // of the layout.
            ENTER_OTP -> {
                CommonUtils.otpErrorShown = false
                val frag = target as EnterOtpFragment
                (frag.binding as OtpVerifyBinding).otpLayout.error = null
                (frag.binding as OtpVerifyBinding).otpInput.postInvalidate()
                val btn = (frag.binding as OtpVerifyBinding).nextButton
                CommonUtils.setButtonEnabledState(btn, s!!.length == 4)
            }
            // The group description is cleared on every change. Continue is enabled only when the
            // ID text is exactly 11 characters long.
            EKYC_ID_NUMBER -> {
                val frag = target as EKYCIdNumberFragment
                (frag.binding as FormFabBinding).groupDescription.text = ""
                if (s != null && s.length > 0) {
                    // For example, 10 or 12 characters disable Continue, and exactly 11 enable it.
                    if (s.length == 11) {
                        CommonUtils.setButtonEnabledState(
                            (frag.binding as FormFabBinding).fabContinue,
                            true
                        )
                    } else {
                        CommonUtils.setButtonEnabledState(
                            (frag.binding as FormFabBinding).fabContinue,
                            false
                        )
                    }
                } else {
                    CommonUtils.setButtonEnabledState(
                        (frag.binding as FormFabBinding).fabContinue,
                        false
                    )
                }
            }
            // Validates the text against the pattern in frag.regEx, compiled again on each
            // keystroke. Any edit resets the verification step: submit is disabled, the
            // registered-name row is hidden, and the verify section is shown again.
            ADD_BENEFICIARY_UPI -> {
                val frag = target as AddBeneficiaryUPIiDActivity
                // Becomes false when the regex fails. It then controls only the Verify button.
                var beneficiarySubmitEnabled = true
                // Regex.matches needs the entire text to match, not a substring. A null s is
                // tested as the string "null".
                if (Regex(frag.regEx).matches(s.toString())) {
                    (frag.binding as AddBeneficiaryUpiBinding).textLayoutUpiId?.error = null
                    (frag.binding as AddBeneficiaryUpiBinding).textLayoutUpiId?.isErrorEnabled = false
                } else {
                    beneficiarySubmitEnabled = false
                    // Empty input gets the is_required suffix and other failing input gets
                    // is_invalid. Each is joined to the field hint with one space.
                    val errArg = if (s == null || s.length == 0) R.string.is_required else R.string.is_invalid
                    val hint = frag.getString(R.string.txt_beneficiary_upi_id)
                    (frag.binding as AddBeneficiaryUpiBinding).textLayoutUpiId?.error = hint + " " + frag.getString(errArg)
                    (frag.binding as AddBeneficiaryUpiBinding).textLayoutUpiId?.isErrorEnabled = true
                }
                // Submit is disabled on every edit whether or not the text is valid. Only the
                // Verify button below depends on the regex result.
                CommonUtils.setButtonEnabledState(
                    (frag.binding as AddBeneficiaryUpiBinding).btnSubmit, false
                )
                (frag.binding as AddBeneficiaryUpiBinding).textLayoutUpiId.isEndIconVisible = false
                (frag.binding as AddBeneficiaryUpiBinding).tvDocumentIdError.visibility = View.GONE
                (frag.binding as AddBeneficiaryUpiBinding).dividerTwo.visibility = View.GONE
                (frag.binding as AddBeneficiaryUpiBinding).textLayoutRegisteredName.visibility = View.GONE
                (frag.binding as AddBeneficiaryUpiBinding).cnsVerify.visibility = View.VISIBLE
                // Verify is enabled only when the whole text matched frag.regEx.
                CommonUtils.setButtonEnabledState(
                    (frag.binding as AddBeneficiaryUpiBinding).btnVerify, beneficiarySubmitEnabled
                )
            }
            // Same OTP rule as ENTER_OTP, for EHAddBenfOTPFragment.
            EH_ADD_BENEFICIARY_OTP -> {
                CommonUtils.otpErrorShown = false
                val frag = target as EHAddBenfOTPFragment
                (frag.binding as OtpVerifyBinding).otpLayout.error = null
                (frag.binding as OtpVerifyBinding).otpInput.postInvalidate()
                CommonUtils.setButtonEnabledState(
                    (frag.binding as OtpVerifyBinding).nextButton,
                    s!!.length == 4
                )
            }
            // Acts only when the query becomes empty and the search box still has focus. It then
            // drops focus, hides the keyboard, and restores the popular list.
            GIFT_VOUCHERS_SEARCH -> {
                if (s.toString().length == 0) {
                    val frag = target as GiftVouchersHomeFragment
                    if ((frag.binding as GiftVoucherBinding3).searchInput.hasFocus()) {
                        (frag.binding as GiftVoucherBinding3).searchInput.clearFocus()
                        // The cast to InputMethodManager is non-null, so it throws if
                        // frag.activity is null, for example when the fragment is detached.
                        val imm = frag.activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow((frag.binding as GiftVoucherBinding3).searchInput.windowToken, 0)
                        // When popularVouchers has a value, it is copied into recentGiftCards and
                        // the section title is updated. With no value, the current list stays as
                        // it is.
                        if ((frag.viewModel as GiftVouchersViewModel).popularVouchers.value != null) {
                            (frag.viewModel as GiftVouchersViewModel).recentGiftCards.value =
                                (frag.viewModel as GiftVouchersViewModel).popularVouchers.value
                            (frag.viewModel as GiftVouchersViewModel).updatePopularTitle()
                        }
                    }
                }
            }
            // Same OTP rule, for GiftVouchersOtpFragment.
            GIFT_VOUCHERS_OTP -> {
                CommonUtils.otpErrorShown = false
                val frag = target as GiftVouchersOtpFragment
                (frag.binding as OtpVerifyBinding).otpLayout.error = null
                (frag.binding as OtpVerifyBinding).otpInput.postInvalidate()
                val btn = (frag.binding as OtpVerifyBinding).nextButton
                CommonUtils.setButtonEnabledState(btn, s!!.length == 4)
            }
            // Same OTP rule, for IntlPaymentEnterOtpFragment.
            INTL_PAYMENT_OTP -> {
                CommonUtils.otpErrorShown = false
                val frag = target as IntlPaymentEnterOtpFragment
                (frag.binding as OtpVerifyBinding).otpLayout.error = null
                (frag.binding as OtpVerifyBinding).otpInput.postInvalidate()
                val btn = (frag.binding as OtpVerifyBinding).nextButton
                CommonUtils.setButtonEnabledState(btn, s!!.length == 4)
            }
            INTL_PAYMENT_PRN -> {
                // Valid text is exactly two ASCII letters followed by exactly twelve digits,
                // anchored at both ends. "AB123456789012" passes, while "AB12345" and
                // "A1234567890123" fail.
                val isValid = Regex("^[a-zA-Z]{2}\\d{12}$").matches(s.toString())
                val frag = target as IntlPaymentEnterPRNFragment
                var prnEnabled = false
                if (isValid) {
                    (frag.binding as InputFieldBinding4).inputLayout?.error = null
                    (frag.binding as InputFieldBinding4).inputLayout?.isErrorEnabled = false
                    prnEnabled = true
                } else {
                    // Empty input gets is_required and other input gets is_invalid, each appended
                    // to the PRN hint after a space.
                    val errorMessage = if (s == null || s.isEmpty()) R.string.is_required else R.string.is_invalid
                    val hint = frag.getString(R.string.txt_prn)
                    val prnErrorText = hint + " " + frag.getString(errorMessage)
                    (frag.binding as InputFieldBinding4).inputLayout?.error = prnErrorText
                    (frag.binding as InputFieldBinding4).inputLayout?.isErrorEnabled = true
                }
                // Submit is enabled only for text that matches the pattern.
                CommonUtils.setButtonEnabledState(
                    (frag.binding as InputFieldBinding4).submitButton, prnEnabled
                )
            }
            // Filters the selected product's countries by the query and chooses which lists or
            // empty-state view to show. The end icon is shown whenever the query is non-empty,
            // even when there are no countries.
            PRODUCT_SEARCH -> {
                val frag = target as IntlPaymentsProductFragment
                // When there are no countries, the lists and their visibility are left as they
                // are.
                if (frag.selectedProduct.countries.isNotEmpty()) {
                    // An empty query keeps every country. A non-empty query keeps countries whose
                    // name contains it, or whose spareValue starts with it, ignoring case. For
                    // example, "ind" keeps "India" by name. A null s is matched as the text
                    // "null".
                    val filteredList = if (s != null && s.length == 0) {
                        frag.selectedProduct.countries
                    } else {
                        frag.selectedProduct.countries.filter {
                            it.name.contains(s.toString(), ignoreCase = true) ||
                                it.spareValue?.startsWith(s.toString(), ignoreCase = true) == true
                        }
                    }
                    // With no matches, contentLayout is shown and both lists are hidden.
                    if (filteredList.isEmpty()) {
                        with(frag.binding as InternationalPaymentsBinding4) {
                            contentLayout.visibility = View.VISIBLE
                            firstList.visibility = View.GONE
                            secondList.visibility = View.GONE
                        }
                    } else {
                        with(frag.binding as InternationalPaymentsBinding4) {
                            contentLayout.visibility = View.GONE
                            firstList.visibility = View.VISIBLE

                            // secondList is shown only while the query is empty. During a search
                            // only firstList shows the filtered countries.
                            if (s != null && s.length == 0) secondList.visibility =
                                View.VISIBLE else secondList.visibility = View.GONE
                        }
                    }
                    // The safe call skips the update when the adapter is null, but the visibility
                    // changes above still apply.
                    frag.fixedProductAdapter?.setItems(filteredList)
                }
                (frag.binding as InternationalPaymentsBinding4).inputLayout.isEndIconVisible = s != null && s.length > 0
            }
            // Filters the fragment's top-up items by the query. When there are no items yet, it
            // may show the loading shimmer instead.
            INTERNATIONAL_TOP_UP_SEARCH -> {
                // Starts empty. An empty result makes searchNotFound visible below.
                var list = ArrayList<ListItem>()
                val frag = target as InternationalTopUpHomeFragment
                val topUps = frag.topUpList
                // Filtering happens only when the fragment already has a non-empty topUpList.
                if (topUps != null && !topUps.isEmpty()) {
                    if (s != null && s.length == 0) {
                        (frag.binding as InternationalTopUpBinding2).banners.visibility = View.VISIBLE
                        frag.pinnedAdapter?.headersHidden = false
                        val allTopUps = frag.topUpList
                        if (allTopUps != null) {
                            // Assigns the fragment's own list, not a copy, so updateTopUps
                            // receives that same instance.
                            list = allTopUps
                        }
                    } else {
                        (frag.binding as InternationalTopUpBinding2).banners.visibility = View.GONE
                        // Section headers are hidden while a search is active and shown again when
                        // the query is cleared.
                        frag.pinnedAdapter?.headersHidden = true
                        val allTopUps = frag.topUpList
                        if (allTopUps != null) {
                            // only visible denominations whose name or description matches the query
                            list = allTopUps.filterTo(ArrayList()) { item ->
                                item is TopUpDenominationData &&
                                    (item.name?.contains(s.toString(), ignoreCase = true) == true ||
                                        item.description?.contains(s.toString(), ignoreCase = true) == true) &&
                                    item.isHidden == false
                            }
                        }
                    }
                    (frag.binding as InternationalTopUpBinding2).syncSectionsView.setPinnedAdapter(frag.pinnedAdapter)
                    // Shows searchNotFound when nothing matched, or the section view otherwise.
                    // The shimmer is hidden in both cases.
                    if (list.isEmpty()) {
                        (frag.binding as InternationalTopUpBinding2).searchNotFound.visibility = View.VISIBLE
                        (frag.binding as InternationalTopUpBinding2).shimmerContainer.visibility = View.GONE
                        (frag.binding as InternationalTopUpBinding2).syncSectionsView.visibility = View.GONE
                    } else {
                        (frag.binding as InternationalTopUpBinding2).searchNotFound.visibility = View.GONE
                        (frag.binding as InternationalTopUpBinding2).shimmerContainer.visibility = View.GONE
                        (frag.binding as InternationalTopUpBinding2).syncSectionsView.visibility = View.VISIBLE
                    }
                    // The fragment's static updateTopUps receives the fragment and the chosen
                    // list.
                    InternationalTopUpHomeFragment.updateTopUps(frag, list)
                    (frag.binding as InternationalTopUpBinding2).inputLayout.isEndIconVisible = s != null && s.length > 0
                } else {
                    // With no top-up items loaded, the shimmer is shown only for productType
                    // "Airtime", or for "Bundle" unless selectedPosition is -1 while bundleList is
                    // non-empty. Because && binds tighter than ||, "Bundle" with selectedPosition
                    // 2 shows the shimmer, while "Bundle" with -1 and a filled bundleList returns.
                    val selection = TopUpStateHolder.ituModel
                    if (selection.productType != "Airtime") {
                        if (selection.productType != "Bundle" ||
                            (frag.viewModel as InternationalTopUpViewModel).selectedPosition == -1 &&
                            !frag.bundleList.isEmpty()
                        ) {
                            // Leaves onTextChanged without changing any views. Nothing runs after
                            // the when, so this only skips the shimmer.
                            return
                        }
                    }
                    (frag.binding as InternationalTopUpBinding2).banners.visibility = View.GONE
                    (frag.binding as InternationalTopUpBinding2).syncSectionsView.visibility = View.GONE
                    (frag.binding as InternationalTopUpBinding2).tabLayout.visibility = View.GONE
                    (frag.binding as InternationalTopUpBinding2).searchNotFound.visibility = View.GONE
                    (frag.binding as InternationalTopUpBinding2).shimmerContainer.visibility = View.VISIBLE
                }
            }
            // Same OTP rule, for InternationalTopUpOtpFragment.
            INTERNATIONAL_TOP_UP_OTP -> {
                CommonUtils.otpErrorShown = false
                val frag = target as InternationalTopUpOtpFragment
                (frag.binding as OtpVerifyBinding).otpLayout.error = null
                (frag.binding as OtpVerifyBinding).otpInput.postInvalidate()
                CommonUtils.setButtonEnabledState(
                    (frag.binding as OtpVerifyBinding).nextButton,
                    s!!.length == 4
                )
            }
            // Same OTP rule, for KarwaQROtpFragment.
            KARWA_QR_OTP -> {
                CommonUtils.otpErrorShown = false
                val frag = target as KarwaQROtpFragment
                (frag.binding as OtpVerifyBinding).otpLayout.error = null
                (frag.binding as OtpVerifyBinding).otpInput.postInvalidate()
                CommonUtils.setButtonEnabledState(
                    (frag.binding as OtpVerifyBinding).nextButton,
                    s!!.length == 4
                )
            }
            ENROLL_OTP -> {
                // Builds a new EnrollOtpWatcher on every change and passes all four arguments
                // through, so this class keeps no state between calls for this kind.
                EnrollOtpWatcher(target as EnrollOTPFragment).onTextChanged(s, start, before, count)
            }
            // Same OTP rule, but the error is cleared and redrawn on pinLayout, and the button is
            // btnNext.
            INVITE_FRIENDS_OTP -> {
                CommonUtils.otpErrorShown = false
                val frag = target as InviteFriendsOTPFragment
                (frag.binding as InviteFriendsOtpBinding).pinLayout.error = null
                (frag.binding as InviteFriendsOtpBinding).pinLayout.postInvalidate()
                CommonUtils.setButtonEnabledState(
                    (frag.binding as InviteFriendsOtpBinding).btnNext,
                    s!!.length == 4
                )
            }
            // Submit is enabled at four or more characters, and nothing here sets an upper limit.
            // For example, "123" disables and "12345" enables.
            DPS_ADMISSION_NUMBER -> {
                val text = s!!
                CommonUtils.setButtonEnabledState(
                    ((target as DPSAdmissionNumberFragment).binding as InputDialogBinding).btnSubmitCardNumber,
                    text.length >= 4
                )
            }
            // Same OTP rule, for DPSEnterOtpFragment.
            DPS_OTP -> {
                CommonUtils.otpErrorShown = false
                val frag = target as DPSEnterOtpFragment
                (frag.binding as OtpVerifyBinding).otpLayout.error = null
                (frag.binding as OtpVerifyBinding).otpInput.postInvalidate()
                CommonUtils.setButtonEnabledState(
                    (frag.binding as OtpVerifyBinding).nextButton,
                    s!!.length == 4
                )
            }
            // Submit is enabled for any non-empty text.
            INTERNATIONAL_ACCOUNT_ID -> {
                val text = s!!
                CommonUtils.setButtonEnabledState(
                    ((target as InternationalAccountIdFragment).binding as InputFormBinding).btnSubmitCardNumber,
                    text.length > 0
                )
            }
            INTERNATIONAL_ENTER_AMOUNT -> {
                // Reads the field's own text instead of s. By the time onTextChanged runs, the
                // field already holds the new text. Any non-empty value, "0" included, enables
                // submit.
                val frag = target as InternationalEnterAmountFragment
                if ((frag.binding as FragmentPaymentEnterAmountBinding).amountInput.text != null &&
                    (frag.binding as FragmentPaymentEnterAmountBinding).amountInput.text.toString() != ""
                ) {
                    CommonUtils.setButtonEnabledState(
                        (frag.binding as FragmentPaymentEnterAmountBinding).btnSubmitAmount,
                        true
                    )
                } else {
                    CommonUtils.setButtonEnabledState(
                        (frag.binding as FragmentPaymentEnterAmountBinding).btnSubmitAmount,
                        false
                    )
                }
            }
            // Same OTP rule, for InternationalEnterOtpFragment.
            INTERNATIONAL_ENTER_OTP -> {
                CommonUtils.otpErrorShown = false
                val frag = target as InternationalEnterOtpFragment
                (frag.binding as OtpVerifyBinding).otpLayout.error = null
                (frag.binding as OtpVerifyBinding).otpInput.postInvalidate()
                val btn = (frag.binding as OtpVerifyBinding).nextButton
                CommonUtils.setButtonEnabledState(btn, s!!.length == 4)
            }
            // An empty branch so the callback kind does not reach else, which would cast its
            // function target to a fragment. Its work happens in afterTextChanged.
            TEXT_CHANGED_CALLBACK -> {
            }
            else -> {
                // Uses the two-letter, twelve-digit pattern from INTL_PAYMENT_PRN, with
                // InternationalPaymentEnterPRNFragment as the target. Every kind not matched above
                // arrives here and must supply that fragment type.
                val isValid = Regex("^[a-zA-Z]{2}\\d{12}$").matches(s.toString())
                val frag = target as InternationalPaymentEnterPRNFragment
                var prnEnabled = false
                if (isValid) {
                    (frag.binding as InputFieldBinding4).inputLayout?.error = null
                    (frag.binding as InputFieldBinding4).inputLayout?.isErrorEnabled = false
                    prnEnabled = true
                } else {
                    // Chooses is_required for empty input and is_invalid otherwise, joined to the
                    // PRN hint with a space.
                    val errorMessage = if (s == null || s.isEmpty()) R.string.is_required else R.string.is_invalid
                    val hint = frag.getString(R.string.txt_prn)
                    val prnErrorText = hint + " " + frag.getString(errorMessage)
                    (frag.binding as InputFieldBinding4).inputLayout?.error = prnErrorText
                    (frag.binding as InputFieldBinding4).inputLayout?.isErrorEnabled = true
                }
                // Submit follows the pattern result. It is enabled only when prnEnabled was set to
                // true.
                CommonUtils.setButtonEnabledState(
                    (frag.binding as InputFieldBinding4).submitButton, prnEnabled
                )
            }
        }
    }

    private fun onEditableHookOne(editable: Editable) {
    }

    private fun onEditableHookTwo(editable: Editable) {
    }

    private fun onEditableHookThree(editable: Editable) {
    }

    private fun onEditableHookFour(editable: Editable) {
    }

    private fun onEditableHookFive(editable: Editable) {
    }

    private fun onEditableHookSix(editable: Editable) {
    }

    private fun onEditableHookSeven(editable: Editable) {
    }

    private fun onEditableHookEight(editable: Editable) {
    }

    private fun onEditableHookNine(editable: Editable) {
    }

    private fun onTextHookC(start: Int, count: Int, after: Int, s: CharSequence) {
    }

    private fun onTextHookD(start: Int, count: Int, after: Int, s: CharSequence) {
    }

    private fun onTextHookE(start: Int, count: Int, after: Int, s: CharSequence) {
    }

    private fun onTextHookF(start: Int, count: Int, after: Int, s: CharSequence) {
    }

    private fun onTextHookG(start: Int, count: Int, after: Int, s: CharSequence) {
    }

    private fun onTextHookH(start: Int, count: Int, after: Int, s: CharSequence) {
    }

    private fun onTextHookI(start: Int, count: Int, after: Int, s: CharSequence) {
    }

    private fun onTextHookJ(start: Int, count: Int, after: Int, s: CharSequence) {
    }

    private fun onTextHookK(start: Int, count: Int, after: Int, s: CharSequence) {
    }

    private fun onTextHookL(start: Int, count: Int, after: Int, s: CharSequence) {
    }

    private fun onTextHookM(start: Int, count: Int, after: Int, s: CharSequence) {
    }

    private fun onTextHookN(start: Int, count: Int, after: Int, s: CharSequence) {
    }

    private fun onTextHookO(start: Int, count: Int, after: Int, s: CharSequence) {
    }

    private fun onEditableHookTen(editable: Editable) {
    }

    private fun onEditableHookEleven(editable: Editable) {
    }
}
