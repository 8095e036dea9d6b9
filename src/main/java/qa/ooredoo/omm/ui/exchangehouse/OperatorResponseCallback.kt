/*
 * Attaches success, error and cancel handlers to a use-case callback object for loading a
 * recipient's details. On a successful status it stores recipient values in shared preferences and
 * CommonUtils globals, builds a list of label/value pairs for display, and derives the
 * relationship value. It then publishes the response through otpResult. A non-zero status code
 * goes to handleApiError as a red snackbar and a thrown error goes to handleError, and both paths
 * first hide the progress bar.
 */
package qa.ooredoo.omm.ui.exchangehouse

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.RecipientDetailsResponse
import qa.ooredoo.omm.domain.base.UseCaseCallbacks
import qa.ooredoo.omm.ui.sendmoneyinternational.EditFieldList
import qa.ooredoo.omm.ui.sendmoneyinternational.InternalRecipientInfo
import app.util.CommonUtils

class OperatorResponseCallback(
    private val viewModel: ExchangeHouseViewModel,
    private val recipientId: String,
    private val piTypeDetail: String
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The handlers are only assigned here; they run later, when the use case reports its
        // result.
        p1 as UseCaseCallbacks
        p1.onSuccess = {
            this.viewModel.showProgressBar(false, false)
            if (it is RecipientDetailsResponse) {
                // The beneficiary id is saved before the status check, so it is stored even for a
                // failed response.
                this.viewModel.sharedPref.setString("beneficiaryId", recipientId)
                val fieldList = ArrayList<java.io.Serializable>()
                if (it.status.code == "0") {
                    this.viewModel.sharedPref.setBoolean(
                        "benfAuthenticated", it.benfAuthenticated
                    )
                    // Each field from the response is matched by name in order, and only the first
                    // matching branch runs for it.
                    it.mgFieldBeanLst.forEach { recipientFields ->
                        when {
                            // For BANK_CODE the row shows the response's bankName, while the raw
                            // code goes to CommonUtils.
                            recipientFields.fieldsName?.equals(
                                "BANK_CODE", ignoreCase = true
                            ) == true -> {
                                if (recipientFields.fieldValue != null) {
                                    CommonUtils.bankCode = recipientFields.fieldValue
                                }
                                fieldList.add(
                                    EditFieldList(
                                        recipientFields.fieldLabelEng, it.bankName ?: ""
                                    )
                                )
                            }

                            recipientFields.fieldsName?.equals(
                                "BANK_BRANCH_CODE",
                                ignoreCase = true
                            ) == true -> {
                                if (recipientFields.fieldValue != null) {
                                    CommonUtils.bankBranchCode = recipientFields.fieldValue
                                }
                                fieldList.add(
                                    EditFieldList(
                                        recipientFields.fieldLabelEng, it.branchName ?: ""
                                    )
                                )
                            }

                            // BANKNAME also writes CommonUtils.bankCode, so whichever of BANK_CODE
                            // or BANKNAME comes later in the list sets the final code.
                            recipientFields.fieldsName?.equals(
                                "BANKNAME", ignoreCase = true
                            ) == true -> {
                                // For country BGD the raw value is stored even when it is null,
                                // overwriting any earlier value.
                                if (it.countryCode == "BGD") {
                                    CommonUtils.bankNameBgd = recipientFields.fieldValue
                                }
                                // Unlike most branches, a null BANKNAME value adds no display row.
                                if (recipientFields.fieldValue != null) {
                                    CommonUtils.bankCode = recipientFields.fieldValue
                                    fieldList.add(
                                        EditFieldList(
                                            recipientFields.fieldLabelEng,
                                            recipientFields.fieldValue
                                        )
                                    )
                                }
                            }

                            recipientFields.fieldsName?.equals(
                                "NATIONALITY", ignoreCase = true
                            ) == true -> {
                                if (recipientFields.fieldValue != null) {
                                    CommonUtils.nationality = recipientFields.fieldValue
                                }
                                // The row shows the response's nationality country name, while
                                // CommonUtils keeps the raw field value.
                                fieldList.add(
                                    EditFieldList(
                                        recipientFields.fieldLabelEng, it.nationalityCountry ?: ""
                                    )
                                )
                            }

                            // RELATIONSHIP and PLACE_OF_BIRTH are compared case-sensitively,
                            // unlike the names above.
                            recipientFields.fieldsName == "RELATIONSHIP" -> {
                                if (recipientFields.fieldValue != null) {
                                    CommonUtils.relationship = recipientFields.fieldValue
                                }
                                // For piType "76" the relationship is stored but left out of the
                                // list, and its display value is derived from the response's
                                // relationship field below.
                                if (piTypeDetail != "76") {
                                    fieldList.add(
                                        EditFieldList(
                                            recipientFields.fieldLabelEng, recipientFields.fieldValue
                                        )
                                    )
                                }
                            }

                            recipientFields.fieldsName == "PLACE_OF_BIRTH" -> {
                                if (recipientFields.fieldValue != null) {
                                    recipientFields.fieldValue
                                    fieldList.add(
                                        EditFieldList(
                                            recipientFields.fieldLabelEng, recipientFields.fieldValue
                                        )
                                    )
                                }
                            }

                            else -> {
                                // Any other field is shown as it is, even with a null value; for
                                // BGD, BANKDISTRICT and BRANCHNAME are also kept in CommonUtils.
                                if (it.countryCode == "BGD") {
                                    if (recipientFields.fieldsName == "BANKDISTRICT") {
                                        CommonUtils.bankDistrict = recipientFields.fieldValue
                                    }
                                    if (recipientFields.fieldsName == "BRANCHNAME") {
                                        CommonUtils.branchName = recipientFields.fieldValue
                                    }
                                }
                                fieldList.add(
                                    EditFieldList(
                                        recipientFields.fieldLabelEng, recipientFields.fieldValue
                                    )
                                )
                            }
                        }
                    }
                    // A null relationship leaves lastSelectedValue at whatever an earlier
                    // selection set, in both branches.
                    if (piTypeDetail == "76") {
                        if (it.relationship != null) {
                            this.viewModel.lastSelectedValue =
                                if (it.relationship!!.startsWith("Other", ignoreCase = true)) {
                                    // For "76" an "Other" value keeps the part after the hyphen.
                                    // For example, "Other - Cousin" gives "Cousin". A value
                                    // without "-" gives "".
                                    it.relationship!!.split("-", limit = 2).getOrElse(1) { "" }.trim()
                                } else {
                                    it.relationship!!
                                }
                            // The full string, including any "Other -" prefix, is kept as the
                            // selected key.
                            CommonUtils.selectedRelationshipKey = it.relationship!!
                        }
                    } else {
                        it.relationship?.let { relationship ->
                            this.viewModel.lastSelectedValue = relationship
                        }
                    }
                    // Only the eighth argument and the field list carry data; every other position
                    // is an empty string.
                    this.viewModel.sendMoneyFragment = InternalRecipientInfo(
                        "", "", "", "", "", "", "", this.viewModel.lastSelectedValue, "", "", "", fieldList
                    )
                    // otpResult is set last, so observers see the response only after
                    // lastSelectedValue, sendMoneyFragment and the globals are updated.
                    this.viewModel.otpResult.value = it
                } else {
                    this.viewModel.handleApiError(
                        ApiErrorModel(
                            it.status.value, it.status.code, SnackbarType.RED_BAR
                        )
                    )
                }
            }
        }
        p1.onError = {
            this.viewModel.showProgressBar(false, false)
            this.viewModel.handleError(it)
        }
        // Cancellation goes to the shared CANCEL_HANDLER_11 handler.
        p1.onCancel = CancellationHandler.CANCEL_HANDLER_11
    }
}
