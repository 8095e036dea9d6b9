/*
 * Hosts the Karwa scan-and-pay navigation flow in a single activity with a toolbar and an up
 * arrow. setupViews inflates the flow's graph, picks its start screen from the launch-source
 * extra, attaches the graph to the nav host and registers a destination listener that receives
 * this activity. handleBackPress switches on currentFragmentId, whose value decides whether back
 * steps up within the flow, leaves it, or returns to the dashboard.
 */
package qa.ooredoo.omm.ui.karwascanandpay.activity

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import app.databinding.ToolbarBinding8
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.MainActivity
import qa.ooredoo.omm.ui.karwascanandpay.viewmodel.KarwaQRViewModel
import app.util.CommonUtils

class KarwaScanAndPayActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var navController: NavHostController
    /**
     * It starts at 0, which matches no destination id below, so a back press before any id is
     * stored simply finishes the activity.
     */
    var currentFragmentId = DEFAULT_STATE
    /**
     * Set only when the intent carries the launch-source extra; the value "NOTIFICATION" changes
     * both the start screen and how the confirmation screen exits.
     */
    var launchSource: String = ""

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_karwa_scan_and_pay
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(
            this,
            viewModelFactory
        )[KarwaQRViewModel::class.java]
    }

    override fun setupViews() {
        (binding as ToolbarBinding8).toolbar.title = ""
        setSupportActionBar((binding as ToolbarBinding8).toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        addMenuProvider(KarwaScanAndPayMenu(this))
        val host =
            supportFragmentManager.findFragmentById(R.id.nav_karwa_scan_and_pay) as NavHostFragment
        navController = host.navController as NavHostController
        val navInflater = navController.navInflater
        val navGraph =
            navInflater.inflate(R.navigation.karwa_scan_and_pay_nav_graph)


        if (intent != null) {
            if (intent.hasExtra(CommonUtils.EXTRA_LAUNCH_SOURCE)) {
                launchSource = intent.getStringExtra(CommonUtils.EXTRA_LAUNCH_SOURCE)!!
                // When the extra is present but holds any other value, no start destination is set
                // here, so the graph keeps the one declared in its resource.
                if (launchSource.equals("NOTIFICATION")) {
                    navGraph.setStartDestination(R.id.karwaQRConfirmationFragment)
                }
            } else {
                //Default
                navGraph.setStartDestination(R.id.karwaQRPaymentFragment)
            }
        } else {
            // Default
            navGraph.setStartDestination(R.id.karwaQRPaymentFragment)
        }

        // The graph is set only after the start destination is chosen, so the flow opens on that
        // screen.
        navController.setGraph(navGraph, null)

        navController.addOnDestinationChangedListener(KarwaScanAndPayDestinationListener(this))
    }

    override fun handleBackPress() {
        when (currentFragmentId) {

            R.id.karwaQRPaymentFragment -> {
                finish()
            }

            // The OTP and review screens step back one level within the graph.
            R.id.karwaQROtpFragment -> {
                navController.navigateUp()
            }

            R.id.karwaQRReviewFragment -> {
                navController.navigateUp()
            }

            R.id.karwaQRConfirmationFragment -> {
                // Payment state is reset on both exits from the confirmation screen.
                KarwaQRViewModel.resetPaymentState()
                if (launchSource == "NOTIFICATION") {
                    finish()
                } else {
                    // Otherwise the dashboard is flagged for refresh and MainActivity is opened.
                    // finishAffinity then closes this activity and those below it with the same
                    // affinity, so back cannot return into the flow.
                    CommonUtils.dashboardRefreshState = true
                    startActivity(
                        Intent(
                            this, MainActivity::class.java
                        )
                    )
                    finishAffinity()
                }
            }

            else -> {
                finish()
            }
        }
    }
}
