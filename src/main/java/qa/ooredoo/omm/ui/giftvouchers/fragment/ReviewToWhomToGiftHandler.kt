/*
 * When invoked, navigates from the review screen to the who-to-gift screen; it takes no input.
 */
package qa.ooredoo.omm.ui.giftvouchers.fragment

import androidx.navigation.fragment.findNavController
import qa.ooredoo.omm.R

class ReviewToWhomToGiftHandler(private val fragment: GiftVouchersReviewFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigate(R.id.action_giftVouchersReviewFragment_to_giftVouchersWhomToGiftFragment)
    }
}
