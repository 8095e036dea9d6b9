package qa.ooredoo.omm.ui.dashboard.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.GetAppGuideResponse
import kotlin.Function1
import app.network.ApiRequestType
import app.util.CommonUtils

class AppGuideHandler(private val viewModel: ErrorStateObserver) : Lambda<Any?>(1),
    Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        when (it) {
            is GetAppGuideResponse -> {
                viewModel.appGuideLiveData.value.setValue(it)
                // When banners are requested, the progress bar stays visible for that call. Other
                // response types leave it untouched.
                if (CommonUtils.isFeatureEnabled) {
                    viewModel.homeUseCase3.executeRequest(CommonRequestHashMap.commonRequestHashMap, ApiRequestType.GETAPPBANNERS, BannerExecuteConfig(viewModel))

                } else
                    viewModel.showProgressBar(false, false)
            }
        }
        return Unit
    }
}
