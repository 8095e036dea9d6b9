package qa.ooredoo.omm.ui.forgotmpin

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import app.menu.ToolbarMenuProvider
import app.util.CommonUtils
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel

class ForgotMpinNewActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId(): Int = R.layout.activity_forgot_mpin_new

    override fun createViewModel(): BaseViewModel {
        val viewModel: ForgotMpinDoneViewModel =
            ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)[ForgotMpinDoneViewModel::class.java]
        return viewModel
    }

    override fun setupViews() {
        val transaction = supportFragmentManager.beginTransaction()
        // Passport is the first screen of the flow.
        transaction.replace(
            R.id.forgotMpinContainer,
            ForgotMpinPassportFragment(),
            null
        )
        // commitNow attaches the fragment synchronously. It cannot be combined with
        // addToBackStack, so this screen is the back stack root.
        transaction.commitNow()

        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        toolbar.title = ""
        setSupportActionBar(toolbar)
        // Not null here, because the toolbar was just set as the action bar.
        getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)

        val menuProvider = ToolbarMenuProvider(17, this)
        addMenuProvider(menuProvider)
    }

    override fun handleBackPress() {
        // Every attached fragment is checked, and each match runs its own branch.
        for (fragment in supportFragmentManager.fragments) {
            when (fragment) {
                is ForgotMpinDoneFragment -> {
                    CommonUtils.lastScreenKey = "ForgotMpinDoneFragment"
                    // The task is closed before opening login. Login uses the application context
                    // because this activity is finishing.
                    finishAffinity()
                    (viewModel as ForgotMpinDoneViewModel).navigateToLogin(applicationContext)
                }
                is ForgotMpinPassportFragment -> finish()
                is ForgotMpinSelectTransactionFragment, is ForgotMpinEnterAmountFragment ->
                    supportFragmentManager.popBackStack()
                else -> finish()
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
