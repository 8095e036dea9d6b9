/*
 * Applies an additional-info response to SendMoneyInternationalViewModel3. A status of "0" stores
 * the response, refreshes the beneficiary fields, copies each non-null sender value into its
 * LiveData and then starts one follow-up fetch chosen by the beneficiary nationality. Any other
 * code hides the progress bar and shows a red-bar error, and input of any other type is ignored.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.data.model.responsemodel.GetMGAdditionalInfoResponse
import app.util.CommonUtils
import app.util.DateFormatType

class AdditionalInfoResponseHandler(private val viewModel: SendMoneyInternationalViewModel3) : (Any) -> Unit {
    override fun invoke(it: Any) {
        if (it is GetMGAdditionalInfoResponse) {
            if (it.status.code == "0") {
                // Stored before populateBeneficiaryFields runs and before the nationality check
                // below reads it back from this LiveData.
                viewModel.additionalInfoLive.value = it
                viewModel.populateBeneficiaryFields()

                // Handling Sender's Additional Info
                it.senderAdditionalInfoBean.idFront?.let { idFrontVal -> viewModel.senderIdFront.value= idFrontVal }
                // A null field is skipped, so any value already held in senderIdFront or
                // senderIdBack is kept.
                it.senderAdditionalInfoBean.idBack?.let { idBackVal -> viewModel.senderIdBack.value= idBackVal }
                it.senderAdditionalInfoBean.sourceOfFunds?.let { sofVal ->
                    when {
                        // The match ignores case, and the text after the first dash becomes the
                        // custom value: "Other-Savings" gives ("Other", "Savings"), a plain
                        // "Other" gives an empty value and "Other-a-b" keeps only "a". Any other
                        // text is used as both key and value.
                        sofVal.startsWith("Other", true) -> {
                            val customValue = sofVal.split("-").getOrElse(1) { "" }
                            viewModel.sourceOfFundsSelected.value= CommonKeyValue("Other",customValue,"")
                        }
                        else -> viewModel.sourceOfFundsSelected.value= CommonKeyValue(sofVal,sofVal,"")
                    }
                }

                it.purposeOfTxn?.let { potVal ->
                    when {
                        // Same split rule as source of funds, applied to the purpose of
                        // transaction.
                        potVal.startsWith("Other", true) -> {
                            val customValue = potVal.split("-").getOrElse(1) { "" }
                            viewModel.remitPurposeSelected.value= CommonKeyValue("Other",customValue,"")
                        }
                        else -> viewModel.remitPurposeSelected.value= CommonKeyValue(potVal,potVal,"")
                    }
                }

                // A birth date sent by the server is shown formatted from its millis and becomes
                // read-only.
                it.senderAdditionalInfoBean.dob?.let { dobVal ->
                    viewModel.dobLive.value =
                        CommonUtils.formatMillis(dobVal, DateFormatType.SLASH_DATE_MON_YEAR)
                    viewModel.dobEditable.value= false
                }

                // A known place of birth is filled in, disabled and hidden.
                it.senderAdditionalInfoBean.placeOfBirth?.let { pobVal ->
                    viewModel.placeOfBirthLive.value= pobVal
                    viewModel.placeOfBirthEnabled.value= false
                    viewModel.placeOfBirthVisibleLive.value= false
                }

                // States Handling
                if (viewModel.additionalInfoLive.value?.beneficiaryAdditionalInfo?.nationality != null) {
                    // A non-empty nationality loads its states or provinces. A null or empty one
                    // loads the relation-to-receiver list instead, so exactly one fetch starts.
                    if (viewModel.additionalInfoLive.value?.beneficiaryAdditionalInfo?.nationality!!.length > 0) {
                        val nationCode= viewModel.additionalInfoLive.value?.beneficiaryAdditionalInfo?.nationality!!
                        viewModel.fetchStateProvinces(nationCode, false, true)
                    } else {
                        viewModel.fetchRemittancePurpose("RELATION_TO_RECEIVER")
                    }
                } else {
                    viewModel.fetchRemittancePurpose("RELATION_TO_RECEIVER")
                }
            } else {
                // Only this failure path hides the progress bar; the success path leaves it
                // unchanged.
                viewModel.showProgressBar(false, false)
                viewModel.handleApiError(
                    ApiErrorModel(
                        it.status.value,
                        it.status.code,
                        SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
