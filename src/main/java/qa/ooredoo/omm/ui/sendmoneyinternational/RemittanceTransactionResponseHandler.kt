/*
 * Applies a remittance list reply to either the sender's occupation choice or the receiver's
 * relationship choice, as isSender selects. In both cases the entry matching the current selection
 * is marked selected, the reply is kept in stateProvinces, and the listEmpty/listNotEmpty flags
 * are set. When isCallNextApi is true, the next fetch is chained on the view model; otherwise only
 * the progress bar is hidden. A non-"0" status becomes a red-bar API error.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetMGAdditionalInfoResponse
import qa.ooredoo.omm.data.model.responsemodel.GetRemittanceTransactionResponse

class RemittanceTransactionResponseHandler(
    private val isSender: Boolean,
    private val viewModel: SendMoneyInternationalViewModel3,
    private val isCallNextApi: Boolean,
) :
    (Any) -> Unit {

    override operator fun invoke(it: Any) {
        if (it is GetRemittanceTransactionResponse) {
            if (it.status.code == "0") {
                if (isSender) {
                    // Matches on the value of the selected occupation item and writes the match
                    // back, so selectedOccupation and occupationLive hold the same object.
                    it.keyValueList?.firstOrNull { k -> k.value == viewModel.selectedOccupation.value?.value }
                        ?.apply {
                            isSelected = true
                            viewModel.selectedOccupation.value = this
                            viewModel.occupationLive.value = this
                        }
                    viewModel.stateProvinces.value = it
                    viewModel.showOccupationField.value = false
                    viewModel.showRelationField.value = true
                    // In the sender case the flags show the empty state whatever the list holds.
                    viewModel.listNotEmpty.value = false
                    viewModel.listEmpty.value = true

                    if (isCallNextApi) {
                        // With a nationality in the additional info, the chain fetches state
                        // provinces for that nationality; without one it fetches occupation
                        // purposes.
                        if ((viewModel.additionalInfoLive.value as? GetMGAdditionalInfoResponse)?.beneficiaryAdditionalInfo?.nationality != null) {
                            viewModel.fetchStateProvinces(
                                (viewModel.additionalInfoLive.value as? GetMGAdditionalInfoResponse)?.beneficiaryAdditionalInfo?.nationality!!,
                                hasReceivers = false,
                                true
                            )
                        } else {
                            viewModel.fetchRemittancePurposeByOccupation("OCCUPATION")
                        }
                    } else {
                        viewModel.showProgressBar(false, false)
                    }


                } else {
                    // Here selectedRelation holds a plain string, so the match compares against it
                    // directly and stores the matched value back.
                    it.keyValueList?.firstOrNull { k -> k.value == viewModel.selectedRelation.value }
                        ?.apply {
                            isSelected = true
                            viewModel.selectedRelation.value = value
                            viewModel.relationshipLive.value = this
                        }
                    viewModel.stateProvinces.value = it
                    // The flags follow the list size: three entries give listEmpty false and
                    // listNotEmpty true. keyValueList must be non-null here.
                    if (it.keyValueList!!.isEmpty()) {
                        viewModel.listEmpty.value = true
                        viewModel.listNotEmpty.value = false
                    } else {
                        viewModel.listEmpty.value = false
                        viewModel.listNotEmpty.value = true
                    }

                    if (isCallNextApi) {
                        if (viewModel.serviceCode == "76")
                        {
                            viewModel.fetchRemittancePurposeByOccupation("OCCUPATION")
                        }
                        else{
                            // With a relation already chosen, both flags are cleared, except for
                            // service code "80", where they are set again from the stored list.
                            // For example, "80" with three entries gives listNotEmpty true, while
                            // any other code leaves both false.
                            if (viewModel.selectedRelation.value?.isNotEmpty() == true) {
                                viewModel.listEmpty.value = false
                                viewModel.listNotEmpty.value = false
                                if (viewModel.serviceCode == "80") {
                                    viewModel.listEmpty.value =
                                        viewModel.stateProvinces.value!!.keyValueList!!.isEmpty()
                                    viewModel.listNotEmpty.value =
                                        !viewModel.stateProvinces.value!!.keyValueList!!.isEmpty()
                                }
                            }
                            viewModel.fetchRemittancePurpose("RELATION_TO_RECEIVER")
                        }

                    } else {
                        viewModel.showProgressBar(false, false)

                    }
                }
            } else viewModel.handleApiError(ApiErrorModel(it.status.value, it.status.code, SnackbarType.RED_BAR))
        }
    }
}
