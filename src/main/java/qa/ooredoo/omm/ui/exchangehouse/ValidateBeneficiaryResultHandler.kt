/*
 * Handles the validate-beneficiary response using the recipient values given at construction, and
 * ignores results of any other type. Status "0" publishes the response to validationResult, then
 * either creates the beneficiary or only hides progress. Status "20005" hides progress and
 * publishes the response. Any other status hides progress and reports a red-bar API error.
 */
package qa.ooredoo.omm.ui.exchangehouse

import androidx.lifecycle.MutableLiveData
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.EHField
import qa.ooredoo.omm.data.model.responsemodel.ValidateBeneficiriesResponse
import qa.ooredoo.omm.ui.sendmoneyinternational.CapturedRecipientInfo
import app.util.CommonUtils

/**
 * Every value except capturedRecipientInfo is forwarded unchanged to createBeneficiary. alias and
 * beneficiaryId are also written into capturedRecipientInfo.
 */
class ValidateBeneficiaryResultHandler(
    private val viewModel: ExchangeHouseViewModel,
    private val capturedRecipientInfo: CapturedRecipientInfo,
    private val alias: String,
    private val beneficiaryId: String,
    private val doCode: String,
    private val countryCode: String,
    private val isEdit: String,
    private val newRecipientEHFieldList: ArrayList<EHField>,
    private val isAddInfo: String,
    private val chanelId: String
): Function1<Any, Unit> {

    override fun invoke(it: Any) {
        if (it is ValidateBeneficiriesResponse) {
            // Status "0": the response is pushed with setValue, which LiveData allows only on the
            // main thread, before any beneficiary call starts.
            if (it.status.code == "0") {
                (viewModel.validationResult as MutableLiveData<ValidateBeneficiriesResponse>).setValue(it)
                capturedRecipientInfo.alias = alias

                if (CommonUtils.enabledFlag) {
                    // "BANK" is compared ignoring case and "mWallet" case-sensitively. Both
                    // branches make the same createBeneficiary call.
                    if (doCode.equals("BANK", true) || doCode.equals("mWallet")) {
                        viewModel.createBeneficiary(
                            countryCode,
                            isEdit,
                            newRecipientEHFieldList,
                            alias,
                            beneficiaryId,
                            isAddInfo,
                            chanelId
                        )
                    } else {
                        viewModel.createBeneficiary(
                            countryCode,
                            isEdit,
                            newRecipientEHFieldList,
                            alias,
                            beneficiaryId,
                            isAddInfo,
                            chanelId
                        )
                    }
                } else {
                    // With the flag off, pid and alias are stored first. A new beneficiary
                    // (isNewBeneficiary true) gets no createBeneficiary call here; only the
                    // progress bar is hidden.
                    capturedRecipientInfo.pid = beneficiaryId
                    capturedRecipientInfo.alias = alias
                    if (!capturedRecipientInfo.isNewBeneficiary) {
                        if (doCode.equals("BANK", true) || doCode.equals("mWallet")) {
                            viewModel.createBeneficiary(
                                countryCode,
                                isEdit,
                                newRecipientEHFieldList,
                                alias,
                                beneficiaryId,
                                isAddInfo,
                                chanelId
                            )
                        } else {
                            viewModel.createBeneficiary(
                                countryCode,
                                isEdit,
                                newRecipientEHFieldList,
                                alias,
                                beneficiaryId,
                                isAddInfo,
                                chanelId
                            )
                        }
                    } else {
                        viewModel.showProgressBar(false, false)
                    }
                }

            } else if (it.status.code == "20005") {
                // Status "20005" is not treated as an error: progress is hidden and the response
                // is published like a success.
                viewModel.showProgressBar(false, false)
                (viewModel.validationResult as MutableLiveData<ValidateBeneficiriesResponse>).setValue(it)
            } else {
                viewModel.showProgressBar(false, false)
                // Any other code becomes an ApiErrorModel built from the status value and code,
                // shown as a red snackbar type.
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
