/*
 * Validates one recipient input on WalletWhoIsRecipientFragment when it loses focus, with kind
 * choosing the field: 0 the wallet number input, 1 first name, 2 last name, and any other value
 * the Ooredoo wallet number input. Each branch ignores focus gain. It sets a "required" or
 * "invalid" error on the matching layout, or clears the error for accepted text, and writes one of
 * the fragment's flags. It then refreshes drawable state and calls updateNextButton last, so the
 * button logic reads the flag just written. Both number branches write nameValid, first name
 * writes phoneValid and last name writes accountValid.
 */
package qa.ooredoo.omm.ui.ooredoowallet

import android.view.View
import qa.ooredoo.omm.R
import strings.StringUtils
import app.util.CommonUtils

/**
 * kind is fixed for the instance, so each input needs its own listener built with the matching
 * kind.
 */
class RecipientFocusListener(
    val fragment: WalletWhoIsRecipientFragment,
    val kind: Int
) : View.OnFocusChangeListener {

    /**
     * Called on both focus gain and focus loss; only loss does any work.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (kind) {
            0 -> { // phone
                // Returning on gain means a user entering the field sees no new error until they
                // leave it.
                if (hasFocus) return
                // getText()!! throws if the input has no text object; empty text is treated as
                // missing and gives the "required" message rather than "invalid".
                if (fragment.binding.walletNumberInput.getText()!!.length == 0) {
                    // The label depends on isOoredooWallet, so this one input shows either the
                    // Ooredoo wallet wording or the generic wallet wording; activity?.getString
                    // yields null while the fragment has no activity.
                    val err = StringUtils.join(
                        fragment.activity?.getString(
                            if (fragment.isOoredooWallet) R.string.ooredoo_wallet_number
                            else R.string.wallet_number
                        ),
                        " ",
                        fragment.activity?.getString(R.string.is_required)
                    )
                    fragment.binding.walletNumberLayout.setError(err)
                    fragment.nameValid = false
                } else if (CommonUtils.isValidEightDigits(fragment.binding.walletNumberInput.getText().toString())) {
                    fragment.binding.walletNumberLayout.error = null
                    // The error text is cleared and error display is also turned off, so the
                    // layout leaves its error state entirely.
                    fragment.binding.walletNumberLayout.isErrorEnabled = false
                    fragment.nameValid = true
                } else {
                    val err = StringUtils.join(
                        fragment.activity?.getString(
                            if (fragment.isOoredooWallet) R.string.ooredoo_wallet_number
                            else R.string.wallet_number
                        ),
                        " ",
                        fragment.activity?.getString(R.string.is_invalid)
                    )
                    fragment.binding.walletNumberLayout.error = err
                    fragment.nameValid = false
                }
                // Refreshing after the error is set or cleared lets the layout and its edit text
                // redraw for the new state.
                fragment.binding.walletNumberLayout.refreshDrawableState()
                fragment.binding.walletNumberLayout.editText!!.refreshDrawableState()
                // Called after the flag is written so the fragment decides the next button from
                // the updated value.
                fragment.updateNextButton()
            }
            1 -> { // first name
                if (hasFocus) return
                if (fragment.binding.firstNameInput.getText()!!.length == 0) {
                    val err = StringUtils.join(
                        fragment.activity?.getString(R.string.first_name),
                        " ",
                        fragment.activity?.getString(R.string.is_required)
                    )
                    fragment.binding.firstNameLayout.error = err
                    // The first-name branch stores its result in phoneValid, not nameValid.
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
            2 -> { // last name
                if (hasFocus) return
                if (fragment.binding.lastNameInput.getText()!!.length == 0) {
                    val err = StringUtils.join(
                        fragment.activity?.getString(R.string.last_name),
                        " ",
                        fragment.activity?.getString(R.string.is_required)
                    )
                    fragment.binding.lastNameLayout.error = err
                    // The last-name branch stores its result in accountValid.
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
            else -> { // wallet
                // Any kind other than 0, 1 or 2 reaches this branch; its label is always the
                // Ooredoo wallet one, whatever isOoredooWallet holds.
                if (hasFocus) return
                if (fragment.binding.ooredooWalletNumberInput.getText()!!.length == 0) {
                    val err = StringUtils.join(
                        fragment.activity?.getString(R.string.ooredoo_wallet_number),
                        " ",
                        fragment.activity?.getString(R.string.is_required)
                    )
                    fragment.binding.ooredooWalletNumberLayout.error = err
                    // Writes the same nameValid flag as kind 0, so whichever number field lost
                    // focus last decides it.
                    fragment.nameValid = false
                } else if (CommonUtils.isValidEightDigits(fragment.binding.ooredooWalletNumberInput.getText().toString())) {
                    fragment.binding.ooredooWalletNumberLayout.error = null
                    fragment.binding.ooredooWalletNumberLayout.isErrorEnabled = false
                    fragment.nameValid = true
                } else {
                    val err = StringUtils.join(
                        fragment.activity?.getString(R.string.ooredoo_wallet_number),
                        " ",
                        fragment.activity?.getString(R.string.is_invalid)
                    )
                    fragment.binding.ooredooWalletNumberLayout.error = err
                    fragment.nameValid = false
                }
                fragment.binding.ooredooWalletNumberLayout.refreshDrawableState()
                fragment.binding.ooredooWalletNumberLayout.editText!!.refreshDrawableState()
                fragment.updateNextButton()
            }
        }
    }
}
