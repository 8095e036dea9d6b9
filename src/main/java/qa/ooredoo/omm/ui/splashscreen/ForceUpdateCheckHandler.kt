/*
 * Reacts to the app-version response on the splash view model's lazyLiveData and takes one of two
 * paths. If a new version is recommended, it keeps the loading state on and opens the update
 * screen with forceUpdateLauncher. Otherwise it goes straight to requesting the ekycEnabled config
 * value. When that launcher returns, SplashScreenActivity.forceUpdateHandler makes the same config
 * request, so both paths end there.
 */
package qa.ooredoo.omm.ui.splashscreen

import app.network.ApiRequestType
import navigation.InAppUpdateNavigator
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.GetAppVersionResponse

// Observes the app version response
class ForceUpdateCheckHandler(private val activity: SplashScreenActivity) :
        Function1<Any?, Unit> {

    override fun invoke(o: Any?) {

        val apiResp = o as GetAppVersionResponse
        val viewModel = activity.viewModel as SplashViewModel

        if (apiResp.newVersionRecommended) {
            viewModel.isLoading.value = apiResp.newVersionRecommended

            InAppUpdateNavigator.open(
                activity,
                apiResp.restrictAccess,
                apiResp.newVersionRecommended,
                apiResp.newVersionURL!!,
                activity.forceUpdateLauncher,
            )
        } else {
            viewModel.baseCommonUseCase.execute(
                CommonRequestHashMap.getConfigValueRequestHashMap("ekycEnabled"),
                ApiRequestType.GETCONFIGVALUE,
                ConfigValueExecuteConfigurer(viewModel, activity)
            )

        }
    }
}
