/*
 * Turns a recipient details response into the data the international transfer flow needs. The
 * chosen RecipientInfo supplies identity, alias and delivery fields, while the response supplies
 * country, currency, compliance details and a dynamic field list. Results land in three places: a
 * CapturedRecipientInfo published through recipientDetailsLiveData, the shared SharedState.details
 * and RecipientFieldCache objects, and the view model's relationship and transferSummary. A status
 * code other than "0" skips all of this and reports the status as a red-bar API error.
 */
package qa.ooredoo.omm.ui.recipientmanagement.viewmodel

import app.compliance.aml.SharedState
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.RecipientDetailsResponse
import qa.ooredoo.omm.data.model.responsemodel.RecipientInfo
import qa.ooredoo.omm.ui.sendmoneyinternational.CapturedRecipientInfo
import qa.ooredoo.omm.ui.sendmoneyinternational.EditFieldList
import qa.ooredoo.omm.ui.sendmoneyinternational.InternalRecipientInfo
import transfer.RecipientFieldCache

class RecipientDetailsHandler(
    private val viewModel: RecipientManagementViewModel,
    private val recipientInfo: RecipientInfo,
    private val piType: String
) : Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(it: Any) {
        viewModel.showProgressBar(false, false)
        // Any other result type is dropped, but the progress bar has already been hidden.
        if (it is RecipientDetailsResponse) {
            // Stored before the status check, so the beneficiary id is saved even when the
            // response reports an error.
            viewModel.sharedPref.setString("beneficiaryId", "" + recipientInfo.pid)
            // Both objects are filled only in the success branch; mgFieldBeanLst collects label
            // and display-value rows for the transfer summary.
            val data = CapturedRecipientInfo()
            val mgFieldBeanLst = ArrayList<java.io.Serializable>()
            if (it.status.code == "0") {
                viewModel.sharedPref.setBoolean("benfAuthenticated", it.benfAuthenticated)
                data.alias = recipientInfo.alias
                data.pid = recipientInfo.pid.toString()
                data.piType = "" + recipientInfo.piType
                // Names are copied only when present; otherwise data keeps the defaults
                // CapturedRecipientInfo gives them.
                if (recipientInfo.fName != null) data.firstName = recipientInfo.fName ?: ""
                if (recipientInfo.lName != null) data.lastName = recipientInfo.lName ?: ""
                data.exchangeHouse = recipientInfo.exchangeHouse
                data.exchangeHouseDesc = recipientInfo.exchangeHouseDesc
                data.deliveryOption = recipientInfo.deliveryOption
                data.deliveryOptionDesc = recipientInfo.deliveryOptionDesc
                data.countryCode = it.countryCode ?: ""
                data.countryName = it.countryName ?: ""
                data.currencyCode = it.currencyCode ?: ""
                data.currencyName = it.currencyName ?: ""
                data.feeRange = it.feeRange ?: ""
                data.amlStatus = it.amlStatus
                // The dash is always added: bankName "Alpha" with a null branchName gives "Alpha -
                // ", and two nulls give " - ".
                data.bankBranchName = (it.bankName ?: "").plus(" - ").plus(it.branchName ?: "")
                // Each compliance field overwrites SharedState only when present, so a null leaves
                // any value from an earlier recipient in place.
                it.dateOfBirth?.let { dob ->
                    SharedState.details.dob = dob
                }
                it.nationality?.let { nationality ->
                    SharedState.details.nationality = nationality
                }
                it.placeOfBirth?.let { placeOfBirth ->
                    SharedState.details.placeOfBirth = placeOfBirth
                }
                it.occupation?.let { occupation ->
                    SharedState.details.occupation = occupation
                }
                it.relationship?.let { relationship ->
                    SharedState.details.relationShip = relationship
                }
                it.txnPurpose?.let { purpose ->
                    SharedState.details.purpose = purpose
                }
                it.beneficiaryName?.let { benfName ->
                    SharedState.details.benfName = benfName
                }
                SharedState.details.pid = "" + recipientInfo.pid
                SharedState.details.piType = "" + recipientInfo.piType
                // recipientInfo must carry alias and deliveryOption; the assertions throw
                // NullPointerException otherwise, after the fields above have already been
                // written.
                SharedState.details.aliasName = recipientInfo.alias!!
                SharedState.details.deliveryOption = recipientInfo.deliveryOption!!
                // piType 76 uses the receive agent id, while channelId is copied to data for every
                // type but to SharedState only for other types.
                if (recipientInfo.piType == 76) {
                    it.receiveAgentID?.let { receiveAgentId ->
                        data.receiveAgentId = receiveAgentId
                    }
                }
                it.channelId?.let { channelId ->
                    data.channelId = channelId
                }
                if (recipientInfo.piType == 76) {
                    it.receiveAgentID?.let { receiveAgentId ->
                        SharedState.details.receiveAgentId = receiveAgentId
                    }
                } else {
                    it.channelId?.let { channelId ->
                        SharedState.details.channelId = channelId
                    }
                }
                // Each field updates RecipientFieldCache, adds a row, or both; the first four
                // names are matched ignoring case, the later ones exactly.
                it.mgFieldBeanLst.forEach { fields ->
                    if (fields.fieldsName.equals("BANK_CODE", ignoreCase = true)) {
                        if (fields.fieldValue != null) {
                            val fieldValue = fields.fieldValue
                            RecipientFieldCache.bankCode = fieldValue
                        }
                        // The row shows the response's bankName rather than the code, and is added
                        // even when the field value is null.
                        mgFieldBeanLst.add(EditFieldList(fields.fieldLabelEng, it.bankName ?: ""))
                    } else if (fields.fieldsName.equals("BANK_BRANCH_CODE", ignoreCase = true)) {
                        if (fields.fieldValue != null) {
                            val fieldValue = fields.fieldValue
                            RecipientFieldCache.bankBranchCode = fieldValue
                        }
                        mgFieldBeanLst.add(EditFieldList(fields.fieldLabelEng, it.branchName ?: ""))
                    } else if (fields.fieldsName.equals("BANKNAME", ignoreCase = true)) {
                        // For BGD the raw value is cached even when null, whereas the row below is
                        // added only for a non-null value.
                        if (it.countryCode == "BGD") {
                            val fieldValue = fields.fieldValue
                            RecipientFieldCache.bgdBankName = fieldValue
                        }
                        if (fields.fieldValue != null) {
                            val fieldValue = fields.fieldValue
                            RecipientFieldCache.bankCode = fieldValue
                            mgFieldBeanLst.add(EditFieldList(fields.fieldLabelEng, fields.fieldValue))
                        }
                    } else if (fields.fieldsName.equals("NATIONALITY", ignoreCase = true)) {
                        if (fields.fieldValue != null) {
                            val fieldValue = fields.fieldValue
                            RecipientFieldCache.nationalityCode = fieldValue
                        }
                        // The row shows the response's nationalityCountry while the cache keeps
                        // the field's own value.
                        mgFieldBeanLst.add(EditFieldList(fields.fieldLabelEng, it.nationalityCountry ?: ""))
                    } else if (fields.fieldsName == "RELATIONSHIP") {
                        if (fields.fieldValue != null) {
                            RecipientFieldCache.relationshipCode = fields.fieldValue
                        }
                        // This test uses the piType string passed in, not the numeric
                        // recipientInfo.piType; for "76" the relationship is cached but left out
                        // of the rows.
                        if (piType != "76") {
                            mgFieldBeanLst.add(EditFieldList(fields.fieldLabelEng, fields.fieldValue))
                        }
                    } else if (fields.fieldsName == "PLACE_OF_BIRTH") {
                        // Place of birth becomes a row only when it has a value and is never
                        // cached.
                        if (fields.fieldValue != null) {
                            val fieldValue = fields.fieldValue
                            mgFieldBeanLst.add(EditFieldList(fields.fieldLabelEng, fieldValue))
                        }
                    } else {
                        // For BGD the district and branch name are also cached; every unmatched
                        // field, BGD or not, is added as a row unchanged.
                        if (it.countryCode == "BGD") {
                            if (fields.fieldsName == "BANKDISTRICT") {
                                RecipientFieldCache.bankDistrict = fields.fieldValue
                            }
                            if (fields.fieldsName == "BRANCHNAME") {
                                RecipientFieldCache.branchName = fields.fieldValue
                            }
                        }
                        mgFieldBeanLst.add(EditFieldList(fields.fieldLabelEng, fields.fieldValue))
                    }
                }
                if (piType == "76") {
                    if (it.relationship != null) {
                        // "Other" relationships carry the actual value after the dash
                        viewModel.relationship = when (it.relationship!!.startsWith("Other", ignoreCase = true)) {
                            // Example: "Other - Cousin" gives "Cousin". An "Other" value with no
                            // dash is kept whole.
                            true -> it.relationship!!.split("-", limit = 2).toTypedArray().getOrNull(1)?.trim() ?: it.relationship!!
                            else -> {
                                it.relationship!!
                            }
                        }
                        // The cache keeps the raw string, such as "Other - Cousin", while
                        // viewModel.relationship holds only "Cousin".
                        RecipientFieldCache.selectedRelationshipKey = it.relationship!!
                    }
                } else {
                    // With no relationship in the response, viewModel.relationship keeps its
                    // previous value, which then feeds transferSummary.
                    if (it.relationship != null) {
                        viewModel.relationship = it.relationship!!
                    }
                }
                // Only first name, last name, relationship and the field rows are filled; every
                // other String argument is empty.
                viewModel.transferSummary = InternalRecipientInfo("", "${recipientInfo.fName ?: ""}", "", "${recipientInfo.lName ?: ""}", "", "", "", viewModel.relationship, "", "", "", mgFieldBeanLst)
                // Published last, so observers notified here already find transferSummary and
                // relationship set.
                viewModel.recipientDetailsLiveData.value.setValue(data)
            } else {
                // Passes the status value and code as a red-bar error; nothing is published and
                // SharedState is not touched.
                viewModel.handleApiError(ApiErrorModel(it.status.value, it.status.code, SnackbarType.RED_BAR))
            }
        }
    }
}
