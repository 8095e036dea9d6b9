/*
 * Turns a beneficiary validation result into the next step of the recipient form. Each branch that
 * runs copies the beneficiary id and the fragment's first and last names into
 * capturedRecipientInfo. The branch is chosen by CommonUtils.enabledFlag, by whether this is the
 * recipient-management edit flow, and by whether the view is resumed. Three of the four outcomes
 * end by asking the view model to fetch recipient details for the captured pid, piType and alias.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.lifecycle.Lifecycle
import transfer.RecipientFieldCache as EncodedFieldCacheManager
import app.databinding.FormBinding
import java.util.ArrayList
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.ValidateBeneficiriesResponse
import app.util.CommonUtils

/**
 * Handles the beneficiary validation response on [IRWhoIsRecipientFragmentNew].
 */
internal class RecipientValidationHandler(
    private val fragment: IRWhoIsRecipientFragmentNew,
    private val viewModel: SendMoneyInternationalViewModel
) : (ValidateBeneficiriesResponse) -> Unit {

    override fun invoke(it: ValidateBeneficiriesResponse) {
        val data = it

        // With enabledFlag off, the result is treated as a new recipient: alias is also taken from
        // the fragment, and existingRecipientKey is set to "new_recipient".
        if (!CommonUtils.enabledFlag) {
            val capturedRecipientInfo = fragment.capturedRecipientInfo
            capturedRecipientInfo.pid = data.beneficiaryId
            fragment.beneficiaryId = data.beneficiaryId
            capturedRecipientInfo.alias = fragment.alias
            capturedRecipientInfo.firstName = fragment.firstName
            capturedRecipientInfo.lastName = fragment.lastName
            CommonUtils.existingRecipientKey = "new_recipient"

            (fragment.viewModel as SendMoneyInternationalViewModel).fetchRecipientDetails(capturedRecipientInfo.pid,
                capturedRecipientInfo.piType, capturedRecipientInfo.alias)
        } else if (fragment.flowType == "IRRecipientManagement"
            && fragment.editingRecipient != null) {
            // Reached only in the IRRecipientManagement flow with an editingRecipient set; alias
            // keeps whatever was already captured.
            val capturedRecipientInfo = fragment.capturedRecipientInfo
            capturedRecipientInfo.firstName = fragment.firstName
            capturedRecipientInfo.lastName = fragment.lastName
            capturedRecipientInfo.pid = data.beneficiaryId
            fragment.beneficiaryId = data.beneficiaryId

            // Joins the names with two spaces, so firstName "A" and lastName "B" give "A  B".
            val fullName = "${fragment.firstName}  ${fragment.lastName}"
            (fragment.binding as FormBinding).titleView.setText(fullName)

            val amlStatus = data.amlStatus
            // A null, empty or "COMPLETED" AML status counts as finished: a green snackbar
            // confirms the update and the form switches to edit mode without a new fetch.
            if (amlStatus == null || amlStatus.isEmpty() || data.amlStatus == "COMPLETED") {
                viewModel.showProgressBar(false, false)
                (fragment.viewModel as SendMoneyInternationalViewModel).uiErrorLiveData.setValue(UiErrorModel(
                    fragment.getString(R.string.recipient_updated), SnackbarType.GREEN_BAR))
                fragment.editFieldList.clear()

                // Rebuild the edit list from the submitted recipient fields
                val fields = fragment.newRecipientFieldList
                val editList = ArrayList<EditFieldList>()
                // Adds one EditFieldList per submitted field, in order, holding its English label
                // and value.
                for (i in 0 until fields.size) {
                    editList.add(EditFieldList(fields[i].fieldLabelEng, fields[i].fieldValue))
                }

                fragment.editFieldList = editList

                capturedRecipientInfo.naviMode = RecipientMode.MGMT_EDIT
                fragment.navigateTo(capturedRecipientInfo.naviMode)

                // A pending value is pushed into routingNumberLazy only after the mode switch.
                if (fragment.pendingValue != null) {
                    (fragment.viewModel as SendMoneyInternationalViewModel).routingNumberLazy
                        .value.setValue(fragment.pendingValue)
                }
            } else {
                // For any other AML status, the cached fields are cleared and amlPending is set
                // before details are fetched again.
                EncodedFieldCacheManager.clear()
                fragment.amlPending = true

                (fragment.viewModel as SendMoneyInternationalViewModel).fetchRecipientDetails(capturedRecipientInfo.pid,
                    capturedRecipientInfo.piType, capturedRecipientInfo.alias)
            }
        } else if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            // This fallback runs only while the view is RESUMED; otherwise the response is
            // dropped. Here, fragment.beneficiaryId and alias are not updated.
            val capturedRecipientInfo = fragment.capturedRecipientInfo
            capturedRecipientInfo.firstName = fragment.firstName
            capturedRecipientInfo.lastName = fragment.lastName
            capturedRecipientInfo.pid = data.beneficiaryId

            (fragment.viewModel as SendMoneyInternationalViewModel).fetchRecipientDetails(capturedRecipientInfo.pid,
                capturedRecipientInfo.piType, capturedRecipientInfo.alias)
        }
    }
}
