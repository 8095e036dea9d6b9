/*
 * Handles the result of a recipient-details request. On success it copies the captured recipient
 * and the response fields into a new CapturedRecipientInfo, builds the label and value rows for
 * the recipient, and publishes them through the view model. It then sends the recipient either to
 * the OTP flow, by setting viewModel.otpResult, or straight to viewModel.destinationFragment
 * through the supplied FragmentTransaction. Along the way it writes several values into the
 * process-wide CommonUtils fields and into viewModel.sharedPref, so they outlive this call. A
 * status code other than "0" goes to the view model's error handler instead.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.RecipientDetailsResponse
import app.util.CommonUtils

/**
 * Used as a callback that takes the raw result; fx_amount and piType are used as passed to the
 * constructor, not taken from recipientInfo.
 */
class RecipientDetailsHandler(
    val viewModel: IrEnterAmountViewModel,
    val recipientInfo: CapturedRecipientInfo,
    val fx_amount: String,
    val piType: String,
    val fragmentTransaction: FragmentTransaction,
    val baseActivity: String
) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        // The spinner is hidden first for every input, so it also goes away when the result is not
        // a RecipientDetailsResponse and is otherwise ignored.
        viewModel.showProgressBar(false, false)
        if (it is RecipientDetailsResponse) {
            // A fresh object is filled instead of changing recipientInfo, so the captured input
            // stays as it was.
            val recipientInfoToSend = CapturedRecipientInfo()
            // Collects the EditFieldList rows built from mgFieldBeanLst, in response order.
            val fieldList: ArrayList<java.io.Serializable> = ArrayList()
            // Only status code "0" counts as success; any other code, including an empty one,
            // takes the error branch at the end.
            if (it.status.code == "0") {
                val getFieldsResponseOption = it
                // Persisted under fixed keys, so the beneficiary id and its benfAuthenticated flag
                // stay available after this handler returns.
                viewModel.sharedPref.setString("beneficiaryId", recipientInfo.pid)
                viewModel.sharedPref.setBoolean(
                    "benfAuthenticated",
                    getFieldsResponseOption.benfAuthenticated
                )
                recipientInfoToSend.alias = recipientInfo.alias
                recipientInfoToSend.pid = recipientInfo.pid
                recipientInfoToSend.piType = recipientInfo.piType
                // Names are copied only when non-null, so a missing one keeps whatever default
                // CapturedRecipientInfo gives it; receiveAgentID and channelId below work the same
                // way.
                recipientInfo.firstName?.let {
                    recipientInfoToSend.firstName = it
                }
                recipientInfo.lastName?.let {
                    recipientInfoToSend.lastName = it
                }
                recipientInfoToSend.exchangeHouse = recipientInfo.exchangeHouse
                recipientInfoToSend.exchangeHouseDesc = recipientInfo.exchangeHouseDesc
                recipientInfoToSend.deliveryOption = recipientInfo.deliveryOption
                recipientInfoToSend.deliveryOptionDesc = recipientInfo.deliveryOptionDesc
                // Null response strings become empty strings, while amlStatus is copied unchanged
                // and may stay null.
                recipientInfoToSend.countryCode = getFieldsResponseOption.countryCode ?: ""
                recipientInfoToSend.countryName = getFieldsResponseOption.countryName ?: ""
                recipientInfoToSend.currencyCode = getFieldsResponseOption.currencyCode ?: ""
                recipientInfoToSend.currencyName = getFieldsResponseOption.currencyName ?: ""
                recipientInfoToSend.feeRange = getFieldsResponseOption.feeRange ?: ""
                recipientInfoToSend.amlStatus = getFieldsResponseOption.amlStatus
                recipientInfoToSend.rejectedReason = getFieldsResponseOption.rejectReason ?: ""
                // A missing bank or branch name gives an empty part, e.g. "X - ".
                recipientInfoToSend.bankBranchName =
                    (getFieldsResponseOption.bankName ?: "") + " - " + (getFieldsResponseOption.branchName ?: "")
                recipientInfoToSend.promoCodeReusable = getFieldsResponseOption.promoCode ?: ""
                getFieldsResponseOption.receiveAgentID?.let {
                    recipientInfoToSend.receiveAgentId = it
                }
                getFieldsResponseOption.channelId?.let {
                    recipientInfoToSend.channelId = it
                }
                // The amount is the one given to the constructor, not a value from the response.
                recipientInfoToSend.amount = fx_amount
                // Stores the captured delivery option in CommonUtils, global state that keeps it
                // after this call.
                CommonUtils.setDefaultDeliveryOption(recipientInfo.deliveryOption)
                // For piType "76" a relationship starting with "Other" loses its prefix: "Other -
                // Cousin" gives " Cousin" from substringAfter, trimmed to "Cousin", while
                // selectedRelationshipKey keeps "Other - Cousin"; a bare "Other" with no dash
                // gives an empty string. Other piTypes use the relationship as it is, with null
                // becoming empty, and leave selectedRelationshipKey unchanged.
                val selectedRelationShip = if (piType == "76") {
                    if (getFieldsResponseOption.relationship != null) {
                        if (getFieldsResponseOption.relationship!!.startsWith(
                                "Other",
                                ignoreCase = true
                            )
                        ) {
                            val trimmedRelationship =
                                getFieldsResponseOption.relationship!!.substringAfter("-", "").trim()
                            CommonUtils.selectedRelationshipKey = getFieldsResponseOption.relationship!!
                            trimmedRelationship
                        } else {
                            CommonUtils.selectedRelationshipKey = getFieldsResponseOption.relationship!!
                            getFieldsResponseOption.relationship!!
                        }
                    } else {
                        ""
                    }
                } else {
                    if (getFieldsResponseOption.relationship != null) getFieldsResponseOption.relationship!! else ""
                }
                // Each field is tested against the branches in order and only the first match
                // applies; the first four use contains, so any name that merely includes
                // "BANK_CODE" lands in the first branch.
                for (fields in getFieldsResponseOption.mgFieldBeanLst) {
                    // The row shows the response's bankName, while the field's own value goes to
                    // CommonUtils.bankCode.
                    if (fields.fieldsName.contains("BANK_CODE", ignoreCase = true)) {
                        if (fields.fieldValue != null) {
                            CommonUtils.bankCode = fields.fieldValue
                        }
                        fieldList.add(
                            EditFieldList(
                                fields.fieldLabelEng,
                                getFieldsResponseOption.bankName ?: ""
                            )
                        )
                    } else if (fields.fieldsName.contains("BANK_BRANCH_CODE", ignoreCase = true)) {
                        if (fields.fieldValue != null) {
                            CommonUtils.bankBranchCode = fields.fieldValue
                        }
                        // As with the bank code, the row shows branchName while the code is kept
                        // in CommonUtils.bankBranchCode.
                        fieldList.add(
                            EditFieldList(
                                fields.fieldLabelEng,
                                getFieldsResponseOption.branchName ?: ""
                            )
                        )
                    } else if (fields.fieldsName.contains("BANKNAME", ignoreCase = true)) {
                        // For countryCode "BGD" the value, null or not, is also stored as
                        // CommonUtils.bankName; a null value adds no row.
                        if (getFieldsResponseOption.countryCode == "BGD") {
                            CommonUtils.bankName = fields.fieldValue
                        }
                        if (fields.fieldValue != null) {
                            CommonUtils.bankCode = fields.fieldValue
                            fieldList.add(EditFieldList(fields.fieldLabelEng, fields.fieldValue))
                        }
                    } else if (fields.fieldsName.contains("NATIONALITY", ignoreCase = true)) {
                        if (fields.fieldValue != null) {
                            CommonUtils.nationality = fields.fieldValue
                        }
                        // The stored value is the field's own, while the row shows
                        // nationalityCountry.
                        fieldList.add(
                            EditFieldList(
                                fields.fieldLabelEng,
                                getFieldsResponseOption.nationalityCountry ?: ""
                            )
                        )
                    } else if (fields.fieldsName == "RELATIONSHIP") {
                        if (fields.fieldValue != null) {
                            CommonUtils.relationship = fields.fieldValue
                        }
                        // For piType "76" no row is added, so the relationship reaches the view
                        // model only through selectedRelationShip.
                        if (piType != "76") {
                            fieldList.add(EditFieldList(fields.fieldLabelEng, fields.fieldValue))
                        }
                    } else if (fields.fieldsName == "PLACE_OF_BIRTH") {
                        // A null place of birth is left out of the list.
                        if (fields.fieldValue != null) {
                            val fieldValuePOB = fields.fieldValue
                            fieldList.add(EditFieldList(fields.fieldLabelEng, fields.fieldValue))
                        }
                    } else {
                        // For "BGD" the district and branch name are also stored in CommonUtils;
                        // every unmatched field is listed, null values included.
                        if (getFieldsResponseOption.countryCode == "BGD") {
                            if (fields.fieldsName == "BANKDISTRICT") {
                                CommonUtils.bankDistrict = fields.fieldValue
                            }
                            if (fields.fieldsName == "BRANCHNAME") {
                                CommonUtils.branchName = fields.fieldValue
                            }
                        }
                        fieldList.add(EditFieldList(fields.fieldLabelEng, fields.fieldValue))
                    }
                }
                // Only the first and last name, the relationship and the field list are filled;
                // string concatenation turns a null name into the text "null".
                viewModel.internalRecipientDataFieldValues = (
                        InternalRecipientInfo(
                            "",
                            "" + recipientInfo.firstName,
                            "",
                            "" + recipientInfo.lastName,
                            "",
                            "",
                            "",
                            selectedRelationShip,
                            "",
                            "",
                            "",
                            fieldList
                        )
                        )
                // Published before any routing, so observers get the recipient fields before
                // otpResult is set or the next page opens.
                viewModel.recipientLiveDataValue().value = viewModel.internalRecipientDataFieldValues
                // Recipients pending AML review or needing more details go to the OTP flow;
                // the rest continue straight to the next page.
                if (recipientInfo.piType == "76") {
                    // For piType "76" a status that is present and not "COMPLETED" is tested
                    // against the same conditions as the other branch: "PENDING_AML" goes to OTP,
                    // while any other status with directToAdd, addInfoRequired and
                    // benfInfoRequired all false opens the next page.
                    if (!getFieldsResponseOption.amlStatus.isNullOrEmpty() && !getFieldsResponseOption.amlStatus.equals(
                            "COMPLETED"
                        )
                    ) {
                        if (getFieldsResponseOption.amlStatus.equals("PENDING_AML") || getFieldsResponseOption.amlStatus.equals(
                                "INFO_REQ"
                            ) || getFieldsResponseOption.amlStatus.equals("INFO_REJECTED")
                        ) {
                            viewModel.otpResult.value = recipientInfoToSend
                        } else if (getFieldsResponseOption.directToAdd && !getFieldsResponseOption.countryCode
                                .equals("MYS", ignoreCase = true)
                        ) {
                            // directToAdd sends to OTP only outside "MYS"; a null countryCode does
                            // not equal "MYS", so it counts as outside.
                            viewModel.otpResult.value = recipientInfoToSend
                        } else if (getFieldsResponseOption.addInfoRequired) {
                            viewModel.otpResult.value = recipientInfoToSend
                        } else if (getFieldsResponseOption.benfInfoRequired) {
                            viewModel.otpResult.value = recipientInfoToSend
                        } else {
                            openNextPage(fragmentTransaction, viewModel.destinationFragment, baseActivity, recipientInfoToSend)
                        }
                    } else if (getFieldsResponseOption.active != null && getFieldsResponseOption.active
                            .equals("false")
                    ) {
                        // An inactive recipient whose status is null, empty or "COMPLETED" goes to
                        // OTP, carrying mgErrorMessage only when it is non-empty.
                        if (getFieldsResponseOption.mgErrorMessage != null && !getFieldsResponseOption.mgErrorMessage
                                .equals("")
                        ) {
                            recipientInfoToSend.mgErrorMsg = getFieldsResponseOption.mgErrorMessage ?: ""
                        }
                        viewModel.otpResult.value = recipientInfoToSend
                    } else {
                        // A null active value, or any value other than "false", counts as active.
                        openNextPage(fragmentTransaction, viewModel.destinationFragment, baseActivity, recipientInfoToSend)
                    }
                } else {
                    // Other piTypes skip the "COMPLETED" and active checks; a null amlStatus
                    // matches none of the three values and falls through to the flags.
                    if (getFieldsResponseOption.amlStatus
                            .equals("PENDING_AML") || getFieldsResponseOption.amlStatus
                            .equals("INFO_REQ") || getFieldsResponseOption.amlStatus
                            .equals("INFO_REJECTED")
                    ) {
                        viewModel.otpResult.value = recipientInfoToSend
                    } else if (getFieldsResponseOption.directToAdd && !getFieldsResponseOption.countryCode
                            .equals("MYS", ignoreCase = true)
                    ) {
                        viewModel.otpResult.value = recipientInfoToSend
                    } else if (getFieldsResponseOption.addInfoRequired) {
                        viewModel.otpResult.value = recipientInfoToSend
                    } else if (getFieldsResponseOption.benfInfoRequired) {
                        viewModel.otpResult.value = recipientInfoToSend
                    } else {
                        openNextPage(fragmentTransaction, viewModel.destinationFragment, baseActivity, recipientInfoToSend)
                    }
                }
            } else {
                // The status value and code are passed on for a red snackbar, and nothing is
                // routed.
                viewModel.handleApiError(ApiErrorModel(it.status.value, it.status.code, SnackbarType.RED_BAR))
            }
        }
    }

    /**
     * Opens [destination] with the source screen and the recipient as its arguments, in the
     * fx_rate_fragment container for "fx_rate" and in myFragment otherwise; Back returns here.
     */
    private fun openNextPage(transaction: FragmentTransaction, destination: Fragment, selectFragment: String, recipientData: CapturedRecipientInfo) {
        // Assigning a new Bundle replaces any arguments the destination already had.
        destination.arguments = Bundle().apply {
            putString("selectFragment", selectFragment)
            putParcelable("recipientData", recipientData)
        }
        // Only the exact text "fx_rate" selects the fx_rate_fragment container.
        val container = if (selectFragment == "fx_rate") R.id.fx_rate_fragment else R.id.myFragment
        // A FragmentTransaction can be committed only once, so one handler instance can open the
        // next page at most once; commit runs asynchronously.
        transaction.replace(container, destination, null as String?).addToBackStack(null as String?).commit()
    }
}
