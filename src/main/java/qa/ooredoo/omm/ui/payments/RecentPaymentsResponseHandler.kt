/*
 * Success callback that first hides the progress bar and ignores any reply that is not a
 * MerchantsResponse. For non-guest logins it starts the recent payments request with this
 * presenter's callbacks. It then either publishes the reply or reports its status as a red-bar API
 * error.
 */
package qa.ooredoo.omm.ui.payments

import app.network.ApiRequestType
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.MerchantsResponse

class RecentPaymentsResponseHandler(
    private val presenter: PaymentsPresenter,
) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(it: Any) {
        presenter.showProgressBar(false, false)
        if (it is MerchantsResponse) {
            // Guest logins skip only the follow-up request; the reply is still published or
            // reported below.
            if (presenter.sharedPref.getString("g_loginType")
                != "guest"
            ) {
                presenter.showProgressBar(true, false)
                presenter.paymentUseCase.executeRequest(CommonRequestHashMap.getCommonRequestHashMap(), ApiRequestType.GETRECENTPAYMENTS, PaymentsPresenterCallbacks(presenter))
            }
            if (it.status.code == "0") presenter.recentPaymentsLiveData.value.setValue(it) else presenter.handleApiError(ApiErrorModel(it.status.value, it.status.code, SnackbarType.RED_BAR))
        }
    }
}
