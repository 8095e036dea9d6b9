/*
 * Handles taps on the QID screen and acts only on the submit button. It logs the click, clears the
 * field error and shows progress. It then asks loginUseCase for the mini-wallet KYC data, and
 * KycDataRequestConfigurer attaches the callbacks.
 */
package qa.ooredoo.omm.ui.more.invitefriends

import android.view.View
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.RegistrationRequestHashMap
import app.network.ApiRequestType

internal class QidSubmitClickHandler(
    private val fragment: InviteFriendsQidFragment,
) : (View?) -> Unit {
    override fun invoke(view: View?) {
        if (view?.id == R.id.btn_submit_qid) {
            fragment.viewModel.trackClick("click", "btn_invite_friend_qid_click", fragment.getAnalyticsKey(""))
            fragment.binding.phoneLayout.error = null
            fragment.binding.phoneInput.postInvalidate()
            fragment.viewModel.showProgressBar(true, true)

            // mobileNumberData and kycData must both hold values here, or a !! throws before any
            // request is sent.
            fragment.viewModel.loginUseCase.executeRequest(
                requestMap = RegistrationRequestHashMap.getMiniWalletKycDataRequestHashMap(fragment.viewModel.mobileNumberData.value!!, fragment.viewModel.kycData.value!!),
                ApiRequestType.MINIWALLETKYCDATA,
                KycDataRequestConfigurer(fragment.viewModel),
            )
        }
    }
}
