/*
 * Handles the create or update recipient action. It logs an analytics event, clears focus and
 * hides the keyboard. It then walks the child views of two form rows, writes each
 * TextInputLayout's text back into its field definition and appends MgField entries to the
 * fragment's mgFields. Recipient fields come from row4, paired by child index with fieldList. Bank
 * fields come from row1, paired with bankFieldList, and for Bangladesh some bank entries are
 * swapped for selected ids. At the end, a non-empty searchType starts a branch lookup; otherwise
 * the collected fields, a beneficiary label and a relationship go to validateBeneficiary.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.databinding.FormBinding
import kotlin.Function0
import app.response.ResponseUtils
import app.util.CommonUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.MgField

/**
 * Collects the entered recipient and bank fields, then either starts a branch lookup
 * (IFSC / routing number) or validates the beneficiary.
 */
internal class RecipientCreateClickHandler(
    private val fragment: IRWhoIsRecipientFragmentNew,
    private val relationshipInput: TextInputEditText
) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Takes no arguments and returns nothing. Everything it reads and writes lives on the
     * fragment, its view model and CommonUtils, so those must be filled in before it runs.
     */
    override fun invoke() {
        // Gets a value only in the final else branch, when no branch lookup is started.
        var selectedRelationship: String
        val vm = fragment.viewModel as SendMoneyInternationalViewModel
        // The !! throws if no recipient info has been captured yet. Its piType feeds both the
        // analytics key and the beneficiary label, and its deliveryOption feeds the label.
        val recipientInfo = fragment.capturedRecipientInfo!!
        // The analytics key comes from the recipient's PI type after CommonUtils.mapPiTypeCode
        // maps it, so the event is reported per payment type.
        vm.logEvent(
            "click",
            "btn_create_update_recipient_click",
            fragment.getAnalyticsKey(CommonUtils.mapPiTypeCode(recipientInfo.piType))
        )
        (fragment.binding as FormBinding).amountEdit.clearFocus()
        (fragment.requireContext()
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                ).hideSoftInputFromWindow((fragment.binding as FormBinding).row3.windowToken, 0)
        // The child index i is also used as the index into fieldList, so row4's children must line
        // up one to one with fieldList. A child that is not a TextInputLayout is skipped but still
        // uses up an index. For example, if child 1 is not an input, fieldList[1] is never read. A
        // TextInputLayout at a position past the end of fieldList throws
        // IndexOutOfBoundsException.
        val row4ChildCount = (fragment.binding as FormBinding).row4.childCount
        for (i in 0 until row4ChildCount) {
            val v = (fragment.binding as FormBinding).row4.getChildAt(i)
            if (v is TextInputLayout) {
                // The field definition keeps the raw text, while the MgField entries below get the
                // trimmed text. The editText!! throws if a layout has no edit text.
                fragment.fieldList[i].mgfield.fieldValue = v.editText!!.text.toString()
                if (fragment.fieldList[i].mgfield.fieldName.equals("receiverFirstName", true))
                    fragment.firstName = v.editText!!.text.toString().trim()
                if (fragment.fieldList[i].mgfield.fieldName.equals("receiverLastName", true))
                    fragment.lastName = v.editText!!.text.toString().trim()
                // A non-enumerated field adds a new MgField that copies the definition's metadata
                // and carries the trimmed text as its value.
                if (!fragment.fieldList[i].mgfield.enumerated) fragment.mgFields.add(
                    MgField(
                        fragment.fieldList[i].mgfield.enumerated, fragment.fieldList[i].mgfield.fieldName,
                        fragment.fieldList[i].mgfield.fieldMax, fragment.fieldList[i].mgfield.fieldMin,
                        fragment.fieldList[i].mgfield.dataType, fragment.fieldList[i].mgfield.fieldLabelEng,
                        fragment.fieldList[i].mgfield.validationRegex, fragment.fieldList[i].mgfield.fieldLabelEng,
                        fragment.fieldList[i].mgfield.fieldLabelArb, fragment.fieldList[i].mgfield.displayOrder,
                        v.editText!!.text.toString().trim()
                    )
                ) else {
                    // For an enumerated field, the trimmed text is compared with each enum item's
                    // value, and the matching item's key is what gets sent. For example, text "A"
                    // matching an item with value "A" and key "1" sends "1". If no item matches,
                    // the field adds nothing; if several match, each one adds an entry. The
                    // enumList!! throws when the list is null.
                    for (j in 0 until fragment.fieldList[i].enumList!!.size) {
                        if (v.editText!!.text.toString().trim()
                            == ResponseUtils.getEnumItem(fragment.fieldList[i], j).value
                        ) {
                            fragment.mgFields.add(
                                MgField(
                                    fragment.fieldList[i].mgfield.enumerated, fragment.fieldList[i].mgfield.fieldName,
                                    fragment.fieldList[i].mgfield.fieldMax, fragment.fieldList[i].mgfield.fieldMin,
                                    fragment.fieldList[i].mgfield.dataType, fragment.fieldList[i].mgfield.fieldLabelEng,
                                    fragment.fieldList[i].mgfield.validationRegex, fragment.fieldList[i].mgfield.fieldLabelEng,
                                    fragment.fieldList[i].mgfield.fieldLabelArb, fragment.fieldList[i].mgfield.displayOrder,
                                    ResponseUtils.getEnumItem(fragment.fieldList[i], j).key
                                )
                            )
                        }
                    } //For Loop
                }
            }
        }
        // Bank fields use the same pairing by index as above, here between row1's children and
        // bankFieldList.
        val row1ChildCount = (fragment.binding as FormBinding).row1.childCount
        for (i in 0 until row1ChildCount) {
            val v = (fragment.binding as FormBinding).row1.getChildAt(i)
            if (v is TextInputLayout) {
                // This is the untrimmed text.
                fragment.bankFieldList[i].mgfield.fieldValue =
                    v.editText!!.text.toString()
                // Marks where this field's entries start in mgFields. The Bangladesh block below
                // can then remove exactly the entries this iteration added, using
                // subList(bankEntryStart, size).clear(), without touching earlier fields.
                val bankEntryStart = fragment.mgFields.size
                // enabledFlag picks one of two decision trees for bank fields. It is also sent to
                // validateBeneficiary as the string "true" or "false".
                if (CommonUtils.enabledFlag) {
                    // Under enabledFlag, the "Bank Name" check applies to non-enumerated fields.
                    // The label must equal "Bank Name" exactly, with case counted. Any other
                    // non-enumerated field sends its trimmed text.
                    if (!fragment.bankFieldList[i].mgfield.enumerated) if (fragment.bankFieldList[i].mgfield.fieldLabelEng =="Bank Name") {
                        // If selectedBankId is set, it is sent in place of the typed text. If it
                        // is null, CommonUtils.defaultBankName is sent instead.
                        if (fragment.selectedBankId != null) {
                            fragment.mgFields.add(
                                MgField(
                                    fragment.bankFieldList[i].mgfield.enumerated, fragment.bankFieldList[i].mgfield.fieldName,
                                    fragment.bankFieldList[i].mgfield.fieldMax, fragment.bankFieldList[i].mgfield.fieldMin,
                                    fragment.bankFieldList[i].mgfield.dataType, fragment.bankFieldList[i].mgfield.fieldLabelEng,
                                    fragment.bankFieldList[i].mgfield.validationRegex, fragment.bankFieldList[i].mgfield.fieldLabelEng,
                                    fragment.bankFieldList[i].mgfield.fieldLabelArb, fragment.bankFieldList[i].mgfield.displayOrder,
                                    fragment.selectedBankId!!
                                )
                            )
                        } else {
                            fragment.mgFields.add(
                                MgField(
                                    fragment.bankFieldList[i].mgfield.enumerated, fragment.bankFieldList[i].mgfield.fieldName,
                                    fragment.bankFieldList[i].mgfield.fieldMax, fragment.bankFieldList[i].mgfield.fieldMin,
                                    fragment.bankFieldList[i].mgfield.dataType, fragment.bankFieldList[i].mgfield.fieldLabelEng,
                                    fragment.bankFieldList[i].mgfield.validationRegex, fragment.bankFieldList[i].mgfield.fieldLabelEng,
                                    fragment.bankFieldList[i].mgfield.fieldLabelArb, fragment.bankFieldList[i].mgfield.displayOrder,
                                    CommonUtils.defaultBankName
                                )
                            )
                        }
                    } else
                        fragment.mgFields.add(
                            MgField(
                                fragment.bankFieldList[i].mgfield.enumerated, fragment.bankFieldList[i].mgfield.fieldName,
                                fragment.bankFieldList[i].mgfield.fieldMax, fragment.bankFieldList[i].mgfield.fieldMin,
                                fragment.bankFieldList[i].mgfield.dataType, fragment.bankFieldList[i].mgfield.fieldLabelEng,
                                fragment.bankFieldList[i].mgfield.validationRegex, fragment.bankFieldList[i].mgfield.fieldLabelEng,
                                fragment.bankFieldList[i].mgfield.fieldLabelArb, fragment.bankFieldList[i].mgfield.displayOrder,
                                v.editText!!.text.toString().trim()
                            )
                        )
                    else {
                        // An enumerated bank field under enabledFlag maps its display text to the
                        // enum key, the same way as the recipient fields above. No match means no
                        // entry.
                        for (j in 0 until fragment.bankFieldList[i].enumList!!.size) {
                            if (v.editText!!.text.toString().trim()
                                == ResponseUtils.getEnumItem(fragment.bankFieldList[i], j).value
                            ) {
                                fragment.mgFields.add(
                                    MgField(
                                        fragment.bankFieldList[i].mgfield.enumerated, fragment.bankFieldList[i].mgfield.fieldName,
                                        fragment.bankFieldList[i].mgfield.fieldMax, fragment.bankFieldList[i].mgfield.fieldMin,
                                        fragment.bankFieldList[i].mgfield.dataType, fragment.bankFieldList[i].mgfield.fieldLabelEng,
                                        fragment.bankFieldList[i].mgfield.validationRegex, fragment.bankFieldList[i].mgfield.fieldLabelEng,
                                        fragment.bankFieldList[i].mgfield.fieldLabelArb, fragment.bankFieldList[i].mgfield.displayOrder,
                                        ResponseUtils.getEnumItem(fragment.bankFieldList[i], j).key
                                    )
                                )
                            }
                        } //For Loop
                    }
                } else {
                    // Like the enabledFlag branch, this sends the trimmed text.
                    if (!fragment.bankFieldList[i].mgfield.enumerated) fragment.mgFields.add(
                        MgField(
                            fragment.bankFieldList[i].mgfield.enumerated, fragment.bankFieldList[i].mgfield.fieldName,
                            fragment.bankFieldList[i].mgfield.fieldMax, fragment.bankFieldList[i].mgfield.fieldMin,
                            fragment.bankFieldList[i].mgfield.dataType, fragment.bankFieldList[i].mgfield.fieldLabelEng,
                            fragment.bankFieldList[i].mgfield.validationRegex, fragment.bankFieldList[i].mgfield.fieldLabelEng,
                            fragment.bankFieldList[i].mgfield.fieldLabelArb, fragment.bankFieldList[i].mgfield.displayOrder,
                            v.editText!!.text.toString().trim()
                        )
                    ) else{
                        // When enabledFlag is off, the "Bank Name" check applies to enumerated
                        // fields and comes before the enum lookup. Such a field sends
                        // selectedBankId, or defaultBankName if that is null, and is never matched
                        // against its enum list.
                        if (fragment.bankFieldList[i].mgfield.fieldLabelEng =="Bank Name") {
                            if (fragment.selectedBankId != null) {
                                fragment.mgFields.add(
                                    MgField(
                                        fragment.bankFieldList[i].mgfield.enumerated, fragment.bankFieldList[i].mgfield.fieldName,
                                        fragment.bankFieldList[i].mgfield.fieldMax, fragment.bankFieldList[i].mgfield.fieldMin,
                                        fragment.bankFieldList[i].mgfield.dataType, fragment.bankFieldList[i].mgfield.fieldLabelEng,
                                        fragment.bankFieldList[i].mgfield.validationRegex, fragment.bankFieldList[i].mgfield.fieldLabelEng,
                                        fragment.bankFieldList[i].mgfield.fieldLabelArb, fragment.bankFieldList[i].mgfield.displayOrder,
                                        fragment.selectedBankId!!
                                    )
                                )
                            } else {
                                fragment.mgFields.add(
                                    MgField(
                                        fragment.bankFieldList[i].mgfield.enumerated, fragment.bankFieldList[i].mgfield.fieldName,
                                        fragment.bankFieldList[i].mgfield.fieldMax, fragment.bankFieldList[i].mgfield.fieldMin,
                                        fragment.bankFieldList[i].mgfield.dataType, fragment.bankFieldList[i].mgfield.fieldLabelEng,
                                        fragment.bankFieldList[i].mgfield.validationRegex, fragment.bankFieldList[i].mgfield.fieldLabelEng,
                                        fragment.bankFieldList[i].mgfield.fieldLabelArb, fragment.bankFieldList[i].mgfield.displayOrder,
                                        CommonUtils.defaultBankName
                                    )
                                )
                            }
                        }else{
                            // Any other enumerated bank field sends the key of each enum item
                            // whose value equals the trimmed text.
                            for (j in 0 until fragment.bankFieldList[i].enumList!!.size) {
                                if (v.editText!!.text.toString().trim()
                                    == ResponseUtils.getEnumItem(fragment.bankFieldList[i], j).value
                                ) {
                                    fragment.mgFields.add(
                                        MgField(
                                            fragment.bankFieldList[i].mgfield.enumerated, fragment.bankFieldList[i].mgfield.fieldName,
                                            fragment.bankFieldList[i].mgfield.fieldMax, fragment.bankFieldList[i].mgfield.fieldMin,
                                            fragment.bankFieldList[i].mgfield.dataType, fragment.bankFieldList[i].mgfield.fieldLabelEng,
                                            fragment.bankFieldList[i].mgfield.validationRegex, fragment.bankFieldList[i].mgfield.fieldLabelEng,
                                            fragment.bankFieldList[i].mgfield.fieldLabelArb, fragment.bankFieldList[i].mgfield.displayOrder,
                                            ResponseUtils.getEnumItem(fragment.bankFieldList[i], j).key
                                        )
                                    )
                                }
                            } //For Loop
                        }
                    }
                }
                //Only For Bangladesh Country
                fragment.countryCode?.let{
                    // These entries replace the ones the branches above added for the same field.
                    // fieldName is compared case-sensitively here, while the receiver
                    // name checks ignore case.
                    if(it.equals("BGD" , ignoreCase = true)) {
                        // For BANKNAME, the entries added above are replaced only when
                        // bgdSelectedBankId is non-null. When it is null, the entries from the
                        // branches above stay in mgFields.
                        if (fragment.bankFieldList[i].mgfield.fieldName == "BANKNAME") {
                            if (fragment.bgdSelectedBankId != null) {
                                // Clearing the subList view also removes those entries from
                                // mgFields itself, dropping everything this field added since
                                // bankEntryStart.
                                fragment.mgFields.subList(bankEntryStart, fragment.mgFields.size).clear()
                                fragment.bankFieldList[i].mgfield.fieldValue = fragment.bgdSelectedBankId!!
                                // The definition object itself is added, not a new MgField. After
                                // this, mgFields and bankFieldList hold the same instance, with
                                // its fieldValue set to the selected id.
                                fragment.mgFields.add(fragment.bankFieldList[i].mgfield)
                            }
                        } else if (fragment.bankFieldList[i].mgfield.fieldName == "BANKDISTRICT") {
                            // For BANKDISTRICT the earlier entries are always cleared, so exactly
                            // one entry remains for this field.
                            fragment.mgFields.subList(bankEntryStart, fragment.mgFields.size).clear()
                            // The selected district id wins when present. Otherwise the definition
                            // carries the trimmed text.
                            if (fragment.bgdSelectedDistrictId != null) {
                                fragment.bankFieldList[i].mgfield.fieldValue = fragment.bgdSelectedDistrictId!!
                                fragment.mgFields.add(fragment.bankFieldList[i].mgfield)
                            } else {
                                fragment.bankFieldList[i].mgfield.fieldValue =
                                    v.editText!!.text.toString().trim()
                                fragment.mgFields.add(fragment.bankFieldList[i].mgfield)
                            }
                        } else if (fragment.bankFieldList[i].mgfield.fieldName == "BRANCHNAME") {
                            // BRANCHNAME follows the same rule as BANKDISTRICT: clear first, then
                            // add one entry with the selected branch id or the trimmed text.
                            fragment.mgFields.subList(bankEntryStart, fragment.mgFields.size).clear()
                            if (fragment.bgdSelectedBranchId != null) {
                                fragment.bankFieldList[i].mgfield.fieldValue= fragment.bgdSelectedBranchId!!
                                fragment.mgFields.add(fragment.bankFieldList[i].mgfield)
                            } else {
                                fragment.bankFieldList[i].mgfield.fieldValue=
                                    v.editText!!.text.toString().trim()
                                fragment.mgFields.add(fragment.bankFieldList[i].mgfield)
                            }
                        }
                    }
                }


            }
        } //For Loop
        // Any non-empty searchType sets lookupStarted and skips validation. Only "IFSC" and
        // "Routing Number" actually start a fetch; any other non-empty value just sets the flag.
        // mgFields has already been filled in either case.
        if(fragment.searchType != ""){
            fragment.lookupStarted = true
            // The lookup key comes from CommonUtils.branchLookupValue, not from any form field
            // read above.
            if(fragment.searchType == "IFSC") {
                (fragment.viewModel as SendMoneyInternationalViewModel).fetchBranchByIfsc(CommonUtils.branchLookupValue)

            }else if(fragment.searchType == "Routing Number") {
                (fragment.viewModel as SendMoneyInternationalViewModel).fetchBranchByRoutingNo(CommonUtils.branchLookupValue)

            }
        }

        else {
            // The label is built from the PI type, the first name, the delivery option and
            // secondaryName. The firstName!! throws if it is still null at this point.
            fragment.beneficiaryLabel =
                CommonUtils.buildBeneficiaryLabel(
                    recipientInfo.piType, fragment.firstName!!,
                    recipientInfo.deliveryOption, fragment.secondaryName
                )
            // The relationship key is matched to "Other" ignoring case, and then the free text
            // from relationshipInput is appended. For example, input " cousin " becomes
            // "Other-cousin".
            selectedRelationship = if (CommonUtils.selectedRelationshipKey.equals(
                    "Other", true
                )
            ) {
                "Other-" + relationshipInput.text.toString().trim()
            } else {
                // Any key other than "Other" is sent as it is.
                CommonUtils.selectedRelationshipKey
            }
            // The two calls differ only in the third argument, the flag as a string. countryCode,
            // deliveryOption, currencyCode and receiveAgentId are forced with !!, so each must be
            // non-null or the call throws before any validation request is made.
            if (CommonUtils.enabledFlag)
                (fragment.viewModel as SendMoneyInternationalViewModel).validateBeneficiary(
                    fragment.mgFields, fragment.countryCode!!, "true", fragment.deliveryOption!!, fragment.currencyCode!!,
                    selectedRelationship, fragment.receiveAgentId!!, fragment.beneficiaryLabel, fragment.capturedRecipientInfo!!
                )
            else
                (fragment.viewModel as SendMoneyInternationalViewModel).validateBeneficiary(
                    fragment.mgFields, fragment.countryCode!!, "false", fragment.deliveryOption!!, fragment.currencyCode!!,
                    selectedRelationship, fragment.receiveAgentId!!, fragment.beneficiaryLabel, fragment.capturedRecipientInfo!!
                )
        }

    }
}
