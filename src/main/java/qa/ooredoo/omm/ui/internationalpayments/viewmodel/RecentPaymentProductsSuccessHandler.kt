/*
 * Success callback that turns progress off and publishes a GetRecentPaymentProductsResponse to
 * tf2Services.
 */
package qa.ooredoo.omm.ui.internationalpayments.viewmodel

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.GetRecentPaymentProductsResponse

internal class RecentPaymentProductsSuccessHandler(
    private val viewModel: InternationalPaymentsViewModel
) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(it: Any): Unit {
        viewModel.showProgressBar(false, false)
        // A wrong result type, or a status code other than "0", is dropped without calling
        // handleApiError, so no error is shown.
        if (it is GetRecentPaymentProductsResponse && it.status.code == "0") {
            viewModel.tf2Services.setValue(it)
        }
    }
}
