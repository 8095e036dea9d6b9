/*
 * Handles an ID-capture response. It first hides the progress bar, then acts only on an
 * EKYCCaptureIdResponse. Status code "0" publishes success and copies selfie, wallet and flow
 * details from AppState.ekycData, which must then be non-null. Any other or null code marks the
 * capture as failed.
 */
package qa.ooredoo.omm.ui.ekyc.viewmodel

import qa.ooredoo.omm.ui.ekyc.AppState
import qa.ooredoo.omm.ui.ekyc.EkycFlowType
import qa.ooredoo.omm.data.model.responsemodel.EKYCCaptureIdResponse

class CaptureIdResultHandler(private val viewModel: EkycFormViewModel) :
    Function1<Any, Unit> {

    override fun invoke(response: Any) {
        viewModel.showProgressBar(false, false)
        if (response is EKYCCaptureIdResponse) {
            response.status.code?.takeIf { it == "0" }?.let {
                viewModel.statusMessage.setValue("success")
                viewModel.isRegistering.setValue(false)
                viewModel.isSelfieUploaded.setValue(AppState.ekycData!!.selfieUrl)
                viewModel.isFormEditable.setValue((AppState.ekycData!!.walletType == "Full Wallet"))
                // Terms count as accepted only in the RESET_MPIN flow for a user who is not
                // existing; every other flow starts with them unaccepted.
                viewModel.isTermsAccepted.setValue((if (AppState.ekycData!!.flowType == EkycFlowType.RESET_MPIN) !AppState.ekycData!!.isExistingUser else false))
            } ?: run {
                viewModel.statusMessage.setValue("FAILED")
                // Registration stays on only when a retake is allowed; a null retakeAllowed counts
                // as false.
                viewModel.isRegistering.setValue(response.retakeAllowed ?: false)
            }
        }
    }

}
