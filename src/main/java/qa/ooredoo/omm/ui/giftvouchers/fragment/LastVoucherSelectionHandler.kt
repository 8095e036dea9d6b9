/*
 * Callback for a products response on the home fragment. While the fragment's view is RESUMED, it
 * takes the last product in the list, stores it as the selected product in
 * GiftVoucherStateHolder's shared model, and navigates to the whom-to-gift screen. The next screen
 * reads its product from that holder.
 */
package qa.ooredoo.omm.ui.giftvouchers.fragment

import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import app.giftvoucher.GiftVoucherStateHolder
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.GiftVouchersProductsResponse

/** Stores selected product and navigates to whom-to-gift page. */

class LastVoucherSelectionHandler(private val fragment: GiftVouchersHomeFragment) : 
    (GiftVouchersProductsResponse) -> Unit {

    override fun invoke(response: GiftVouchersProductsResponse) {
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            if (response.productsList?.size!! > 0) {
                // With three products, this stores the one at index 2.
                val lastItem = response.productsList[response.productsList.size - 1]
                GiftVoucherStateHolder.giftVoucherModel.giftVoucherProduct =
                    lastItem
                fragment.findNavController()
                    .navigate(R.id.action_giftVouchersHomeFragment_to_giftVouchersWhomToGiftFragment)
            }
        }
    }
}
