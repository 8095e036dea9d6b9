/*
 * Buy-button action for the whom-to-gift screen. It records the giftAFriend choice in the shared
 * gift voucher model, stores the recipient details through
 * GiftVouchersViewModel.storeFriendDetails, and then calls startPurchase. With self chosen, the
 * name and message are empty strings, and the number is the sender's own with spaces removed and
 * its prefix stripped by CommonUtils. Otherwise the name, message and mobile inputs are passed on
 * as typed.
 */
package qa.ooredoo.omm.ui.giftvouchers.fragment

import app.databinding.BaseGiftVoucherTopUpBinding
import app.giftvoucher.GiftVoucherStateHolder
import qa.ooredoo.omm.ui.giftvouchers.viewmodel.GiftVouchersViewModel
import app.util.CommonUtils

/** Stores the recipient details from the inputs and starts the purchase. */
class SubmitRecipientAction(private val fragment: GiftVouchersWhomToGiftFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel as GiftVouchersViewModel
        GiftVoucherStateHolder.giftVoucherModel.giftVoucher.giftAFriend = fragment.giftAFriend
        val binding = fragment.binding as BaseGiftVoucherTopUpBinding
        // The branch follows the radio state, not the giftAFriend flag stored just above.
        if (binding.selfRadio.isChecked) {
            GiftVouchersViewModel.storeFriendDetails(
                "", "",
                CommonUtils.stripNumberPrefix(viewModel.fullSenderMsisdn.replace(" ", ""))
            )
            viewModel.startPurchase()
        } else {
            var recieverMsisdn = binding.mobileInput.text.toString()
            recieverMsisdn =
                recieverMsisdn.ifEmpty { "" }
            GiftVouchersViewModel.storeFriendDetails(
                binding.nameInput.text.toString(),
                binding.messageInput.text.toString(),
                recieverMsisdn
            )
            viewModel.startPurchase()
        }
    }
}
