/*
 * Error callback installed by VoucherInfoBinder; it sets otpSent to false first and then forwards
 * the ErrorModel to the view model's handleError.
 */
package qa.ooredoo.omm.ui.urbanpoint.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ErrorModel

internal class ErrorClearingFlagHandler internal constructor(
    private val viewModel: UrbanPointViewModel
) : Lambda<Unit>(1), (ErrorModel) -> Unit {
    override fun invoke(it: ErrorModel) {
        with(viewModel) {
            otpSent.value = false
            this.handleError(it)
        }
    }
}
