/*
 * Handles a saved-beneficiary result on the other-exchange-house recipient form. It copies the
 * alias, the names and any returned beneficiary id into the fragment's captured recipient info,
 * then asks the fragment's view model for the recipient's details. Every branch ends in the same
 * fetchRecipientDetails call and differs only in the side effects before it. With
 * CommonUtils.enabledFlag off, existingRecipientKey is marked as a new recipient. With it on, in
 * the IRRecipientManagement flow with a selectFragment present, the title is updated and the AML
 * status decides whether a pending check is flagged.
 */
package qa.ooredoo.omm.ui.exchangehouse

import app.compliance.aml.SharedState
import qa.ooredoo.omm.data.model.responsemodel.ValidateBeneficiriesResponse
import app.util.CommonUtils

class OtherExchangeHouseRecipientSaveHandler(
    private val fragment: OtherExchangeHouseRecipientInformationFragment,
    private val viewModel: ExchangeHouseViewModel
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        result as ValidateBeneficiriesResponse
        fragment.capturedRecipientInfo.alias = fragment.alias
        // pid and beneficiaryId are overwritten only when the response carries an id, so a missing
        // id keeps the earlier pid for the details request.
        result.beneficiaryId?.let {
            fragment.capturedRecipientInfo.pid = result.beneficiaryId
            CommonUtils.setSecondaryKey(it)
            fragment.beneficiaryId = result.beneficiaryId
        }
        fragment.capturedRecipientInfo.firstName = fragment.firstName
        fragment.capturedRecipientInfo.lastName = fragment.lastName
        if(!CommonUtils.enabledFlag){
            CommonUtils.existingRecipientKey = "new_recipient"
            fragment.viewModel.fetchRecipientDetails(
                fragment.capturedRecipientInfo.pid,
                fragment.capturedRecipientInfo.piType,
                fragment.capturedRecipientInfo.alias
            )
        }else{
            if (fragment.flowType == "IRRecipientManagement" && fragment.selectFragment != null) {
                CommonUtils.setSecondaryKey(fragment.capturedRecipientInfo.pid)
                // Two spaces separate first and last name in the title.
                val fName = "${fragment.firstName}  ${fragment.lastName}"
                fragment.binding.titleView.text = fName
                val amlStatus = result.amlStatus
                // A null, empty or COMPLETED-containing status counts as cleared; any other value
                // resets SharedState and sets amlCheckPending before fetching.
                if (amlStatus.isNullOrEmpty() || amlStatus.contains("COMPLETED")) {
                    fragment.viewModel.fetchRecipientDetails(
                        fragment.capturedRecipientInfo.pid,
                        fragment.capturedRecipientInfo.piType,
                        fragment.capturedRecipientInfo.alias
                    )
                } else {
                    SharedState.reset()
                    fragment.amlCheckPending = true
                    fragment.viewModel.fetchRecipientDetails(
                        fragment.capturedRecipientInfo.pid,
                        fragment.capturedRecipientInfo.piType,
                        fragment.capturedRecipientInfo.alias
                    )
                }
            } else {
                fragment.viewModel.fetchRecipientDetails(
                    fragment.capturedRecipientInfo.pid,
                    fragment.capturedRecipientInfo.piType,
                    fragment.capturedRecipientInfo.alias
                )
            }

        }
    }
}
