/*
 * Handles the replies of the three remittance lookups and chains them in a fixed order. The
 * relationship reply starts the purpose lookup. The purpose reply starts the source-of-funds
 * lookup, or the country request for will-call transactions. The source-of-funds reply ends the
 * chain for transaction code "76" and otherwise sends the country request. Each step stores its
 * reply in the shared view model and preselects options from the additional info held in
 * additionalInfoLive. A non-"0" status stops the chain with a red error bar, and replies of any
 * other type are ignored.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.GetMGAdditionalInfoResponse
import qa.ooredoo.omm.data.model.responsemodel.GetRemittancePurposeRelationshipResponse

/**
 * purposeType tells which lookup this reply answers; a successful reply with any other purposeType
 * is dropped and nothing further is requested.
 */
class PurposeResponseHandler(
    private val purposeType: String,
    private val viewModel: SendMoneyInternationalViewModel3
) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        if (value is GetRemittancePurposeRelationshipResponse) {
            if (value.status.code == "0") {
                if (purposeType == "RELATION_TO_RECEIVER") {
                    viewModel.remitPurposeResponse.value = value
                    viewModel.selectRelationship()
                    // The purpose lookup starts only after the relationship reply is stored and
                    // selectRelationship has run, so each step sees the previous step's data.
                    SendMoneyInternationalViewModel3.fetchRemittancePurpose("REM_PUR", viewModel)
                } else if (purposeType == "REM_PUR") {
                    viewModel.remitPurposeOptions.value = value
                    value.remitPurposeList?.let {
                        // Preselects the option whose key equals the purpose in the additional
                        // info; with no additional info, no list or no match, the current
                        // selection is left unchanged.
                        val response = viewModel.additionalInfoLive.value as GetMGAdditionalInfoResponse?
                        val option = it.firstOrNull { item -> item.key == response?.purposeOfTxn }
                        if (option != null) {
                            viewModel.remitPurposeSelected.value = option
                        }
                    }
                    // A second pass over the same list matches the sender's general remittance
                    // purpose for mgGenPurposeSelected, independent of the first match.
                    value.remitPurposeList?.let {
                        val response = viewModel.additionalInfoLive.value as GetMGAdditionalInfoResponse?
                        val option = it.firstOrNull {
                            it.key == response?.senderAdditionalInfoBean?.mgGenPurposeRemittance
                        }
                        if (option != null) {
                            viewModel.mgGenPurposeSelected.value = option
                        }
                    }
                    // Will-call transactions skip the source-of-funds lookup and go straight to
                    // the country request, whose reply ExecuteFragmentBlock handles.
                    if (viewModel.transactionType == "WILL_CALL") {
                        val request = CommonRequestHashMap.getCommonRequestHashMap()
                        val requestType = ApiRequestType.GETCOUNTRYRESPONSE
                        val listener = ExecuteFragmentBlock(viewModel)
                        viewModel.sendMoneyUseCase.executeRequest(request, requestType, listener)
                    } else {
                        SendMoneyInternationalViewModel3.fetchRemittancePurpose("SOURCE_OF_FUNDS", viewModel)
                    }
                } else if (purposeType == "SOURCE_OF_FUNDS") {
                    viewModel.sourceOfFundsOptions.value = value
                    value.remitPurposeList?.let {
                        val response = viewModel.additionalInfoLive.value as GetMGAdditionalInfoResponse?
                        val option = it.firstOrNull {
                            it.key == response?.senderAdditionalInfoBean?.sourceOfFunds
                        }
                        if (option != null) {
                            viewModel.sourceOfFundsSelected.value = option
                        }
                    }
                    // For transaction code "76" the chain ends here: busy is set and the progress
                    // bar hidden, with no country request sent.
                    if (viewModel.transactionCode == "76") {
                        viewModel.busyLive.value = true
                        viewModel.showProgressBar(false, false)
                    } else {
                        val request = CommonRequestHashMap.getCommonRequestHashMap()
                        val requestType = ApiRequestType.GETCOUNTRYRESPONSE
                        val listener = ExecuteFragmentBlock(viewModel)
                        viewModel.sendMoneyUseCase.executeRequest(request, requestType, listener)
                    }
                }
            } else {
                viewModel.handleApiError(
                    ApiErrorModel(
                        message = value.status.value,
                        code = value.status.code,
                        snackbarType = SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
