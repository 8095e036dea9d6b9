/*
 * Handles the enable-virtual-card result by storing it in the view model's live data for
 * observers.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import qa.ooredoo.omm.data.model.responsemodel.EnableVirtualCardResponse

/**
 * Publishes an [EnableVirtualCardResponse] through [DashboardViewModel3].
 */
class EnableVirtualCardResponseHandler(
    private val vm: DashboardViewModel3
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
            // Values of any other type, or null, are ignored.
            when (it) {
                is EnableVirtualCardResponse -> {
                    vm.enableVirtualCardLiveData.value = it
                }
            }
    }
}
