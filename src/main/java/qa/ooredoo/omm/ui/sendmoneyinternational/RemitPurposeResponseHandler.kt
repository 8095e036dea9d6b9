/*
 * Handles the remittance-purpose response for RemittancePurposeViewModel. It always hides the
 * progress bar, publishes a successful response and then picks the purpose to preselect from the
 * form data already captured. A status code other than "0" is sent to handleApiError as a red
 * snackbar.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.data.model.responsemodel.GetRemittancePurposeRelationshipResponse

class RemitPurposeResponseHandler(val viewModel: RemittancePurposeViewModel) : Function1<Any, Unit> {
    override fun invoke(response: Any) {
        viewModel.showProgressBar(false, true)
        // A response of any other type is ignored once the progress bar is hidden.
        if (response is GetRemittancePurposeRelationshipResponse) {
            if (response.status.code == "0") {
                viewModel.remPurResponse.setValue(response)
                
                // When both purpose and purposeOthers are empty, the first listed purpose becomes
                // the default choice.
                val capturedRecipientInfo = viewModel.formDataState.getValue() as CapturedRecipientInfo?
                if (capturedRecipientInfo?.purpose?.isEmpty() == true &&
                    (viewModel.formDataState.getValue() as CapturedRecipientInfo?)?.purposeOthers?.isEmpty() == true
                ) {
                    val remitPurposeList = response.remitPurposeList
                    viewModel.selectedRemPur.setValue(remitPurposeList?.get(0))
                } else {
                    // In any other case, the captured purpose key is looked up in the list, and if
                    // no key matches, selectedRemPur stays unchanged.
                    response.remitPurposeList?.let { list ->
                        list.find {
                            it.key == (viewModel.formDataState.getValue() as CapturedRecipientInfo?)?.purpose
                        }?.let { selectedPurpose ->
                            if (selectedPurpose.key == "OTHER") {
                                val purposeOthers =
                                    (viewModel.formDataState.getValue() as CapturedRecipientInfo?)?.purposeOthers.orEmpty()
                                viewModel.selectedRemPur.setValue(
                                    CommonKeyValue("OTHER", purposeOthers, "")
                                )
                            } else {
                                viewModel.selectedRemPur.setValue(selectedPurpose)
                            }
                        }
                    }
                }
            } else {
                viewModel.handleApiError(
                    ApiErrorModel(response.status.value, response.status.code, SnackbarType.RED_BAR)
                )
            }
        }
    }
}
