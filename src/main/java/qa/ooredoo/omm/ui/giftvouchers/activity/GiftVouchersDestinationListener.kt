package qa.ooredoo.omm.ui.giftvouchers.activity

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.databinding.GiftVouchersBinding2
import qa.ooredoo.omm.R

/**
 * GiftVouchersActivity's kind (2) of the merged destination listener (app/menu/NavDestinationListener): records
 * the destination shown (currentFragmentId) and keeps the cancel item, the country item and the up indicator in
 * step with it. The first destination arrives before the menu is made (the menu provider then reads
 * currentFragmentId), so the cancel item may not be there yet.
 */
class GiftVouchersDestinationListener(val activity: GiftVouchersActivity) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        activity.apply {
            currentFragmentId = controller.currentDestination?.id ?: 0
            when (controller.currentDestination?.id) {
                // countryMenuItem is visible only on the home fragment; every other listed
                // gift-voucher destination hides it.
                R.id.giftVouchersHomeFragment -> {
                    (binding as GiftVouchersBinding2).toolbar.menu.findItem(R.id.txt_gift_vouchers_cancel)?.isVisible = false
                    (binding as GiftVouchersBinding2).countryMenuItem.visibility = View.VISIBLE
                    supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)
                }
                // These steps use txt_gift_vouchers_cancel, not txt_cancel, so the toolbar
                // menu must hold that id.
                R.id.giftVouchersSelectProductFragment, R.id.giftVouchersWhomToGiftFragment, R.id.giftVouchersBuyAgainFragment,  R.id.giftVouchersReviewFragment, R.id.giftVouchersOtpFragment -> {
                    (binding as GiftVouchersBinding2).toolbar.menu.findItem(R.id.txt_gift_vouchers_cancel)?.isVisible = true
                    (binding as GiftVouchersBinding2).countryMenuItem.visibility = View.GONE
                    supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
                }
                R.id.giftVouchersSelectCountryFragment, R.id.giftVouchersConfirmationFragment -> {
                    (binding as GiftVouchersBinding2).toolbar.menu.findItem(R.id.txt_gift_vouchers_cancel)?.isVisible = false
                    (binding as GiftVouchersBinding2).countryMenuItem.visibility = View.GONE
                    supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)
                }
            }
        }
    }
}
