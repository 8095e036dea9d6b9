/*
 * Handles the occupations reply by refilling the fragment's remitPurposeList, marking the items
 * that match the stored occupation as selected and showing the matching value in the occupation
 * field. It then requests the purposes whatever the reply held, so the request chain goes on.
 */
package qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock

import android.text.Editable

import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.data.model.responsemodel.GetRemittancePurposeRelationshipResponse

import app.databinding.InternalAmlBeneficiaryAdditionalInfoBinding

class OccupationResponseHandler(
    private val fragment: InternalAmlBeneficiaryAdditionalInfoFragment,
    private val occupation: String
) : (GetRemittancePurposeRelationshipResponse) -> Unit {
    override fun invoke(response: GetRemittancePurposeRelationshipResponse) {
        // The list is cleared even when the reply has none, which leaves the occupation picker
        // empty.
        fragment.remitPurposeList.clear()
        if (response.remitPurposeList != null) {
            response.remitPurposeList.forEach {
                // Any Other key matches a stored Other occupation. Otherwise an item matches when
                // its key contains the stored text, so "TECH" marks both "TECH" and "BIOTECH".
                if (occupation.startsWith("Other", true) && it.key.startsWith("Other", true)) {
                    it.isSelected = true
                } else if (occupation.isNotEmpty() && it.key.contains(occupation, true)) {
                    it.isSelected = true
                }
                fragment.remitPurposeList.add(it)
            }
            if (occupation.isNotEmpty()) {
                // Without an Other prefix, the last item whose key contains the occupation gives
                // the shown value. With no match, the field is set to empty text.
                var getValue = ""
                if (occupation.startsWith("Other", true)) {
                    // Expects the form "Other-<text>": "Other-Farmer" shows "Farmer". Without a
                    // dash the whole occupation is shown.
                    getValue = occupation.split("-", limit = 2).getOrElse(1) { occupation }
                } else
                    fragment.remitPurposeList.forEach {
                        it as CommonKeyValue
                        if(it.key.contains(occupation, true))
                        getValue=it.value
                    }

                fragment.viewModel.internalAmlBeneficiaryData.occupationFromUser =
                    occupation
                (fragment.binding as InternalAmlBeneficiaryAdditionalInfoBinding).occupation.setText(
                    Editable.Factory.getInstance()
                        .newEditable(getValue)
                )
            }
        }
        fragment.viewModel.getRemittancePurpose("REM_PUR")
    }

}
