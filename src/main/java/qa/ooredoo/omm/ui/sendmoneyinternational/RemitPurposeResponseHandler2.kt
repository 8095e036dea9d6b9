/*
 * Loads the remittance dropdowns one after another. Each success stores its response, preselects
 * an entry, and requests the next list using the same channelId and Bundle. The order runs
 * SOURCE_OF_FUNDS, then REM_PUR, then SENDER_SERVICE_USE, and the last step happens only when
 * piType is "76". The progress bar stays visible until the final step of the chain, or until an
 * error occurs.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.os.Bundle
import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.data.model.responsemodel.GetRemittancePurposeRelationshipResponse

class RemitPurposeResponseHandler2(
    private val purposeType: String,
    private val viewModel: RemittancePurposeViewModel,
    private val intent: Bundle,
    private val channelId: String,
    private val piType: String
) : Lambda<Unit>(1), Function1<Any, Unit> {

    override fun invoke(it: Any): Unit {
        // The type check runs before status.code is read. A result of any other type does nothing
        // and leaves the progress bar untouched.
        if (it is GetRemittancePurposeRelationshipResponse && it.status.code == "0") {
            // A purposeType outside these three cases does nothing, so the progress bar stays
            // visible.
            when (purposeType) {
                "SOURCE_OF_FUNDS" -> {
                    viewModel.sourceOfFundsResponse.setValue(it)
                    val sourceOfFunds = viewModel.additionalInfo.value?.sourceOfFunds
                    // A saved choice takes priority. Without one, the default is the first entry
                    // keyed "SALARY_EMPLOY" or "Salary/Employment".
                    if (!sourceOfFunds.isNullOrEmpty()) {
                        val selectedKey = viewModel.additionalInfo.value?.sourceOfFunds
                        if (selectedKey == "OTHER") {
                            // An "OTHER" entry carries the text the user typed in
                            val otherText = viewModel.additionalInfo.value?.sourceOfFundsOthers ?: ""
                            // The typed text goes in as the value of a new CommonKeyValue instead
                            // of an entry taken from the list. A missing text becomes "".
                            viewModel.selectedSourceOfFunds.setValue(CommonKeyValue(selectedKey, otherText, ""))
                        } else {
                            // If the saved key is absent from the list, selectedSourceOfFunds
                            // keeps its earlier value.
                            it.remitPurposeList
                                ?.firstOrNull { item -> item.key == selectedKey }
                                ?.let { value -> viewModel.selectedSourceOfFunds.setValue(value) }
                        }
                    } else {
                        it.remitPurposeList
                            ?.firstOrNull { item -> item.key == "SALARY_EMPLOY" || item.key == "Salary/Employment" }
                            ?.let { value -> viewModel.selectedSourceOfFunds.setValue(value) }
                    }
                    // The next list is requested only after this one has been stored, which keeps
                    // the three lists in order.
                    viewModel.getRemittancePurposes("REM_PUR", channelId, intent)
                }
                "REM_PUR" -> {
                    viewModel.remitPurposeResponse.setValue(it)
                    val remitPurpose = viewModel.additionalInfo.value?.purpose
                    // The same rule as for source of funds applies here, with a default of
                    // "FAMILY_SUPPORT" or "Family Support". For example, an empty purpose with a
                    // list holding the key "Family Support" selects that entry.
                    if (!remitPurpose.isNullOrEmpty()) {
                        val selectedKey = viewModel.additionalInfo.value?.purpose
                        if (selectedKey == "OTHER") {
                            // An "OTHER" entry carries the text the user typed in
                            val otherText = viewModel.additionalInfo.value?.purposeOthers ?: ""
                            viewModel.selectedRemitPurpose.setValue(CommonKeyValue(selectedKey, otherText, ""))
                        } else {
                            it.remitPurposeList
                                ?.firstOrNull { item -> item.key == selectedKey }
                                ?.let { value -> viewModel.selectedRemitPurpose.setValue(value) }
                        }
                    } else {
                        it.remitPurposeList
                            ?.firstOrNull { item -> item.key == "FAMILY_SUPPORT" || item.key == "Family Support" }
                            ?.let { value -> viewModel.selectedRemitPurpose.setValue(value) }
                    }
                    // Only piType "76" requests the third list. Every other piType ends the chain
                    // here and hides the progress bar.
                    if (piType == "76") {
                        viewModel.getRemittancePurposes("SENDER_SERVICE_USE", channelId, intent)
                    } else {
                        viewModel.showProgressBar(false, true)
                    }
                }
                "SENDER_SERVICE_USE" -> {
                    viewModel.senderServiceUseResponse.setValue(it)
                    val info = viewModel.additionalInfo.value
                    // This default applies when info is null or its serviceUse is null or empty.
                    // Otherwise the saved serviceUse replaces it.
                    var serviceUse = "FAMILY_FRIENDS_SUPPORT"
                    if (info != null && !info.serviceUse.isNullOrEmpty()) {
                        viewModel.additionalInfo.value?.serviceUse?.let { value -> serviceUse = value }
                    }
                    // If no key matches, selectedServiceUse is left unchanged.
                    it.remitPurposeList
                        ?.firstOrNull { item -> item.key == serviceUse }
                        ?.let { value -> viewModel.selectedServiceUse.setValue(value) }
                    viewModel.showProgressBar(false, true)
                }
            }
        } else if (it is GetRemittancePurposeRelationshipResponse) {
            viewModel.showProgressBar(false, true)
            viewModel.handleApiError(ApiErrorModel(it.status.value, it.status.code, SnackbarType.RED_BAR))
        }

        return Unit
    }
}
