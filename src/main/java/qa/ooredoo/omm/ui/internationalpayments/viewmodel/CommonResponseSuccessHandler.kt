/*
 * Success callback that turns progress off and then publishes the result to voucherList if it is a
 * CommonResponse.
 */
package qa.ooredoo.omm.ui.internationalpayments.viewmodel

import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

internal class CommonResponseSuccessHandler(
    private val viewModel: InternationalPaymentsViewModel
) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(it: Any): Unit {
        viewModel.showProgressBar(false, false)
        // A result of any other type is dropped with no error shown, after progress has already
        // been turned off.
        if (it is CommonResponse) {
            viewModel.voucherList.setValue(it)
        }
    }
}
