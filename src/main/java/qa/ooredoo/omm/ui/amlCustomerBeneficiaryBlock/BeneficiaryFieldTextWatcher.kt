/*
 * Reacts to typing in the AML beneficiary sheet's fields, one watcher instance per field, told
 * apart by fieldIndex. Every edit, in any field, asks the fragment to recompute its submit button
 * state. Only field 1, the place of birth, is also checked against a pattern: its error shows on
 * tilPlaceOfBirth, and a valid value is copied into SharedState.data.placeOfBirth.
 * beforeTextChanged and afterTextChanged do nothing.
 */
package qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock

import app.databinding.InternalAmlBeneficiaryAdditionalInfoBinding
import android.text.Editable
import android.text.TextWatcher

import app.databinding.AmlBeneficiaryInfoBinding

import app.compliance.aml.SharedState

import qa.ooredoo.omm.R

class BeneficiaryFieldTextWatcher(
    @JvmField val fragment: InternalAmlBeneficiaryAdditionalInfoFragment,
    @JvmField val fieldIndex: Int
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        // Indexes 0, 2, 3, 4 and any other value behave alike; only 1 adds validation on top of
        // the button update.
        when (fieldIndex) {
            0 -> {
                fragment.updateSubmitButtonState()
            }
            1 -> { // Place of birth
                fragment.updateSubmitButtonState()
                if (!s.isNullOrEmpty()) {
                    val isValid = try {
                        // The class allows ASCII letters, digits, whitespace, hyphen, ampersand
                        // and comma, 2 to 80 of them over the whole text: "New York" passes, "A"
                        // is too short, and "São Paulo" fails on the accented letter.
                        val pattern = """^([a-zA-Z0-9${"\\s\\-&,"}]{2,80})$""".toRegex()
                        pattern.matches(s.toString())
                    } catch (e: Exception) {
                        false
                    }

                    // Invalid text shows the error and leaves the shared place of birth as it was;
                    // an emptied field clears the error and also leaves it unchanged.
                    if (!isValid) {
                        (fragment.binding as AmlBeneficiaryInfoBinding).tilPlaceOfBirth.error = String.format(
                            fragment.getString(R.string.enter_accc_id_payment_error),
                            fragment.getString(R.string.txt_place_of_birth)
                        )
                    } else {
                        (fragment.binding as AmlBeneficiaryInfoBinding).tilPlaceOfBirth.error = null

                        // Reads the bound field's text rather than s. The cast assumes the
                        // fragment's binding is an AmlBeneficiaryInfoBinding and throws
                        // ClassCastException otherwise.
                        SharedState.data.placeOfBirth =
                            (fragment.binding as AmlBeneficiaryInfoBinding).etPlaceOfBirth.text.toString()

                    }
                } else {
                    (fragment.binding as AmlBeneficiaryInfoBinding).tilPlaceOfBirth.error = null
                }
            }
            2 -> {
                fragment.updateSubmitButtonState()
            }
            3 -> {
                fragment.updateSubmitButtonState()

            }
            4 -> {
                fragment.updateSubmitButtonState()

            }
            else -> { fragment.updateSubmitButtonState()}
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (fieldIndex) {
            0 -> {
                return
            }

            1 -> {
                return
            }

            2 -> {

                return
            }

            3 -> {

                return
            }

            4 -> {

                return
            }

            else -> {

                return
            }
        }
    }

    private fun normalizeText(s: Editable?) {

    }

    private fun checkLength(s: Editable?) {

    }

    private fun validateBirthPlace(s: Editable?) {

    }

    private fun formatAmount(s: Editable?) {

    }

    private fun validateAccount(s: Editable?) {

    }

    private fun validateRemarks(s: Editable?) {

    }

}
