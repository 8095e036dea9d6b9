/*
 * Reacts to typing in many payment screens through one TextWatcher: each text change is routed by
 * the integer kind to a handler that casts target to its screen, reads that screen's binding and
 * updates buttons, error labels and helper text. Most handlers enable a submit-style button only
 * when the input reaches a fixed length (4 for OTPs and PINs, 8 for mobile numbers, 10 or 11 for
 * card and QID fields) or is simply non-empty. Amount kinds also get an afterTextChanged pass that
 * caps input at two decimals. Many handlers clear the shared CommonUtils.resendAllowed flag on
 * every edit. A kind paired with the wrong target type fails with a ClassCastException on the
 * first edit.
 */
package qa.ooredoo.omm.ui.payments

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.databinding.EnterAmountBinding
import app.databinding.EnterAmountBinding6
import app.databinding.EnterAmountBindingBase
import app.databinding.EnterOtpBinding
import app.databinding.FragmentPaymentEnterAmountBinding
import app.databinding.InputFieldBinding
import app.databinding.OtpMerchantBinding
import app.databinding.OtpVerificationBinding
import app.databinding.OtpVerifyBinding
import app.databinding.OtpVerificationBinding3 as OtpVerifyBinding3
import app.databinding.PaySalaryBinding3
import app.databinding.QidInputBinding2
import app.databinding.SchedulePayBinding3
import app.databinding.SearchInputBinding
import app.databinding.SendMoneyAmountBinding
import app.databinding.TopUpBinding2
import app.databinding.UrbanPointBinding9
import app.databinding.VirtualCardNameBinding
import app.databinding.OtpBinding4 as VirtualCardOtpBinding
import app.base.BaseAdapterItem as ListItem
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.Denomination
import qa.ooredoo.omm.ui.payments.vouchersubscription.StarzPlayVoucherOtpFragment
import qa.ooredoo.omm.ui.paysalary.PaySalaryAmountFragment
import qa.ooredoo.omm.ui.paysalary.PaySalaryMsisdnFragment
import qa.ooredoo.omm.ui.paysalary.PaySalaryOtpFragment
import qa.ooredoo.omm.ui.scanandpay.othermerchants.OtherMerchantsOTPFragment
import qa.ooredoo.omm.ui.scanandpay.othermerchants.OtherMerchantsPaymentFragment
import qa.ooredoo.omm.ui.sendmoneyinternational.EnterOtpSendMoneyActivity
import qa.ooredoo.omm.ui.sendmoneyinternational.IRAddBenfOTPFragment
import qa.ooredoo.omm.ui.sendmoneyinternational.IrEnterAmountFragment
import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalPreAuthViewModel
import qa.ooredoo.omm.ui.valtetec.ValteTecChildQIDFragment
import qa.ooredoo.omm.ui.valtetec.ValteTecOTPFragment
import qa.ooredoo.omm.ui.valtetec.ValteTecParentQIDFragment
import qa.ooredoo.omm.ui.topuprevamp.TopUpRevampHomeActivity
import qa.ooredoo.omm.ui.topuprevamp.TopUpRevampOtpFragment
import qa.ooredoo.omm.ui.topuprevamp.TopUpRevampViewModel as TopUpViewModel
import qa.ooredoo.omm.ui.topuprevamp.schedulepay.SchedulePayMsisdnFragment
import qa.ooredoo.omm.ui.topuprevamp.schedulepay.SchedulePayOtpFragment
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPOtpFragment
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPPurchasedOfferPinFragment
import qa.ooredoo.omm.ui.urbanpoint.fragment.UpMobileNumberFragment
import qa.ooredoo.omm.ui.virtualcard.VirtualCardAmountFragment
import qa.ooredoo.omm.ui.virtualcard.VirtualCardNameFragment
import qa.ooredoo.omm.ui.virtualcard.VirtualCardOtpFragment
import topup.AmountInputHolder
import app.util.CommonUtils

