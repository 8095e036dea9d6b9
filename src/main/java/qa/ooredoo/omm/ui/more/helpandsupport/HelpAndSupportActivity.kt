/*
 * Hosts every help and support screen in one fragment container, and keeps the toolbar title in
 * the view model's launch state so that back navigation can tell which screen is showing.
 * setupViews sets up the toolbar and menu provider, binds the view model, stores the help title
 * and shows HelpAndSupportFragment. handleBackPress compares the stored title with that help
 * string. If they match, the activity closes; otherwise the title is reset and the main fragment
 * is shown again.
 */
package qa.ooredoo.omm.ui.more.helpandsupport

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.HelpAndSupportBinding as ActivityHelpAndSupportBinding
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel

class HelpAndSupportActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_help_and_support
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this, viewModelFactory)[HelpAndSupportViewModel::class.java]
    }

    override fun setupViews() {
        (binding as ActivityHelpAndSupportBinding).toolbar.title = ""
        setSupportActionBar((binding as ActivityHelpAndSupportBinding).toolbar)
        addMenuProvider(
            HelpAndSupportMenuProvider(this)
        )
        (binding as ActivityHelpAndSupportBinding).setViewModel(viewModel as HelpAndSupportViewModel)
        val title = getString(R.string.help_amp_support)
        setToolbarTitle(title)
        replaceFragment(HelpAndSupportFragment())
    }

    override fun handleBackPress() {
        // The title is the screen marker: the detail screen stores a topic header, so any other
        // value means a nested screen is showing. The !! throws if no title was ever stored, but
        // setupViews stores one first.
        val value: String = if ((viewModel as HelpAndSupportViewModel).launchState.value.value!! == getString(R.string.help_amp_support)) {
            // The main help screen is already shown, so close the activity
            finish()
            // The return skips the title reset and the fragment replacement below.
            return
        } else {
            getString(R.string.help_amp_support)
        }

        setToolbarTitle(value)
        // Going back from a nested screen replaces it with a new main fragment and adds another
        // back-stack entry; it does not pop the stack.
        replaceFragment(HelpAndSupportFragment())
    }

    /**
     * handleBackPress later compares this value against the help string.
     */
    fun setToolbarTitle(title: String) {
        (viewModel as HelpAndSupportViewModel).launchState.value.setValue(title)
    }

    fun replaceFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fr_container_view, fragment, null)
        // The back-stack name is the fragment's simple class name, for example
        // "HelpAndSupportFragment".
        transaction.addToBackStack(fragment::class.java.simpleName)
        transaction.commit()
    }
}
