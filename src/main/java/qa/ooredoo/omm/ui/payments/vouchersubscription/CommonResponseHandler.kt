/*
 * Result callback that hides the progress bar, then posts the result to the view model's
 * otpSendState only when it is a CommonResponse, so observers receive the OTP send result.
 */
package qa.ooredoo.omm.ui.payments.vouchersubscription

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

internal class CommonResponseHandler(private val viewModel: VoucherSubscriptionViewModel): Lambda<Unit>(1), Function1<Any, Unit>{
    override fun invoke(response: Any): Unit {
        viewModel.showProgressBar(false, true)
        if (response is CommonResponse) {
            viewModel.otpSendState.setValue(response)
        }
        return Unit
    }
}
