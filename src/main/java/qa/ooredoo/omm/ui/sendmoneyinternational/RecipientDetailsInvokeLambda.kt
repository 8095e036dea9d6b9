/*
 * Takes a RecipientDetailsResponse and rebuilds the review-transfer screen of
 * IrReviewTransfertFragment from it. If the fragment has recipientData, the bank/branch name and
 * alias are copied into it. If it has none, the delivery option is read into
 * CommonUtils.defaultDeliveryOption and decides whether the bank or wallet section shows. The
 * response's fields are then split into the fragment's bankFieldList and recipientFieldList, plus
 * editFieldList, which holds all of them. Each field becomes a read-only TextInputLayout in the
 * bank or other-fields container, and some values are also written to CommonUtils. Last, the
 * relationship text and CommonUtils.selectedRelationshipKey are set.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.text.Editable
import android.view.View
import androidx.core.content.ContextCompat
import app.databinding.FragmentReviewTransferBinding
import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.RecipientDetailsResponse
import app.util.CommonUtils

/**
 * Fills the review screen with the recipient's bank or wallet fields and the remaining recipient fields.
 */
class RecipientDetailsInvokeLambda(
    private val fragment: IrReviewTransfertFragment
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(arg: Any?): Unit {
        // The cast throws ClassCastException if the argument is not a RecipientDetailsResponse.
        val response = arg as RecipientDetailsResponse
        // A null bankName or branchName counts as empty in the combined name.
        if (fragment.recipientData != null) {
            // Example: bankName "X" with branchName "Main" gives "X - Main", and a null bankName
            // gives " - Main".
            fragment.recipientData.bankBranchName = (response.bankName ?: "") + " - " + (response.branchName ?: "")
        }
        if (fragment.recipientData != null) {
            val alias = response.alias
            // A null alias is stored as "".
            fragment.recipientData.alias = alias ?: ""
        }
        // The delivery option is refreshed only when there is no recipientData. Otherwise
        // CommonUtils.defaultDeliveryOption keeps its earlier value, and that value still picks
        // the branch taken below.
        if (fragment.recipientData == null) {
            // A null deliveryOption becomes "", which matches none of the tokens, so the bank
            // container is hidden.
            CommonUtils.defaultDeliveryOption = response.deliveryOption ?: ""
            // The checks are case-insensitive substring tests, so an option such as "bank_deposit"
            // counts as BANK.
            if (!CommonUtils.defaultDeliveryOption.contains("BANK", true) && !CommonUtils.defaultDeliveryOption.contains("mWallet", true) && !CommonUtils.defaultDeliveryOption.contains("DIRECT_TO_ACCT", true)) {
                (fragment.binding as FragmentReviewTransferBinding).bankDetailsContainer.setVisibility(View.GONE)
            } else {
                (fragment.binding as FragmentReviewTransferBinding).bankDetailsContainer.setVisibility(View.VISIBLE)
                // A wallet or direct-to-account token takes precedence and gives the wallet title
                // and icon. Only an option that matches BANK alone shows the bank title and icon.
                if (!CommonUtils.defaultDeliveryOption.contains("mWallet", true) && !CommonUtils.defaultDeliveryOption.contains("DIRECT_TO_ACCT", true)) {
                    (fragment.binding as FragmentReviewTransferBinding).detailsTitle.setText(fragment.requireActivity().getString(R.string.bank_details))
                    (fragment.binding as FragmentReviewTransferBinding).detailsIcon.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_bankblack))
                } else {
                    (fragment.binding as FragmentReviewTransferBinding).detailsTitle.setText(fragment.requireActivity().getString(R.string.wallet_details_lbl))
                    (fragment.binding as FragmentReviewTransferBinding).detailsIcon.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_wallet_grey_20))
                }
            }
        }
        // All three lists are cleared first, so calling this again replaces the fields instead of
        // appending to the last response's fields.
        fragment.bankFieldList.clear()
        fragment.recipientFieldList.clear()
        fragment.editFieldList.clear()
        // Bank related fields go to the bank section, everything else to the recipient section
        for (mgFieldBean in response.mgFieldBeanLst) {
            // Names are matched case-insensitively as substrings, so names such as "ACCOUNTNUMBER"
            // or "BRANCHNAME" go to the bank list and "FIRSTNAME" goes to the recipient list.
            if (mgFieldBean.fieldsName.contains("BANK", true) || mgFieldBean.fieldsName.contains("BANKIDENTIFIER", true) || mgFieldBean.fieldsName.contains("account", true) || mgFieldBean.fieldsName.contains("ACCOUNTTYPE", true) || mgFieldBean.fieldsName.contains("BRANCH", true)) {
                fragment.bankFieldList.add(mgFieldBean)
                // editFieldList gets every field in the response's order, whichever section it
                // lands in, as an English label and value pair.
                fragment.editFieldList.add(EditFieldList(mgFieldBean.fieldLabelEng, mgFieldBean.fieldValue))
                continue
            } else {
                fragment.recipientFieldList.add(mgFieldBean)
                if (mgFieldBean.fieldsName.contains("FIRSTNAME", true)) {
                    mgFieldBean.fieldValue
                }
                fragment.editFieldList.add(EditFieldList(mgFieldBean.fieldLabelEng, mgFieldBean.fieldValue))
            }
        }
        // For bank, wallet and direct-to-account delivery, bank fields and recipient fields go
        // into two containers. For any other option, only recipient fields are rendered, and
        // bankFieldList is filled but never shown.
        if (CommonUtils.defaultDeliveryOption.contains("BANK", true) || CommonUtils.defaultDeliveryOption.contains("mWallet", true) || CommonUtils.defaultDeliveryOption.contains("DIRECT_TO_ACCT", true)) {
            (fragment.binding as FragmentReviewTransferBinding).bankFieldsContainer.removeAllViews()
            // On an empty list lastIndex is -1 and the loop is skipped. Otherwise the loop runs i
            // from 0 through lastIndex inclusive.
            val lastIndex = fragment.bankFieldList.lastIndex
            if (lastIndex >= 0) {
                var i = 0
                while (true) {
                    val textInputLayout = CommonUtils.createTextInputLayout(fragment.requireContext())
                    // The view id is the field's index in bankFieldList, starting at 0.
                    textInputLayout.setId(i)
                    val textInputEditText = CommonUtils.createTextInputEditText(fragment.requireContext(), textInputLayout)
                    textInputLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR)
                    // In this section the hint goes on the edit text, while the recipient sections
                    // put it on the layout.
                    textInputEditText.setHint(fragment.bankFieldList.get(i).fieldLabelEng)
                    // For enum fields the shown text is the value of the entry whose key equals
                    // fieldValue. Example: key "S" with value "Savings" and fieldValue "S" shows
                    // "Savings". If no key matches, the text stays empty. If several keys match,
                    // the last one wins.
                    if (fragment.bankFieldList.get(i).enumStatus == "true") {
                        val enumLastIndex = fragment.bankFieldList.get(i).enumList.lastIndex
                        if (enumLastIndex >= 0) {
                            var j = 0
                            while (true) {
                                if (fragment.bankFieldList.get(i).enumList.get(j).key == fragment.bankFieldList.get(i).fieldValue) {
                                    var fieldValue = fragment.bankFieldList.get(i).fieldValue
                                    if (fieldValue == null) {
                                        fieldValue = ""
                                    }
                                    // CommonUtils.selectedFieldValue ends up holding the key from
                                    // the last match found across all bank fields.
                                    CommonUtils.selectedFieldValue = fieldValue
                                    textInputEditText.setText(fragment.bankFieldList.get(i).enumList.get(j).value)
                                }
                                if (j == enumLastIndex) {
                                    break
                                }
                                j++
                            }
                        }
                    } else {
                        // Fields that are not enums show their raw fieldValue.
                        textInputEditText.setText(fragment.bankFieldList.get(i).fieldValue)
                    }
                    // Formatting is applied to the text already set, so for an enum field it
                    // formats the displayed enum value, not the key.
                    if (fragment.bankFieldList.get(i).fieldsName.contains("ACCOUNTNUMBER", true) || fragment.bankFieldList.get(i).fieldsName.contains("BANKIDENTIFIER", true) || fragment.bankFieldList.get(i).fieldsName.contains("IFSC", true)) {
                        textInputEditText.setText(CommonUtils.formatCardNumber(textInputEditText.getText().toString()))
                    }
                    // The rows are display-only: they can neither take focus nor be clicked.
                    textInputEditText.setFocusable(false)
                    textInputEditText.setClickable(false)
                    textInputLayout.setClickable(false)
                    textInputLayout.addView(textInputEditText)
                    (fragment.binding as FragmentReviewTransferBinding).bankFieldsContainer.addView(textInputLayout)
                    // Each field whose English label contains "IFSC" or "Routing Number" triggers
                    // its own call with the response's bank and branch names.
                    if (fragment.bankFieldList.get(i).fieldLabelEng.contains("IFSC", true)) {
                        fragment.addBankAndBranchFields(response.bankName, response.branchName)
                    }
                    if (fragment.bankFieldList.get(i).fieldLabelEng.contains("Routing Number", true)) {
                        fragment.addBankAndBranchFields(response.bankName, response.branchName)
                    }
                    // Only when countryCode is exactly "BGD" are the raw bank name, district and
                    // branch values copied into CommonUtils. These are the field values, not enum
                    // display text.
                    if (response.countryCode == "BGD") {
                        if (fragment.bankFieldList.get(i).fieldsName.contains("BANKNAME", true)) {
                            CommonUtils.bankName = fragment.bankFieldList.get(i).fieldValue
                        }
                        if (fragment.bankFieldList.get(i).fieldsName.contains("BANKDISTRICT", true)) {
                            CommonUtils.bankDistrict = fragment.bankFieldList.get(i).fieldValue
                        }
                        if (fragment.bankFieldList.get(i).fieldsName.contains("BRANCHNAME", true)) {
                            CommonUtils.branchName = fragment.bankFieldList.get(i).fieldValue
                        }
                    }
                    // Stops after the row for the last index has been added.
                    if (i == lastIndex) {
                        break
                    }
                    i++
                }
            }
            (fragment.binding as FragmentReviewTransferBinding).otherFieldsContainer.removeAllViews()
            // Recipient rows are numbered from 0 as well, so their ids repeat the bank rows' ids.
            val otherLastIndex = fragment.recipientFieldList.lastIndex
            if (otherLastIndex >= 0) {
                var i = 0
                while (true) {
                    val otherInputLayout = CommonUtils.createTextInputLayout(fragment.requireContext())
                    otherInputLayout.setId(i)
                    val otherInputEditText = CommonUtils.createTextInputEditText(fragment.requireContext(), otherInputLayout)
                    otherInputLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR)
                    otherInputLayout.setHint(fragment.recipientFieldList.get(i).fieldLabelEng)
                    otherInputLayout.setHintTextColor(fragment.requireContext().getResources().getColorStateList(R.color.hint_color, null))
                    if (fragment.recipientFieldList.get(i).enumStatus == "true") {
                        // Values of the form "key-text" show the text part for the matching enum key
                        var displayValue = fragment.recipientFieldList.get(i).fieldValue
                        // The !! throws NullPointerException when an enum field has a null value.
                        val fieldValue = fragment.recipientFieldList.get(i).fieldValue!!
                        var enumKeyPrefix = ""
                        if (fieldValue.contains("-", false)) {
                            // The split happens at every dash. "01-Salary-Extra" gives the prefix
                            // "01" and the display text "Salary", and "A-" gives an empty display
                            // text.
                            val parts = fragment.recipientFieldList.get(i).fieldValue!!.split(*arrayOf("-"))
                            enumKeyPrefix = parts[0]
                            displayValue = parts[1]
                        }
                        val enumLastIndex = fragment.recipientFieldList.get(i).enumList.lastIndex
                        if (enumLastIndex >= 0) {
                            var j = 0
                            while (true) {
                                // A non-empty prefix that matches a key, ignoring case, shows the
                                // text after the dash. Otherwise the whole fieldValue must equal
                                // the key exactly. Example: "01-Salary" shows "Salary", while "01"
                                // shows the enum value for key "01".
                                if (enumKeyPrefix.length <= 0 || !fragment.recipientFieldList.get(i).enumList.get(j).key.equals(enumKeyPrefix, true)) {
                                    if (fragment.recipientFieldList.get(i).enumList.get(j).key == fragment.recipientFieldList.get(i).fieldValue) {
                                        otherInputEditText.setText(fragment.recipientFieldList.get(i).enumList.get(j).value)
                                    }
                                } else {
                                    otherInputEditText.setText(Editable.Factory.getInstance().newEditable(displayValue))
                                }
                                if (j == enumLastIndex) {
                                    break
                                }
                                j++
                            }
                        }
                    } else {
                        otherInputEditText.setText(fragment.recipientFieldList.get(i).fieldValue)
                    }
                    // Phone fields are regrouped with formatDigitsGroup after the enum or raw text
                    // has been set.
                    if (fragment.recipientFieldList.get(i).fieldsName.contains("MOBILEPHONE", true) || fragment.recipientFieldList.get(i).fieldsName.contains("PHONE", true)) {
                        otherInputEditText.setText(CommonUtils.formatDigitsGroup(otherInputEditText.getText().toString()))
                    }
                    otherInputEditText.setFocusable(false)
                    otherInputEditText.setClickable(false)
                    otherInputLayout.setClickable(false)
                    otherInputLayout.addView(otherInputEditText)
                    (fragment.binding as FragmentReviewTransferBinding).otherFieldsContainer.addView(otherInputLayout)
                    if (i == otherLastIndex) {
                        break
                    }
                    i++
                }
            }
        } else {
            (fragment.binding as FragmentReviewTransferBinding).otherFieldsContainer.removeAllViews()
            val lastIndex = fragment.recipientFieldList.lastIndex
            if (lastIndex >= 0) {
                var i = 0
                while (true) {
                    val textInputLayout = CommonUtils.createTextInputLayout(fragment.requireContext())
                    textInputLayout.setId(i)
                    val textInputEditText = CommonUtils.createTextInputEditText(fragment.requireContext(), textInputLayout)
                    textInputLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR)
                    textInputLayout.setHint(fragment.recipientFieldList.get(i).fieldLabelEng)
                    textInputLayout.setHintTextColor(fragment.requireContext().getResources().getColorStateList(R.color.hint_color, null))
                    if (fragment.recipientFieldList.get(i).enumStatus == "true") {
                        val enumLastIndex = fragment.recipientFieldList.get(i).enumList.lastIndex
                        if (enumLastIndex >= 0) {
                            var j = 0
                            while (true) {
                                if (fragment.recipientFieldList.get(i).enumList.get(j).key == fragment.recipientFieldList.get(i).fieldValue) {
                                    textInputEditText.setText(fragment.recipientFieldList.get(i).enumList.get(j).value)
                                }
                                if (j == enumLastIndex) {
                                    break
                                }
                                j++
                            }
                        }
                    } else {
                        textInputEditText.setText(fragment.recipientFieldList.get(i).fieldValue)
                    }
                    textInputEditText.setFocusable(false)
                    textInputEditText.setClickable(false)
                    textInputLayout.setClickable(false)
                    textInputLayout.addView(textInputEditText)
                    (fragment.binding as FragmentReviewTransferBinding).otherFieldsContainer.addView(textInputLayout)
                    if (i == lastIndex) {
                        break
                    }
                    i++
                }
            }
            if (response.relationship != null) {
                CommonUtils.selectedRelationshipKey = response.relationship!!
            } else {
                "".also { CommonUtils.selectedRelationshipKey = it }
            }
        }
        // For "Other - Cousin", the edit text and relationshipText both become "Cousin".
        if (response.relationship != null) {
            if (response.relationship!!.contains("Other", true) && response.relationship!!.contains("-")) {
                // "Other" relationships carry the user's own text after the dash
                val relationshipPart = response.relationship!!.substringAfter("-")
                val otherRelationship = relationshipPart.trim()
                (fragment.binding as FragmentReviewTransferBinding).relationshipEditText.setText(Editable.Factory.getInstance().newEditable(otherRelationship))
                // The else branch sets only relationshipText and leaves relationshipEditText
                // unchanged.
                fragment.relationshipText = otherRelationship
            } else {
                // Other relationships, and "Other" without a dash, keep the full string as the relationship text.
                fragment.relationshipText = response.relationship!!
            }
            // The key always keeps the full raw relationship string, including any "Other -"
            // prefix, and a null relationship leaves it as "".
            CommonUtils.selectedRelationshipKey = response.relationship!!
        } else {
            "".also { CommonUtils.selectedRelationshipKey = it }
        }
        return Unit
    }
}
