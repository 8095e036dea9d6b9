/*
 * Builds the international-payments toolbar from the gift-voucher menu resource and handles its
 * items. onCreateMenu sets the cancel item and the country view from the destinationId the
 * destination listener stored, because that listener's first call can come before the menu exists.
 * The up item goes to the activity's back handling, and cancel leaves the flow for the main
 * screen.
 */
package qa.ooredoo.omm.ui.internationalpayments.activity

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuProvider
import app.databinding.SearchToolbarBindingBase
import app.navigation.Screens
import app.util.CommonUtils
import qa.ooredoo.omm.R

/** IntlPaymentsActivity's kind (20) of the merged toolbar menu provider (app/menu/ToolbarMenuProvider). */
class IntlPaymentsActivityMenu(val target: IntlPaymentsActivity) : MenuProvider {

    /**
     * Runs when the menu is first built; findItem is not null-checked here, so gift_vouchers_menu
     * must contain txt_gift_vouchers_cancel or these lines throw.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.gift_vouchers_menu, menu)
        target.apply {
            // Destinations not listed leave both the cancel item and the country view
            // unchanged.
            when (destinationId) {
                R.id.intlPaymentsCountryFragment,
                R.id.IntlPaymentStatusFragment -> {
                    menu.findItem(R.id.txt_gift_vouchers_cancel).isVisible = false
                    (binding as SearchToolbarBindingBase).countryMenuItem.visibility = View.GONE
                }
                R.id.intlPaymentsVarAmountFragment -> {
                    menu.findItem(R.id.txt_gift_vouchers_cancel).isVisible = true
                    (binding as SearchToolbarBindingBase).countryMenuItem.visibility = View.GONE
                }
                // Only the category screen shows the country view, as the destination listener
                // also does.
                R.id.intlPaymentsCategoryFragment -> {
                    menu.findItem(R.id.txt_gift_vouchers_cancel).isVisible = false
                    (binding as SearchToolbarBindingBase).countryMenuItem.visibility = View.VISIBLE
                }
                R.id.intlPaymentsProviderFragment,
                R.id.intlPaymentsProductFragment,
                R.id.intlPaymentsEnterPrnFragment,
                R.id.intlPaymentsDetailFragment,
                R.id.intlPaymentsPayAgainFragment,
                R.id.intlPaymentsCalendarFragment,
                R.id.IntlPaymentReviewFragment,
                R.id.IntlPaymentEnterOtpFragment -> {
                    menu.findItem(R.id.txt_gift_vouchers_cancel).isVisible = true
                    (binding as SearchToolbarBindingBase).countryMenuItem.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Left empty: changes after creation come from the destination listener writing to the toolbar
     * menu directly.
     */
    override fun onPrepareMenu(menu: Menu) {
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Every branch returns true, so no item, listed or not, is passed on to other menu
        // handlers.
        return when (menuItem.itemId) {
            android.R.id.home -> {
                target.handleBackPress()
                true
            }
            // Cancel leaves the payment flow entirely; the flags are reset first because both live
            // outside this activity instance.
            R.id.txt_gift_vouchers_cancel -> {
                target.apply {
                    // After this block both flags are false in every case.
                    if (CommonUtils.enabledFlag) {
                        CommonUtils.enabledFlag = false
                    }
                    // pendingPayment lives on the class, so it outlives this activity instance
                    // and is cleared before the task is left.
                    if (IntlPaymentsActivity.pendingPayment) {
                        IntlPaymentsActivity.pendingPayment = false
                    }
                    // MAIN is started before finishAffinity, so the task still has a screen once
                    // this activity and the ones below it with the same affinity are closed.
                    startActivity(Screens.intent(this, Screens.MAIN))
                    finishAffinity()
                }
                true
            }
            else -> true
        }
    }
}
