/*
 * Hosts the voucher subscription flow in one container. It starts on the details screen and swaps
 * screens through showFragment, which puts each one on the back stack. Back presses depend on the
 * top fragment. From details it finishes, or, when the activity was opened through a deep link, it
 * restarts the payments screen in a fresh task. From status it flags a redirect home and clears
 * the task stack down to the main screen. On any other screen it pops one step.
 */
package qa.ooredoo.omm.ui.payments.vouchersubscription


import qa.ooredoo.omm.ui.payments.PaymentScreens

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import app.databinding.ToolbarBinding6 as ActivityVoucherSubscriptionBinding
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.navigation.Screens
import app.util.CommonUtils

class VoucherSubscriptionActivity: BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    var navigatedViaDeeplink: Boolean = false

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun handleBackPress() {
        // last() throws when no fragment is attached.
        when (val fragment = supportFragmentManager.fragments.last()) {
            is StarzPlayVoucherDetailsFragment -> {
                if (navigatedViaDeeplink) {
                    val paymentIntent = Screens.intent(this@VoucherSubscriptionActivity, PaymentScreens.PAYMENTS)
                    // Clearing the task keeps this activity from staying behind the payments
                    // screen, and the extra passes the deep link flag on to it.
                    paymentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    paymentIntent.putExtra("navigatedViaDeeplink", true)
                    startActivity(paymentIntent)
                }
                else {
                    finish()
                }
            }
            is StarzPlayVoucherStatusFragment -> {
                CommonUtils.shouldRedirectToHome = true
                startActivity(Screens.intent(this, Screens.MAIN))
                finishAffinity()
            }
            else -> {
                supportFragmentManager.popBackStack()
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_voucher_subscription

    override fun createViewModel(): BaseViewModel = ViewModelProvider(this, viewModelFactory)[VoucherSubscriptionViewModel::class.java]

    override fun setupViews() {
        (binding as ActivityVoucherSubscriptionBinding).toolbar.title = ""
        setSupportActionBar((binding as ActivityVoucherSubscriptionBinding).toolbar)
        addMenuProvider(VoucherSubscriptionActivityMenu(this))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)
        // The flag stays false unless the starting intent carries the extra.
        if (intent != null && intent.hasExtra("navigatedViaDeeplink")) {
            navigatedViaDeeplink = intent.getBooleanExtra("navigatedViaDeeplink", false)
        }
        showFragment(StarzPlayVoucherDetailsFragment())
    }

    fun showFragment(fragment: Fragment){
        supportFragmentManager.commit {
            // Replacing instead of adding keeps a single screen in the container. The back stack
            // entry, named after the class, lets a back press return to the previous screen.
            replace(R.id.container_voucher_subscription,fragment)

            addToBackStack(fragment::class.java.simpleName)

        }
    }
}
