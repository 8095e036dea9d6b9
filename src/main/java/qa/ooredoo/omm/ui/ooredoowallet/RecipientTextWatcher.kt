/*
 * Revalidates a recipient input of WalletWhoIsRecipientFragment on each edit, with index choosing
 * the field: 0 the Ooredoo wallet number, 1 the wallet number, 2 first name, and any other value
 * last name. This numbering differs from RecipientFocusListener's kind. For each edit Android
 * calls onTextChanged before afterTextChanged. onTextChanged drops a leading zero from the number
 * fields, sets or clears the layout error and writes the validity flag. afterTextChanged then
 * writes the same flag again with the same validator, without touching the error text. Every path
 * ends with updateNextButton, so the fragment recomputes the button from nameValid, phoneValid and
 * accountValid.
 */
package qa.ooredoo.omm.ui.ooredoowallet

import android.text.Editable
import android.text.TextWatcher
import qa.ooredoo.omm.R
import strings.StringUtils
import app.util.CommonUtils

class RecipientTextWatcher(
    val fragment: WalletWhoIsRecipientFragment,
    val index: Int
) : TextWatcher {


    /**
     * Writes only the flag; empty text short-circuits to false without calling the validator, and
     * the error text shown is left as onTextChanged set it.
     */
    override fun afterTextChanged(s: Editable) {
        when(index) {
            0 -> {
                // Index 0 and index 1 both write nameValid, so whichever number field was edited
                // last decides the flag.
                fragment.nameValid =
                    s.isNotEmpty() && CommonUtils.isValidEightDigits(
                        s.toString()
                    )
                // Index 0 refreshes the Ooredoo wallet layout, while index 1 refreshes the plain
                // wallet layout.
                fragment.binding.ooredooWalletNumberLayout.refreshDrawableState()
                fragment.binding.ooredooWalletNumberLayout.editText!!.refreshDrawableState()
                fragment.updateNextButton()
            }
            1 -> {
                fragment.nameValid =
                    s.isNotEmpty() && CommonUtils.isValidEightDigits(
                        s.toString()
                    )
                fragment.binding.walletNumberLayout.refreshDrawableState()
                fragment.binding.walletNumberLayout.editText!!.refreshDrawableState()
                fragment.updateNextButton()
            }
            2 -> {
                // The first-name watcher stores its result in phoneValid.
                fragment.phoneValid =
                    s.isNotEmpty() && CommonUtils.isValidPersonName(
                        s.toString()
                    )
                fragment.binding.firstNameLayout.refreshDrawableState()
                fragment.binding.firstNameLayout.editText!!.refreshDrawableState()
                fragment.updateNextButton()
            }
            else -> {
                // Every index above 2 is treated as the last-name field and stores its result in
                // accountValid.
                fragment.accountValid =
                    s.isNotEmpty() && CommonUtils.isValidPersonNameAlt(
                        s.toString()
                    )
                fragment.binding.lastNameLayout.refreshDrawableState()
                fragment.binding.lastNameLayout.editText!!.refreshDrawableState()
                fragment.updateNextButton()
            }
        }
    }

    /**
     * Left empty; the interface requires it, but nothing here needs the text before the change.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        when(index){
            0 -> {
                // Example: typing "0" into an empty field gives s = "0" with length 1, so the
                // field is cleared; "0555" becomes "555". Replacing the text starts a new round of
                // text-change callbacks on that input, and the shortened text is checked again
                // there.
                if (s.isNotEmpty() && s.toString().subSequence(0, 1).toString() == "0") {
                    // drop the leading zero from the entered number
                    if (s.length >= 2) {
                        val phone: Editable = Editable.Factory.getInstance()
                            .newEditable(s.toString().subSequence(1, s.length).toString())
                        fragment.binding.ooredooWalletNumberInput.text = phone
                    } else {
                        val incNumberInput: Editable = Editable.Factory.getInstance()
                            .newEditable("")
                        fragment.binding.ooredooWalletNumberInput.text = incNumberInput
                    }
                }
                // Validation runs on s as passed in; unlike the focus listener, empty text here
                // gets the "invalid" message, not "required".
                if (CommonUtils.isValidEightDigits(s.toString())) {
                    // Index 0 clears the error text but leaves error display on, whereas index 1
                    // also turns it off.
                    fragment.binding.ooredooWalletNumberLayout.error = null
                    fragment.nameValid = true
                } else {
                    fragment.nameValid = false
                    val err = StringUtils.join(
                        fragment.activity?.getString(R.string.ooredoo_wallet_number),
                        " ",
                        fragment.activity?.getString(R.string.is_invalid)
                    )
                    fragment.binding.ooredooWalletNumberLayout.error = err
                }
                fragment.binding.ooredooWalletNumberLayout.refreshDrawableState()
                fragment.binding.ooredooWalletNumberLayout.editText!!.refreshDrawableState()
                fragment.updateNextButton()
            }
            1 -> {
                // Same leading-zero handling as index 0, applied to the plain wallet number input.
                if (s.isNotEmpty() && s.toString().subSequence(0, 1).toString() == "0") {
                    if (s.length >= 2) {
                        val phone: Editable = Editable.Factory.getInstance()
                            .newEditable(s.toString().subSequence(1, s.length).toString())
                        fragment.binding.walletNumberInput.text = phone
                    } else {
                        val incNumberInput: Editable = Editable.Factory.getInstance()
                            .newEditable("")
                        fragment.binding.walletNumberInput.text = incNumberInput
                    }
                }
                if (CommonUtils.isValidEightDigits(s.toString())) {
                    fragment.binding.walletNumberLayout.error = null
                    fragment.binding.walletNumberLayout.isErrorEnabled = false
                    fragment.nameValid = true
                } else {
                    fragment.nameValid = false
                    val err = StringUtils.join(
                        fragment.activity?.getString(
                            if (fragment.isOoredooWallet) R.string.ooredoo_wallet_number
                            else R.string.wallet_number
                        ),
                        " ",
                        fragment.activity?.getString(R.string.is_invalid)
                    )
                    fragment.binding.walletNumberLayout.error = err
                }
                fragment.binding.walletNumberLayout.refreshDrawableState()
                fragment.binding.walletNumberLayout.editText!!.refreshDrawableState()
                fragment.updateNextButton()
            }
            2 -> {
                // The name branches read the bound input's text rather than s, and on empty text
                // they show the "required" message, matching RecipientFocusListener's checks for
                // these fields.
                if (fragment.binding.firstNameInput.getText()!!.length == 0) {
                    val err = StringUtils.join(
                        fragment.activity?.getString(R.string.first_name),
                        " ",
                        fragment.activity?.getString(R.string.is_required)
                    )
                    fragment.binding.firstNameLayout.error = err
                    fragment.phoneValid = false
                } else if (CommonUtils.isValidPersonName(fragment.binding.firstNameInput.getText().toString())) {
                    fragment.binding.firstNameLayout.error = null
                    fragment.binding.firstNameLayout.isErrorEnabled = false
                    fragment.phoneValid = true
                }else{
                    fragment.phoneValid = false
                    val err = StringUtils.join(
                        fragment.activity?.getString(R.string.first_name),
                        " ",
                        fragment.activity?.getString(R.string.is_invalid)
                    )
                    fragment.binding.firstNameLayout.error = err
                }
                fragment.binding.firstNameLayout.refreshDrawableState()
                fragment.binding.firstNameLayout.editText!!.refreshDrawableState()
                fragment.updateNextButton()
            }
            else -> {
                // The last-name check repeats the focus listener's logic, using
                // isValidPersonNameAlt and accountValid.
                if (fragment.binding.lastNameInput.getText()!!.length == 0) {
                    val err = StringUtils.join(
                        fragment.activity?.getString(R.string.last_name),
                        " ",
                        fragment.activity?.getString(R.string.is_required)
                    )
                    fragment.binding.lastNameLayout.error = err
                    fragment.accountValid = false
                } else if (CommonUtils.isValidPersonNameAlt(
                        fragment.binding.lastNameInput.getText().toString()
                    )
                ) {
                    fragment.binding.lastNameLayout.error = null
                    fragment.binding.lastNameLayout.isErrorEnabled = false
                    fragment.accountValid = true
                }else{
                    fragment.accountValid = false
                    val err = StringUtils.join(
                        fragment.activity?.getString(R.string.last_name),
                        " ",
                        fragment.activity?.getString(R.string.is_invalid)
                    )
                    fragment.binding.lastNameLayout.error = err
                }
                fragment.binding.lastNameLayout.refreshDrawableState()
                fragment.binding.lastNameLayout.editText!!.refreshDrawableState()
                fragment.updateNextButton()
            }
        }
    }
}
