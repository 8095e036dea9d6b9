package qa.ooredoo.omm.ui.common

import android.os.Bundle
import qa.ooredoo.omm.R
import app.util.CommonUtils

/**
 * REVIEW TRANSFER NAVIGATION ACTION (Transfer Submitted)
 *
 * Sets the returning-to-review flag and replaces the current screen with the
 * review transfer screen for the same recipient data, adding the transaction
 * to the back stack.
 */
class ShowReviewTransferAction(private val fragment: TransferSubmittedFragment) : () -> Unit {
    override fun invoke() {
        // The flag is set before the transaction is built, so it is already true when the review
        // screen is created.
        CommonUtils.isReturningToReview = true
        val transaction = fragment.requireActivity().supportFragmentManager.beginTransaction()

        // Replace the success screen with the review transfer fragment
        transaction.replace(
            R.id.local_transfer_container,
            ReviewTransferFragment().apply {
                arguments = Bundle().apply {
                    // The review screen gets the recipient info currently held by the success
                    // screen.
                    putParcelable("recipientData", fragment.getRecipientInfo())
                }
            }
        ).addToBackStack(null)
        // commit() runs asynchronously. It throws if the activity has already saved its state.
        transaction.commit()
    }
}
