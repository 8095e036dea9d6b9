/*
 * After OTP authorization, stores the returned transaction details and moves from the OTP screen
 * to the confirmation screen.
 */
package qa.ooredoo.omm.ui.giftvouchers.fragment

import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.VoucherTxnStatusResponse
import qa.ooredoo.omm.ui.giftvouchers.viewmodel.GiftVouchersViewModel

class OtpTxnStatusHandler(
    private val fragment: GiftVouchersOtpFragment,
    private val viewModel: GiftVouchersViewModel
) : (VoucherTxnStatusResponse) -> Unit {
    override fun invoke(response: VoucherTxnStatusResponse) {
        fragment.run {
            // Updates that arrive while the view is not resumed are dropped, so no navigation
            // starts from a screen that is not in front.
            if (viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) return@run

            // Null shareText and voucherNumber are stored as empty strings. An empty shareText
            // makes the confirmation screen's share action show an error.
            GiftVouchersViewModel.storeTransactionDetails(
                response.txnId,
                response.txnDate.toString(),
                response.txnStatus,
                response.shareText ?: "",
                response.voucherNumber ?: ""
            )

            findNavController().navigate(R.id.action_giftVouchersOtpFragment_to_giftVouchersConfirmationFragment)
        }
    }
}
