package qa.ooredoo.omm.ui.common

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import qa.ooredoo.omm.ui.dashboard.MainActivity
import app.response.ResponseUtils
import app.util.CommonUtils

/**
 * Handles the transaction initiation response and, on success, commits the
 * given fragment transaction to the review transfer screen.
 */
class TransactionPreAuthNavigator(
    private val fragment: EnterAmountFragment, private val transaction: FragmentTransaction
) : (TransactionPreAuthNAuthResponse) -> Unit {
    /**
     * The FragmentTransaction comes from the caller and is committed here. A transaction can be
     * committed only once, so this instance handles at most one "0" response.
     */
    override fun invoke(response: TransactionPreAuthNAuthResponse) {
        // Responses that arrive while the view is not resumed are ignored.
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            when (response.status.code) {
                "0" -> {
                    // Success: Store transaction details in recipient data for transfer review and submission
                    response.transaction?.let { transactionData ->
                        fragment.getRecipientInfo().txnId = transactionData.externalTxnId!!
                        // txnId is taken from externalTxnId here.
                        fragment.getRecipientInfo().amount = transactionData.amount.toString()
                        // payerFee is stored through toString(), with no "0.00" substitution.
                        fragment.getRecipientInfo().payerFee = transactionData.payerFee.toString()
                        // A missing OTP flag is read as false.
                        fragment.getRecipientInfo().otpRequired = transactionData.otpRequiredForTxn ?: false
                    }

                    // Navigate to the review transfer screen to allow user confirmation before processing
                    transaction.replace(
                        R.id.local_transfer_container, ReviewTransferFragment().apply {
                            arguments = Bundle().apply {
                                putParcelable("recipientData", fragment.getRecipientInfo())
                            }
                        }).addToBackStack(null)
                    // Navigation happens even when response.transaction is null. In that case the
                    // recipient info is left unchanged.
                    transaction.commit()
                }

                "14134" -> {
                    // Code 14134: set the session flag and restart MainActivity, clearing the task
                    CommonUtils.isSessionExpired = true
                    // MainActivity is started before finishAffinity() closes this activity and the
                    // ones below it in the task.
                    fragment.requireActivity().apply {
                        startActivity(Intent(this, MainActivity::class.java))
                        finishAffinity()
                    }
                }

                else -> {
                    // Handle error scenarios: Show the failure reason and disable further submissions
                    fragment.binding.errorText.visibility = View.VISIBLE

                    val context = fragment.requireContext()
                    val errorMessage = ResponseUtils.getErrorMessage(
                        response, context,
                        ResponseUtils.fallbackMessage(context, "requireContext(...)", response)
                    )

                    fragment.binding.errorText.text = errorMessage
                    // Submit stays disabled, and the error text stays visible after this response.
                    fragment.setSubmitEnabled(false)
                }
            }
        }
    }
}
