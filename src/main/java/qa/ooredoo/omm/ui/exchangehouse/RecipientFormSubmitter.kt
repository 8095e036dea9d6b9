/*
 * Builds the recipient form into a list of EHField entries and sends them for beneficiary
 * validation when invoked. One run goes in fixed order: log an analytics event, drop focus and
 * hide the keyboard, walk the row4 container, walk the row1 container, maybe add a remarks entry,
 * build the beneficiary label, then call validateBeneficiary on the fragment's view model. All
 * state lives on the fragment: the row field lists, the user's dropdown selections, firstName and
 * lastName, and the ehFields list the entries are appended to. The child view at each index is
 * paired with the descriptor at the same index in the matching fields list, so each container and
 * its list must stay in step.
 */
package qa.ooredoo.omm.ui.exchangehouse

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.google.android.material.textfield.TextInputLayout
import app.response.ResponseUtils
import qa.ooredoo.omm.data.model.responsemodel.EHField
import app.util.CommonUtils

/**
 * Wraps one fragment and implements () -> Unit, so an instance can be passed wherever a
 * no-argument callback is expected; invoke performs the whole submission against the fragment's
 * state.
 */
class RecipientFormSubmitter(val fragment: OtherExchangeHouseRecipientInformationFragment) :
    () -> Unit {

    /**
     * Every !! below throws NullPointerException if a descriptor, its fieldId or a layout's
     * editText is null. That stops the run partway, with ehFields holding only the entries added
     * before the failure and validateBeneficiary never called.
     */
    override fun invoke(): Unit {
        // Unchecked cast: throws ClassCastException if the fragment's view model is not an
        // ExchangeHouseViewModel.
        val vm = fragment.viewModel as ExchangeHouseViewModel
        // The analytics key is chosen from the captured piType after mapPiTypeCode converts it, so
        // each payment instrument type logs under its own key.
        vm.trackScreenEvent(
            "click",
            "btn_create_update_recipient_click",
            fragment.getAnalyticsKey(CommonUtils.mapPiTypeCode(fragment.capturedRecipientInfo.piType))
        )
        val b = fragment.field
        // Clearing focus and hiding the soft keyboard before reading the inputs means no field is
        // still being edited while its text is collected; any view attached to the window gives a
        // usable token, here layoutA.
        b.row3.clearFocus()
        val imm = fragment.requireContext()
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(b.layoutA.windowToken, 0)
        // The child count is read once, so the loop walks exactly the views present at submit
        // time.
        val count = b.row4.childCount
        var i = 0
        while (i < count) {
            val view = b.row4.getChildAt(i)
            // Children that are not TextInputLayout are skipped, but the index still advances, so
            // the row4Fields entry at that index is ignored rather than shifted onto the next
            // view.
            if (view is TextInputLayout) {

                // Case-insensitive substring match, tested before the other branches:
                // "RECIPIENT_NATIONALITY" and "nationality" both land here. The value sent is
                // always CommonUtils.nationalityDefault and never the typed text.
                if (fragment.row4Fields[i].ehfield!!.fieldId!!.contains(
                        "NATIONALITY",
                        true
                    )
                ) {

                    fragment.ehFields
                        .add(
                            EHField(
                                ResponseUtils.fieldCode(
                                    fragment.row4Fields[i]
                                ),
                                ResponseUtils.fieldLabel(
                                    fragment.row4Fields[i]
                                ),
                                CommonUtils.nationalityDefault,
                                ResponseUtils.fieldOrder(
                                    fragment.row4Fields[i]
                                )
                            )
                        )
                } else if (fragment.row4Fields[i].ehfield!!.fieldId.equals(
                        "PLACE_OF_BIRTH",
                        false
                    )
                ) {
                    // PLACE_OF_BIRTH is an exact, case-sensitive match; a null fieldId makes
                    // equals return false, so such a field falls through to the later branches.
                    // The selected province is used only when a province list was loaded and a
                    // selection exists; otherwise the typed text is used.
                    if (fragment.stateProvinces.size > 0) {
                        // Provinces are loaded but none was picked, so the trimmed typed text is
                        // sent, e.g. "  Doha " becomes "Doha".
                        if (fragment.selectedStateProvince == "") {
                            fragment.ehFields
                                .add(
                                    EHField(
                                        ResponseUtils.fieldCode(
                                            fragment.row4Fields[i]
                                        ),
                                        ResponseUtils.fieldLabel(
                                            fragment.row4Fields[i]
                                        ),
                                        view.editText!!.text.toString().trim(),
                                        ResponseUtils.fieldOrder(
                                            fragment.row4Fields[i]
                                        )
                                    )
                                )
                        } else {
                            // A province was picked from the loaded list, so the selection
                            // replaces whatever is in the text field.
                            fragment.ehFields
                                .add(
                                    EHField(
                                        ResponseUtils.fieldCode(
                                            fragment.row4Fields[i]
                                        ),
                                        ResponseUtils.fieldLabel(
                                            fragment.row4Fields[i]
                                        ),
                                        fragment.selectedStateProvince,
                                        ResponseUtils.fieldOrder(
                                            fragment.row4Fields[i]
                                        )
                                    )
                                )
                        }
                    } else {
                        // With no provinces loaded, the field behaves as free text and its trimmed
                        // contents are sent.
                        fragment.ehFields
                            .add(
                                EHField(
                                    ResponseUtils.fieldCode(
                                        fragment.row4Fields[i]
                                    ),
                                    ResponseUtils.fieldLabel(
                                        fragment.row4Fields[i]
                                    ),
                                    view.editText!!.text.toString().trim(),
                                    ResponseUtils.fieldOrder(
                                        fragment.row4Fields[i]
                                    )
                                )
                            )
                    }
                } else if (fragment.row4Fields[i].ehfield!!.fieldId.equals(
                        "RELATIONSHIP",
                        false
                    )
                ) {
                    // Relationship "Other", in any letter case, means the user typed their own
                    // relationship, so the trimmed text field is sent instead of the selection.
                    if (fragment.selectedRelationship.equals("Other", true)) {
                        fragment.ehFields
                            .add(
                                EHField(
                                    ResponseUtils.fieldCode(
                                        fragment.row4Fields[i]
                                    ),
                                    ResponseUtils.fieldLabel(
                                        fragment.row4Fields[i]
                                    ),
                                    view.editText!!.text.toString().trim(),
                                    ResponseUtils.fieldOrder(
                                        fragment.row4Fields[i]
                                    )
                                )
                            )
                    } else {
                        // No relationship was chosen, so CommonUtils.relationshipDefault is sent.
                        // Any other selection, e.g. "Brother", is sent as is.
                        if (fragment.selectedRelationship == "") {
                            fragment.ehFields
                                .add(
                                    EHField(
                                        ResponseUtils.fieldCode(
                                            fragment.row4Fields[i]
                                        ),
                                        ResponseUtils.fieldLabel(
                                            fragment.row4Fields[i]
                                        ),
                                        CommonUtils.relationshipDefault,
                                        ResponseUtils.fieldOrder(
                                            fragment.row4Fields[i]
                                        )
                                    )
                                )
                        } else {
                            fragment.ehFields
                                .add(
                                    EHField(
                                        ResponseUtils.fieldCode(
                                            fragment.row4Fields[i]
                                        ),
                                        ResponseUtils.fieldLabel(
                                            fragment.row4Fields[i]
                                        ),
                                        fragment.selectedRelationship,
                                        ResponseUtils.fieldOrder(
                                            fragment.row4Fields[i]
                                        )
                                    )
                                )
                        }
                    }
                } else {
                    // Only this catch-all branch writes the typed text back to the descriptor, and
                    // it writes it untrimmed; the EHField built below gets the trimmed text.
                    // Nationality, place of birth and relationship descriptors keep their old
                    // fieldValue.
                    fragment.row4Fields[i].ehfield!!.fieldValue = view.editText!!.text.toString()
                    if (fragment.row4Fields[i].ehfield!!.fieldId!!.contains(
                            "FIRST_NAME",
                            true
                        )
                    ) {
                        // Substring match ignoring case, so "RECIPIENT_FIRST_NAME" also sets
                        // firstName; the value feeds buildBeneficiaryLabel after both loops.
                        fragment.firstName = view.editText!!.text.toString().trim()
                    }
                    // Checked independently of the first-name test, so one fieldId containing both
                    // markers sets both names to the same text.
                    if (fragment.row4Fields[i].ehfield!!.fieldId!!.contains(
                            "LAST_NAME",
                            true
                        )
                    ) {
                        fragment.lastName = view.editText!!.text.toString().trim()
                    }

                    // Every other row4 field is sent as its trimmed text with the descriptor's
                    // code, label and order.
                    fragment.ehFields
                        .add(
                            EHField(
                                ResponseUtils.fieldCode(
                                    fragment.row4Fields[i]
                                ),
                                ResponseUtils.fieldLabel(
                                    fragment.row4Fields[i]
                                ),
                                view.editText!!.text.toString().trim(),
                                ResponseUtils.fieldOrder(
                                    fragment.row4Fields[i]
                                )
                            )
                        )
                }
            }
            // Incremented outside the type check, keeping i aligned with row4Fields for skipped
            // views too.
            i++
        }
        // Second container: same pairing of the child at index k with row1Fields at index k, same
        // skipping of non-TextInputLayout children.
        val row1Count = b.row1.childCount
        var k = 0
        while (k < row1Count) {
            val view = b.row1.getChildAt(k)
            if (view is TextInputLayout) {
                // Unlike row4, every row1 descriptor gets its untrimmed typed text written back
                // before any branch is chosen, including the bank code fields whose sent value may
                // come from a selection instead.
                fragment.row1Fields[k].ehfield!!.fieldValue = view.editText!!.text.toString()
                // Case-insensitive substring match. "BANK_BRANCH_CODE" does not contain
                // "BANK_CODE", because "BRANCH_" sits between the two words, so branch codes skip
                // this test and reach the next one.
                if (fragment.row1Fields[k].ehfield!!.fieldId!!.contains("BANK_CODE", true)) {

                    // No bank picked, so CommonUtils.bankCodeDefault is sent; otherwise the
                    // selected bank code is sent and the typed text is ignored.
                    if (fragment.selectedBankCode == "") {
                        fragment.ehFields
                            .add(
                                EHField(
                                    ResponseUtils.fieldCode(
                                        fragment.row1Fields[k]
                                    ),
                                    ResponseUtils.fieldLabel(
                                        fragment.row1Fields[k]
                                    ),
                                    CommonUtils.bankCodeDefault,
                                    ResponseUtils.fieldOrder(
                                        fragment.row1Fields[k]
                                    )
                                )
                            )
                    } else {
                        // The selected bank code replaces the text shown in the field.
                        fragment.ehFields
                            .add(
                                EHField(
                                    ResponseUtils.fieldCode(
                                        fragment.row1Fields[k]
                                    ),
                                    ResponseUtils.fieldLabel(
                                        fragment.row1Fields[k]
                                    ),
                                    fragment.selectedBankCode,
                                    ResponseUtils.fieldOrder(
                                        fragment.row1Fields[k]
                                    )
                                )
                            )
                    }

                } else if (fragment.row1Fields[k].ehfield!!.fieldId.equals(
                        "BANK_BRANCH_CODE",
                        false
                    )
                ) {
                    // Exact, case-sensitive match on "BANK_BRANCH_CODE". An empty selection sends
                    // CommonUtils.bankBranchCodeDefault; otherwise the selected branch code is
                    // sent.
                    if (fragment.selectedBankBranchCode == "") {
                        fragment.ehFields
                            .add(
                                EHField(
                                    ResponseUtils.fieldCode(
                                        fragment.row1Fields[k]
                                    ),
                                    ResponseUtils.fieldLabel(
                                        fragment.row1Fields[k]
                                    ),
                                    CommonUtils.bankBranchCodeDefault,
                                    ResponseUtils.fieldOrder(
                                        fragment.row1Fields[k]
                                    )
                                )
                            )
                    } else {
                        // The selected branch code replaces the text shown in the field.
                        fragment.ehFields
                            .add(
                                EHField(
                                    ResponseUtils.fieldCode(
                                        fragment.row1Fields[k]
                                    ),
                                    ResponseUtils.fieldLabel(
                                        fragment.row1Fields[k]
                                    ),
                                    fragment.selectedBankBranchCode,
                                    ResponseUtils.fieldOrder(
                                        fragment.row1Fields[k]
                                    )
                                )
                            )
                    }
                } else {
                    // Any other row1 field is sent as its trimmed typed text.
                    fragment.ehFields
                        .add(
                            EHField(
                                ResponseUtils.fieldCode(
                                    fragment.row1Fields[k]
                                ),
                                ResponseUtils.fieldLabel(
                                    fragment.row1Fields[k]
                                ),
                                view.editText!!.text.toString().trim(),
                                ResponseUtils.fieldOrder(
                                    fragment.row1Fields[k]
                                )
                            )
                        )
                }
            }
            k++
        }
        // Adds at most one extra entry. It needs at least one amount field and non-empty text in
        // both the remarks and fee boxes; if either box is empty, nothing is added even when the
        // other has text.
        if (fragment.amountFields.size > 0 &&
            b.remarksEdit.text.toString().length > 0 &&
            b.feeEdit.text.toString().length > 0
        ) {
            // The entry takes its code, label and order from the first amount field but carries
            // the remarks text, untrimmed.
            fragment.ehFields
                .add(
                    EHField(
                        ResponseUtils.fieldCode(
                            fragment.amountFields[0]
                        ),
                        ResponseUtils.fieldLabel(
                            fragment.amountFields[0]
                        ),
                        b.remarksEdit.text.toString(),
                        ResponseUtils.fieldOrder(
                            fragment.amountFields[0]
                        )
                    )
                )
        }
        // This pass over row1 repeats the same mapping; it starts at the end so row1 fields,
        // already appended above, are not appended to ehFields again.
        val m = b.row1.childCount
        var n = m
        while (n < m) {
            val view = b.row1.getChildAt(n)
            if (view is TextInputLayout) {
                fragment.row1Fields[n].ehfield!!.fieldValue = view.editText!!.text.toString()
                if (fragment.row1Fields[n].ehfield!!.fieldId!!.contains("BANK_CODE", true)) {
                    if (fragment.selectedBankCode == "") {
                        fragment.ehFields
                            .add(
                                EHField(
                                    ResponseUtils.fieldCode(
                                        fragment.row1Fields[n]
                                    ),
                                    ResponseUtils.fieldLabel(
                                        fragment.row1Fields[n]
                                    ),
                                    CommonUtils.bankCodeDefault,
                                    ResponseUtils.fieldOrder(
                                        fragment.row1Fields[n]
                                    )
                                )
                            )
                    } else {
                        fragment.ehFields
                            .add(
                                EHField(
                                    ResponseUtils.fieldCode(
                                        fragment.row1Fields[n]
                                    ),
                                    ResponseUtils.fieldLabel(
                                        fragment.row1Fields[n]
                                    ),
                                    fragment.selectedBankCode,
                                    ResponseUtils.fieldOrder(
                                        fragment.row1Fields[n]
                                    )
                                )
                            )
                    }
                } else if (fragment.row1Fields[n].ehfield!!.fieldId.equals(
                        "BANK_BRANCH_CODE",
                        false
                    )
                ) {

                    if (fragment.selectedBankBranchCode == "") {
                        fragment.ehFields
                            .add(
                                EHField(
                                    ResponseUtils.fieldCode(
                                        fragment.row1Fields[n]
                                    ),
                                    ResponseUtils.fieldLabel(
                                        fragment.row1Fields[n]
                                    ),
                                    CommonUtils.bankBranchCodeDefault,
                                    ResponseUtils.fieldOrder(
                                        fragment.row1Fields[n]
                                    )
                                )
                            )
                    } else {
                        fragment.ehFields
                            .add(
                                EHField(
                                    ResponseUtils.fieldCode(
                                        fragment.row1Fields[n]
                                    ),
                                    ResponseUtils.fieldLabel(
                                        fragment.row1Fields[n]
                                    ),
                                    fragment.selectedBankBranchCode,
                                    ResponseUtils.fieldOrder(
                                        fragment.row1Fields[n]
                                    )
                                )
                            )
                    }
                } else {

                    fragment.ehFields
                        .add(
                            EHField(
                                ResponseUtils.fieldCode(
                                    fragment.row1Fields[n]
                                ),
                                ResponseUtils.fieldLabel(
                                    fragment.row1Fields[n]
                                ),
                                view.editText!!.text.toString().trim(),
                                ResponseUtils.fieldOrder(
                                    fragment.row1Fields[n]
                                )
                            )
                        )
                }
            }
            n++
        }
        // Must run after the row4 loop, which is where firstName is set. If row4 has no field
        // containing "FIRST_NAME", the label uses whatever firstName the fragment already held.
        fragment.beneficiaryLabel = CommonUtils.buildBeneficiaryLabel(
            fragment.capturedRecipientInfo.piType,
            fragment.firstName,
            fragment.capturedRecipientInfo.deliveryOption,
            fragment.extraInfo
        )
        // CommonUtils.enabledFlag picks between two argument sets: "true" with the stored
        // beneficiary id and a second "true", or "false" with "0" and "". The other arguments are
        // the same in both calls.
        if (CommonUtils.enabledFlag) {
            vm.validateBeneficiary(
                fragment.ehFields,
                fragment.countryCode,
                "true",
                fragment.deliveryOption,
                CommonUtils.seletedBenificaryId,
                "true",
                fragment.beneficiaryLabel,
                fragment.bankChannelId,
                fragment.capturedRecipientInfo
            )
        } else {
            // Same entry list, country, delivery option, label, channel and captured info as the
            // other call; only the flag, id and third string differ.
            vm.validateBeneficiary(
                fragment.ehFields,
                fragment.countryCode,
                "false",
                fragment.deliveryOption,
                "0",
                "",
                fragment.beneficiaryLabel,
                fragment.bankChannelId,
                fragment.capturedRecipientInfo
            )
        }
        // An explicit Unit return, which the () -> Unit contract would supply anyway.
        return Unit
    }
}
