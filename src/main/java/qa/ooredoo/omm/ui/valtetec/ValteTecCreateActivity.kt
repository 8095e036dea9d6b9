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
import qa.ooredoo.omm.ui.dashboard.MainActivity
import qa.ooredoo.omm.ui.ekyc.activity.ToolbarOffsetListener
import qa.ooredoo.omm.ui.promotions.ToolbarMenuProvider
import app.util.CommonUtils
import app.util.PromoConstants

class ValteTecCreateActivity : BaseActivity() {
    private var navigatedViaDeeplink = false
    private var offsetListener: ToolbarOffsetListener? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun handleBackPress() {
        // Back handling keys off PromoConstants.currentScreen, which each screen sets for
        // itself. A name matching no branch below falls through to the generic pop-or-finish at
        // the end.
        if (PromoConstants.currentScreen == ValteTecChildListFragment::class.java.name) {
            // In a parent-initiated flow the child list is the first screen. Popping it would
            // leave an empty container, so back leaves the activity instead.
            if ((viewModel as ValteTecViewModel).flow.isParentInitiated) {
                // A deeplink launch may have nothing useful beneath it, so home is started and the
                // whole task below is closed.
                if (navigatedViaDeeplink) {
                    startActivity(Intent(this, MainActivity::class.java))
                    finishAffinity() // Close all previous activities and go to home
                } else {
                    finish() // Close this activity and go back
                }
                return
            }
        }
        // A child list screen outside the parent flow falls through to the generic handling below
        if (PromoConstants.currentScreen == ValteTecRelationshipListFragment::class.java.name) {
            // enabledFlag is one-shot: it is cleared here, so only the first back press after it
            // is set pops instead of running the checks below.
            if (CommonUtils.enabledFlag) {
                CommonUtils.enabledFlag = false
                supportFragmentManager.popBackStack()
            } else {
                if ((viewModel as ValteTecViewModel).flow.isParentInitiated) {
                    supportFragmentManager.popBackStack()
                } else if (navigatedViaDeeplink) {
                    startActivity(Intent(this, MainActivity::class.java))
                    finishAffinity() // Close all previous activities and go to home
                } else {
                    finish()
                }
            }
        } else if (PromoConstants.currentScreen == ValteTecParentQIDFragment::class.java.name) {
            supportFragmentManager.popBackStack()  // Always handle manually
        } else if (PromoConstants.currentScreen == ValteTecChildQIDFragment::class.java.name) {
            supportFragmentManager.popBackStack()  // Always handle manually
        } else if (PromoConstants.currentScreen == ValteTecSubmitFragment::class.java.name) {
            // Outside the parent flow, the collected flow data is dropped so a later pass starts
            // empty.
            if ((viewModel as ValteTecViewModel).flow.isParentInitiated.not()) {
                (viewModel as ValteTecViewModel).resetFlow()
            }
            // Without POP_BACK_STACK_INCLUSIVE the first entry survives, so the user lands back on
            // the first screen of the flow with everything above it removed.
            if (supportFragmentManager.backStackEntryCount > 0) {
                val firstEntry = supportFragmentManager.getBackStackEntryAt(FIRST_INDEX)
                supportFragmentManager.popBackStack(firstEntry.name, 0)
            } else if (navigatedViaDeeplink) {
                startActivity(Intent(this, MainActivity::class.java))
                finishAffinity() // Close all previous activities and go to home
            } else {
                finish() // Close this activity if there is no base to go to
            }
        } else if (PromoConstants.currentScreen == ValteTecReviewFragment::class.java.name) {
            // Set before popping so the screen underneath can see that the review was finished.
            CommonUtils.reviewCompleted = true
            supportFragmentManager.popBackStack()
        } else if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else if (navigatedViaDeeplink) {
            startActivity(Intent(this, MainActivity::class.java))
            finishAffinity() // Close all previous activities and go to home
        } else {
            finish() // Close this activity if there is no base to go to
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_sub_wallet_create
    }

    override fun createViewModel(): ValteTecViewModel {
        return ViewModelProvider(this, viewModelFactory)[ValteTecViewModel::class.java]
    }

    override fun setupViews() {
        (binding as CollapsingHeaderBinding).toolbar.title = ""
        setSupportActionBar((binding as CollapsingHeaderBinding).toolbar)
        // Attach MenuProvider
        addMenuProvider(ToolbarMenuProvider(13, this))
        // Show the back arrow
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Missing extra means a normal in-app launch.
        navigatedViaDeeplink = intent.getBooleanExtra("navigatedViaDeeplink", false)
        // Parent flows open on the child list. Otherwise the saved QID, or "" if none, is put into
        // the flow before the relationship list opens.
        if ((viewModel as ValteTecViewModel).flow.isParentInitiated) {
            navigateToFragment(ValteTecChildListFragment())
        } else {
            val profileQid =
                (viewModel as ValteTecViewModel).sharedPref.getString("swQid", "") ?: ""
            (viewModel as ValteTecViewModel).flow.qid = profileQid
            navigateToFragment(ValteTecRelationshipListFragment())
        }
    }

    fun setupDefaultToolbar() {
        (binding as CollapsingHeaderBinding).appBar.visibility = View.VISIBLE

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = " "
        setSupportActionBar(toolbar)

        // Show back arrow again
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        (binding as CollapsingHeaderBinding).expandedHeader.visibility = View.GONE
        (binding as CollapsingHeaderBinding).collapsingToolbar.isTitleEnabled = false
    }

    fun showExpandedToolbar(title: String, desc: String) {

        (binding as CollapsingHeaderBinding).expandedHeader.visibility = View.VISIBLE
        (binding as CollapsingHeaderBinding).collapsingToolbar.isTitleEnabled = true
        (binding as CollapsingHeaderBinding).appBar.setExpanded(true)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = resources.getColor(R.color.semi_transparant, null)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)  // This will restore the back arrow

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Set text styles
        (binding as CollapsingHeaderBinding).collapsingToolbar.setCollapsedTitleTextAppearance(R.style.TextAppearance_MyApp_Title_Collapsed)
        (binding as CollapsingHeaderBinding).collapsingToolbar.setExpandedTitleTextAppearance(R.style.TextAppearance_MyApp_Title_Expanded)

        // Disable visible string so you only show custom toolbar
        (binding as CollapsingHeaderBinding).collapsingToolbar.title = " "
        (binding as CollapsingHeaderBinding).subtitleView.text = desc
        (binding as CollapsingHeaderBinding).titleView.text = title

        val appBarLayout = findViewById<AppBarLayout>(R.id.appBarLayout)
        offsetListener?.let { appBarLayout.removeOnOffsetChangedListener(it) }
        offsetListener = ToolbarOffsetListener(this, desc, title, 7)
        appBarLayout.addOnOffsetChangedListener(offsetListener)
    }

    /** The name the camera results and the OTP step use for [navigateToFragment]. */
    fun replaceFragment(myFragment: Fragment) = navigateToFragment(myFragment)

    fun navigateToFragment(myFragment: Fragment) {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.valteTec_create_Container, myFragment)
            // The entry is named after the fragment class; the submit-screen branch pops back to
            // the first entry by this name.
            addToBackStack(myFragment::class.java.name)
            commit()
        }
    }

    companion object {
        const val FIRST_INDEX = 0
    }

}
