package qa.ooredoo.omm.ui.payments

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import app.navigation.Screens
import app.util.CommonUtils
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.payments.vouchersubscription.VoucherSubscriptionActivity

/**
 * The payment screens' kinds (10 to 18) of the merged toolbar menu provider: each kind expects
 * its screen in target; cancel (and home on the status screens) leaves for the home screen.
 */
class PaymentsMenuProvider(
    val kind: Int,
    val target: Any
) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        when (kind) {
            10 -> {
                (target as DPSPaymentActivity).apply {
                    menuInflater.inflate(R.menu.toolbar_menu, menu)
                    menu.findItem(R.id.txt_cancel)
                }
            }
            11 -> {
                // Status screens show no menu items. Home still reaches onMenuItemSelected, where
                // it returns to MainActivity.
                menu.clear()
            }
            12 -> {
                (target as InternationalPaymentActivity).apply {
                    menuInflater.inflate(R.menu.toolbar_menu, menu)
                    menu.findItem(R.id.txt_cancel)
                }
            }
            13 -> {
                menu.clear()
            }
            14 -> {
                (target as KarwaCardPaymentActivity).apply {
                    menuInflater.inflate(R.menu.toolbar_menu, menu)
                    menu.findItem(R.id.txt_cancel)
                }
            }
            15 -> {
                (target as PaymentsActivity).apply {
                    menuInflater.inflate(R.menu.toolbar_menu, menu)
                    menu.findItem(R.id.txt_cancel)

                    // clear() removes the items inflated just above, so this screen always ends up
                    // with an empty menu.
                    menu.clear()
                }
            }
            16 -> {
                (target as ShahryBillActivity).apply {
                    menuInflater.inflate(R.menu.toolbar_menu, menu)
                    menu.findItem(R.id.txt_cancel)
                }
            }
            17 -> {
                menu.clear()
            }
            18 -> {
                menuInflater.inflate(R.menu.toolbar_menu, menu)
                menu.findItem(R.id.txt_cancel).isVisible = true
            }
        }
    }

    override fun onPrepareMenu(menu: Menu) {
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (kind) {
            // Every item in this kind returns false, even after navigation or after leaving for
            // MainActivity.
            10 -> {
                return when (menuItem.itemId) {
                    android.R.id.home -> {
                        (target as DPSPaymentActivity).apply {
                            navigateToNextScreen()
                        }
                        false
                    }
                    R.id.txt_cancel -> {
                        (target as DPSPaymentActivity).apply {
                            startActivity(
                                Screens.intent(this, Screens.MAIN)
                            )
                            finishAffinity()
                        }
                        false
                    }
                    else -> false
                }
            }
            11 -> {
                return when (menuItem.itemId) {
                    // requireActivity throws if the fragment is no longer attached. Home and
                    // cancel do the same thing here: both leave the status screen for
                    // MainActivity.
                    android.R.id.home -> {
                        (target as DPSPaymentStatusFragment).apply {
                            val hostActivity = requireActivity()
                            hostActivity.startActivity(
                                Screens.intent(hostActivity, Screens.MAIN)
                            )
                            hostActivity.finishAffinity()
                        }
                        true
                    }
                    R.id.txt_cancel -> {
                        (target as DPSPaymentStatusFragment).apply {
                            val hostActivity = requireActivity()
                            hostActivity.startActivity(
                                Screens.intent(hostActivity, Screens.MAIN)
                            )
                            hostActivity.finishAffinity()
                        }
                        true
                    }
                    else -> true
                }
            }
            12 -> {
                return when (menuItem.itemId) {
                    android.R.id.home -> {
                        (target as InternationalPaymentActivity).apply {
                            navigateToStep()
                        }
                        true
                    }
                    R.id.txt_cancel -> {
                        (target as InternationalPaymentActivity).apply {
                            // The shared flags are reset before leaving for MainActivity, so a
                            // later flow does not start with them still set.
                            CommonUtils.flowActive = false
                            CommonUtils.enabledFlag = false
                            startActivity(
                                Screens.intent(this, Screens.MAIN)
                            )
                            finishAffinity()
                        }
                        true
                    }
                    else -> true
                }
            }
            13 -> {
                return when (menuItem.itemId) {
                    android.R.id.home -> {
                        (target as InternationalPaymentStatusFragment).apply {
                            val hostActivity = requireActivity()
                            hostActivity.startActivity(
                                Screens.intent(hostActivity, Screens.MAIN)
                            )
                            hostActivity.finishAffinity()
                        }
                        true
                    }
                    R.id.txt_cancel -> {
                        (target as InternationalPaymentStatusFragment).apply {
                            val hostActivity = requireActivity()
                            hostActivity.startActivity(
                                Screens.intent(hostActivity, Screens.MAIN)
                            )
                            hostActivity.finishAffinity()
                        }
                        true
                    }
                    else -> true
                }
            }
            14 -> {
                return when (menuItem.itemId) {
                    android.R.id.home -> {
                        (target as KarwaCardPaymentActivity).apply {
                            navigateBack()
                        }
                        true
                    }
                    R.id.txt_cancel -> {
                        (target as KarwaCardPaymentActivity).apply {
                            startActivity(
                                Screens.intent(this, Screens.MAIN)
                            )
                            finishAffinity()
                        }
                        true
                    }
                    else -> true
                }
            }
            15 -> {
                return when (menuItem.itemId) {
                    android.R.id.home -> {
                        (target as PaymentsActivity).apply {
                            navigateBack()
                        }
                        true
                    }
                    R.id.txt_cancel -> {
                        (target as PaymentsActivity).apply {
                            startActivity(
                                Screens.intent(this, Screens.MAIN)
                            )
                            finishAffinity()
                        }
                        true
                    }
                    else -> true
                }
            }
            16 -> {
                return when (menuItem.itemId) {
                    android.R.id.home -> {
                        (target as ShahryBillActivity).apply {
                            navigateBack()
                        }
                        true
                    }
                    R.id.txt_cancel -> {
                        (target as ShahryBillActivity).apply {
                            startActivity(
                                Screens.intent(this, Screens.MAIN)
                            )
                            finishAffinity()
                        }
                        true
                    }
                    else -> true
                }
            }
            17 -> {
                return when (menuItem.itemId) {
                    android.R.id.home -> {
                        (target as ShahryBillStatusFragment).apply {
                            val hostActivity = requireActivity()
                            hostActivity.startActivity(
                                Screens.intent(hostActivity, Screens.MAIN)
                            )
                            hostActivity.finishAffinity()
                        }
                        true
                    }
                    R.id.txt_cancel -> {
                        (target as ShahryBillStatusFragment).apply {
                            val hostActivity = requireActivity()
                            hostActivity.startActivity(
                                Screens.intent(hostActivity, Screens.MAIN)
                            )
                            hostActivity.finishAffinity()
                        }
                        true
                    }
                    else -> true
                }
            }
            // Home goes through the activity's own handleBack instead of finishing it directly.
            18 -> {
                return when (menuItem.itemId) {
                    android.R.id.home -> {
                        (target as VoucherSubscriptionActivity).apply {
                            handleBack()
                        }
                        true
                    }
                    R.id.txt_cancel -> {
                        (target as VoucherSubscriptionActivity).apply {
                            startActivity(
                                Screens.intent(this, Screens.MAIN)
                            )
                            finishAffinity()
                        }
                        true
                    }
                    else -> true
                }
            }
        }
        return true
    }
}
