/*
 * Hosts the sub-wallet screens in one container, starting with ValteTecListFragment, and decides
 * where the back button leads. setupViews installs the collapsing-header toolbar and reads the
 * deep-link flag from the intent. Fragments then call showToolbar to reveal the header with a
 * subtitle, and replaceFragment to swap the visible screen. Each swap records the fragment's class
 * name as its back-stack entry name. handleBackPress reads that name and the shared
 * PromoConstants.currentScreen to decide whether to leave, return to the dashboard, or step back
 * one screen.
 */
package qa.ooredoo.omm.ui.valtetec

import android.content.Intent
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.AppBarLayout
import app.databinding.CollapsingHeaderBinding
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.MainActivity
import qa.ooredoo.omm.ui.ekyc.activity.ToolbarOffsetListener
import qa.ooredoo.omm.ui.promotions.ToolbarMenuProvider
import app.valtetec.ValteTecModel
import app.valtetec.ValteTecSession
import app.util.CommonUtils
import app.util.PromoConstants

class ValteTecListActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Read from the launching intent in setupViews. When true, leaving the list starts
     * MainActivity and calls finishAffinity instead of plain finish.
     */
    private var navigatedViaDeeplink  = false
    /**
     * Kept so showToolbar can detach the previous listener before attaching a new one; otherwise
     * repeated calls would stack listeners on the app bar.
     */
    private var offsetListener: ToolbarOffsetListener? = null

    private val valteTecModel = ValteTecModel()
    override fun getLayoutId(): Int = R.layout.activity_valtetec


    override fun createViewModel(): BaseViewModel {

        return ViewModelProvider(this, viewModelFactory)[ValteTecViewModel::class.java]
    }

    override fun setupViews() {
        (binding as CollapsingHeaderBinding).toolbar.title = ""
        setSupportActionBar((binding as CollapsingHeaderBinding).toolbar)
        addMenuProvider(ToolbarMenuProvider(15, this))
        // The `!!` holds because setSupportActionBar has just installed the toolbar as the action
        // bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        navigatedViaDeeplink = intent.getBooleanExtra("navigatedViaDeeplink", false)
        val vmInstance = viewModel as ValteTecViewModel
        val selectedValteTec = ValteTecSession.valteTecModel
        val initialFragment: Fragment = ValteTecListFragment()
        // Because replaceFragment adds the transaction to the back stack, the list is entry 0.
        // handleBackPress reads the top entry, so it needs at least this one to exist.
        replaceFragment(initialFragment)
    }

    /**
     * Shows the collapsing header with the subtitle text and leaves the title text blank, then
     * re-registers the offset listener for the new subtitle.
     */
    fun showToolbar(subtitle: String, title: String) {
        (binding as CollapsingHeaderBinding).container.visibility = View.VISIBLE
        (binding as CollapsingHeaderBinding).collapsingToolbar.isTitleEnabled = true

        // statusBarColor is only applied while the window draws system bar backgrounds, so the
        // flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = resources.getColor(R.color.semi_transparant, null)
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar

        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (binding as CollapsingHeaderBinding).collapsingToolbar.setCollapsedTitleTextAppearance(R.style.TextAppearance_MyApp_Title_Collapsed)
        (binding as CollapsingHeaderBinding).collapsingToolbar.setExpandedTitleTextAppearance(R.style.TextAppearance_MyApp_Title_Expanded)
        (binding as CollapsingHeaderBinding).collapsingToolbar.title = " "
        (binding as CollapsingHeaderBinding).subtitleText.text = subtitle
        (binding as CollapsingHeaderBinding).titleText.text = ""

        val appBarLayout = findViewById<View>(R.id.appBarLayout) as AppBarLayout

        // Removing the old listener first keeps at most one offset listener on the app bar,
        // however often showToolbar runs.
        offsetListener?.let { appBarLayout.removeOnOffsetChangedListener(it) }
        offsetListener = ToolbarOffsetListener(this, subtitle, 8)
        appBarLayout.addOnOffsetChangedListener(offsetListener)
    }

    /**
     * Unwinds in a fixed order: child back stack of the current fragment, then the top back-stack
     * entry name, then PromoConstants.currentScreen, then the activity back stack, and finally
     * finish.
     */
    override fun handleBackPress() {
        // Handle back navigation
        if(CommonUtils.enabledFlag){
            CommonUtils.enabledFlag = false
        }
        if(CommonUtils.pendingFlag){
            CommonUtils.pendingFlag = false
        }
        val fragmentManager = supportFragmentManager
        val currentFragment = fragmentManager.findFragmentById(R.id.valteTecContainer)
        // Screens opened inside the current fragment's childFragmentManager, such as the pending
        // list, are closed first without touching the activity stack.
        if (currentFragment != null && currentFragment.childFragmentManager.backStackEntryCount > 0) {
            currentFragment.childFragmentManager.popBackStack()
            return
        }
        val backStackEntryCount = fragmentManager.backStackEntryCount
        // Entry names come from replaceFragment, so they are full class names; orEmpty turns an
        // unnamed entry into "" so the check below fails.
        val currentFragmentName: String = fragmentManager.getBackStackEntryAt(backStackEntryCount - 1).name.orEmpty()

        // True when the top entry name is the list's class name or any part of it. For example,
        // both "qa.ooredoo.omm.ui.valtetec.ValteTecListFragment" and "ValteTecListFragment" match.
        if (currentFragmentName.isNotEmpty() && ValteTecListFragment::class.java.name.contains(currentFragmentName)) {
            if (navigatedViaDeeplink) {
                startActivity(Intent(this, MainActivity::class.java))
                this.finishAffinity()
            } else {
                finish()
            }
        } else if(PromoConstants.currentScreen == ValteTecListFragment::class.java.name){
            if (navigatedViaDeeplink) {
                startActivity(Intent(this, MainActivity::class.java))
                this.finishAffinity()
            } else {
                finish()
            }
        } else if(PromoConstants.currentScreen == ValtetecDetailReviewFragment::class.java.name){
            // The review screen goes back to a fresh list by replacing rather than popping, which
            // adds a new back-stack entry.
            replaceFragment(ValteTecListFragment())
        } else if(PromoConstants.currentScreen == ValteTecLimitFragment::class.java.name){
            // The limit screen likewise goes back to a freshly created review screen.
            replaceFragment(ValtetecDetailReviewFragment())
        } else if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    /**
     * Every swap is pushed under the fragment's class name, so handleBackPress can identify the
     * top screen by name.
     */
    fun replaceFragment(fragment: Fragment) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.valteTecContainer, fragment)
        fragmentTransaction.addToBackStack(fragment.javaClass.name)
        fragmentTransaction.commit()
    }

    companion object {
        const val NONE = 0

        /** Opens the sub-wallet list (the list request's handler does once the wallets are in the session). */
        @JvmStatic
        fun start(context: android.content.Context) {
            // Starts without extras, so navigatedViaDeeplink stays false and back from the list
            // simply finishes.
            context.startActivity(Intent(context, ValteTecListActivity::class.java))
        }
    }
}
