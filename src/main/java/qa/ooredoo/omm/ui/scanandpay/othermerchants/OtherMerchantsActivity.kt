/*
 * Hosts the other-merchants payment flow in fragment_container_wallet. The launch intent picks the
 * first fragment: a source extra of "NOTIFICATION" opens the confirm fragment with that source in
 * its arguments, and no extra opens the payment fragment. Back presses are routed by the shared
 * PromoConstants.currentFragmentTag and adjust the CommonUtils flags, so the fragments must keep
 * that tag current. navigationSource is kept from setup so that leaving the confirm step can tell
 * a notification launch from other entries.
 */
package qa.ooredoo.omm.ui.scanandpay.othermerchants

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import app.databinding.CollapsingToolbarTextBinding
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.dashboard.MainActivity
import qa.ooredoo.omm.ui.promotions.ToolbarMenuProvider
import app.util.CommonUtils
import app.util.PromoConstants
import app.navigation.Screens

class OtherMerchantsActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Stays empty unless the source extra is present and is later compared with "NOTIFICATION"
     * when backing out of the confirm step.
     */
    var navigationSource: String = ""

    override fun getLayoutId(): Int = R.layout.activity_ooredoo_wallet

    override fun createViewModel(): OtherMerchantsCommonViewModel =
        ViewModelProvider(this, viewModelFactory)[OtherMerchantsCommonViewModel::class.java]

    override fun setupViews() {
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        toolbar.title = ""
        setSupportActionBar(toolbar)
        addMenuProvider(ToolbarMenuProvider(2, this))
        // The !! depends on setSupportActionBar having run just above; reversing the order would
        // leave no action bar and throw.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val fragmentManager: FragmentManager = supportFragmentManager
        // One transaction serves both branches; when the source extra holds any value other than
        // "NOTIFICATION" it is never committed and the container starts empty.
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        intent?.let {
            if (it.hasExtra(CommonUtils.SOURCE_KEY)) {
                // The !! throws if the extra key exists but holds no string.
                navigationSource = it.getStringExtra(CommonUtils.SOURCE_KEY)!!
                if (navigationSource == "NOTIFICATION") {
                    val otherMerchantsConfirmFragment = Screens.fragment(this, "qa.ooredoo.omm.ui.scanandpay.othermerchants.OtherMerchantsConfirmFragment")
                    val bundle = Bundle().apply {
                        putString(CommonUtils.SOURCE_KEY, navigationSource)
                    }
                    otherMerchantsConfirmFragment.arguments = bundle
                    fragmentTransaction.replace(
                        R.id.fragment_container_wallet,
                        otherMerchantsConfirmFragment
                    )
                    fragmentTransaction.addToBackStack(null)
                    fragmentTransaction.commit()
                }
            } else {
                fragmentTransaction.replace(
                    R.id.fragment_container_wallet,
                    OtherMerchantsPaymentFragment()
                )
                fragmentTransaction.addToBackStack(null)
                fragmentTransaction.commit()
            }
        }
    }

    /**
     * The casts throw ClassCastException if this activity's binding is not a
     * CollapsingToolbarTextBinding.
     */
    fun hideToolbarTitle() {
        (binding as CollapsingToolbarTextBinding).container.isVisible = false
        (binding as CollapsingToolbarTextBinding).collapsingToolbar.isTitleEnabled = false
    }

    override fun handleBackPress() {
        // Both flags are cleared on every back press; the review branch sets reviewFlag again just
        // after.
        if (CommonUtils.enabledFlag) CommonUtils.enabledFlag = false
        if (CommonUtils.reviewFlag) CommonUtils.reviewFlag = false

        when {
            // Back from the payment fragment ends the activity rather than popping to an empty
            // container.
            PromoConstants.currentFragmentTag == "OtherMerchantsPaymentFragment" -> {
                finish()
            }

            // Back from review replaces it with a fresh payment fragment instead of popping,
            // leaving reviewFlag true.
            PromoConstants.currentFragmentTag == "OtherMerchantsReviewFragment" -> {
                CommonUtils.reviewFlag = true
                val fragmentManager = supportFragmentManager
                val fragmentTransaction = fragmentManager.beginTransaction()
                fragmentTransaction.replace(
                    R.id.fragment_container_wallet,
                    OtherMerchantsPaymentFragment()
                )
                fragmentTransaction.addToBackStack(null)
                fragmentTransaction.commit()
            }

            PromoConstants.currentFragmentTag == "OtherMerchantsConfirmFragment" -> {
                // From a notification, MainActivity is restarted with the task cleared only when
                // navigationSourceTag names this activity; otherwise finish returns to whatever
                // started it.
                if (navigationSource == "NOTIFICATION") {
                    if (CommonUtils.navigationSourceTag == "OtherMerchantsActivity") {
                        val cls = MainActivity::class.java
                        val intent = Intent(this, cls)
                        startActivity(intent)
                        finishAffinity()
                    } else finish()
                } else {
                    // Every other entry restarts MainActivity and clears the task, so back from
                    // confirmation never re-enters the payment steps.
                    val cls = MainActivity::class.java
                    val intent = Intent(this, cls)
                    startActivity(intent)
                    finishAffinity()
                }
            }

            else -> supportFragmentManager.popBackStack()
        }
    }
}
