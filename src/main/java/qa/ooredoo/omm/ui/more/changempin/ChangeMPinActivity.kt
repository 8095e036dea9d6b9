/*
 * Runs a PIN change flow as a stack of steps in one container, starting with OldMPinFragment.
 * setupViews blanks the toolbar title, makes the toolbar the action bar, shows the first step
 * without a back-stack entry and sets CommonUtils.isOldMPinShown. The later steps add themselves
 * on the back stack. Back finishes the activity from the first step and otherwise pops one step.
 */
package qa.ooredoo.omm.ui.more.changempin

import app.databinding.ToolbarActivityBinding
import app.menu.ToolbarMenuProvider
import app.util.CommonUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseActivity

class ChangeMPinActivity : BaseActivity() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    companion object {
        const val INITIAL_PAGE = 0
    }

    override fun createViewModel(): ChangeMPinViewModel {
        return ViewModelProvider(this, viewModelFactory)[ChangeMPinViewModel::class.java]
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_change_mpin
    }

    override fun setupViews() {
        (binding as ToolbarActivityBinding).toolbar.title = ""
        setSupportActionBar((binding as ToolbarActivityBinding).toolbar)
        addMenuProvider(ToolbarMenuProvider(26, this))
        showFragment(OldMPinFragment())
        CommonUtils.isOldMPinShown = true
    }


    /** Shows a step of the flow in the screen's container, in place of the one shown. */
    fun showFragment(fragment: Fragment) {
        // Replace is committed without addToBackStack, so the first step has no entry to pop,
        // which is why handleBackPress finishes the activity for it.
        supportFragmentManager.beginTransaction().replace(R.id.root_view_container, fragment).commit()
    }

    override fun handleBackPress() {
        // The last fragment in the manager is the topmost step, because later steps are added
        // above this one.
        if (supportFragmentManager.fragments.last() is OldMPinFragment)
            finish()
        else
            supportFragmentManager.popBackStack()
    }

}
