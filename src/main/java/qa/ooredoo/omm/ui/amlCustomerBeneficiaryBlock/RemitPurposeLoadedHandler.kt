/*
 * Runs when a remittance purpose list arrives for the sheet, given the purpose already chosen. It
 * rebuilds the fragment's occupationItems from the response and marks the chosen entry selected;
 * that list is what the purpose bottom sheet later shows. It then records the purpose in
 * SharedState.data and writes its display text into etPurpose.
 */
package qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock

import android.text.Editable

import app.compliance.aml.SharedState

import app.databinding.AmlBeneficiaryInfoBinding

import qa.ooredoo.omm.data.model.responsemodel.GetRemittancePurposeRelationshipResponse

class RemitPurposeLoadedHandler(
    private val fragment: InternalAmlBeneficiaryAdditionalInfoFragment,
    private val purpose: String
) : (Any?) -> Unit {

    override fun invoke(response: Any?) {
        // Any other response type throws ClassCastException. A null remitPurposeList leaves
        // occupationItems empty and the field untouched.
        val remittancePurposeResponse = response as GetRemittancePurposeRelationshipResponse
        fragment.occupationItems.clear()

        if (remittancePurposeResponse.remitPurposeList != null) {
            remittancePurposeResponse.remitPurposeList.forEach { purposeItem ->
                if (purpose.startsWith("Other", ignoreCase = true) && purposeItem.key.startsWith("Other", ignoreCase = true)) {
                    purposeItem.isSelected = true
                } else {
                    if (purposeItem.key.equals(purpose, ignoreCase = true)) {
                        purposeItem.isSelected = true
                    }
                }
                fragment.occupationItems.add(purposeItem)
            }

            if (purpose.isNotEmpty()) {
                val selectedValue = if (purpose.startsWith("Other", ignoreCase = true)) {
                    // Free text follows the first hyphen: "Other-Gift" shows "Gift", and
                    // "Other-a-b" shows only "a". With no hyphen the whole purpose
                    // is shown.
                    purpose.split("-").getOrElse(1) { purpose }
                } else {
                    var matchedValue = ""
                    // The last matching key wins. With no match, the field is set to empty text.
                    fragment.occupationItems.forEach {
                        if (it.key.equals(purpose, ignoreCase = true)) {
                            matchedValue = it.value
                        }
                    }
                    matchedValue
                }

                // Stores the raw purpose, such as "Other-Gift", not the text shown in the field.
                SharedState.data.purpose = purpose

                (fragment.binding as AmlBeneficiaryInfoBinding).etPurpose.setText(
                    Editable.Factory.getInstance().newEditable(selectedValue)
                )
            }
        }
    }
}
