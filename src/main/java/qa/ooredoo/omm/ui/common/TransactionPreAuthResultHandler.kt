package qa.ooredoo.omm.ui.common

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import qa.ooredoo.omm.ui.dashboard.MainActivity
import app.response.ResponseUtils
import app.util.CommonUtils

/**
 * TRANSACTION PREAUTH RESULT HANDLER (Amount Screen)
 *
 * Handles the transaction initiation response on the Enter Amount screen.
 * On success (when the recipient status is "0"): copies the transaction details
 * (systemId, amount, payerFee, otpRequired, payee last name) into the recipient
 * data and navigates to ReviewTransferFragment.
 *
 * When navigatedFrom == SCANANDPAY, the navigation source and the
 * p2pForServiceEnabled flag are passed to ReviewTransferFragment as well.
 *
 * On error code 14134: sets the session flag and restarts MainActivity.
 * On any other error: displays the error message inline and disables submit.
 */
class TransactionPreAuthResultHandler(private val fragment: EnterAmountFragment) :
    (TransactionPreAuthNAuthResponse) -> Unit {
    override fun invoke(response: TransactionPreAuthNAuthResponse) {
        // Only act while the view is resumed
        if (fragment.viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) return

        // Responses that arrive while the view is not resumed are dropped, not queued. Success
        // needs response code "0", recipient status "0" and a non-null transaction. Otherwise
        // nothing happens: no navigation and no error.
        if (ResponseUtils.hasStatusCode(response, "0")) {
            if (fragment.getRecipientInfo().status == "0") {
                response.transaction?.let { transactionInfo ->
                    // Populate the recipient data with confirmed transaction details
                    fragment.getRecipientInfo().txnId = transactionInfo.systemId ?: "0"
                    fragment.getRecipientInfo().amount = transactionInfo.amount.toString()

                    // Sanitize payer fee: missing or "0" is shown as "0.00"
                    fragment.getRecipientInfo().payerFee =
                        if (transactionInfo.payerFee == null) "0.00"
                        else if (transactionInfo.payerFee == "0") "0.00" else transactionInfo.payerFee!!

                    // A missing OTP flag is read as false.
                    fragment.getRecipientInfo().otpRequired = transactionInfo.otpRequiredForTxn ?: false
                    // The earlier payeeLastName is kept unless the response carries one.
                    transactionInfo.payeeLastName?.let {
                        fragment.getRecipientInfo().payeeLastName = it
                    }

                    // Only the exact string "SCANANDPAY" takes this branch. Both branches replace
                    // fragment_container_wallet. They differ only in the two extra arguments.
                    if (fragment.navigatedFrom == "SCANANDPAY") {
                        // QR payment flow: also pass the navigation source and the p2pForServiceEnabled flag
                        val isPreAcceptTimerPaymentSent = fragment.isP2pForServiceEnabled
                        fragment.requireActivity().supportFragmentManager.beginTransaction().apply {
                            replace(
                                R.id.fragment_container_wallet,
                                ReviewTransferFragment().apply {
                                    arguments = Bundle().apply {
                                        putString("navigatedFrom", "SCANANDPAY")
                                        // The argument key is "p2pForServiceEnabled", and its
                                        // value is the fragment's isP2pForServiceEnabled.
                                        putBoolean("p2pForServiceEnabled", isPreAcceptTimerPaymentSent)
                                        // The recipient info is put after the fields above were
                                        // filled, so the review screen sees the transaction
                                        // details.
                                        putParcelable("recipientData", fragment.getRecipientInfo())
                                    }
                                }
                            )
                            addToBackStack(null)
                            // With addToBackStack, back pops this replace and restores the amount
                            // screen.
                            commit()
                        }
                    } else {
                        // Standard P2P transfer flow: navigate directly to the review screen
                        fragment.requireActivity().supportFragmentManager.beginTransaction().apply {
                            replace(
                                R.id.fragment_container_wallet,
                                ReviewTransferFragment().apply {
                                    arguments = Bundle().apply {
                                        putParcelable("recipientData", fragment.getRecipientInfo())
                                    }
                                }
                            )
                            addToBackStack(null)
                            commit()
                        }
                    }
                }
            }
        }
        else if (ResponseUtils.hasStatusCode(response, "14134")) {
            // Code 14134: set the session flag and restart MainActivity, clearing the task
            CommonUtils.isSessionExpired = true
            // MainActivity is started before finishAffinity() closes this activity and the ones
            // below it in the task.
            fragment.requireActivity().apply {
                startActivity(Intent(this, MainActivity::class.java))
                finishAffinity()
            }
        } else {
            // Any other transaction initiation failure: show the error message inline
            fragment.binding.errorText.visibility = View.VISIBLE
            val context = fragment.requireContext()
            fragment.binding.errorText.text = ResponseUtils.getErrorMessage(
                response, context,
                ResponseUtils.fallbackMessage(context, "requireContext(...)", response)
            )
            // After a failure, submit stays disabled and the error text stays visible. This
            // handler never resets either.
            fragment.setSubmitEnabled(false)
        }
    }
}
