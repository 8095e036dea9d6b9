/*
 * Handles a request's success value by putting it into the view model's common response live data.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

/**
 * Publishes a [CommonResponse] through [DashboardViewModel3].
 */
class CommonResponseHandler(
    private val vm: DashboardViewModel3
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
            // Any value that is not a CommonResponse, including null, is ignored and nothing is
            // published.
            when (it) {
                is CommonResponse -> {
                    vm.commonResponseLiveData.value = it
                }
            }
    }
}
