/*
 * Handles the answer to a recipient-details lookup. It hides the progress bar, and on a successful
 * RecipientDetailsResponse builds a new CapturedRecipientInfo from the captured recipient and the
 * response. It saves the beneficiary id and authentication flag to shared preferences and, while
 * turning response fields into display rows, stores bank, branch, nationality and relationship
 * values in CommonUtils. Names, relationship and rows go out on otpLiveData. AML status and
 * response flags then either post the recipient to beneficiaryLiveData or open the enter-amount
 * fragment through the supplied transaction, and a failing status code goes to handleApiError
 * instead.
 */
package qa.ooredoo.omm.ui.exchangehouse

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import java.util.ArrayList
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.RecipientDetailsResponse
import qa.ooredoo.omm.ui.sendmoneyinternational.CapturedRecipientInfo
import qa.ooredoo.omm.ui.sendmoneyinternational.EditFieldList
import qa.ooredoo.omm.ui.sendmoneyinternational.InternalRecipientInfo
import app.util.CommonUtils

/**
 * fx_amount becomes the new recipient's amount, piType chooses how the relationship is cleaned,
 * and baseActivity picks which container the amount fragment replaces. A FragmentTransaction can
 * be committed only once, so each transaction serves a single successful navigation.
 */
class RecipientLookupCallback(
    private val viewModel: ExchangeHouseViewModel2,
    private val recipientInfo: CapturedRecipientInfo,
    private val fx_amount: String, private val piType: String,
    private val fragmentTransaction: FragmentTransaction, private val baseActivity: String
) : (Any) -> Unit {


    override fun invoke(response: Any) {
        // The progress bar is hidden for any response type; anything that is not a
        // RecipientDetailsResponse is otherwise ignored.
        viewModel.showProgressBar(false, false)
        when (response) {
            is RecipientDetailsResponse -> {
                // A fresh object is filled and sent on; the code here only reads recipientInfo and
                // never writes to it.
                val iRecipientInfo = CapturedRecipientInfo()
                val internalRecipientData = ArrayList<java.io.Serializable>()
                // "0" is the success code; any other code skips all of this and reaches the
                // red-bar error at the end.
                if (response.status.code == "0") {
                    viewModel.sharedPref.setString(
                        "beneficiaryId",
                        recipientInfo.pid
                    )
                    viewModel.sharedPref.setBoolean(
                        "benfAuthenticated",
                        response.benfAuthenticated
                    )

                    iRecipientInfo.alias = recipientInfo.alias
                    iRecipientInfo.pid = recipientInfo.pid
                    iRecipientInfo.piType = recipientInfo.piType
                    // Names are copied only when non-null, so a null name leaves the
                    // CapturedRecipientInfo default in place.
                    recipientInfo.firstName?.let { iRecipientInfo.firstName = it }
                    recipientInfo.lastName?.let { iRecipientInfo.lastName = it }

                    iRecipientInfo.exchangeHouse = recipientInfo.exchangeHouse
                    iRecipientInfo.exchangeHouseDesc =
                        recipientInfo.exchangeHouseDesc
                    iRecipientInfo.deliveryOption = recipientInfo.deliveryOption
                    iRecipientInfo.deliveryOptionDesc =
                        recipientInfo.deliveryOptionDesc
                    // Null response strings become empty strings, while receiveAgentId and
                    // channelId keep their defaults when the response has null.
                    iRecipientInfo.countryCode = response.countryCode ?: ""
                    iRecipientInfo.countryName = response.countryName ?: ""
                    iRecipientInfo.currencyCode = response.currencyCode ?: ""
                    iRecipientInfo.currencyName = response.currencyName ?: ""
                    iRecipientInfo.feeRange = response.feeRange ?: ""
                    iRecipientInfo.amlStatus = response.amlStatus ?: ""
                    iRecipientInfo.rejectedReason = response.rejectReason ?: ""
                    iRecipientInfo.promoCodeReusable = response.promoCode ?: ""
                    if (response.receiveAgentID != null)
                        iRecipientInfo.receiveAgentId = response.receiveAgentID!!
                    if (response.channelId != null) iRecipientInfo.channelId = response.channelId!!
                    iRecipientInfo.amount = fx_amount

                    CommonUtils.setDefaultDeliveryOption(recipientInfo.deliveryOption)
                    // Only for piType "76" are values starting with "Other", in any case, trimmed
                    // to the text after the first dash. For example, "Other - Cousin" gives
                    // "Cousin" and "Other" with no dash gives "", while selectedRelationshipKey
                    // keeps the raw text. A null relationship gives "", and other piTypes use the
                    // raw value or "".
                    val relationship = if (this.piType == "76") {
                        if (response.relationship != null) {
                            // values starting with "Other" keep only the text after the dash
                            val relationshipValue = if (response.relationship!!.startsWith("Other", true)) {
                                response.relationship!!.split("-", limit = 2).getOrElse(1) { "" }.trim()
                            } else {
                                response.relationship!!
                            }
                            CommonUtils.selectedRelationshipKey =
                                response.relationship!!
                            relationshipValue
                        } else {
                            ""
                        }
                    } else {
                        response.relationship ?: ""
                    }

                    // A null mgFieldBeanLst makes the !! throw NullPointerException. The first
                    // matching branch wins: the first four use case-insensitive substring tests,
                    // the next two exact matches, and any other name falls to else.
                    for (fields in response.mgFieldBeanLst!!) {

                        when {
                            // bankCode stores the field's value, but the displayed row shows the
                            // response's bankName.
                            fields.fieldsName.contains("BANK_CODE", true) -> {
                                fields.fieldValue?.let { CommonUtils.bankCode = it }
                                internalRecipientData.add(
                                    EditFieldList(
                                        fieldLabel = fields.fieldLabelEng,
                                        fieldValue = response.bankName ?: ""
                                    )
                                )
                            }
                            // bankBranchCode stores the field's value, but the row shows the
                            // response's branchName.
                            fields.fieldsName.contains("BANK_BRANCH_CODE", true) -> {
                                fields.fieldValue?.let { CommonUtils.bankBranchCode = it }
                                internalRecipientData.add(
                                    EditFieldList(
                                        fieldLabel = fields.fieldLabelEng,
                                        fieldValue = response.branchName ?: ""
                                    )
                                )
                            }
                            fields.fieldsName.contains("BANKNAME", true) -> {
                                // bankName is set, possibly to null, only for country "BGD". The
                                // same non-null value also overwrites bankCode, and the row is
                                // added only when the value is non-null.
                                if (response.countryCode == "BGD"){
                                    CommonUtils.bankName = fields.fieldValue}
                                fields.fieldValue?.let { CommonUtils.bankCode = it
                                internalRecipientData.add(
                                    EditFieldList(
                                        fieldLabel = fields.fieldLabelEng,
                                        fieldValue = fields.fieldValue
                                    )
                                )}

                            }
                            fields.fieldsName.contains("NATIONALITY", true) -> {
                                // nationality stores the field's value, while the row shows
                                // response.nationalityCountry.
                                fields.fieldValue?.let { CommonUtils.nationality = it }
                                internalRecipientData.add(
                                    EditFieldList(
                                        fieldLabel = fields.fieldLabelEng,
                                        fieldValue = response.nationalityCountry ?: ""
                                    )
                                )
                            }
                            // This is an exact, case-sensitive match. For piType "76" no row is
                            // added, and the cleaned relationship is passed on its own in
                            // InternalRecipientInfo below.
                            fields.fieldsName == "RELATIONSHIP" -> {
                                fields.fieldValue?.let { CommonUtils.relationship = it }
                                if (piType != "76") {
                                    internalRecipientData.add(
                                        EditFieldList(
                                            fieldLabel = fields.fieldLabelEng,
                                            fieldValue = fields.fieldValue
                                        )
                                    )
                                }
                            }
                            fields.fieldsName == "PLACE_OF_BIRTH" -> {
                                // The place of birth row is added only when it has a value.
                                fields.fieldValue?.let {
                                    internalRecipientData.add(
                                        EditFieldList(
                                            fieldLabel = fields.fieldLabelEng,
                                            fieldValue = fields.fieldValue
                                        )
                                    )
                                }
                            }

                            else -> {
                                // For "BGD", the district and branch name are also kept in
                                // CommonUtils; every unmatched field is listed with its own label
                                // and value.
                                if (response.countryCode == "BGD") {
                                    if (fields.fieldsName == "BANKDISTRICT") {
                                        CommonUtils.bankDistrict = fields.fieldValue
                                    }
                                    if (fields.fieldsName == "BRANCHNAME") {
                                        CommonUtils.branchName = fields.fieldValue
                                    }
                                }
                                internalRecipientData.add(
                                    EditFieldList(
                                        fieldLabel = fields.fieldLabelEng,
                                        fieldValue = fields.fieldValue
                                    )
                                )
                            }
                        }
                    }

                    // Only the first and last names, the relationship and the row list are filled,
                    // and the other positions get empty strings. The string templates turn a null
                    // name into the text "null".
                    viewModel.internalRecipientDataFieldValues = InternalRecipientInfo(
                        "", "${recipientInfo.firstName}", "", "${recipientInfo.lastName}", "", "", "",
                        relationship, "", "", "", internalRecipientData
                    )
                    // The same object is posted to otpLiveData; assigning LiveData.value must
                    // happen on the main thread.
                    viewModel.otpLiveData.value = viewModel.internalRecipientDataFieldValues

                    // This test reads recipientInfo.piType, while the relationship handling above
                    // reads the constructor's piType. Both branches post to beneficiaryLiveData
                    // when a flag asks for more steps, and open the amount screen otherwise.
                    if (recipientInfo.piType == "76" ) {
                        // AML statuses match case-sensitively, so "pending_aml" would not match
                        // and would fall through to the later checks.
                        if (response.amlStatus != null && (response.amlStatus.equals(
                                "PENDING_AML", ignoreCase = false
                            ) || response.amlStatus.equals(
                                "INFO_REQ", ignoreCase = false
                            ) || response.amlStatus.equals("INFO_REJECTED", ignoreCase = false))
                        ) {
                                viewModel.beneficiaryLiveData.value = iRecipientInfo
                        } else if (response.active != null && response.active.equals("false", ignoreCase = false)) {
                            // Reached when active is exactly "false"; a non-empty mgErrorMessage
                            // is copied onto the recipient before it is posted.
                            if (response.mgErrorMessage != null && !response.mgErrorMessage.equals(
                                    "", ignoreCase = false
                                )
                            ) {
                                iRecipientInfo.mgErrorMsg = response.mgErrorMessage ?: ""
                            }
                            viewModel.beneficiaryLiveData.value = iRecipientInfo
                        } else if (response.directToAdd && !response.countryCode
                                .equals("MYS", ignoreCase = true)
                        ) {
                            // Reached when directToAdd is set and countryCode is not "MYS" in any
                            // case, and a null countryCode counts as not "MYS". A "MYS" response
                            // goes on to the addInfoRequired and benfInfoRequired checks.
                            viewModel.beneficiaryLiveData.value = iRecipientInfo
                        } else if (response.addInfoRequired) {
                            viewModel.beneficiaryLiveData.value = iRecipientInfo
                        } else if (response.benfInfoRequired) {
                            viewModel.beneficiaryLiveData.value = iRecipientInfo
                        } else {
                            // No flag asks for more input, so the view model's enter-amount
                            // fragment receives selectFragment and the recipient as arguments. It
                            // replaces the fx_rate_fragment container when baseActivity is
                            // "fx_rate", and myFragment otherwise.
                            val fragUpdate = fragmentTransaction
                            val iarAmountFrag = viewModel.enterAmountFragment
                            val selectFragment = baseActivity
                            val todoBundle = Bundle()
                            todoBundle.putString("selectFragment", selectFragment)
                            todoBundle.putParcelable("recipientData", iRecipientInfo)
                            // Fragment.setArguments throws IllegalStateException once that
                            // fragment's state has been saved.
                            iarAmountFrag.arguments = todoBundle

                            if (selectFragment == "fx_rate") {
                                fragUpdate.replace(
                                    R.id.fx_rate_fragment,
                                    iarAmountFrag,
                                    null
                                )
                            } else {
                                fragUpdate.replace(
                                    R.id.myFragment,
                                    iarAmountFrag,
                                    null
                                )
                            }
                            // addToBackStack lets Back undo the replace. commit schedules the
                            // change to run later and throws if the host's state is already saved.
                            fragUpdate.addToBackStack(null)
                            fragUpdate.commit()
                        }
                    } else {
                        // These are the same checks as above without the active test, so for other
                        // piTypes an inactive recipient goes to the amount screen unless another
                        // flag is set.
                        if (response.amlStatus != null && (response.amlStatus.equals(
                                "PENDING_AML", ignoreCase = false
                            ) || response.amlStatus.equals(
                                "INFO_REQ", ignoreCase = false
                            ) || response.amlStatus.equals("INFO_REJECTED", ignoreCase = false))
                        ) {
                            viewModel.beneficiaryLiveData.value = iRecipientInfo
                        } else if (response.directToAdd && !response.countryCode
                                .equals("MYS", ignoreCase = true)
                        ) {
                            viewModel.beneficiaryLiveData.value = iRecipientInfo
                        } else if (response.addInfoRequired) {
                            viewModel.beneficiaryLiveData.value = iRecipientInfo
                        } else if (response.benfInfoRequired) {
                            viewModel.beneficiaryLiveData.value = iRecipientInfo
                        } else {
                            val fragUpdate = fragmentTransaction
                            val iarAmountFrag = viewModel.enterAmountFragment
                            val selectFragment = baseActivity
                            val todoBundle = Bundle()
                            todoBundle.putString("selectFragment", selectFragment)
                            todoBundle.putParcelable("recipientData", iRecipientInfo)
                            iarAmountFrag.arguments = todoBundle
                            // This navigation matches the piType "76" branch, with the same
                            // container choice by baseActivity.
                            if (selectFragment == "fx_rate") {
                                fragUpdate.replace(
                                    R.id.fx_rate_fragment,
                                    iarAmountFrag,
                                    null
                                )
                            } else {
                                fragUpdate.replace(
                                    R.id.myFragment,
                                    iarAmountFrag,
                                    null
                                )
                            }
                            fragUpdate.addToBackStack(null)
                            fragUpdate.commit()
                        }
                    }
                } else {
                    // The server's status text and code are shown as a red snackbar error, with no
                    // LiveData update or navigation.
                    viewModel.handleApiError(
                        ApiErrorModel(
                            message = response.status.value,
                            code = response.status.code,
                            snackbarType = SnackbarType.RED_BAR
                        )
                    )
                }
            }

        }
    }
}
