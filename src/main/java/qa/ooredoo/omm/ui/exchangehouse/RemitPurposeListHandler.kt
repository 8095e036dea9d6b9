/*
 * Fills the recipient form's relationship options when the remittance-purpose list arrives. It
 * copies the list onto the fragment and works out which key to preselect from the recipient info.
 * It marks that item as selected and turns each RELATIONSHIP field in row4 into a tappable
 * dropdown that opens a sheet. It then starts loading the next pending field. All state lives on
 * the fragment (remitPurposeList, selectedRemitPurposeKey, selectedRemitPurpose, pendingFields)
 * and is read and written here.
 */
package qa.ooredoo.omm.ui.exchangehouse

import qa.ooredoo.omm.ui.base.setDebouncedClick

import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import app.databinding.ListContentBinding
import app.compat.IntentExtras
import app.util.CommonUtils
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.GetRemittancePurposeRelationshipResponse
import qa.ooredoo.omm.ui.sendmoneyinternational.InternalRecipientInfo

class RemitPurposeListHandler(private val fragment: OtherExchangeHouseRecipientInformationFragment, private val viewModel: ExchangeHouseViewModel, private val sheetView: ListContentBinding, private val recyclerView: RecyclerView, private val bottomSheetDialog: BottomSheetDialog) : (GetRemittancePurposeRelationshipResponse) -> Unit {
    override fun invoke(p1: GetRemittancePurposeRelationshipResponse) {
        // A null list leaves everything untouched, including pending fields. An empty list still
        // resets the fragment's list to empty and goes on to the pending-field step.
        if (p1.remitPurposeList != null) {
            fragment.remitPurposeList = ArrayList()
            if (!p1.remitPurposeList.isEmpty()) {
                for (item in p1.remitPurposeList) {
                    fragment.remitPurposeList.add(item)
                }
                // Runs only while CommonUtils.enabledFlag is set; otherwise the previous
                // selectedRemitPurposeKey stays. Each miss writes OTHER and a match breaks, so the
                // result is the first match's key, or OTHER if nothing matches. Example:
                // relationship "Brother" with values [Friend, Brother] sets OTHER on the first
                // pass, then Brother's key on the second.
                for (i in 0 until p1.remitPurposeList.size) {
                    if (CommonUtils.enabledFlag) {
                        // The arguments are re-read on every pass. fragment.internalRecipientInfo
                        // is replaced only when a recipientInfo parcel is present.
                        if (fragment.arguments != null && IntentExtras.getParcelable(fragment.requireArguments(), "recipientInfo", InternalRecipientInfo::class.java) != null) {
                            val recipientInfo = IntentExtras.getParcelable(fragment.requireArguments(), "recipientInfo", InternalRecipientInfo::class.java)
                            fragment.internalRecipientInfo = recipientInfo ?: InternalRecipientInfo()
                        }

                        // These screens match the relationship by key, all others by its display value
                        if (fragment.sourceScreen == "IRRecipientManagement" || fragment.sourceScreen == "select_recipient" || fragment.sourceScreen == "eh_enter_otp_benf_add") {
                            if (fragment.internalRecipientInfo.relationship.equals(p1.remitPurposeList[i].key, true)) {
                                fragment.selectedRemitPurposeKey = p1.remitPurposeList[i].key
                                break
                            } else {
                                fragment.selectedRemitPurposeKey = "OTHER"
                            }
                        } else {
                            if (fragment.internalRecipientInfo.relationship.equals(p1.remitPurposeList[i].value, true)) {
                                fragment.selectedRemitPurposeKey = p1.remitPurposeList[i].key
                                break
                            } else {
                                fragment.selectedRemitPurposeKey = "OTHER"
                            }
                        }
                    }
                }
                // Clears isSelected on items before the match and stops at the match, so items
                // after it keep their existing flag. If no key matches, every item is cleared and
                // selectedRemitPurpose is left as it was.
                for (purpose in fragment.remitPurposeList) {
                    if (fragment.selectedRemitPurposeKey == purpose.key) {
                        purpose.isSelected = true
                        fragment.selectedRemitPurpose = purpose
                        break
                    } else {
                        purpose.isSelected = false
                    }
                }

                // The index into exchangeHouseFields is also used as the child index in row4, so
                // both must be in the same order. ehfield is asserted non-null.
                for (index in fragment.exchangeHouseFields.indices) {
                    val field = fragment.exchangeHouseFields[index].ehfield!!
                    // Case-sensitive match on the field id.
                    if (field.fieldId.equals("RELATIONSHIP", ignoreCase = false)) {
                        val fieldList = fragment.binding.row4
                        val fieldListChild = fieldList.getChildAt(index)

                        if (fieldListChild is TextInputLayout) {
                            val clickView = fieldListChild as TextInputLayout
                            clickView.endIconDrawable = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_chevron_down)
                            // Making the text non-focusable stops typing into it. The debounced
                            // click opens the relationship sheet for this field's index instead.
                            clickView.editText!!.isFocusable = false
                            clickView.editText!!.isClickable = true
                            fragment.setDebouncedClick(clickView.editText!!, RelationshipSheetAction(fragment, sheetView, index, recyclerView, bottomSheetDialog))
                        }
                    }

                }
            }
            // Pending fields are consumed one per response, from the front. Only PLACE_OF_BIRTH
            // triggers work here: it fetches state provinces for the chosen place of birth,
            // falling back to an empty string when none is set.
            if (fragment.pendingFields.size > 0) {
                val nextField = fragment.pendingFields.removeAt(0)
                when (nextField) {
                    "PLACE_OF_BIRTH" -> {
                        val placeObb = CommonUtils.selectedPlaceOfBirth ?: ""
                        viewModel.fetchStateProvinces(placeObb)
                    }
                }
            }
        }
    }
}
