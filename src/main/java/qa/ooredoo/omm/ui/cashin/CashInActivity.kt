package qa.ooredoo.omm.ui.cashin

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.ToolbarBinding3
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import javax.inject.Inject

/**
 * Adding money to the wallet (opened from the home screen's cash-in option): hosts the amount
 * step (CashInFragment) and then the review step (CashInReviewFragment), each pushed onto the back
 * stack. Written from its callers: the injection routes (androidInjector, sharedPref, bottomSheet,
 * viewModelFactory), the toolbar menu (kind 3: back and cancel) and the fragments (showFragment,
 * popBackStack).
 */
class CashInActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId() = R.layout.activity_cash_in

    override fun createViewModel(): BaseViewModel =
        ViewModelProvider(this, viewModelFactory).get(CashInViewModel::class.java)

    override fun setupViews() {
        (binding as ToolbarBinding3).toolbar.title = ""
        setSupportActionBar((binding as ToolbarBinding3).toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        addMenuProvider(CashInActivityMenu(this))
        showFragment(CashInFragment())
    }

    /**
     * Back from the review step returns to the amount step; back from the amount step leaves.
     */
    override fun handleBackPress() {
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    fun showFragment(fragment: Fragment) {
        with(supportFragmentManager.beginTransaction()) {
            replace(R.id.container, fragment, null)
            addToBackStack(fragment.javaClass.simpleName)
            commit()
        }
    }
}
