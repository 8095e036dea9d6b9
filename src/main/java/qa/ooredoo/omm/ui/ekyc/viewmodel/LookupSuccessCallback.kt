/*
 * Stores each lookup response in the view model and starts the next lookup. The chain is fixed:
 * areaList, gender, sourceOfIncome, salaryRange, employerCategory, occupationList, then
 * securityQuestions. The lookupName passed by LookupRequestBlock alone decides the slot and the
 * next request, so the two must match. After the last lookup, the flow either fetches the customer
 * profile or marks the document as uploaded. Any non-zero status stops the chain with a red
 * snackbar error.
 */
package qa.ooredoo.omm.ui.ekyc.viewmodel

import qa.ooredoo.omm.ui.ekyc.AppState
import qa.ooredoo.omm.ui.ekyc.EkycFlowType
import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.GetLookupsResponse

class LookupSuccessCallback(
    private val lookupName: String,
    private val viewModel: EkycFormViewModel
) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        if (it is GetLookupsResponse) {
            if (it.status.code == "0") {
                // Lookups are loaded one after another; each response requests the next one.
                when (lookupName) {
                    "areaList" -> {
                        viewModel.`cityLookups` = it
                        EkycFormViewModel.`fetchLookups`("gender", viewModel)
                    }
                    "gender" -> {
                        viewModel.`genderLookups` = it
                        EkycFormViewModel.`fetchLookups`("sourceOfIncome", viewModel)
                    }
                    "sourceOfIncome" -> {
                        viewModel.`sourceOfIncomeLookups` = it
                        EkycFormViewModel.`fetchLookups`("salaryRange", viewModel)
                    }
                    "salaryRange" -> {
                        viewModel.`salaryRangeLookups` = it
                        EkycFormViewModel.`fetchLookups`("employerCategory", viewModel)
                    }
                    "employerCategory" -> {
                        viewModel.`employerCategoryLookups` = it
                        EkycFormViewModel.`fetchLookups`("occupationList", viewModel)
                    }
                    "occupationList" -> {
                        viewModel.`occupationLookups` = it
                        EkycFormViewModel.`fetchLookups`("securityQuestions", viewModel)
                    }
                    "securityQuestions" -> {
                        viewModel.`securityQuestionLookups` = it

                        // Flows other than REGISTRATION load the customer profile for the default
                        // MSISDN. REGISTRATION skips that step and sets isDocumentUploaded to
                        // true.
                        if (AppState.ekycUiData.flowType != EkycFlowType.REGISTRATION) {
                            val requestHashMap =
                                CommonRequestHashMap.getCustomerProfileInfoRequestHashMap(
                                    AppState.ekycUiData.defaultMsisdn
                                )

                            viewModel.`commonUseCase12`.execute(
                                requestHashMap,
                                ApiRequestType.GETCUSTOMERPROFILEINFO,
                                ProfileExecuteInit(viewModel)
                            )
                        } else
                            viewModel.`isDocumentUploaded`.value =true
                    }
                }
            } else {
                // The chain halts here, and this callback does not hide the progress bar itself.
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
