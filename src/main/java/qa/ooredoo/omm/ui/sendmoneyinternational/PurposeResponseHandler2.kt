/*
 * Handles one reply in a chain of remittance purpose lookups: a successful OCCUPATION reply stores
 * the options and triggers the BENF_OCCUPATION lookup, and that reply in turn triggers
 * RELATION_TO_RECEIVER. A failed status goes to the view model's API error handling.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.lifecycle.MutableLiveData
import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetRemittancePurposeRelationshipResponse

class PurposeResponseHandler2(
    private val purposeType: String,
    private val viewModel: SendMoneyInternationalViewModel3
) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        // A reply of any other type is dropped without effect.
        val data = p1 as? GetRemittancePurposeRelationshipResponse ?: return
        if (data.status.code == "0") {
            // A success for any other purpose type stores nothing and starts no further lookup.
            if (purposeType == "OCCUPATION") {
                viewModel.occupationOptions.setValue(data)
                val relation = data.remitPurposeList?.firstOrNull { relation -> relation.key == viewModel.recipientAdditionalInfo.value?.senderAdditionalInfoBean?.occupation }
                // When no option matches the sender's saved occupation, the selection keeps its
                // previous value.
                relation?.let { viewModel.selectedOccupation.setValue(it) }
                // The match for the previous occupation goes into prevOccupation.
                val prevOccupation = data.remitPurposeList?.firstOrNull { occ -> occ.key == viewModel.recipientAdditionalInfo.value?.senderAdditionalInfoBean?.prevOccupation }
                prevOccupation?.let { viewModel.prevOccupation.setValue(it) }
                SendMoneyInternationalViewModel3.fetchRemittancePurposeByOccupation("BENF_OCCUPATION", viewModel)
            } else if (purposeType == "BENF_OCCUPATION") {
                viewModel.remitPurposeOptions.setValue(data)
                viewModel.selectOccupation()
                SendMoneyInternationalViewModel3.fetchRemittancePurpose("RELATION_TO_RECEIVER", viewModel)
            }
        } else {
            // The status text and code are shown as a red bar.
            viewModel.handleApiError(
                ApiErrorModel(data.status.value, data.status.code, SnackbarType.RED_BAR)
            )
        }
    }
}
