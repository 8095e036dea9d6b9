/*
 * Click action on the video verification screen. It logs an analytics event, shows the progress
 * bar, and then sends an initiate eKYC request. The request is built from the mobile number, ID
 * number, ID type and flow type in AppState.ekycUiData, and its result goes to an
 * InitiateEKycRequestBlock that wraps the same view model.
 */
package qa.ooredoo.omm.ui.ekyc.fragment

import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.requesthashmap.EKYCRequestHashMap
import qa.ooredoo.omm.ui.ekyc.viewmodel.EkycFormViewModel
import qa.ooredoo.omm.ui.ekyc.viewmodel.InitiateEKycRequestBlock
import qa.ooredoo.omm.ui.ekyc.AppState

internal class InitiateEkycRequestAction(private val fragment: EKYCVideoVerificationFragment) :
    () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel as EkycFormViewModel
        val analyticsKey = fragment.getAnalyticsKey("")
        viewModel.logScreenEvent(
            "click",
            "btn_eKyc_submit_video_verification",
            analyticsKey
        )
        // The bar is raised before the request is dispatched, so it is already visible while the
        // call is pending.
        viewModel.showProgressBar(true, false)
        val uiData = AppState.ekycUiData
        val initiateEKycRequestHashMap = EKYCRequestHashMap.initiateEKycRequestHashMap(
            uiData.mobNo,
            uiData.idNumber,
            uiData.idType,
            uiData.flowType.toString()
        )
        val requestType = ApiRequestType.EKYCINITIATEEKYC
        val requestBlock = InitiateEKycRequestBlock(viewModel)
        viewModel.ekycUseCase.execute(initiateEKycRequestHashMap, requestType, requestBlock)
    }
}
