/*
 * Receives the app-guide answer and posts it to appGuideLiveData. If the feature flag is on, it
 * then chains the banner request, whose callbacks BannerExecuteConfig sets; otherwise it hides the
 * progress bar. Input of any other type is ignored.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.GetAppGuideResponse
import app.network.ApiRequestType
import app.util.CommonUtils

class AppGuideHandler(private val viewModel: DashboardViewModel3) : Lambda<Unit>(1),
    (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (it) {
            is GetAppGuideResponse -> {
                viewModel.appGuideLiveData.value.setValue(it)
                if (CommonUtils.isFeatureEnabled) {
                    viewModel.homeUseCase.executeRequest(CommonRequestHashMap.getCommonRequestHashMap(), ApiRequestType.GETAPPBANNERS, BannerExecuteConfig(viewModel))

                } else
                    viewModel.showProgressBar(false, false)
            }
        }
    }
}
