package qa.ooredoo.omm.ui.internationalpayments.viewmodel

import ke.OneArgFunction
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

internal class CommonResponseSuccessHandler(
    private val viewModel: InternationalPaymentsViewModel
) : Lambda<Unit>(1), OneArgFunction<Any, Unit> {
    override fun invoke(it: Any): Unit {
        viewModel.showProgressBar(false, false)
        // Any other response type is dropped silently, after the progress bar call has already
        // run.
        if (it is CommonResponse) {
            viewModel.getVoucherList().c(it)
        }
    }
}
