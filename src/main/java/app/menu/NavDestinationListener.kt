/*
 * Keeps each flow activity's toolbar in step with its navigation graph: on every destination
 * change it records the new destination id on the activity, then sets the cancel menu item, the up
 * indicator and, for some flows, the country selector and the collapsing header. The num value
 * passed at construction picks both the activity type to cast to and which table of destination
 * ids applies. Values 0 to 4 each map to one activity, and any other value is treated as the
 * UrbanPoint flow, which decides its toolbar itself. The listener keeps no state of its own beyond
 * these two constructor values.
 */
package app.menu

import android.view.View
import androidx.navigation.NavDestination
import androidx.navigation.NavController
import app.databinding.CollapsingHeaderBinding
import app.databinding.GiftVouchersBinding2
import app.databinding.SearchToolbarBinding2
import app.databinding.SearchToolbarBindingBase
import app.databinding.ToolbarBinding8
import qa.ooredoo.omm.ui.ekyc.AppState
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.dashboard.DashboardTimerTask
import qa.ooredoo.omm.ui.ekyc.activity.EKYCActivity
import qa.ooredoo.omm.ui.giftvouchers.activity.GiftVouchersActivity
import qa.ooredoo.omm.ui.internationalpayments.activity.IntlPaymentsActivity
import qa.ooredoo.omm.ui.internationaltopup.activity.InternationalTopUpActivity
import qa.ooredoo.omm.ui.karwascanandpay.activity.KarwaScanAndPayActivity
import qa.ooredoo.omm.ui.urbanpoint.activity.UrbanPointActivity
import java.util.Timer
import kotlin.concurrent.timerTask

/**
 * The activity must be the type that num selects; otherwise the cast in onDestinationChanged
 * throws ClassCastException on the first navigation event.
 */
class NavDestinationListener(@JvmField val activity: BaseActivity, @JvmField val num: Int) : NavController.OnDestinationChangedListener {

