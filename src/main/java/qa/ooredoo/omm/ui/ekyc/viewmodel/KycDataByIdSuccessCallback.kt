/*
 * Fills the eKYC form from a fetched KYC record, then starts the lookup chain. A status-0
 * EKYCGetKycDataByIdResponse is stored in lazyValidationRulesB, read back, and copied field by
 * field into the view model's form values. Fields the record does not supply are reset. It then
 * asks fetchLookups for "areaList", and that lookup's success callback continues the chain. A
 * non-zero status code instead hides the progress bar and reports the status as a red snackbar
 * error.
 */
package qa.ooredoo.omm.ui.ekyc.viewmodel

import qa.ooredoo.omm.ui.ekyc.AppState
import app.util.CommonUtils
import app.util.DateFormatType
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.data.model.responsemodel.EKYCGetKycDataByIdResponse

class KycDataByIdSuccessCallback(private val viewModel: EkycFormViewModel) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        if (it is EKYCGetKycDataByIdResponse) {
            if (it.status.code == "0") {
                viewModel.`lazyValidationRulesB`.value = it
                val result = viewModel.`lazyValidationRulesB`.value
                if (result != null) {
                    // An ID number already present in the shared UI data is kept. The record's qid
                    // only fills it when it is empty.
                    if (AppState.ekycUiData.qid.isEmpty()) {
                        AppState.ekycUiData.qid = result.qid ?: ""
                    }
                    viewModel.idNumber.value = result.qid ?: ""
                    // A null date becomes an empty string, and so does a null result from
                    // formatMillis.
                    viewModel.idExpiry.value = if (result.qidExpiryDate
                            == null
                        ) ""
                        else CommonUtils.formatMillis(
                            result.qidExpiryDate,
                            DateFormatType.SLASH_DATE_MON_YEAR
                        ) ?: ""
                    viewModel.firstName.value = result.firstName ?: ""
                    viewModel.middleName.value = result.middleName ?: ""
                    viewModel.lastName.value = result.lastName ?: ""
                    // A missing msisdn falls back to AppState.ekycUiData.defaultMsisdn rather than
                    // to blank.
                    viewModel.msisdn.value = result.msisdn ?: AppState.ekycUiData.defaultMsisdn
                    viewModel.nationality.value = result.nationality ?: ""
                    viewModel.`maritalStatus`.value = result.countryName ?: ""
                    viewModel.`dateOfBirth`.value =
                        if (result.dateOfBirth == null) "" else CommonUtils.formatMillis(
                            result.dateOfBirth,
                            DateFormatType.SLASH_DATE_MON_YEAR
                        ) ?: ""
                    viewModel.`idType`.value = "QID"

                    // These fields are not taken from the record, so they are reset to blank.
                    viewModel.`email`.value = ""
                    viewModel.`placeOfBirth`.value = ""
                    viewModel.`zoneNumber`.value = ""
                    viewModel.`street`.value = ""
                    viewModel.`houseNumber`.value = ""
                    viewModel.`unitNumber`.value = ""
                    viewModel.`postalCode`.value = ""
                    // Gender and city are reset to an entry whose middle value is
                    // selectPlaceholder.
                    viewModel.`gender`.value = CommonKeyValue("", viewModel.`selectPlaceholder`, "")
                    viewModel.`city`.value = CommonKeyValue("", viewModel.`selectPlaceholder`, "")

                    // This is true for every nationality other than "QA", including a null one.
                    viewModel.`isLoading`.value = result.nationality != "QA"
                }
                // This runs for any status-0 response, even when the read-back value is null. The
                // progress bar is not hidden on this path.
                EkycFormViewModel.`fetchLookups`("areaList", viewModel)
            } else {
                viewModel.`showProgressBar`(false, false)
                viewModel.`handleApiError`(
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
