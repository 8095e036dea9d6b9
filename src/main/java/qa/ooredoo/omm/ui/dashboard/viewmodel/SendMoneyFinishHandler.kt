/*
 * Success callback for DashboardViewModel2's send-money status call. When the code is "0", it
 * resets transactionCountLiveData to 0, publishes the response on transactionResultLiveData, and
 * then calls onSendMoneySuccess. Because setValue notifies active observers at once, they see both
 * values before onSendMoneySuccess runs. Any other code becomes a red-bar API error.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import app.response.hasStatusCode
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class SendMoneyFinishHandler(
    private val owner: DashboardViewModel2
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        p1.let {
            // A payload that is not a CommonResponse is dropped without any effect.
            when (it) {
                is CommonResponse -> {
                    if (it.hasStatusCode(
                            "0"
                        )
                    ) {
                        owner.transactionCountLiveData.setValue(
                            0
                        )
                        owner.transactionResultLiveData.setValue(
                            it
                        )
                        owner.onSendMoneySuccess()
                    } else {
                        owner.handleApiError(
                            ApiErrorModel(
                                it.status.value,
                                it.status.code,
                                SnackbarType.RED_BAR
                            )
                        )
                    }

                }
            }
        }
    }

}
