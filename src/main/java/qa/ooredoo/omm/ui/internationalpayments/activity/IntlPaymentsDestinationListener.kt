package qa.ooredoo.omm.ui.internationalpayments.activity

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.databinding.SearchToolbarBindingBase
import android.view.View
import qa.ooredoo.omm.R

/**
 * IntlPaymentsActivity's kind (3) of the merged destination listener (app/menu/NavDestinationListener): keeps the
 * destination the activity's back handling and menu read (destinationId), and the toolbar's cancel item, country item
 * and up indicator, in step with the screen shown. The first destination arrives before the menu is made (the menu
 * provider then reads destinationId), so the cancel item may not be there yet.
 */
class IntlPaymentsDestinationListener(val activity: IntlPaymentsActivity) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        activity.apply {
            destinationId = controller.currentDestination?.id ?: 0
            when (controller.currentDestination?.id) {
                // International payments also toggles txt_gift_vouchers_cancel. Unlike the
                // gift-voucher home, its category fragment pairs the country item with the
                // back arrow.
                R.id.intlPaymentsCategoryFragment -> {
                    (binding as SearchToolbarBindingBase).toolbar.menu.findItem(R.id.txt_gift_vouchers_cancel)?.isVisible = false
                    (binding as SearchToolbarBindingBase).countryMenuItem.visibility = View.VISIBLE
                    supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
                }
                R.id.intlPaymentsPayAgainFragment, R.id.intlPaymentsProviderFragment,  R.id.intlPaymentsDetailFragment, R.id.intlPaymentsProductFragment,  R.id.intlPaymentsCalendarFragment, R.id.intlPaymentsEnterPrnFragment, R.id.intlPaymentsVarAmountFragment,  R.id.IntlPaymentReviewFragment,  R.id.IntlPaymentEnterOtpFragment,  R.id.intlPaymentsScheduleDetailsFragment,  R.id.intlPaymentsScheduleDurationFragment -> {
                    (binding as SearchToolbarBindingBase).toolbar.menu.findItem(R.id.txt_gift_vouchers_cancel)?.isVisible = true
                    (binding as SearchToolbarBindingBase).countryMenuItem.visibility = View.GONE
                    supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
                }
                R.id.intlPaymentsCountryFragment,  R.id.IntlPaymentStatusFragment  -> {
                    (binding as SearchToolbarBindingBase).toolbar.menu.findItem(R.id.txt_gift_vouchers_cancel)?.isVisible = false
                    (binding as SearchToolbarBindingBase).countryMenuItem.visibility = View.GONE
                    supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)
                }
            }
        }
    }
}
