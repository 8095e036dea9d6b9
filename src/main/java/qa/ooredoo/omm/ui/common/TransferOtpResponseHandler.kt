/*
 * Routes an OTP authorization result for a transfer by its status code. Code "0" logs a success
 * analytics event, copies the transaction id, date and share text into the fragment's
 * recipientInfo, and opens the submitted screen with that data. The catch-all branch opens the
 * same screen without analytics or share text, and records the status code in errCode. Both
 * navigating branches write to the shared recipientInfo and the global CommonUtils.hasOtpError
 * flag, and commit the injected transaction only while the view is resumed.
 */
package qa.ooredoo.omm.ui.common

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import app.response.ResponseUtils
import app.util.AnalyticsEvent
import app.util.CommonUtils
import app.util.DateFormatType
import app.util.FeedbackHelper

/*
 * Response handler for OTP authorization on transfer transactions.
 *
 * On success, and on any failure other than codes 14002 and 14003, stores the response data
 * in the fragment's recipient data and navigates to [TransferSubmittedFragment].
 * On codes 14002 and 14003 the OTP input is cleared and the error message is shown.
 */
class TransferOtpResponseHandler(
    private val viewModel: OtpViewModel,
    private val fragment: EnterOtpFragment,
    private val fragmentTransaction: FragmentTransaction
) : (TransactionPreAuthNAuthResponse) -> Unit {
    override fun invoke(response: TransactionPreAuthNAuthResponse) {
        when {
            ResponseUtils.hasStatusCode(
                response, "0"
            ) -> {
                // When the response has no transaction date, the current time in milliseconds, as
                // a string, is passed to formatMillis instead.
                val dateString = response.transaction?.txnDate
                    ?: System.currentTimeMillis().toString()
                // The country is fixed as "Qatar", and the amount becomes "0" when the transaction
                // or its amount is null.
                FeedbackHelper.logAnalyticsEvent(
                    AnalyticsEvent.TRANSACTION_SUCCESS,
                    viewModel.buildTransactionParams(
                        CommonUtils.formatMillis(dateString, DateFormatType.DATE_LANG_MON_YEAR),
                        "Qatar",
                        response.transaction?.amount?.toString() ?: "0"
                    ),
                    "local_transfer",
                    "easypay_QMM_to_QNB"
                )
                // Clears any error left by an earlier rejected OTP, then resets the global flag
                // and requests a redraw of the input.
                fragment.binding.otpLayout.error = null
                CommonUtils.hasOtpError = false
                fragment.binding.otpInput.postInvalidate()
                // The id and date are overwritten only when present, so values already in
                // recipientInfo stay otherwise.
                if (response.transaction?.systemId != null)
                    fragment.recipientInfo.txnId = response.transaction!!.systemId!!
                if (response.transaction?.txnDate != null)
                    fragment.recipientInfo.txnDate = response.transaction!!.txnDate!!
                // A null share text is stored as an empty string, never as null.
                fragment.recipientInfo.shareText = response.shareText ?: ""
                // Outside the RESUMED state no navigation happens, though recipientInfo has
                // already been updated.
                if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    fragmentTransaction.replace(
                        R.id.local_transfer_container,
                        TransferSubmittedFragment().apply {
                            arguments = Bundle().apply {
                                putParcelable(
                                    "recipientData",
                                    fragment.recipientInfo
                                )
                            }
                        }, null
                    )
                    // Adding to the back stack lets back navigation return to the OTP screen.
                    fragmentTransaction.addToBackStack(null)
                    fragmentTransaction.commit()
                }
            }

            ResponseUtils.hasStatusCode(response, "14002") -> {
                // Empties the entered code for a retry; the non-null assertion throws if the
                // field's text is null.
                fragment.binding.otpInput.text!!.clear()
                // getErrorMessage receives fallbackMessage as the text to use when the response
                // carries no usable message.
                fragment.binding.otpLayout.error = ResponseUtils.getErrorMessage(
                    response,
                    fragment.requireContext(),
                    ResponseUtils.fallbackMessage(fragment.requireContext(), response)
                )
                CommonUtils.hasOtpError = true
                fragment.binding.otpInput.postInvalidate()
            }

            // Handled exactly like 14002: the user stays on the OTP screen with the error shown.
            ResponseUtils.hasStatusCode(response, "14003") -> {
                fragment.binding.otpInput.text!!.clear()
                fragment.binding.otpLayout.error = ResponseUtils.getErrorMessage(
                    response,
                    fragment.requireContext(),
                    ResponseUtils.fallbackMessage(fragment.requireContext(), response)
                )
                CommonUtils.hasOtpError = true
                fragment.binding.otpInput.postInvalidate()
            }

            else -> {
                // Any other code, including failures, is treated as final: the OTP error state is
                // cleared and the flow moves on.
                fragment.binding.otpLayout.error = null
                CommonUtils.hasOtpError = false
                fragment.binding.otpInput.postInvalidate()
                if (response.transaction != null) {
                    if (response.transaction!!.systemId != null)
                        fragment.recipientInfo.txnId = response.transaction!!.systemId!!
                    if (response.transaction!!.txnDate != null)
                        fragment.recipientInfo.txnDate = response.transaction!!.txnDate!!
                }

                // Only this branch sets errCode, so the parcel passed on carries the status code
                // alongside the transaction data.
                fragment.recipientInfo.errCode = response.status.code
                if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    fragmentTransaction.replace(
                        R.id.local_transfer_container,
                        TransferSubmittedFragment().apply {
                            arguments = Bundle().apply {
                                putParcelable(
                                    "recipientData",
                                    fragment.recipientInfo
                                )
                            }
                        }, null
                    )
                    fragmentTransaction.addToBackStack(null)
                    fragmentTransaction.commit()
                }
            }
        }
        // Runs after every branch, including when navigation was skipped.
        fragment.binding.otpInput.performClick()
    }
}