/**
 * Text watcher shared by several payment screens. [kind] selects the screen and [target] is the
 * screen (or holder) whose views are updated; any unlisted kind is treated as an [AmountInputHolder].
 */
class InputWatcher(
    val kind: Int,
    val target: Any,
) : TextWatcher {

    /**
     * Nothing is done before a change; every handler reacts only to the new text.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Most branches force s non-null with !!, so a null sequence throws there. Salary amount,
     * send-money amount, top-up search, schedule OTP and the default branch accept null, though
     * the salary and schedule OTP handlers still assert it inside. Virtual-card OTP does nothing
     * here; its check runs in afterTextChanged.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            KIND_KARWA_AMOUNT -> karwaAmountChange(s!!)
            KIND_KARWA_PIN -> karwaPinChange(s!!)
            KIND_KARWA_NUMBER -> karwaNumberChange(s!!)
            KIND_SHAHRY_AMOUNT -> shahryAmountChange(s!!)
            KIND_SHAHRY_PIN -> shahryPinChange(s!!)
            KIND_SHAHRY_QID -> shahryQidChange(s!!)
            KIND_VOUCHER_OTP -> voucherOtpChange(s!!)
            KIND_SALARY_AMOUNT -> salaryAmountChange(s)
            KIND_SALARY_MSISDN -> salaryMsisdnChange(s!!)
            KIND_SALARY_OTP -> salaryOtpChange(s!!)
            KIND_OTHER_MERCHANT_OTP -> otherMerchantsOtpChange(s!!)
            KIND_OTHER_MERCHANT_AMOUNT -> otherMerchantsAmountChange(s!!)
            KIND_SEND_MONEY_OTP -> sendMoneyOtpChange(s!!)
            KIND_ADD_BENEFICIARY_OTP -> addBeneficiaryOtpChange(s!!)
            KIND_SEND_MONEY_AMOUNT -> sendMoneyAmountChange(s)
            KIND_VALTETEC_CHILD_QID -> valtetecChildQidChange(s!!)
            KIND_VALTETEC_OTP -> valtetecOtpChange(s!!)
            KIND_VALTETEC_PARENT_QID -> valtetecParentQidChange(s!!)
            KIND_TOPUP_SEARCH -> topUpSearchChange(s)
            KIND_TOPUP_OTP -> topUpOtpChange(s!!)
            KIND_SCHEDULE_MSISDN -> scheduleMsisdnChange(s!!)
            KIND_SCHEDULE_OTP -> scheduleOtpChange(s)
            KIND_UP_OTP -> upOtpChange(s!!)
            KIND_UP_PIN -> upPinChange(s!!)
            KIND_UP_MSISDN -> upMsisdnChange(s!!)
            KIND_VIRTUAL_AMOUNT -> virtualAmountChange(s!!)
            KIND_VIRTUAL_NAME -> virtualNameChange(s!!)
            KIND_VIRTUAL_OTP -> Unit
            else -> amountHolderChange(s)
        }
    }

    /**
     * Second pass only for the five amount kinds, which cap decimals, and for the virtual-card
     * OTP; other kinds are ignored. Because setText notifies watchers, any trimming done here
     * re-fires both callbacks with the shortened text.
     */
    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            KIND_KARWA_AMOUNT -> afterKarwaAmount(s!!)
            KIND_SHAHRY_AMOUNT -> afterShahryAmount(s!!)
            KIND_SALARY_AMOUNT -> afterSalaryAmount(s!!)
            KIND_OTHER_MERCHANT_AMOUNT -> afterOtherMerchantsAmount(s!!)
            KIND_VIRTUAL_AMOUNT -> afterVirtualAmount(s!!)
            KIND_VIRTUAL_OTP -> afterVirtualOtp(s)
        }
    }

    private fun karwaNumberChange(s: CharSequence) {
        // Enables backButton only at exactly 10 characters; 9 or 11 both disable it.
        val binding = (target as KarwaCardNumberFragment).binding as SearchInputBinding
        CommonUtils.setButtonEnabledState(binding.backButton, s.length == 10)
    }

    private fun karwaPinChange(s: CharSequence) {
        // Any edit to the PIN clears the shared resendAllowed flag before the new length is
        // checked.
        CommonUtils.resendAllowed = false
        val binding = (target as KarwaCardEnterOtpFragment).binding as OtpVerifyBinding
        binding.otpLayout.error = null
        // Redraws the field so the cleared error shows at once; the next button enables at exactly
        // 4 characters.
        binding.otpInput.postInvalidate()
        CommonUtils.setButtonEnabledState(binding.nextButton, s.length == 4)
    }

    private fun karwaAmountChange(s: CharSequence) {
        val binding = (target as KarwaCardEnterAmountFragment).binding as FragmentPaymentEnterAmountBinding
        binding.inputLayout.error = null
        binding.inputLayout.isErrorEnabled = false
        // Reads the view's current text rather than s; only an exact "0" or an empty string counts
        // as empty, so "0.0" or "00" still enable submit.
        val empty = binding.amountInput.text.toString() == "0" || binding.amountInput.text.toString() == ""
        CommonUtils.setButtonEnabledState(binding.submitButton, !empty)
    }

    private fun afterKarwaAmount(s: Editable) {
        // Empty text or text with no dot is left alone.
        if (s.isNotEmpty() && s.contains(".")) {
            // Counts the dot plus everything after it: "12.3" gives 2, "12.34" gives 3 and
            // "12.345" gives 4.
            val digitsAfterDecimal = s.length - s.indexOf(".")
            val fragment = target as KarwaCardEnterAmountFragment
            if (digitsAfterDecimal > 2) {
                // An exact "0.00" (count 3) is wiped so the field returns to empty.
                if (s.subSequence(0, s.length).toString() == "0.00") {
                    (fragment.binding as FragmentPaymentEnterAmountBinding).amountInput.text?.clear()
                }
            }
            // Two decimals or fewer need no trimming; for "12.34", 5 - 2 = 3 returns here.
            if (s.length - s.indexOf(".") <= 3) {
                return
            }
            // Drops only the last character, so "12.345" becomes "12.34". Since setText re-fires
            // the watcher, a pasted "12.3456" is cut one character per pass until the count falls
            // to 3.
            val trimmed = Editable.Factory.getInstance()
                .newEditable(s.subSequence(0, s.length - 1).toString())
            (fragment.binding as FragmentPaymentEnterAmountBinding).amountInput.setText(trimmed)
        }
    }

    private fun shahryAmountChange(s: CharSequence) {
        val binding = (target as ShahryBillEnterAmountFragment).binding as FragmentPaymentEnterAmountBinding
        // Unlike the Karwa amount, a lone "0" enables submit here; only null or empty text
        // disables it.
        val empty = binding.amountInput.text == null || binding.amountInput.text.toString() == ""
        CommonUtils.setButtonEnabledState(binding.submitButton, !empty)
    }

    /**
     * Same two-decimal cap and "0.00" wipe as afterKarwaAmount, applied to the Shahry amount
     * field.
     */
    private fun afterShahryAmount(s: Editable) {
        if (s.isNotEmpty() && s.contains(".")) {
            val digitsAfterDecimal = s.length - s.indexOf(".")
            val fragment = target as ShahryBillEnterAmountFragment
            if (digitsAfterDecimal > 2) {
                if (s.subSequence(0, s.length).toString() == "0.00") {
                    (fragment.binding as FragmentPaymentEnterAmountBinding).amountInput.text?.clear()
                }
            }
            if (s.length - s.indexOf(".") <= 3) {
                return
            }
            val trimmed = Editable.Factory.getInstance()
                .newEditable(s.subSequence(0, s.length - 1).toString())
            (fragment.binding as FragmentPaymentEnterAmountBinding).amountInput.setText(trimmed)
        }
    }

    private fun shahryPinChange(s: CharSequence) {
        CommonUtils.resendAllowed = false
        val binding = (target as ShahryBillPayEnterOtpFragment).binding as OtpVerifyBinding
        binding.otpLayout.error = null
        binding.otpInput.postInvalidate()
        CommonUtils.setButtonEnabledState(binding.nextButton, s.length == 4)
    }

    private fun shahryQidChange(s: CharSequence) {
        val binding = (target as ShahryBillPayFragment).binding as InputFieldBinding
        // Any edit clears the previous error message.
        binding.errorText.text = ""
        // At 8 or more characters the close button is enabled and the leading-zero check is
        // skipped.
        if (s.length >= 8) {
            CommonUtils.setButtonEnabledState(binding.closeButton, true)
            return
        }
        CommonUtils.setButtonEnabledState(binding.closeButton, false)
        // A single typed 0 in an empty field is erased; setText re-fires this handler with empty
        // text, which leaves the button disabled.
        if (s.length == 1 && s.toString() == "0") {
            binding.inputField.setText(Editable.Factory.getInstance().newEditable(""))
        }
    }

    /**
     * Same reset and check as the Karwa PIN: resendAllowed cleared, error removed, next enabled at
     * exactly 4 characters.
     */
    private fun voucherOtpChange(s: CharSequence) {
        CommonUtils.resendAllowed = false
        val binding = (target as StarzPlayVoucherOtpFragment).binding as OtpVerifyBinding
        binding.otpLayout.error = null
        binding.otpInput.postInvalidate()
        CommonUtils.setButtonEnabledState(binding.nextButton, s.length == 4)
    }

    /**
     * The parameter is nullable but asserted below, so null still throws.
     */
    private fun salaryAmountChange(s: CharSequence?) {
        val fragment = target as PaySalaryAmountFragment
        val binding = fragment.binding as EnterAmountBinding6
        binding.inputLayout.error = null
        // Removes any drawables from the amount field on every edit.
        binding.amountInput.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        if (s!!.isNotEmpty()) {
            // A lone "0" is erased and fab disabled; any other non-empty text enables fab, with no
            // numeric check.
            if (s.length == 1 && s.toString() == "0") {
                binding.amountInput.setText(Editable.Factory.getInstance().newEditable(""))
                CommonUtils.setButtonEnabledState(binding.fab, false)
            } else {
                CommonUtils.setButtonEnabledState(binding.fab, true)
            }
        } else {
            CommonUtils.setButtonEnabledState(binding.fab, false)
        }
    }

    /**
     * Same two-decimal cap as the other amount screens, on EnterAmountBinding6's field.
     */
    private fun afterSalaryAmount(s: Editable) {
        if (s.isNotEmpty() && s.contains(".")) {
            val digitsAfterDecimal = s.length - s.indexOf(".")
            val fragment = target as PaySalaryAmountFragment
            if (digitsAfterDecimal > 2) {
                if (s.subSequence(0, s.length).toString() == "0.00") {
                    (fragment.binding as EnterAmountBinding6).amountInput.text?.clear()
                }
            }
            if (s.length - s.indexOf(".") <= 3) {
                return
            }
            val trimmed = Editable.Factory.getInstance()
                .newEditable(s.subSequence(0, s.length - 1).toString())
            (fragment.binding as EnterAmountBinding6).amountInput.setText(trimmed)
        }
    }

    private fun salaryMsisdnChange(s: CharSequence) {
        val fragment = target as PaySalaryMsisdnFragment
        val binding = fragment.binding as PaySalaryBinding3
        // Clears the subtitle on every edit. The fab enables only at exactly 8 characters, and a
        // lone leading 0 is erased with the fab kept disabled.
        binding.subtitleText.text = ""
        if (s.isNotEmpty()) {
            if (s.length == 1 && s.toString() == "0") {
                binding.inputField.setText(Editable.Factory.getInstance().newEditable(""))
                CommonUtils.setButtonEnabledState(binding.fabBack, false)
                return
            }
            val enabled = s.length == 8
            CommonUtils.setButtonEnabledState(binding.fabBack, enabled)
            return
        }
        CommonUtils.setButtonEnabledState(binding.fabBack, false)
    }

    /**
     * This screen's OTP check uses inputLayout and confirmButton; confirm enables at exactly 4
     * characters.
     */
    private fun salaryOtpChange(s: CharSequence) {
        CommonUtils.resendAllowed = false
        val binding = (target as PaySalaryOtpFragment).binding as OtpVerificationBinding
        binding.inputLayout.error = null
        binding.inputLayout.postInvalidate()
        CommonUtils.setButtonEnabledState(binding.confirmButton, s.length == 4)
    }

    /**
     * Same four-character OTP rule, using inputLayout and primaryButton.
     */
    private fun otherMerchantsOtpChange(s: CharSequence) {
        CommonUtils.resendAllowed = false
        val binding = (target as OtherMerchantsOTPFragment).binding as OtpMerchantBinding
        binding.inputLayout.error = null
        binding.inputLayout.postInvalidate()
        CommonUtils.setButtonEnabledState(binding.primaryButton, s.length == 4)
    }

    private fun otherMerchantsAmountChange(s: CharSequence) {
        val fragment = target as OtherMerchantsPaymentFragment
        val binding = fragment.binding as EnterAmountBinding
        // Any non-empty amount enables submit, with no numeric check. The hint is cleared in both
        // branches, the drawables only when text is present.
        if (s.isNotEmpty()) {
            binding.amountInput.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            binding.amountHint.text = ""
            CommonUtils.setButtonEnabledState(binding.submitButton, true)
        } else {
            binding.amountHint.text = ""
            CommonUtils.setButtonEnabledState(binding.submitButton, false)
        }
    }

    /**
     * Same two-decimal trimming and "0.00" clearing as the other amount screens, applied to
     * EnterAmountBinding.
     */
    private fun afterOtherMerchantsAmount(s: Editable) {
        if (s.isNotEmpty() && s.contains(".")) {
            val digitsAfterDecimal = s.length - s.indexOf(".")
            val fragment = target as OtherMerchantsPaymentFragment
            if (digitsAfterDecimal > 2) {
                if (s.subSequence(0, s.length).toString() == "0.00") {
                    (fragment.binding as EnterAmountBinding).amountInput.text?.clear()
                }
            }
            if (s.length - s.indexOf(".") <= 3) {
                return
            }
            val trimmed = Editable.Factory.getInstance()
                .newEditable(s.subSequence(0, s.length - 1).toString())
            (fragment.binding as EnterAmountBinding).amountInput.setText(trimmed)
        }
    }

    /**
     * The target here is an activity rather than a fragment; submitButton follows the same
     * four-character rule.
     */
    private fun sendMoneyOtpChange(s: CharSequence) {
        CommonUtils.resendAllowed = false
        val binding = (target as EnterOtpSendMoneyActivity).binding as EnterOtpBinding
        binding.otpLayout.error = null
        binding.otpInput.postInvalidate()
        CommonUtils.setButtonEnabledState(binding.submitButton, s.length == 4)
    }

    /**
     * Same four-character OTP rule, on the add-beneficiary OTP fragment.
     */
    private fun addBeneficiaryOtpChange(s: CharSequence) {
        CommonUtils.resendAllowed = false
        val binding = (target as IRAddBenfOTPFragment).binding as OtpVerifyBinding
        binding.otpLayout.error = null
        binding.otpInput.postInvalidate()
        CommonUtils.setButtonEnabledState(binding.nextButton, s.length == 4)
    }

    private fun sendMoneyAmountChange(s: CharSequence?) {
        // Null or empty text disables buttonSend; anything else enables it.
        val empty = s == null || s.isEmpty()
        val fragment = target as IrEnterAmountFragment
        // After the button update, the view model's spaceLiveData is set to an empty string on
        // every edit, empty or not.
        CommonUtils.setButtonEnabledState((fragment.binding as SendMoneyAmountBinding).buttonSend, !empty)
        (fragment.viewModel as SendMoneyInternationalPreAuthViewModel).spaceLiveData.value = ""
    }

    /**
     * QID fields need exactly 11 characters; like the OTP handlers they also clear resendAllowed.
     */
    private fun valtetecChildQidChange(s: CharSequence) {
        CommonUtils.resendAllowed = false
        val binding = (target as ValteTecChildQIDFragment).binding as QidInputBinding2
        binding.qidLayout.error = null
        binding.qidInput.postInvalidate()
        CommonUtils.setButtonEnabledState(binding.backButton, s.length == 11)
    }

    private fun valtetecOtpChange(s: CharSequence) {
        CommonUtils.resendAllowed = false
        val binding = (target as ValteTecOTPFragment).binding as OtpVerifyBinding
        binding.otpLayout.error = null
        binding.otpInput.postInvalidate()
        CommonUtils.setButtonEnabledState(binding.nextButton, s.length == 4)
    }

    /**
     * Same as the child QID handler, on the parent QID screen.
     */
    private fun valtetecParentQidChange(s: CharSequence) {
        CommonUtils.resendAllowed = false
        val binding = (target as ValteTecParentQIDFragment).binding as QidInputBinding2
        binding.qidLayout.error = null
        binding.qidInput.postInvalidate()
        CommonUtils.setButtonEnabledState(binding.backButton, s.length == 11)
    }

    /**
     * Rebuilds the top-up list from the query. Empty text shows the tab bar, turns search off and
     * uses activity.items itself as the list. Any other text hides the tabs, turns search on and
     * filters.
     */
    private fun topUpSearchChange(s: CharSequence?) {
        var items = ArrayList<ListItem>()
        val activity = target as TopUpRevampHomeActivity
        // Only non-null empty text counts as an empty query; null takes the filtering branch.
        if (s != null && s.isEmpty()) {
            (activity.binding as TopUpBinding2).tabLayout.visibility = View.VISIBLE
            activity.pinnedAdapter?.searchActive = false
            val allItems = activity.items
            // If the activity has no item list yet, items stays a new empty list.
            if (allItems != null) {
                items = allItems
            }
        } else {
            (activity.binding as TopUpBinding2).tabLayout.visibility = View.GONE
            activity.pinnedAdapter?.searchActive = true
            val allItems = activity.items
            if (allItems != null) {
                // Non-recommended denominations whose amount or description matches the query.
                items = allItems.filterTo(ArrayList()) { item ->
                    if (item is Denomination) {
                        val den = item
                        // Recommended top-ups never appear in search results. Amount matching is a
                        // case-sensitive substring test and description matching ignores case, so
                        // the query "50" matches amounts "50", "150" and "500".
                        if (!den.isRecommendedTopUp) {
                            (den.amount?.contains(s.toString()) == true) ||
                                (den.description?.contains(s.toString(), ignoreCase = true) == true)
                        } else false
                    } else false
                }
            }
        }
        val binding = activity.binding as TopUpBinding2
        binding.countryList.setPinnedAdapter(activity.pinnedAdapter)
        // The pinned adapter is reattached on every edit before the list is pushed. preAuthFlag,
        // set just below, becomes true exactly when the resulting list is empty, for instance a
        // query matching no denomination.
        activity.updateTopUps(items, true)
        (activity.viewModel as TopUpViewModel).preAuthFlag.value = items.isEmpty()
        // The end icon shows only while the query has text.
        binding.inputLayout.isEndIconVisible = s != null && s.isNotEmpty()
    }

    private fun topUpOtpChange(s: CharSequence) {
        CommonUtils.resendAllowed = false
        val binding = (target as TopUpRevampOtpFragment).binding as OtpVerifyBinding
        binding.otpLayout.error = null
        binding.otpInput.postInvalidate()
        CommonUtils.setButtonEnabledState(binding.nextButton, s.length == 4)
    }

    private fun scheduleMsisdnChange(s: CharSequence) {
        val fragment = target as SchedulePayMsisdnFragment
        val binding = fragment.binding as SchedulePayBinding3
        binding.errorView.text = ""
        CommonUtils.setButtonEnabledState(binding.submitButton, s.length == 8)
        // Submit enables at exactly 8 characters. Only a lone "0" passes this test, and it is
        // erased from amountField.
        if (s.length != 8 && s.length == 1 && s.toString() == "0") {
            binding.amountField.setText(Editable.Factory.getInstance().newEditable(""))
        }
    }

    /**
     * The nullable parameter is asserted with !!, so null throws like in the other OTP handlers.
     */
    private fun scheduleOtpChange(s: CharSequence?) {
        CommonUtils.resendAllowed = false
        val binding = (target as SchedulePayOtpFragment).binding as OtpVerifyBinding
        binding.otpLayout.error = null
        binding.otpInput.postInvalidate()
        CommonUtils.setButtonEnabledState(binding.nextButton, s!!.length == 4)
    }

    private fun upOtpChange(s: CharSequence) {
        CommonUtils.resendAllowed = false
        val binding = (target as UPOtpFragment).binding as OtpVerifyBinding
        binding.otpLayout.error = null
        binding.otpInput.postInvalidate()
        CommonUtils.setButtonEnabledState(binding.nextButton, s.length == 4)
    }

    /**
     * resendAllowed is left untouched here. Submit enables at exactly 4 characters, and timerText
     * is emptied on every edit.
     */
    private fun upPinChange(s: CharSequence) {
        val binding = (target as UPPurchasedOfferPinFragment).binding as OtpVerifyBinding3
        CommonUtils.setButtonEnabledState(binding.submitButton, s.length == 4)
        binding.timerText.text = ""
    }

    /**
     * Same rules as the schedule-pay number: exactly 8 characters enables fabSubmit, and a lone 0
     * is erased.
     */
    private fun upMsisdnChange(s: CharSequence) {
        val fragment = target as UpMobileNumberFragment
        val binding = fragment.binding as UrbanPointBinding9
        binding.helperText.text = ""
        CommonUtils.setButtonEnabledState(binding.fabSubmit, s.length == 8)
        if (s.length != 8 && s.length == 1 && s.toString() == "0") {
            binding.inputField.setText(Editable.Factory.getInstance().newEditable(""))
        }
    }

    private fun virtualAmountChange(s: CharSequence) {
        val fragment = target as VirtualCardAmountFragment
        val binding = fragment.binding as EnterAmountBindingBase
        binding.inputLayout.error = null
        binding.inputLayout.isErrorEnabled = false
        if (s.isNotEmpty()) {
            // Commas and surrounding whitespace are stripped before parsing, so "1,250.50" parses
            // to 1250.5. Text that is not a number, such as ".", gives null and disables submit.
            val value = s.toString().replace(",", "").trim().toFloatOrNull()
            val min = fragment.minAmount
            val max = fragment.maxAmount
            // The range is inclusive at both ends and read from the fragment on every edit. With
            // min 10 and max 1000, "10" and "1000" enable submit, while "9.99" and "1000.01"
            // disable it.
            val inRange = value != null && value in min..max
            CommonUtils.setButtonEnabledState(binding.submitButton, inRange)
        } else {
            CommonUtils.setButtonEnabledState(binding.submitButton, false)
        }
    }

    /**
     * Same two-decimal cap, on EnterAmountBindingBase. The trimmed text re-fires
     * virtualAmountChange, which rechecks the range.
     */
    private fun afterVirtualAmount(s: Editable) {
        if (s.isNotEmpty() && s.contains(".")) {
            val digitsAfterDecimal = s.length - s.indexOf(".")
            val fragment = target as VirtualCardAmountFragment
            if (digitsAfterDecimal > 2) {
                if (s.subSequence(0, s.length).toString() == "0.00") {
                    (fragment.binding as EnterAmountBindingBase).amountInput.text?.clear()
                }
            }
            if (s.length - s.indexOf(".") <= 3) {
                return
            }
            val trimmed = Editable.Factory.getInstance()
                .newEditable(s.subSequence(0, s.length - 1).toString())
            (fragment.binding as EnterAmountBindingBase).amountInput.setText(trimmed)
        }
    }

    /**
     * Any non-empty name enables submit. Only the error is cleared; the content is not checked.
     */
    private fun virtualNameChange(s: CharSequence) {
        val binding = (target as VirtualCardNameFragment).binding as VirtualCardNameBinding
        binding.nameLayout.error = null
        binding.nameLayout.isErrorEnabled = false
        CommonUtils.setButtonEnabledState(binding.submitButton, s.length > 0)
    }

    /**
     * Runs from afterTextChanged rather than onTextChanged, so null text disables nextButton
     * instead of throwing. It clears resendAllowed and enables next at exactly 4 characters.
     */
    private fun afterVirtualOtp(s: Editable?) {
        CommonUtils.resendAllowed = false
        val binding = (target as VirtualCardOtpFragment).binding as VirtualCardOtpBinding
        binding.otpLayout.error = null
        binding.otpLayout.postInvalidate()
        CommonUtils.setButtonEnabledState(binding.nextButton, s != null && s.length == 4)
    }

    /**
     * Mirrors the typed amount into amountText, with the currency string from R.string.qar
     * appended.
     */
    private fun amountHolderChange(s: CharSequence?) {
        val holder = target as AmountInputHolder
        val amountLabel: String
        // Empty text or a lone "0" clears the input and shows "0.00 " plus the currency. Clearing
        // re-fires this handler with empty text, which shows the same label. Null s falls to the
        // else branch.
        if (s != null && s.length == 0 || s != null && s.length > 0 && s.toString() == "0") {
            holder.binding.amountInput.text?.clear()
            amountLabel = "0.00 " + holder.binding.amountText.context.getString(R.string.qar)
        } else {
            // Any other text, for example "25", is passed to CommonUtils.formatAmount and followed
            // by a space and the currency string.
            amountLabel = CommonUtils.formatAmount(s.toString()) + " " +
                holder.binding.amountText.context.getString(R.string.qar)
        }
        holder.binding.amountText.text = amountLabel
    }

    /**
     * Kind codes passed to the constructor. Each must stay unique, since onTextChanged takes the
     * first matching branch. A new kind needs its own branch in onTextChanged, plus one in
     * afterTextChanged if it caps decimals.
     */
    companion object {
        const val KIND_KARWA_AMOUNT = 0
        const val KIND_KARWA_PIN = 1
        const val KIND_KARWA_NUMBER = 2
        const val KIND_SHAHRY_AMOUNT = 3
        const val KIND_SHAHRY_PIN = 4
        const val KIND_SHAHRY_QID = 5
        const val KIND_VOUCHER_OTP = 6
        const val KIND_SALARY_AMOUNT = 7
        const val KIND_SALARY_MSISDN = 8
        const val KIND_SALARY_OTP = 9
        const val KIND_OTHER_MERCHANT_OTP = 10
        const val KIND_OTHER_MERCHANT_AMOUNT = 11
        const val KIND_SEND_MONEY_OTP = 12
        const val KIND_ADD_BENEFICIARY_OTP = 13
        const val KIND_SEND_MONEY_AMOUNT = 14
        const val KIND_VALTETEC_CHILD_QID = 15
        const val KIND_VALTETEC_OTP = 16
        const val KIND_VALTETEC_PARENT_QID = 17
        const val KIND_TOPUP_SEARCH = 18
        const val KIND_TOPUP_OTP = 19
        const val KIND_SCHEDULE_MSISDN = 20
        const val KIND_SCHEDULE_OTP = 21
        const val KIND_UP_OTP = 22
        const val KIND_UP_PIN = 23
        const val KIND_UP_MSISDN = 24
        const val KIND_VIRTUAL_AMOUNT = 25
        const val KIND_VIRTUAL_NAME = 26
        const val KIND_VIRTUAL_OTP = 27
    }
}
