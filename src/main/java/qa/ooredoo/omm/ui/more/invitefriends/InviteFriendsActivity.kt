/*
 * Hosts the invite-friends screens in one container and turns the back key and toolbar home button
 * into a step back through them. setupViews wires the toolbar, reads the deeplink flag and shows
 * the first screen. Each show method writes a heading into the view model's title and sets the
 * navigation icon before swapping the fragment.
 */
package qa.ooredoo.omm.ui.more.invitefriends

import android.content.Intent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.InviteFriendsToolbarBinding
import javax.inject.Inject
import app.menu.ToolbarMenuProvider as AppMenuProvider
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.MainActivity

class InviteFriendsActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Read once in setupViews from the launching intent. When true, leaving the first screen opens
     * MainActivity rather than only closing this activity.
     */
    private var navigatedViaDeeplink = false

    override fun handleBackPress() {
        // Chooses by the type of the last fragment in the manager's list. The first screen leaves,
        // number entry shows the first screen again, the Qid screen shows number entry, and any
        // other screen, such as the OTP one, is popped off the back stack.
        if (supportFragmentManager.fragments.last() is InviteFriendsFragment) {
            if (navigatedViaDeeplink){
                startActivity(Intent(this@InviteFriendsActivity, MainActivity::class.java))
                // finishAffinity then closes this activity and those below it in the task, so the
                // MainActivity just started is what remains.
                finishAffinity()
            } else {
                finish()
            }
        } else if (supportFragmentManager.fragments.last() is InviteFriendsMobileNumberFragment) {
            showInviteFriendsFragment()
        } else if (supportFragmentManager.fragments.last() is InviteFriendsQidFragment) {
            showMobileNumberFragment()
        } else {
            supportFragmentManager.popBackStack()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_invite_friends

    override fun createViewModel(): BaseViewModel {
        // Built on the activity's own store, so a fragment that builds one in its own store gets a
        // separate InviteFriendsViewModel.
        return ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)
            .get(InviteFriendsViewModel::class.java)
    }

    override fun setupViews() {
        with((binding as InviteFriendsToolbarBinding)) {
            toolbar.title = ""
            setSupportActionBar(toolbar)
            addMenuProvider(AppMenuProvider(29, this@InviteFriendsActivity))
            this.setViewModel(this@InviteFriendsActivity.viewModel as InviteFriendsViewModel)
        }
        navigatedViaDeeplink = intent.getBooleanExtra("navigatedViaDeeplink", false)
        showInviteFriendsFragment()
    }

    private fun showInviteFriendsFragment() {
        (viewModel as InviteFriendsViewModel).title.value = getString(R.string.invite_friends)
        (binding as InviteFriendsToolbarBinding).toolbar.navigationIcon = ResourcesCompat.getDrawable(
            resources,
            R.drawable.ic_arrow_back_blue_darker,
            null,
        )

        val fragment = InviteFriendsFragment()
        fragment.onButtonClickListener = ::onFragmentButtonClicked
        replaceFragment(fragment)

    }

    /** The first screen's button (InviteFriendsFragment.onButtonClickListener) leads to the number entry. */
    private fun onFragmentButtonClicked(view: View) = showMobileNumberFragment()

    fun showMobileNumberFragment() {
        (viewModel as InviteFriendsViewModel).title.value = getString(R.string.txt_enter_mobile_number)
        (binding as InviteFriendsToolbarBinding).toolbar.navigationIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_close_blue_darker, null)
        replaceFragment(InviteFriendsMobileNumberFragment())
    }

    fun replaceFragment(rightFragment: Fragment) {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fv_container, rightFragment)
            // Each call adds a back stack entry named after the fragment class. Going back by
            // showing a screen again therefore adds an entry rather than removing one.
            addToBackStack(rightFragment.javaClass.simpleName)
            commit()
        }
    }

    /** The toolbar's home button goes back as the back key does. */
    override fun navigateBack() = handleBackPress()
}
