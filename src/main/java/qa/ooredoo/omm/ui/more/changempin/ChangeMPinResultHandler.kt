/*
 * Handles the change-MPIN result by hiding progress, publishing the status, and saving the MPIN.
 */
package qa.ooredoo.omm.ui.more.changempin

import qa.ooredoo.omm.data.model.responsemodel.AddReferralResponse

class ChangeMPinResultHandler(val viewModel: ChangeMPinViewModel) : (Any) -> Unit {
    override fun invoke(response: Any) {
        viewModel.showProgressBar(false, false)
        if (response is AddReferralResponse) {
            viewModel.responseStatus.value = response.status

            // Only status code "0" saves the typed MPIN under "g_mPin"; mPinInput must not be null
            // here.
            if (response.status?.code == "0") viewModel.sharedPref.setString("g_mPin",viewModel.mPinInput.value!!)
        }

    }
}
