/*
 * Hosts the recurring payment screens in one container, under a toolbar whose visible title is a
 * separate text view. setupViews binds the view model, installs the toolbar with its own title
 * blanked, registers the menu handler and reads the deeplink flag. It then shows
 * RecurringPaymentsFragment with setPageTitle as its listener, so that screen can set the title.
 * Back handling depends on the last fragment: on the list screen the activity ends, going to
 * MainActivity when opened by deeplink; otherwise the back stack is popped.
 */
package qa.ooredoo.omm.ui.more.recurringpayments

import androidx.fragment.app.Fragment
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.databinding.RecurringPaymentsToolbarBinding
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.dashboard.MainActivity
import qa.ooredoo.omm.ui.more.invitefriends.ToolbarMenuHandler

class RecurringPaymentsActivity :
    BaseActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    var navigatedViaDeeplink = false
    override fun getLayoutId() = R.layout.activity_recurring_payments

    override fun createViewModel(): RecurringPaymentsViewModel {
        return ViewModelProvider(
            viewModelStore, viewModelFactory,
            defaultViewModelCreationExtras
        )[RecurringPaymentsViewModel::class.java]
    }

    override fun setupViews() {
        (binding as RecurringPaymentsToolbarBinding).setViewModel(viewModel as RecurringPaymentsViewModel)
        (binding as RecurringPaymentsToolbarBinding).toolbar.title = ""
        setSupportActionBar((binding as RecurringPaymentsToolbarBinding).toolbar)

        addMenuProvider(ToolbarMenuHandler(2, this))
        // The flag defaults to false when the intent lacks the extra.
        navigatedViaDeeplink = intent.getBooleanExtra("navigatedViaDeeplink", false)

        val screen = RecurringPaymentsFragment()
        // A bound reference, so the fragment's listener calls setPageTitle on this activity.
        screen.listener = ::setPageTitle
        showFragment(screen)
    }


    override fun handleBackPress() {
        // last() takes the most recently added fragment, which is the one on screen.
        val currentFragment = supportFragmentManager.fragments.last()
        if (currentFragment is RecurringPaymentsFragment) {
            if (navigatedViaDeeplink) {
                val i = Intent(this, MainActivity::class.java)
                startActivity(i)
                // finishAffinity also finishes the activities below this one in the task, so back
                // from the new MainActivity does not return here.
                finishAffinity()
            } else {
                finish()
            }
        } else if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    /** The toolbar's home button goes back as the back key does. */
    override fun navigateBack() = handleBackPress()

    /** Shows the first screen in the container the screens replace each other in. */
    fun showFragment(fragment: Fragment) {
        // The first screen is not added to the back stack, so back on it is handled by the first
        // branch of handleBackPress instead of a pop.
        supportFragmentManager.beginTransaction().replace(R.id.fv_container, fragment).commit()
    }

    /** The shown screen's title (the toolbar's own title stays blank). */
    fun setPageTitle(titleRes: Int) {
        (binding as RecurringPaymentsToolbarBinding).titleText.setText(titleRes)
    }
}
