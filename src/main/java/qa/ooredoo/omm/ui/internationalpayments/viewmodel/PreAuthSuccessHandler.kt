/*
 * Success callback for a pre-auth response: progress goes off first with the given isProgressBtn
 * flag. A TransactionPreAuthNAuthResponse with status code "0" is published to statement, and its
 * systemId is stored in sharedPref. Any other code becomes a red-bar ApiErrorModel.
 */
package qa.ooredoo.omm.ui.internationalpayments.viewmodel

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import app.response.ResponseUtils
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse

internal class PreAuthSuccessHandler(
    private val viewModel: InternationalPaymentsViewModel,
    private val isProgressBtn: Boolean
) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(it: Any): Unit {
        viewModel.showProgressBar(false, isProgressBtn)
        // A result of any other type only turns progress off.
        if (it is TransactionPreAuthNAuthResponse) {
            if (ResponseUtils.hasStatusCode(it, "0")) {
                viewModel.statement.setValue(it)
                // The system id of the transaction is kept for the following calls.
                viewModel.sharedPref
                    .setString("systemId", it.transaction?.systemId!!)
            } else {
                // The status value and code of the response are carried into the snackbar error
                // unchanged.
                viewModel.handleApiError(
                    ApiErrorModel(it.status.value, it.status.code, SnackbarType.RED_BAR)
                )
            }
        }
    }
}
