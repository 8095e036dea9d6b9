/*
 * Fills the send-money form from a GetMGAdditionalInfoResponse with status code "0": it publishes
 * the whole reply, then copies each sender field into its own live value, locking dob and place of
 * birth when the server supplies them. Coded fields such as occupation become CommonKeyValue
 * pairs, and values starting with "Other" are split into the key "Other" and a free-text part. It
 * ends by fetching state provinces for a known nationality, or else the occupation-based lookup;
 * any other status code becomes a red-bar API error, and other reply types are ignored.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import app.util.CommonUtils
import app.util.DateFormatType
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.data.model.responsemodel.GetMGAdditionalInfoResponse

class MgAdditionalInfoHandler(private val viewModel: SendMoneyInternationalViewModel3) : (Any) -> Unit {
    override fun invoke(it: Any) {
        if (it is GetMGAdditionalInfoResponse) {
            if (it.status.code == "0") {
                // Set first, so the nationality check at the end reads the beneficiary data of
                // this same reply through additionalInfoLive.
                viewModel.additionalInfoLive.setValue(it)
                viewModel.populateBeneficiaryFields()
                // name and idNumber are always set; the fields after them are set only when
                // non-null, so a null leaves the earlier value in place.
                viewModel.fullName.setValue(it.senderAdditionalInfoBean.name)
                viewModel.idNumber.setValue(it.senderAdditionalInfoBean.idNumber)
                it.senderAdditionalInfoBean.fatherFirstName?.let { fatherName ->
                    viewModel.fatherFirstName.setValue(fatherName)
                }

                it.senderAdditionalInfoBean.grandFatherFirstName?.let { grandFatherName ->
                    viewModel.grandFatherFirstName.setValue(grandFatherName)
                }

                // A dob from the server is shown as DATE_STD and can no longer be edited. It is the
                // sender's (the sender step checks it); dobLive holds the recipient's, filled just above.
                it.senderAdditionalInfoBean.dob?.let { dob ->
                    viewModel.idIssueDateLive.setValue(CommonUtils.formatMillis(dob, DateFormatType.SLASH_DATE_MON_YEAR))
                    // Only a supplied dob locks editing; its millis are formatted into
                    // idIssueDateLive, and a null dob leaves dobEditable as it was.
                    viewModel.dobEditable.setValue(false)
                }

                it.senderAdditionalInfoBean.placeOfBirth?.let { placeOfBirth ->
                    viewModel.placeOfBirth.setValue(placeOfBirth)
                    // A supplied place of birth turns off both the editable and enabled flags;
                    // without one neither flag is touched.
                    viewModel.placeOfBirthEditable.setValue(false)
                    viewModel.placeOfBirthEnabled.setValue(false)
                }

                it.senderAdditionalInfoBean.mgAmountPerYear?.let { mgAmountPerYear ->
                    viewModel.mgAmountPerYear.setValue(mgAmountPerYear)
                }

                it.senderAdditionalInfoBean.msisdn?.let { msisdn ->
                    viewModel.msisdn.setValue(msisdn)
                }

                it.senderAdditionalInfoBean.idFront?.let { idFront ->
                    viewModel.idFront.setValue(idFront)
                }

                it.senderAdditionalInfoBean.idBack?.let { idBack ->
                    viewModel.idBack.setValue(idBack)
                }

                it.senderAdditionalInfoBean.nationality?.let { nationality ->
                    viewModel.nationalityValue.setValue(CommonKeyValue(nationality, nationality, ""))
                }

                // "Other" entries carry their free text after the "-"
                it.senderAdditionalInfoBean.occupation?.let { occupation ->
                    if (occupation.startsWith("Other", ignoreCase = true)) {
                        // "Other-Teacher" gives key "Other" and text "Teacher". Matching ignores
                        // case, so "OTHER-Teacher" also gets key "Other". With "Other-A-B" the text
                        // is "A-B".
                        viewModel.occupation.setValue(CommonKeyValue("Other", occupation.substringAfter("-", ""), ""))
                    } else {
                        // A value not starting with "Other" is used as both key and text, e.g.
                        // "Engineer" gives ("Engineer", "Engineer").
                        viewModel.occupation.setValue(CommonKeyValue(occupation, occupation, ""))
                    }
                }

                it.senderAdditionalInfoBean.prevOccupation?.let { prevOccupation ->
                    if (prevOccupation.startsWith("Other", ignoreCase = true)) {
                        // A value such as "Otherwise" also starts with "Other", so it gets key
                        // "Other" and, having no dash, empty text.
                        viewModel.prevOccupation.setValue(CommonKeyValue("Other", prevOccupation.substringAfter("-", ""), ""))
                    } else {
                        viewModel.prevOccupation.setValue(CommonKeyValue(prevOccupation, prevOccupation, ""))
                    }
                }

                it.senderAdditionalInfoBean.sourceOfFunds?.let { sourceOfFunds ->
                    if (sourceOfFunds.startsWith("Other", ignoreCase = true)) {
                        // Here the text is the second dash-separated piece, not everything after
                        // the first dash: "Other-A-B" gives "A", and a bare "Other" gives ""
                        // through getOrElse.
                        viewModel.sourceOfFunds.setValue(CommonKeyValue("Other", sourceOfFunds.split("-").getOrElse(1) { "" }, ""))
                    } else {
                        viewModel.sourceOfFunds.setValue(CommonKeyValue(sourceOfFunds, sourceOfFunds, ""))
                    }
                }

                it.senderAdditionalInfoBean.mgGenPurposeRemittance?.let { remitPurpose ->
                    if (remitPurpose.startsWith("Other", ignoreCase = true)) {
                        viewModel.mgGenPurposeRemittance.setValue(
                            CommonKeyValue(
                                "Other",
                                remitPurpose.split("-").getOrElse(1) { "" },
                                ""
                            )
                        )
                    } else {
                        viewModel.mgGenPurposeRemittance.setValue(CommonKeyValue(remitPurpose, remitPurpose, ""))
                    }
                }

                // This value comes from the reply itself rather than the sender bean, and fills
                // remitPurposeSelected with the same split rule.
                it.purposeOfTxn?.let { remitPurpose ->
                    if (remitPurpose.startsWith("Other", ignoreCase = true)) {
                        viewModel.remitPurposeSelected.setValue(CommonKeyValue("Other", remitPurpose.split("-").getOrElse(1) { "" }, ""))
                    } else {
                        viewModel.remitPurposeSelected.setValue(CommonKeyValue(remitPurpose, remitPurpose, ""))
                    }
                }

                // Sender nationality first, then the beneficiary's, else the "OCCUPATION" lookup
                if (it.senderAdditionalInfoBean.nationality.isNullOrEmpty()) {
                    // Reached when the sender nationality is null or empty; the beneficiary's
                    // nationality is used only if it is non-null and non-empty.
                    if (viewModel.additionalInfoLive.value?.beneficiaryAdditionalInfo?.nationality != null &&
                        viewModel.additionalInfoLive.value?.beneficiaryAdditionalInfo?.nationality!!.isNotEmpty()
                    )
                        // The second argument is false for the beneficiary's nationality here and
                        // true for the sender's below; the third is true in both calls.
                        viewModel.fetchStateProvinces(
                            viewModel.additionalInfoLive.value?.beneficiaryAdditionalInfo?.nationality!!,
                            false,
                            true
                        )
                    else SendMoneyInternationalViewModel3.fetchRemittancePurposeByOccupation("OCCUPATION",
                        viewModel)
                } else {
                    // The isNullOrEmpty check above ensures the nationality is non-null, so the !!
                    // cannot throw here.
                    viewModel.fetchStateProvinces(it.senderAdditionalInfoBean.nationality!!, true, true)
                }
            } else {
                // On a failing status none of the form values above are changed.
                viewModel.handleApiError(ApiErrorModel(it.status.value, it.status.code, SnackbarType.RED_BAR))
            }
        }
    }
}
