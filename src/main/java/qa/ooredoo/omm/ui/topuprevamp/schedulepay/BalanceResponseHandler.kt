/*
 * Handles the balance response of the schedule-pay flow. On status code "0" it publishes the
 * grouped balance with its currency and chains a Hala top-up min/max request. On any other code it
 * hides the progress bar and reports the status as a red-bar error. Input that is not a
 * BalanceResponse is ignored, and the progress bar is left as it was.
 */
package qa.ooredoo.omm.ui.topuprevamp.schedulepay

import app.network.ApiRequestType
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.requesthashmap.TopUpRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.BalanceResponse
import app.util.CommonUtils

internal class BalanceResponseHandler(
    private val viewModel: SchedulePayViewModel,
) : Lambda<Unit>(1), (Any) -> Unit {

    override fun invoke(any: Any) {
        if (any is BalanceResponse) {
            any.status.code.let {
                if (it == "0") {
                    // errorState carries the balance text: for a balance of 1500 in QAR, it is the
                    // grouped form of 1500 followed by " QAR".
                    viewModel.errorState.setValue(
                        CommonUtils.formatAmountWithGrouping(
                            any.availableBalance.balance.toString()
                        ) + " " +
                            any.availableBalance.currency
                    )

                    // The progress bar stays visible in this branch while the follow-up request
                    // runs. Its callbacks are set by ValidateSubscriptionConfigurer.
                    viewModel.useCase.execute(
                        TopUpRequestHashMap.commonRequestHashMap(),
                        ApiRequestType.HALATOPUPMINMAX,
                        ValidateSubscriptionConfigurer(viewModel)
                    )
                } else {
                    viewModel.showProgressBar(false, false)
                    viewModel.handleApiError(any.status.value.let { it1 ->
                        ApiErrorModel(
                            it1, any.status.code,
                            SnackbarType.RED_BAR
                        )
                    })
                }
            }
        }
    }
}
