/*
 * Hosts the forgot-MPIN flow. Setup places ForgotMpinPassportFragment in forgotMpinContainer,
 * installs the toolbar with an up arrow and adds a menu provider that sends the arrow to
 * handleBackPress. Back handling depends on the fragment type. The done screen closes the task and
 * opens login, and the passport screen finishes. The transaction and amount screens pop the back
 * stack, and anything else finishes.
 */
package qa.ooredoo.omm.ui.forgotmpin

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import app.util.CommonUtils
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel

class ForgotMpinNewActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId(): Int = R.layout.activity_forgot_mpin_new

    /**
     * Created as ForgotMpinDoneViewModel because handleBackPress casts to that type.
     */
    override fun createViewModel(): BaseViewModel {
        val viewModel: ForgotMpinDoneViewModel =
            ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)[ForgotMpinDoneViewModel::class.java]
        return viewModel
    }

    override fun setupViews() {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(
            R.id.forgotMpinContainer,
            ForgotMpinPassportFragment(),
            null
        )
        // Runs at once and stays off the back stack, so the passport screen is the base of the
        // flow.
        transaction.commitNow()

        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        toolbar.title = ""
        setSupportActionBar(toolbar)
        getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)

        // Kind 17 of the merged toolbar menu provider (app/menu ToolbarMenuProvider, which stays pending
        // with the other screens it serves): the up arrow goes back a step.
        val menuProvider = object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.toolbar_menu, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == android.R.id.home) handleBackPress()
                // True for every item, so each selection counts as handled.
                return true
            }
        }
        addMenuProvider(menuProvider)
    }

    override fun handleBackPress() {
        // Acts once per fragment the manager holds, in its order.
        for (fragment in supportFragmentManager.fragments) {
            when (fragment) {
                is ForgotMpinDoneFragment -> {
                    // Set before the task is finished and login is opened.
                    CommonUtils.currentScreenName = "ForgotMpinDoneFragment"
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
