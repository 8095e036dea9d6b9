/*
 * Success callback: hides the progress bar, passing isOtpScreen as the second flag, and posts a
 * CommonResponse to voucherList. Any other response type is ignored.
 */
package qa.ooredoo.omm.ui.internationalpayments.viewmodel

import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class OtpResponseSuccessHandler(
    private val viewModel: InternationalPaymentsViewModel,
    private val isOtpScreen: Boolean
) : Function1<Any, Unit> {
    override fun invoke(response: Any) {
        viewModel.showProgressBar(false, isOtpScreen)
        if (response is CommonResponse) {
            viewModel.voucherList.setValue(response)
        }
    }
}
