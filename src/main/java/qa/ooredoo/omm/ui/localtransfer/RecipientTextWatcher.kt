/*
 * Validates the recipient form as the user types, with one watcher per field. For each edit,
 * onTextChanged and afterTextChanged both update that field's validity flag on the fragment,
 * refresh the drawable state of the field's layout and call updateSubmitState so the submit
 * control reflects every flag. onTextChanged also sets or clears the layout's error text.
 * afterTextChanged also marks the fragment as editing. Layouts map to fields as follows: contact
 * number uses limitLayout, address minAmountLayout, account number amountLayout, IBAN cardLayout,
 * first name qidLayout and last name tooltipLayout.
 */
package qa.ooredoo.omm.ui.localtransfer

import android.text.Editable
import android.text.TextWatcher

import qa.ooredoo.omm.R

import app.databinding.AbstractEnterAmountBinding

import app.util.CommonUtils

// Validates one recipient form field as it is typed. fieldIndex picks the field:
// 0 contact number, 1 address, 2 account number, 3 IBAN, 4 first name, anything else last name.
class RecipientTextWatcher(private val fragment: WhoIsRecipientFragment, private val fieldIndex: Int) : TextWatcher {
    /**
     * TextWatcher calls this after onTextChanged for the same edit. The contact number branch does
     * not recompute isMobileNumberValid, so it keeps the value onTextChanged just set, while the
     * other branches recompute their flag from the final text.
     */
    override fun afterTextChanged(editable: Editable) {
        when (fieldIndex) {
            0 -> {
                // isEditing is only set when the fragment is in edit mode and its menu is already
                // created, and this watcher only ever sets it to true.
                if (fragment.isEditMode && fragment.isMenuCreated) {
                    fragment.isEditing = true
                }
                val binding = fragment.binding as AbstractEnterAmountBinding
                binding.limitLayout.refreshDrawableState()
                binding.limitLayout.editText!!.refreshDrawableState()
                fragment.updateSubmitState()
            }
            1 -> {
                if (fragment.isEditMode && fragment.isMenuCreated) {
                    fragment.isEditing = true
                }
                val value = editable.toString()
                // Unlike onTextChanged, this does not force an empty address to invalid; the empty
                // case is left to isValidAddress.
                if (CommonUtils.isValidAddress(value)) {
                    fragment.isBankNameValid = true
                } else {
                    fragment.isBankNameValid = false
                }

                val binding = fragment.binding as AbstractEnterAmountBinding
                binding.minAmountLayout.refreshDrawableState()
                binding.minAmountLayout.editText!!.refreshDrawableState()
                fragment.updateSubmitState()
            }
            2 -> {
                if (fragment.isEditMode && fragment.isMenuCreated) {
                    fragment.isEditing = true
                }
                val value = editable.toString()
                // Empty text is forced invalid before isValidAccountNumber is called, which
                // matches the required check in onTextChanged.
                fragment.isAccountNumberValid = editable.length > 0 && CommonUtils.isValidAccountNumber(value)
                val binding = fragment.binding as AbstractEnterAmountBinding
                binding.amountLayout.refreshDrawableState()
                binding.amountLayout.editText!!.refreshDrawableState()
                fragment.updateSubmitState()
            }
            3 -> {
                if (fragment.isEditMode && fragment.isMenuCreated) {
                    fragment.isEditing = true
                }
                // The bank code sits at characters 4..7 of the IBAN
                fragment.isIbanValid = if (CommonUtils.isValidIban(editable.toString())) {
                    // This is reached only after isValidIban passes, so it relies on that check
                    // accepting only text of at least eight characters; otherwise subSequence(4,
                    // 8) throws IndexOutOfBoundsException. For example, text whose characters 4..7
                    // are "ABCD" is valid only when recipientData.bankCode is exactly "ABCD".
                    editable.subSequence(4, 8).toString() == fragment.recipientData.bankCode
                } else false
                val binding = fragment.binding as AbstractEnterAmountBinding
                binding.cardLayout.refreshDrawableState()
                binding.cardLayout.editText!!.refreshDrawableState()
                fragment.updateSubmitState()
            }
            4 -> {
                if (fragment.isEditMode && fragment.isMenuCreated) {
                    fragment.isEditing = true
                }
                val binding = fragment.binding as AbstractEnterAmountBinding
                // The first name is read from binding.qidInput rather than from editable, so the
                // result matches the typed text only when this watcher is attached to that input;
                // the !! throws if its text is null.
                fragment.isFirstNameValid = CommonUtils.isValidPersonName(binding.qidInput.text!!.toString())
                binding.qidLayout.refreshDrawableState()
                binding.qidLayout.editText!!.refreshDrawableState()
                fragment.updateSubmitState()
            }
            else -> {
                if (fragment.isEditMode && fragment.isMenuCreated) {
                    fragment.isEditing = true
                }
                // The last name uses isValidPersonNameAlt, which is a different check from the
                // isValidPersonName used for the first name.
                fragment.isLastNameValid = CommonUtils.isValidPersonNameAlt(editable.toString())
                val binding = fragment.binding as AbstractEnterAmountBinding
                binding.tooltipLayout.refreshDrawableState()
                binding.tooltipLayout.editText!!.refreshDrawableState()
                fragment.updateSubmitState()
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // Do nothing
    }

    /**
     * Each branch has three outcomes. Empty text gets the error "<label> is required" and a false
     * flag. Text that passes the field's check has its error cleared and a true flag. Anything
     * else gets "<label> is invalid" and a false flag.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        when (fieldIndex) {
            0 -> {
                val binding = fragment.binding as AbstractEnterAmountBinding
                if (s.isEmpty()) {
                    // The message joins the field's label string and the is_required string with
                    // one space between them.
                    binding.limitLayout.error = fragment.activity?.getString(R.string.contact_number) + " " + fragment.activity?.getString(R.string.is_required)
                    fragment.isMobileNumberValid = false
                } else {
                    // The contact number is accepted only when isValidEightDigits passes.
                    if (CommonUtils.isValidEightDigits(s.toString())) {
                        binding.limitLayout.error = null
                        // The error-enabled state is switched off only on the success path;
                        // failure paths just replace the error text.
                        binding.limitLayout.isErrorEnabled = false
                        fragment.isMobileNumberValid = true
                    } else {
                        binding.limitLayout.error = fragment.activity?.getString(R.string.contact_number) + " " + fragment.activity?.getString(R.string.is_invalid)
                        fragment.isMobileNumberValid = false
                    }
                }
                // Refreshing both the layout and its edit text makes the new error or cleared
                // state redraw right away.
                binding.limitLayout.refreshDrawableState()
                binding.limitLayout.editText!!.refreshDrawableState()
                fragment.updateSubmitState()
            }
            1 -> {
                val binding = fragment.binding as AbstractEnterAmountBinding
                if (s.isEmpty()) {
                    binding.minAmountLayout.error = fragment.activity?.getString(R.string.address) + " " + fragment.activity?.getString(R.string.is_required)
                    fragment.isBankNameValid = false
                } else {
                    if (CommonUtils.isValidAddress(s.toString())) {
                        binding.minAmountLayout.error = null
                        binding.minAmountLayout.isErrorEnabled = false
                        fragment.isBankNameValid = true
                    } else {
                        binding.minAmountLayout.error = fragment.activity?.getString(R.string.address) + " " + fragment.activity?.getString(R.string.is_invalid)
                        fragment.isBankNameValid = false
                    }
                }
                binding.minAmountLayout.refreshDrawableState()
                binding.minAmountLayout.editText!!.refreshDrawableState()
                // updateSubmitState is called after every branch so that the submit state combines
                // this field's new flag with the others.
                fragment.updateSubmitState()
            }
            2 -> {
                val binding = fragment.binding as AbstractEnterAmountBinding
                if (s.isEmpty()) {
                    binding.amountLayout.error = fragment.activity?.getString(R.string.account_number) + " " + fragment.activity?.getString(R.string.is_required)
                    fragment.isAccountNumberValid = false
                } else {
                    if (CommonUtils.isValidAccountNumber(s.toString())) {
                        binding.amountLayout.error = null
                        binding.amountLayout.isErrorEnabled = false
                        fragment.isAccountNumberValid = true
                    } else {
                        binding.amountLayout.error = fragment.activity?.getString(R.string.account_number) + " " + fragment.activity?.getString(R.string.is_invalid)
                        fragment.isAccountNumberValid = false
                    }
                }
                binding.amountLayout.refreshDrawableState()
                binding.amountLayout.editText!!.refreshDrawableState()
                fragment.updateSubmitState()
            }
            3 -> {
                val binding = fragment.binding as AbstractEnterAmountBinding
                if (s.isEmpty()) {
                    binding.cardLayout.error = fragment.activity?.getString(R.string.iban_number) + " " + fragment.activity?.getString(R.string.is_required)
                    fragment.isIbanValid = false
                } else {
                    if (CommonUtils.isValidIban(s.toString())) {
                        // For the IBAN there is a fourth outcome: a well-formed IBAN whose
                        // characters 4..7 differ from recipientData.bankCode shows a bank code
                        // error instead of the IBAN error.
                        if (s.subSequence(4, 8).toString() == fragment.recipientData.bankCode) {
                            binding.cardLayout.error = null
                            binding.cardLayout.isErrorEnabled = false
                            fragment.isIbanValid = true
                        } else {
                            fragment.isIbanValid = false
                            binding.cardLayout.error = fragment.activity?.getString(R.string.bank_code) + " " + fragment.activity?.getString(R.string.is_invalid)
                        }
                    } else {
                        binding.cardLayout.error = fragment.activity?.getString(R.string.iban_number) + " " + fragment.activity?.getString(R.string.is_invalid)
                        fragment.isIbanValid = false
                    }
                }
                binding.cardLayout.refreshDrawableState()
                binding.cardLayout.editText!!.refreshDrawableState()
                fragment.updateSubmitState()
            }
            4 -> {
                val binding = fragment.binding as AbstractEnterAmountBinding
                if (s.isEmpty()) {
                    binding.qidLayout.error = fragment.activity?.getString(R.string.first_name) + " " + fragment.activity?.getString(R.string.is_required)
                    fragment.isFirstNameValid = false
                } else {
                    if (CommonUtils.isValidPersonName(s.toString())) {
                        binding.qidLayout.error = null
                        binding.qidLayout.isErrorEnabled = false
                        fragment.isFirstNameValid = true
                    } else {
                        binding.qidLayout.error = fragment.activity?.getString(R.string.first_name) + " " + fragment.activity?.getString(R.string.is_invalid)
                        fragment.isFirstNameValid = false
                    }
                }
                binding.qidLayout.refreshDrawableState()
                binding.qidLayout.editText!!.refreshDrawableState()
                fragment.updateSubmitState()
            }
            else -> {
                val binding = fragment.binding as AbstractEnterAmountBinding
                if (s.isEmpty()) {
                    binding.tooltipLayout.error = fragment.activity?.getString(R.string.last_name) + " " + fragment.activity?.getString(R.string.is_required)
                    fragment.isLastNameValid = false
                } else {
                    // The last name goes through the alternate name check here as well, consistent
                    // with afterTextChanged.
                    if (CommonUtils.isValidPersonNameAlt(s.toString())) {
                        fragment.isLastNameValid = true
                        binding.tooltipLayout.error = null
                        binding.tooltipLayout.isErrorEnabled = false
                    } else {
                        binding.tooltipLayout.error = fragment.activity?.getString(R.string.last_name) + " " + fragment.activity?.getString(R.string.is_invalid)
                        fragment.isLastNameValid = false
                    }
                }
                binding.tooltipLayout.refreshDrawableState()
                binding.tooltipLayout.editText!!.refreshDrawableState()
                fragment.updateSubmitState()
            }
        }
    }
}
