/*
 * Handles the products response for the buy-again screen. It acts only while the fragment's view
 * is resumed and the list has at least one entry. In that case it stores the last product in the
 * shared gift voucher state and then navigates to the who-to-gift screen.
 */
package qa.ooredoo.omm.ui.giftvouchers.fragment

import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.GiftVouchersProductsResponse
import qa.ooredoo.omm.ui.giftvouchers.viewmodel.GiftVouchersViewModel
import app.giftvoucher.GiftVoucherStateHolder

class BuyAgainProductsHandler(private val fragment: GiftVouchersBuyAgainFragment) :
    (GiftVouchersProductsResponse) -> Unit {
    override fun invoke(result: GiftVouchersProductsResponse) {
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            val productsList = result.productsList
            // A null list counts as size 0, so a null or empty list leaves the shared state
            // unchanged and does not navigate.
            if ((productsList?.size ?: 0) > 0) {
                with(fragment.viewModel as GiftVouchersViewModel) {
                    // The last product becomes the one to buy again
                    GiftVoucherStateHolder.giftVoucherModel.giftVoucherProduct = productsList!![productsList.size - 1]
                }

                fragment.findNavController().navigate(R.id.action_giftVouchersBuyAgainFragment_to_giftVouchersWhomToGiftFragment)
            }
        }
    }
}
