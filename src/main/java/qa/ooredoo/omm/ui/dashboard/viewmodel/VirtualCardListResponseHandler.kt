/*
 * Handles the virtual card list response, then starts the next dashboard steps. A status code
 * other than "0" hides the progress bar and shows a red snackbar. The response is published either
 * way. Next it either requests the app guide or loads the dashboard guide locally, depending on
 * CommonUtils.isGuideEnabled. When a rating config id is stored, it may submit a rating and
 * publishes the rating status.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.GetAllVirtualCardResponse
import app.util.CommonUtils

/**
 * Publishes the virtual card list of [DashboardViewModel3], then loads the app guide
 * and handles a pending rating.
 */
class VirtualCardListResponseHandler(
    private val vm: DashboardViewModel3
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
            when (it) {
                is GetAllVirtualCardResponse -> {
                    // Only the failure case needs action here, and success falls through to the
                    // shared steps below.
                    when (it.status.code == "0") {
                        false -> {
                            vm.showProgressBar(false, false)
                            vm.handleApiError(
                                ApiErrorModel(
                                    message = it.status.value, code = it.status.code,
                                    snackbarType = SnackbarType.RED_BAR
                                )
                            )
                        }
                        else -> {}
                    }

                    // Published even when the status failed, so observers must check the status
                    // themselves.
                    vm.virtualCardListLiveData.value = it

                    // When the guide is enabled it is fetched through homeUseCase with
                    // DashboardExecuteConfigurer2, and otherwise loadDashboardGuide is called.
                    when (CommonUtils.isGuideEnabled) {
                        true -> vm.homeUseCase.execute(
                            CommonRequestHashMap.getCommonRequestHashMap(),
                            ApiRequestType.GETAPPGUIDE,
                            DashboardExecuteConfigurer2(vm)
                        )
                        false -> vm.loadDashboardGuide()
                    }
                    // A missing preference reads as 0, so rating handling runs only when a
                    // non-zero config id has been saved.
                    when (vm.sharedPref.preferences.getInt("ratingConfigId", 0) != 0) {
                        true -> {
                            // Only the statuses "SKIP_SUCCESS" and "UNHAPPY_SUCCESS" trigger
                            // submitRating(0, "", 0L), and other statuses only get published.
                            when (CommonUtils.ratingStatus) {
                                "SKIP_SUCCESS", "UNHAPPY_SUCCESS" -> vm.submitRating(0, "", 0L)
                            }
                            // The status is published after any submission, whether or not one was
                            // made.
                            vm.ratingStatusLiveData.value = CommonUtils.ratingStatus
                        }
                        else -> {}
                    }
                }
            }
    }
}
