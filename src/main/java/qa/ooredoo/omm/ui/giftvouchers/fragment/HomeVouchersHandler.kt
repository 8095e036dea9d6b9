/*
 * Callback for the popular vouchers response on the home fragment, and it acts only while the
 * fragment's view is RESUMED; in any other state the response is ignored. It clears the view
 * model's initialLoad flag and keeps at most five vouchers as buy-again items. It then shows or
 * hides the section's root layout by whether any items remain, and feeds both the buy-again and
 * voucher adapters again.
 */
package qa.ooredoo.omm.ui.giftvouchers.fragment

import android.view.View
import androidx.lifecycle.Lifecycle
import app.databinding.GiftVoucherBinding3
import qa.ooredoo.omm.data.model.responsemodel.GetPopularGiftVouchersResponse
import qa.ooredoo.omm.ui.giftvouchers.viewmodel.GiftVouchersViewModel

/** Updates buy-again vouchers, toggles their section visibility and refreshes both adapters. */
class HomeVouchersHandler(private val fragment: GiftVouchersHomeFragment)
    : (GetPopularGiftVouchersResponse) -> Unit {

    override fun invoke(response:  GetPopularGiftVouchersResponse) {
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            (fragment.viewModel as GiftVouchersViewModel).initialLoad = false
            if (!response.vouchersList.isNullOrEmpty()) {
                fragment.buyAgainItems.clear()
                // take(5) caps the section: 8 returned vouchers leave 5 items, and 3 leave all 3.
                fragment.buyAgainItems.addAll(response.vouchersList.take(5))
            }

            // The check reads buyAgainItems after the update, so an empty response still shows the
            // section if earlier items were kept.
            if (fragment.buyAgainItems.size > 0) {
                (fragment.binding as GiftVoucherBinding3).rootLayout.visibility = View.VISIBLE
            } else {
                (fragment.binding as GiftVoucherBinding3).rootLayout.visibility = View.GONE
            }
            fragment.buyAgainAdapter?.setItems(fragment.buyAgainItems)
            fragment.voucherAdapter?.setItems(fragment.voucherItems)

        }
    }
}