    /**
     * Reads controller.currentDestination rather than the destination parameter, and stores 0 when
     * it is null. A destination missing from a branch's table still has its id recorded, but the
     * toolbar keeps whatever state the previous destination left.
     */
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: android.os.Bundle?) {
        when(num) {
            0 -> {
                (activity as KarwaScanAndPayActivity).apply {
                    // Inner screens of the payment flow show the cancel item with a back arrow;
                    // every other destination hides cancel and shows the close icon, since the
                    // else branch catches everything.
                    currentFragmentId = controller.currentDestination?.id ?: 0
                    when (controller.currentDestination?.id) {
                        R.id.karwaQRPaymentFragment, R.id.karwaQRReviewFragment, R.id.karwaQROtpFragment -> {
                            (binding as ToolbarBinding8).toolbar.menu.findItem(R.id.txt_cancel).isVisible = true
                            // The !! throws NullPointerException if the activity has no action
                            // bar, whereas the eKYC branch below uses ?. and simply skips the
                            // call.
                            supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
                        }
                        else -> {
                            (binding as ToolbarBinding8).toolbar.menu.findItem(R.id.txt_cancel).isVisible = false
                            supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)
                        }
                    }
                }
            }
            1 -> {
                (activity as EKYCActivity).apply {
                    currentFragmentId = controller.currentDestination?.id ?: 0
                    // Switches on currentFragmentId, just assigned above, so a null destination
                    // becomes 0 and matches no case, leaving the toolbar unchanged.
                    when (currentFragmentId) {
                        R.id.EKYCSelectIdFragment -> {
                            (binding as CollapsingHeaderBinding).toolbar.menu.findItem(R.id.txt_cancel).isVisible = false
                            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)
                            // Each eKYC step collapses the app bar; only the two review steps then
                            // also fill the header with the review title and description.
                            collapseAppBar()
                        }
                        R.id.EKYCEmpReviewFragment -> {
                            (binding as CollapsingHeaderBinding).toolbar.menu.findItem(R.id.txt_cancel).isVisible = true
                            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
                            collapseAppBar()
                            showHeader(getString(R.string.txt_review_your_details), getString(R.string.txt_review_desc))
                        }
                        R.id.EKYCIdNumberFragment -> {
                            (binding as CollapsingHeaderBinding).toolbar.menu.findItem(R.id.txt_cancel).isVisible = false
                            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
                            collapseAppBar()
                        }
                        R.id.EKYCIdReviewFragment -> {
                            (binding as CollapsingHeaderBinding).toolbar.menu.findItem(R.id.txt_cancel).isVisible = true
                            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
                            // autoNavigate is a one-shot flag, cleared before scheduling, so only
                            // the first arrival at the ID review step runs the timer path. Later
                            // arrivals take the else branch and collapse the bar and show the
                            // header instead.
                            if (autoNavigate) {
                                autoNavigate = false
                                // A fresh Timer per arrival runs DashboardTimerTask(1, this) once,
                                // 700 ms later, on the Timer's own background thread rather than
                                // the main thread.
                                val timer = Timer()
                                val task = DashboardTimerTask(1, this)
                                timer.schedule(timerTask {
                                    try {
                                        task.run()
                                    } finally {
                                        // Cancelling in finally ends the Timer's thread after its
                                        // single run, even when task.run throws.
                                        timer.cancel()
                                    }
                                }, 700)
                            } else {
                                collapseAppBar()
                                showHeader(getString(R.string.txt_review_your_details), getString(R.string.txt_review_desc))
                            }
                        }
                        R.id.EKYCConfirmationFragment -> {
                            (binding as CollapsingHeaderBinding).toolbar.menu.findItem(R.id.txt_cancel).isVisible = false
                            collapseAppBar()
                            // When AppState.isEnabled is true, the up button is hidden instead of
                            // showing the close drawable as its indicator.
                            if (AppState.isEnabled) {
                                // Only the up button is hidden here; the cancel item was already
                                // hidden above, so the step can show no top-bar exit.
                                supportActionBar?.setDisplayHomeAsUpEnabled(false)
                            } else
                                supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)
                        }
                        R.id.EKYCResetMPinFragment -> {
                            (binding as CollapsingHeaderBinding).toolbar.menu.findItem(R.id.txt_cancel).isVisible = false
                            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)
                            collapseAppBar()
                        }
                        // Video verification allows going back and cancelling, while the status
                        // screen that follows offers only the close icon.
                        R.id.EKYCVideoVerificationFragment -> {
                            (binding as CollapsingHeaderBinding).toolbar.menu.findItem(R.id.txt_cancel).isVisible = true
                            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
                            collapseAppBar()
                        }
                        R.id.EKYCVideoStatusFragment -> {
                            (binding as CollapsingHeaderBinding).toolbar.menu.findItem(R.id.txt_cancel).isVisible = false
                            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)
                            collapseAppBar()
                        }
                    }
                }
            }
            2 -> {
                (activity as GiftVouchersActivity).apply {
                    currentFragmentId = controller.currentDestination?.id ?: 0
                    when (controller.currentDestination?.id) {
                        // The country selector is visible only on the home screen; every other
                        // listed destination hides it. For example, arriving at
                        // giftVouchersReviewFragment shows cancel, hides the country selector and
                        // sets the back arrow.
                        R.id.giftVouchersHomeFragment -> {
                            (binding as GiftVouchersBinding2).toolbar.menu.findItem(R.id.txt_gift_vouchers_cancel).isVisible = false
                            (binding as GiftVouchersBinding2).countryMenuItem.visibility = View.VISIBLE
                            supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)
                        }
                        R.id.giftVouchersSelectProductFragment, R.id.giftVouchersWhomToGiftFragment, R.id.giftVouchersBuyAgainFragment,  R.id.giftVouchersReviewFragment, R.id.giftVouchersOtpFragment -> {
                            (binding as GiftVouchersBinding2).toolbar.menu.findItem(R.id.txt_gift_vouchers_cancel).isVisible = true
                            (binding as GiftVouchersBinding2).countryMenuItem.visibility = View.GONE
                            supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
                        }
                        // Country selection and confirmation close the flow instead of stepping
                        // back, so cancel is hidden and the close icon is used.
                        R.id.giftVouchersSelectCountryFragment, R.id.giftVouchersConfirmationFragment -> {
                            (binding as GiftVouchersBinding2).toolbar.menu.findItem(R.id.txt_gift_vouchers_cancel).isVisible = false
                            (binding as GiftVouchersBinding2).countryMenuItem.visibility = View.GONE
                            supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)
                        }
                    }
                }

            }
            3 -> {
                (activity as IntlPaymentsActivity).apply {
                    // This activity stores the id in destinationId rather than currentFragmentId,
                    // and its binding is cast to SearchToolbarBindingBase.
                    destinationId = controller.currentDestination?.id ?: 0
                    when (controller.currentDestination?.id) {
                        R.id.intlPaymentsCategoryFragment -> {
                            (binding as SearchToolbarBindingBase).toolbar.menu.findItem(R.id.txt_gift_vouchers_cancel).isVisible = false
                            (binding as SearchToolbarBindingBase).countryMenuItem.visibility = View.VISIBLE
                            // Unlike the gift voucher home, the category screen keeps the back
                            // arrow while the country selector is shown.
                            supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
                        }
                        // All intermediate payment and scheduling steps share one state: cancel
                        // visible, country selector gone, back arrow.
                        R.id.intlPaymentsPayAgainFragment, R.id.intlPaymentsProviderFragment,  R.id.intlPaymentsDetailFragment, R.id.intlPaymentsProductFragment,  R.id.intlPaymentsCalendarFragment, R.id.intlPaymentsEnterPrnFragment, R.id.intlPaymentsVarAmountFragment,  R.id.IntlPaymentReviewFragment,  R.id.IntlPaymentEnterOtpFragment,  R.id.intlPaymentsScheduleDetailsFragment,  R.id.intlPaymentsScheduleDurationFragment -> {
                            (binding as SearchToolbarBindingBase).toolbar.menu.findItem(R.id.txt_gift_vouchers_cancel).isVisible = true
                            (binding as SearchToolbarBindingBase).countryMenuItem.visibility = View.GONE
                            supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
                        }
                        // Country choice and payment status hide both cancel and the country
                        // selector and use the close icon.
                        R.id.intlPaymentsCountryFragment,  R.id.IntlPaymentStatusFragment  -> {
                            (binding as SearchToolbarBindingBase).toolbar.menu.findItem(R.id.txt_gift_vouchers_cancel).isVisible = false
                            (binding as SearchToolbarBindingBase).countryMenuItem.visibility = View.GONE
                            supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)
                        }
                    }
                }
            }
            4 -> {
                (activity as InternationalTopUpActivity).apply {
                    // Here the id goes into currentDestinationId; this flow has no country
                    // selector view to toggle.
                    currentDestinationId = controller.currentDestination?.id ?: 0
                    when (controller.currentDestination?.id) {

                        // The home screen sits with the in-flow steps, so cancel is visible and a
                        // back arrow is shown from the first screen on.
                        R.id.internationalTopUpEnterMobileNumberFragment, R.id.internationalTopUpHomeFragment, R.id.internationalTopUpReviewFragment, R.id.internationalTopUpOtpFragment, R.id.internationalTopUpCalendarFragment -> {
                            (binding as SearchToolbarBinding2).toolbar.menu.findItem(R.id.txt_cancel).isVisible = true
                            supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
                        }
                        R.id.internationalTopUpSelectCountryFragment, R.id.internationalTopUpConfirmationFragment  -> {
                            (binding as SearchToolbarBinding2).toolbar.menu.findItem(R.id.txt_cancel).isVisible = false
                            supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)
                        }
                    }
                }
            }
            else -> {
                (activity as UrbanPointActivity).apply {
                    // Any num outside 0 to 4 reaches this branch. The recorded id is handed to the
                    // activity's updateToolbar, which then controls the toolbar state for this
                    // flow.
                    currentFragmentId = controller.currentDestination?.id ?: 0
                    updateToolbar(currentFragmentId)
                }
            }
        }



    }
}
