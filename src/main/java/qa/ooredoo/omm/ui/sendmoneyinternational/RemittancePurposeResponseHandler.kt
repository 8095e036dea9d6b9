/*
 * Handles the remittance purpose/relationship result. On status "0" it publishes the response and
 * then requests the recipient field definitions for the view model's country, delivery option,
 * currency and receive agent. On any other code it hides the progress bar and reports the status
 * as a red snackbar.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.lifecycle.MutableLiveData
import app.network.ApiRequestType
import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.GetRemittancePurposeRelationshipResponse

internal class RemittancePurposeResponseHandler(
    private val viewModel: SendMoneyInternationalViewModel, private val capturedRecipientInfo: CapturedRecipientInfo
) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(it: Any) {
        // Results of any other type are ignored, and the progress bar is left as it is.
        if (it is GetRemittancePurposeRelationshipResponse) {
            if (it.status.code == "0") {
                (viewModel.bangladeshBanksLazy.value as MutableLiveData).setValue(it)
                // In MGMT_EDIT mode the field request is built here and sent through commonUseCase
                // as GETFIELD, with ExecuteSetupLambda handling the reply. Every other mode uses
                // fetchFields.
                if (capturedRecipientInfo.naviMode == RecipientMode.MGMT_EDIT) {
                    // An empty string is passed in the fourth slot of the request map, between
                    // currencyCode and receiveAgentId.
                    viewModel.commonUseCase.execute(
                        CommonRequestHashMap.getFieldRequestHashMap(
                            viewModel.countryCode, viewModel.deliveryOption, viewModel.currencyCode, "", viewModel.receiveAgentId
                        ), ApiRequestType.GETFIELD, ExecuteSetupLambda(viewModel)
                    )
                } else {
                    viewModel.fetchFields(viewModel.countryCode, viewModel.deliveryOption, viewModel.currencyCode, viewModel.receiveAgentId)
                }
            } else {
                // On success this handler does not hide the progress bar, since a field request
                // follows. This error path must hide it itself.
                viewModel.showProgressBar(false, false)
                viewModel.handleApiError(ApiErrorModel(it.status.value, it.status.code, SnackbarType.RED_BAR))
            }
        }
    }
}
