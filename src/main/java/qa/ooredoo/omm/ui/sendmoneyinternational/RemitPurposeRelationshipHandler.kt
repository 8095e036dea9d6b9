/*
 * Turns a remittance purpose/relationship reply into the recipient screen's relationship picker.
 * It copies the entries into fragment.relationshipList, then picks one entry. It writes that
 * entry's text into the relationship field and its key into the shared
 * CommonUtils.selectedRelationshipKey. Next, it marks the entry whose key equals that key as
 * selected and builds a new option adapter for the recycler view. The order is required, because
 * the marking loop reads the key that the choosing loop writes.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.text.Editable
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import app.util.CommonUtils
import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.GetRemittancePurposeRelationshipResponse

class RemitPurposeRelationshipHandler(
    private val fragment: IRWhoIsRecipientFragmentNew,
    private val textInputEditTextRelationship: TextInputEditText,
    private val recyclerView: RecyclerView
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override operator fun invoke(p: Any?) {
        (p as GetRemittancePurposeRelationshipResponse).let { response ->
            fragment.relationshipList = ArrayList()
            // The !! throws NullPointerException when the reply has no remitPurposeList.
            for (i in response.remitPurposeList!!.indices) {
                fragment.relationshipList.add(response.remitPurposeList.get(i))
            }
            // With an empty list this loop does nothing, so selectedRelationshipKey keeps whatever
            // value it held before.
            for (i in response.remitPurposeList.indices) {
                // When the flag is on, an existing relationship is matched against the entries.
                // When it is off, only the family default is applied.
                if (CommonUtils.enabledFlag) {
                    // No relationship yet: preselect the entry matching "family"
                    if (fragment.internalRecipientInfo.relationship.length == 0) {
                        // The entry's value is compared, ignoring case, with the string
                        // CommonUtils.getLocalizedString returns for R.string.family and "en".
                        // This loop has no break, so if several entries match, the last one wins.
                        if (response.remitPurposeList.get(i).value.equals(
                                CommonUtils.getLocalizedString(
                                    fragment.requireContext(),
                                    R.string.family,
                                    "en"
                                ), ignoreCase = true
                            )
                        ) {
                            textInputEditTextRelationship.setHint(fragment.resources.getString(R.string.ir_relationship_recipient))
                            textInputEditTextRelationship.setText(
                                Editable.Factory.getInstance().newEditable(response.remitPurposeList.get(i).value)
                            )
                            CommonUtils.selectedRelationshipKey = response.remitPurposeList.get(i).key
                        }
                    } else {
                        // Match the stored relationship by value; without a match it is kept as OTHER
                        if (fragment.sourceScreen != "IRRecipientManagement"
                            && fragment.sourceScreen != "select_recipient"
                            && fragment.sourceScreen != "ir_enter_otp_benf_add"
                        ) {
                            // Screens other than these three match the stored relationship by
                            // value and keep the stored text in the field. The three named screens
                            // match by key instead.
                            if (fragment.internalRecipientInfo.relationship.contains(
                                    response.remitPurposeList.get(i).value, ignoreCase = true
                                )
                            ) {
                                // Contains, not equals, is used here: a stored "Family member"
                                // matches an entry whose value is "family".
                                textInputEditTextRelationship.setText(
                                    Editable.Factory.getInstance().newEditable(fragment.internalRecipientInfo.relationship)
                                )
                                CommonUtils.selectedRelationshipKey = response.remitPurposeList.get(i).key
                                // The break stops at the first matching entry, so any earlier
                                // "OTHER" assignment is overwritten.
                                break
                            } else {
                                // A miss does not stop the loop, so a later entry can still match.
                                // If none do, the key stays "OTHER".
                                textInputEditTextRelationship.setText(
                                    Editable.Factory.getInstance().newEditable(fragment.internalRecipientInfo.relationship)
                                )
                                CommonUtils.selectedRelationshipKey = "OTHER"
                            }
                        } else {
                            // Match the stored relationship by key; without a match it is kept as OTHER
                            if (fragment.internalRecipientInfo.relationship.contains(
                                    response.remitPurposeList.get(i).key, ignoreCase = true
                                )
                            ) {
                                // A stored "FAM" contains the key "FAM", so that key is used, and
                                // the field shows the entry's value instead of the stored text.
                                CommonUtils.selectedRelationshipKey = response.remitPurposeList.get(i).key
                                textInputEditTextRelationship.setText(
                                    Editable.Factory.getInstance().newEditable(response.remitPurposeList.get(i).value)
                                )
                                break
                            } else {

                                // As in the value branch, a miss leaves the stored text and
                                // "OTHER" in place until a later entry matches.
                                textInputEditTextRelationship.setText(
                                    Editable.Factory.getInstance().newEditable(fragment.internalRecipientInfo.relationship)
                                )
                                CommonUtils.selectedRelationshipKey = "OTHER"
                            }
                        }
                    }

                } else {
                    // With the flag off, any existing relationship is ignored, and only an entry
                    // matching the family string is preselected. As above, the last match wins.
                    if (response.remitPurposeList.get(i).value.equals(
                            CommonUtils.getLocalizedString(
                                fragment.requireContext(),
                                R.string.family,
                                "en"
                            ), ignoreCase = true
                        )
                    ) {
                        textInputEditTextRelationship.setHint(fragment.resources.getString(R.string.ir_relationship_recipient))
                        textInputEditTextRelationship.setText(
                            Editable.Factory.getInstance().newEditable(response.remitPurposeList.get(i).value)
                        )
                        CommonUtils.selectedRelationshipKey = response.remitPurposeList.get(i).key
                    }
                }

            }
            // This compares each entry's key with the key chosen above. "OTHER" selects nothing
            // unless an entry has exactly that key.
            for (value in fragment.relationshipList) {
                if (CommonUtils.selectedRelationshipKey != value.key) {
                    // Entries after the first match are left untouched, because the loop breaks on
                    // a match.
                    value.selected = false
                } else {
                    // If nothing matches, every entry is unselected, and isRelationshipSelected
                    // and selectedRelationship keep their earlier values.
                    value.selected = true
                    fragment.isRelationshipSelected = true
                    fragment.selectedRelationship = value
                    break
                }

            }
            // The adapter is given the relationship list and the selectedRelationship value held
            // at this point.
            fragment.optionAdapter = OptionSheetAdapter(
                fragment.requireContext(),
                fragment.relationshipList,
                fragment.selectedRelationship
            )
            // The adapter set on the recycler view comes from fragment.buildOptionAdapter(), which
            // is called after optionAdapter has been assigned.
            recyclerView.adapter = fragment.buildOptionAdapter()
            fragment.buildOptionAdapter().notifyDataSetChanged()

        }
    }
}
