/*
 * Hides the progress bar. When the payload is an EKYCInitiateEKycResponse, it publishes it through
 * initiateEKycLiveData; any other payload is ignored.
 */
package qa.ooredoo.omm.ui.ekyc.viewmodel

import qa.ooredoo.omm.data.model.responsemodel.EKYCInitiateEKycResponse

class InitiateEKycSuccessCallback(private val viewModel: EkycFormViewModel) :
    Function1<Any, Unit> {
    override fun invoke(it: Any) {
        viewModel.`showProgressBar`(false, false)
        if (it is EKYCInitiateEKycResponse) {
            viewModel.`initiateEKycLiveData`.value = it
        }
    }
}
