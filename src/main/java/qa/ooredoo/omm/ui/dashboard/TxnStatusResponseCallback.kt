/*
 * Handles a transaction status response opened from the notifications screen. On success it copies
 * the response into view model state for the flow named by the fragment's query, KARWA_PAYMENT or
 * GOVERNMENT. It then opens that flow's activity, but only while the view is resumed; any other
 * query does nothing. On failure it hides the progress bar and reports the status as a red
 * snackbar error.
 */
package qa.ooredoo.omm.ui.dashboard

import android.content.Intent
import androidx.lifecycle.Lifecycle
import app.util.CommonUtils
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonGetTxnStatusResponse
import qa.ooredoo.omm.ui.dashboard.viewmodel.DashboardViewModel2

class TxnStatusResponseCallback(
    private val fragment: NotificationsGroupFragment,
    private val viewModel: DashboardViewModel2
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(result: Any?) {
        val response = result as CommonGetTxnStatusResponse

        // Only code "0" counts as success.
        if (response.status.code == "0") {
            if (fragment.query == "KARWA_PAYMENT") {
                with(viewModel.karwaTripData.state) {
                    txnId = response.txnId.toString()
                    // Amounts are parsed from the response and default to 0 when absent. For
                    // example, txnAmount "10" and txnFee "0.5" give a totalAmount of 10.5. A
                    // missing date falls back to the current time in milliseconds.
                    amount = response.txnAmount?.toFloat() ?: 0f
                    fee = response.txnFee?.toFloat() ?: 0f
                    totalAmount = amount + fee
                    txnDate = response.txnDate?.toLong() ?: System.currentTimeMillis()
                    shareText = response.shareText ?: ""
                    // A missing status is treated as INPROCESS.
                    txnStatus = response.txnStatus ?: "INPROCESS"
                    tripId = response.tripId ?: ""
                }

                // The trip state is filled even when the view is not resumed, but the activity
                // starts only while the view is on screen.
                if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    val context = fragment.requireContext()
                    val intent = Intent().setClassName(context, "qa.ooredoo.omm.ui.karwascanandpay.activity.KarwaScanAndPayActivity")
                    intent.putExtra(CommonUtils.EXTRA_SOURCE, "NOTIFICATION")
                    context.startActivity(intent)
                }

            } else if (fragment.query == "GOVERNMENT") {

                with(viewModel.countryList.intlPaymentsData) {
                    status = response.txnStatus ?: ""

                    txnDate = response.txnDate ?: System.currentTimeMillis().toString()
                    shareText = response.shareText ?: ""

                    operatorName = response.operatorTitle ?: ""
                    productName = response.productName ?: ""

                    destAmount = response.destAmount ?: ""

                    spareValue = response.productCurrency ?: ""
                    spareValue1 = response.txnAmount ?: ""
                    // In this flow the amount stays a string, the paid currency is fixed to QAR,
                    // and the product currency goes into spareValue.
                    spareValue2 = "QAR"
                    accountIdLabel = response.accountIdLabel ?: ""
                    accountIdValue = response.accountIdValue ?: ""

                    // The month count is worked out from the from and to dates in yyyy-MM-dd form.
                    // The raw dates are also kept in fieldData under FROM_DATE and TO_DATE.
                    val monthsBetween = CommonUtils.getMonthCount(response.fromMonth ?: "",
                        response.toMonth ?: "",
                        "yyyy-MM-dd")
                    contributionMonths = monthsBetween

                    fieldData["FROM_DATE"] = response.fromMonth ?: ""
                    fieldData["TO_DATE"] = response.toMonth ?: ""

                    referenceNumber = response.txnRef ?: ""
                    txnId = response.txnId ?: ""
                }

                if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    val context = fragment.requireContext()
                    context.startActivity(Intent().setClassName(context, "qa.ooredoo.omm.ui.internationalpayments.activity.IntlPaymentsActivity")
                        .putExtra(CommonUtils.launchActionKey, "NOTIFICATION"))
                }
            }
        } else {
            viewModel.showProgressBar(false, false)
            // The status value becomes the error message, and the status code is passed through
            // unchanged.
            viewModel.handleApiError(ApiErrorModel(message = response.status.value,
                code = response.status.code, snackbarType = SnackbarType.RED_BAR))
        }
    }

}
