/*
 * Success handler for the transaction-status request. It hides the progress bar first. Then on
 * status code 0 it sets the response on postpaidData's value, and on any other code it shows the
 * status as a red snackbar error.
 */
package qa.ooredoo.omm.ui.topuprevamp

import kotlin.jvm.internal.Lambda
import kotlin.Function1
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonGetTxnStatusResponse

class TxnStatusSuccessCallback(
    private val vm: TopUpRevampViewModel,
    private val isProgressBtn: Boolean
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        vm.showProgressBar(false, isProgressBtn)
        // The progress bar is hidden before this type check, so a response of another type still
        // clears it.
        if (p1 is CommonGetTxnStatusResponse) {
            if (p1.status.code == "0") {
                vm.postpaidData.value.setValue(p1)
            } else {
                vm.handleApiError(
                    ApiErrorModel(
                        p1.status.value,
                        p1.status.code,
                        SnackbarType.RED_BAR
                    )
                )
            }
        }
        return Unit
    }
}
