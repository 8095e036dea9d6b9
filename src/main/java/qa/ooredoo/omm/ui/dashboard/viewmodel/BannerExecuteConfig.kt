/*
 * Fills a UseCaseCallbacks for the app-banners call: success goes to BannerResponseHandler, errors
 * to BannerErrorHandler, and cancel to NO_OP_8.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class BannerExecuteConfig(private val owner: DashboardViewModel3) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        (p1 as UseCaseCallbacks).apply {
            onSuccess = BannerResponseHandler(owner)
            onError = BannerErrorHandler(owner)
            onCancel = CancellationCallback.NO_OP_8
        }
    }

}
