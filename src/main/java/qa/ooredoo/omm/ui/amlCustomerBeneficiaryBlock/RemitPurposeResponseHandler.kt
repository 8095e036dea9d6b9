/*
 * Rebuilds the fragment's relationship item list from a remittance purpose response and marks the
 * entries that match relationShip as selected. When a display text can be derived, it records
 * relationShip in SharedState.beneficiaryData and shows that text in actOccupation as a locked,
 * greyed field. It always ends by requesting the "BENF_OCCUPATION" list, whether or not the
 * response had a list.
 */
package qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock

import android.text.Editable
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.GetRemittancePurposeRelationshipResponse
import app.compliance.aml.SharedState

class RemitPurposeResponseHandler(
    private val fragment: InternalAmlBeneficiaryAdditionalInfoFragment,
    private val relationShip: String
) : (GetRemittancePurposeRelationshipResponse) -> Unit {
    private val binding get() = fragment.binding

    override fun invoke(remitPurposeRelationshipResponse: GetRemittancePurposeRelationshipResponse) {
        // Cleared first so each response replaces the list rather than appending to it.
        fragment.relationshipItems.clear()

        if (remitPurposeRelationshipResponse.remitPurposeList != null) {
            for (relationshipItem in remitPurposeRelationshipResponse.remitPurposeList) {
                // Any relationShip starting with "Other" (case-insensitive) selects every key that
                // also starts with "Other"; any other value needs a case-insensitive exact key
                // match.
                if (relationShip.startsWith("Other", true)
                    && relationshipItem.key.startsWith("Other", true)
                ) {
                    relationshipItem.isSelected = true
                } else if (relationshipItem.key.equals(relationShip, true)) {
                    relationshipItem.isSelected = true
                }

                fragment.relationshipItems.add(relationshipItem)
            }

            if (relationShip.isNotEmpty()) {
                var relationItem = ""
                if (relationShip.startsWith("Other", true)) {
                    // Keeps the text after the first dash: "Other-Cousin" gives "Cousin",
                    // "Other-a-b" gives "a-b", and plain "Other" gives "", which leaves the field
                    // untouched.
                    relationItem = relationShip.split("-", limit = 2).getOrElse(1) { "" }
                } else {
                    // The last matching key wins; with no match relationItem stays empty and
                    // nothing is locked.
                    for (x in fragment.relationshipItems) {
                        if (x.key.equals(relationShip, true)) {
                            relationItem = x.value
                        }
                    }
                }

                if (relationItem.isNotEmpty()) {
                    val beneficiaryData = SharedState.beneficiaryData
                    beneficiaryData.relationShipFromUser = relationShip
                    binding.actOccupation.text =
                        Editable.Factory.getInstance().newEditable(relationItem)
                    binding.actOccupation.setTextColor(
                        fragment.resources.getColor(
                            R.color.grey_blue,
                            null
                        )
                    )
                    binding.actOccupation.isClickable = false
                    binding.actOccupation.isEnabled = false
                    binding.tilOccupation.isClickable = false
                    binding.tilOccupation.isEnabled = false
                    binding.tilOccupation.endIconDrawable = null
                }
            }
        }

        fragment.viewModel
            .fetchRemittancePurpose("BENF_OCCUPATION")
    }
}
