/*
 * Success callback that hides the progress bar for any result, then publishes purchasedVouchers to
 * purchaseStatus or reports the status as an API error.
 */
package qa.ooredoo.omm.ui.urbanpoint.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.UpPurchasedOffersHistory

internal class PurchasedOffersHistoryHandler internal constructor(
    private val viewModel: UrbanPointViewModel
) : Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(it: Any) {
        with(viewModel) {
            showProgressBar(false, false)
            if (it is UpPurchasedOffersHistory) {
                it.status.run {
                    // Only the exact string "0" counts as success. Any other code, such as "1",
                    // goes to handleApiError with a red bar.
                    if (code == "0")
                        purchaseStatus.value = it.purchasedVouchers
                    else
                        handleApiError(ApiErrorModel(value, code, SnackbarType.RED_BAR))
                }
            }
        }
    }
}
