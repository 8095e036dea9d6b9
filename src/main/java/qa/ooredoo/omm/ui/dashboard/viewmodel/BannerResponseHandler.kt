/*
 * Success callback for the app-banners call. When the status code is "0", it stores the banner
 * list as JSON in shared preferences under homeBannersInfo and publishes the list on
 * bannerLiveData. For any other code, it hides the progress bar and reports the server status as a
 * red-bar API error. In both cases it then calls owner.fetchFxRate, so that call always comes
 * after the banner result.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonIdName
import qa.ooredoo.omm.data.model.responsemodel.GetAppBannersResponse

class BannerResponseHandler(private val owner: DashboardViewModel3) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        // A payload that is not a GetAppBannersResponse matches no branch, so nothing happens and
        // fetchFxRate is not called.
        p1.let {
            when (it) {
                is GetAppBannersResponse -> {
                    if (it.status.code == "0") {
                        val bannersJson = owner.gson.toJson(it.bannerImages)
                        (owner.sharedPref).setString(
                            "homeBannersInfo",
                            bannersJson!!
                        )
                        owner.bannerLiveData.setValue(
                            it.bannerImages as ArrayList<CommonIdName>
                        )
                    }else{
                        owner.run {
                            showProgressBar(false, false)
                            handleApiError(
                                ApiErrorModel(
                                    it.status.value, it.status.code, SnackbarType.RED_BAR
                                )
                            )
                        }
                    }
                    owner.fetchFxRate()
                }
            }
        }
    }

}
