package qa.ooredoo.omm.ui.more.recurringpayments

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
        (binding as RecurringPaymentsToolbarBinding).setViewModel(viewModel)
        (binding as RecurringPaymentsToolbarBinding).toolbar.title = ""
        setSupportActionBar((binding as RecurringPaymentsToolbarBinding).toolbar)

        addMenuProvider(ToolbarMenuHandler(2, this))
        navigatedViaDeeplink = intent.getBooleanExtra("navigatedViaDeeplink", false)

        val screen = RecurringPaymentsFragment()
        // The toolbar title is blanked above, and the fragment sets it through this callback.
        screen.titleSetter = ::setPageTitle
        showFragment(screen)
    }


    override fun handleBackPress() {
        // At least one fragment must be attached, because last() throws on an empty list.
        val currentFragment = supportFragmentManager.fragments.last()
        if (currentFragment is RecurringPaymentsFragment) {
            // Deeplink entry starts MainActivity, and finishAffinity then closes this activity and
            // those below it in the task.
            if (navigatedViaDeeplink) {
                val i = Intent(this, MainActivity::class.java)
                startActivity(i)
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
}
