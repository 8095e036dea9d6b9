/*
 * Handles a processed QR scan response for the scanner fragment. A status code of "0" logs a
 * scan-success analytics event, copies the trip details into the shared KarwaTripDataHolder and
 * opens the scan-and-pay screen. Any other code shows an error message built from the status code
 * and value.
 */
package qa.ooredoo.omm.ui.dashboard

import android.content.Intent
import karwa.KarwaTripDataHolder
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.ProcessQRDataResponse
import qa.ooredoo.omm.ui.dashboard.viewmodel.QrCodeViewModel
import app.util.CommonUtils

class QrScanResultHandler(
    private val fragment: QrScannerFragment,
    private val qrCodeViewModel: QrCodeViewModel
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(it: Any?) {
        it as ProcessQRDataResponse
        if (it.status.code == "0") {
            // Analytics goes through the fragment's own viewModel, cast to QrCodeViewModel.
            with(fragment) {
                (viewModel as QrCodeViewModel).submitQrCode(
                    "click",
                    "karwa_scan_success",
                    getAnalyticsKey("")
                )
                // The holder is filled before the activity starts, and missing response fields get
                // default values.
                KarwaTripDataHolder.also { holder ->
                    holder.tripData = it.respBean.tripData ?: ""
                    // The amount is divided by 100 as a float, so 1250 becomes 12.5.
                    holder.amount = (it.respBean.amount ?: 0).toFloat() / 100
                    holder.tripId = it.respBean.tripId ?: ""
                    holder.tripType = it.respBean.tripType ?: 0
                }
                with(fragment.requireContext()) {
                    startActivity(
                        Intent().setClassName(this, "qa.ooredoo.omm.ui.karwascanandpay.activity.KarwaScanAndPayActivity")
                    )
                }
            }
        } else
            with(fragment) {
                QrScannerFragment.showError(this, CommonUtils.getErrorMessage(requireContext(), it.status.code, it.status.value))
            }
    }
}
