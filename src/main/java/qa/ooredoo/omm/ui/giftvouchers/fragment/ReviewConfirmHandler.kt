/*
 * Runs when the review screen is confirmed. It first passes click analytics values to the view
 * model's redeemVoucher call. It then navigates to the OTP screen when the review details require
 * an OTP, and otherwise authorizes the transaction directly with the transaction id and product
 * type.
 */
package qa.ooredoo.omm.ui.giftvouchers.fragment

import androidx.navigation.fragment.findNavController
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.giftvouchers.viewmodel.GiftVouchersViewModel

class ReviewConfirmHandler(private val fragment: GiftVouchersReviewFragment) : () -> Unit {
    override fun invoke() {
        (fragment.viewModel as GiftVouchersViewModel)
            .redeemVoucher(
                "click",
                "btn_topup_review_click",
                fragment.getAnalyticsKey(""))

        if (fragment.reviewDetails.otpRequiredForTxn) {
            fragment.findNavController().navigate(R.id.action_giftVouchersReviewFragment_to_giftVouchersOtpFragment)
        } else {
            (fragment.viewModel as GiftVouchersViewModel)
                .authorizeTransaction(
                    "", fragment.reviewDetails.txnId,
                    fragment.reviewDetails.giftVoucherProduct.productType.orEmpty(), false
                )
        }
    }
}
