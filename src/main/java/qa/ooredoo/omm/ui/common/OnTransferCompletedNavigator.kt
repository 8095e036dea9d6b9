/*
 * Success callback for a transfer that builds analytics attributes from the formatted transaction
 * date and amount and logs TRANSACTION_SUCCESS. It then copies the transaction id, date and share
 * text into the fragment's recipientInfo and swaps TransferSubmittedFragment into
 * local_transfer_container. The FragmentTransaction comes from the caller and is committed here.
 * Navigation happens only while the fragment's view is RESUMED; otherwise recipientInfo is still
 * updated but the screen does not change.
 */
package qa.ooredoo.omm.ui.common

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import app.util.AnalyticsEvent
import app.util.CommonUtils
import app.util.DateFormatType
import app.util.FeedbackHelper
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse

/**
 * Handles a successful transfer response and opens the transfer submitted screen
 */

class OnTransferCompletedNavigator(
    private val transferViewModel: TransferViewModel,
    private val fragment: ReviewTransferFragment,
    private val fragmentTransaction: FragmentTransaction,
) : Lambda<Unit>(1), Function1<Any, Unit> {

    override fun invoke(output: Any) {
        /** Logging the success event of the TransactionPreAuthNAuth response
         * Setting the received data from API to recipientData to send data to TransferSubmittedFragment
         */

        output as TransactionPreAuthNAuthResponse

        // When the response has no txnDate, the current time in milliseconds, as a string, is
        // formatted instead so the event still carries a date.
        val millis = output.transaction?.txnDate ?: System.currentTimeMillis().toString()
        val txnDateFormatted = CommonUtils.formatMillis(millis, DateFormatType.LANG_DATE_MON_YEAR_TIME)
        // A missing amount is reported as "0".
        val amount = output.transaction?.amount?.toString() ?: "0"

        val attributes =
            transferViewModel.buildTransactionParams(txnDateFormatted, "Qatar", amount)
        FeedbackHelper.logAnalyticsEvent(AnalyticsEvent.TRANSACTION_SUCCESS, attributes, "local_transfer", "easypay_QMM_to_QNB")

        // recipientInfo keeps its earlier txnId and txnDate unless the response supplies non-null
        // values; shareText, by contrast, is replaced on every call, with an empty string when
        // absent.
        if (output.transaction!!.systemId != null) fragment.recipientInfo.txnId = output.transaction?.systemId!!
        if (output.transaction?.txnDate != null) fragment.recipientInfo.txnDate = output.transaction?.txnDate!!
        fragment.recipientInfo.shareText = output.shareText ?: ""
        // Starts up transfer submitted screen
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            fragmentTransaction.replace(
                R.id.local_transfer_container,
                TransferSubmittedFragment().apply {
                    // recipientInfo is passed as a Parcelable under "recipientData", so the new
                    // screen receives the values filled in just above.
                    arguments = Bundle().apply { putParcelable("recipientData", fragment.recipientInfo) }
                },
                null,
            )
            // Adding to the back stack lets Back undo the replace and return to the previous
            // fragment.
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()
        }
    }
}
