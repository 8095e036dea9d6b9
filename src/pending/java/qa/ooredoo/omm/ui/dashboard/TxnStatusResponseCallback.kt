package qa.ooredoo.omm.ui.dashboard

import android.content.Intent
import androidx.lifecycle.Lifecycle
import app.util.CommonUtils
import com.google.android.gms.internal.measurement.x2_2
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonGetTxnStatusResponse
import qa.ooredoo.omm.ui.dashboard.viewmodel.NotificationsViewModel
import qa.ooredoo.omm.ui.karwascanandpay.activity.KarwaScanAndPayActivity

/**
 * Fills view model state from a transaction status response and opens the matching screen. Which
 * state is filled depends on fragment.query.
 */
class TxnStatusResponseCallback(
    private val fragment: NotificationsGroupFragment,
    private val viewModel: NotificationsViewModel
) : Lambda<Any>(1), (Any?) -> Any {

    override fun invoke(result: Any?): Any {
        val response = result as CommonGetTxnStatusResponse

        // Only status code "0" counts as success. Any other code hides the progress bar and raises
        // a red snackbar carrying the status value and code.
        if (response.status.code == "0") {
            if (fragment.query == "KARWA_PAYMENT") {
                with(viewModel.karwaQRState) {
                    txnId = response.txnId.toString()
                    txnAmount = response.txnAmount?.toFloat() ?: 0f
                    txnFee = response.txnFee?.toFloat() ?: 0f
                    // A missing amount or fee counts as 0, e.g. amount 10.5 and fee 0.5 give a
                    // total of 11.0.
                    totalAmount = txnAmount + txnFee
                    // A missing date falls back to the current time in milliseconds. The other
                    // branch keeps the date as a string instead.
                    txnDate = response.txnDate?.toLong() ?: System.currentTimeMillis()
                    shareText = response.shareText ?: ""
                    txnStatus = response.txnStatus ?: "INPROCESS"
                    tripId = response.tripId ?: ""
                }

                // The state above is stored even when the view is not resumed, but the screen is
                // launched only while resumed.
                if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    val context = fragment.requireContext()
                    val intent = Intent(context, KarwaScanAndPayActivity::class.java)
                    intent.putExtra(CommonUtils.EXTRA_SOURCE, "NOTIFICATION")
                    context.startActivity(intent)
                }

            } else if (fragment.query == "GOVERNMENT") {

                with(viewModel.intlPaymentsData) {
                    status = response.txnStatus ?: ""

                    txnDate = response.txnDate ?: System.currentTimeMillis().toString()
                    shareText = response.shareText ?: ""

                    operatorName = response.operatorTitle ?: ""
                    productName = response.productName ?: ""

                    destAmount = response.destAmount ?: ""

                    spareValue = response.productCurrency ?: ""
                    spareValue1 = response.txnAmount ?: ""
                    // The amount is always labelled QAR, while spareValue carries the product
                    // currency.
                    spareValue2 = "QAR"
                    accountIdLabel = response.accountIdLabel ?: ""
                    accountIdValue = response.accountIdValue ?: ""

                    // Counts the months between fromMonth and toMonth, both parsed as yyyy-MM-dd.
                    // Missing bounds are passed as empty strings.
                    val monthsBetween = CommonUtils.monthsBetween(response.fromMonth ?: "",
                        response.toMonth ?: "",
                        "yyyy-MM-dd")
                    contributionMonths = monthsBetween

                    fieldData["FROM_DATE"] = response.fromMonth ?: ""
                    fieldData["TO_DATE"] = response.toMonth ?: ""

                    referenceNumber = response.txnRef ?: ""
                    txnId = response.txnId ?: ""
                }

                if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    x2_2.H(fragment.requireContext(), "NOTIFICATION")
                }
            }
        } else {
            viewModel.showProgressBar(false, false)
            viewModel.handleApiError(ApiErrorModel(message = response.status.value,
                errorCode = response.status.code, type = SnackbarType.RED_BAR))
        }
        return Unit
    }

}
