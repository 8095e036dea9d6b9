/*
 * Success callback that handles status code "0" by publishing categories, vouchers and purchased
 * vouchers to three state holders; any other code clears otpSent and raises a red-bar API error.
 */
package qa.ooredoo.omm.ui.urbanpoint.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.UpVoucherInfoResponse

internal class VoucherInfoResponseHandler internal constructor(
    private val viewModel: UrbanPointViewModel
) : Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(it: Any) {
        // Results of any other type return here and leave all state unchanged.
        val response = it as? UpVoucherInfoResponse ?: return
        with(viewModel) {
            if (response.status.code == "0") {
                loadingState.value = response.voucherCategories
                outletsState.value = response.vouchers
                voucherState.value = response.purchasedVouchers
            } else {
                // This matches ErrorClearingFlagHandler, so otpSent ends false whether the request
                // fails or returns a non-zero status.
                otpSent.value = false
                handleApiError(
                    ApiErrorModel(
                        response.status.value,
                        response.status.code,
                        SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
