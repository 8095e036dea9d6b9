package qa.ooredoo.omm.ui.giftvouchers.activity

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.databinding.GiftVouchersBinding2
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.MainActivity
import qa.ooredoo.omm.ui.giftvouchers.viewmodel.GiftVouchersViewModel

/**
 * Host of the gift-voucher flow: the toolbar with the country picker, and the navigation graph
 * from the vouchers home through product, recipient, review and OTP to the confirmation.
 */
class GiftVouchersActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var navController: NavController

    /** The destination shown, recorded by the destination listener; 0 until the first one. */
    var currentFragmentId = 0

    override fun getLayoutId(): Int = R.layout.activity_gift_vouchers

    override fun createViewModel(): BaseViewModel =
        ViewModelProvider(this, viewModelFactory)[GiftVouchersViewModel::class.java]

    override fun setupViews() {
        val giftBinding = binding as GiftVouchersBinding2
        giftBinding.setViewModel(viewModel as GiftVouchersViewModel)
        giftBinding.toolbar.title = ""
        setSupportActionBar(giftBinding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)
        addMenuProvider(GiftVouchersActivityMenu(this))

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_gift_vouchers) as NavHostFragment
        navController = navHostFragment.navController
        navController.addOnDestinationChangedListener(GiftVouchersDestinationListener(this))
    }

    /**
     * Back from the vouchers home leaves the flow; back from the confirmation goes home (the
     * purchase is over); any other step goes one step back.
     */
    override fun handleBackPress() {
        when (currentFragmentId) {
            R.id.giftVouchersHomeFragment, 0 -> finish()
            R.id.giftVouchersConfirmationFragment -> {
                startActivity(Intent(this, MainActivity::class.java))
                finishAffinity()
            }
            else -> navController.popBackStack()
        }
    }
}
