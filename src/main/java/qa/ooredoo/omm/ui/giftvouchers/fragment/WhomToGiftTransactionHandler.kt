/*
 * Callback for the pre-auth transaction response on the whom-to-gift screen. It copies the
 * transaction's system id, OTP requirement and payer fee into the shared gift voucher model. It
 * then navigates to the review screen only if the fragment's view is RESUMED, so the stored values
 * are updated even when no navigation happens.
 */
package qa.ooredoo.omm.ui.giftvouchers.fragment

import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import app.giftvoucher.GiftVoucherStateHolder
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import qa.ooredoo.omm.ui.giftvouchers.viewmodel.GiftVouchersViewModel

/** Stores transaction details and navigates to review page. */
class WhomToGiftTransactionHandler(
    private val viewModel: GiftVouchersViewModel,
    private val fragment: GiftVouchersWhomToGiftFragment
) : (TransactionPreAuthNAuthResponse) -> Unit {

    override fun invoke(response: TransactionPreAuthNAuthResponse) {
        val txnId = response.transaction?.systemId.orEmpty()
        val otpRequired = response.transaction?.otpRequiredForTxn == true
        // A missing payerFee defaults to "0", a missing system id becomes an empty string, and a
        // null OTP flag counts as false.
        val payerFee = response.transaction!!.payerFee ?: "0"

        GiftVoucherStateHolder.let {
            it.giftVoucherModel.apply {
                this.txnId = txnId
                this.otpRequiredForTxn = otpRequired
                this.payerFee = payerFee
            }
        }

        // The state is stored before this check, so the review screen can read it from
        // GiftVoucherStateHolder once navigation happens.
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            fragment.findNavController().navigate(
                R.id.action_giftVouchersWhomToGiftFragment_to_giftVouchersReviewFragment
            )
        }
    }
}
