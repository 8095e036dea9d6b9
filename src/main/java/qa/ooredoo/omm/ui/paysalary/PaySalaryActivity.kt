/*
 * Hosts the salary payment flow, in which each step is a fragment swapped into one container and
 * pushed on the back stack under its class name. setupViews reads the intent extras, resets the
 * shared session, and opens either the worker number step (when adding a worker) or the workers
 * list built from the passed workers. Back pops one step, except on entry screens. There it clears
 * the session, flags the flow's exit, and finishes, or, after a deeplink, opens MainActivity.
 * showToolbar and hideToolbar switch the collapsing toolbar's content for each step.
 */
package qa.ooredoo.omm.ui.paysalary

import android.content.Intent
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.core.content.IntentCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.AppBarLayout
import app.databinding.ToolbarContentBinding
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.DomesticWorkers
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.MainActivity
import qa.ooredoo.omm.ui.ekyc.activity.ToolbarOffsetListener
import qa.ooredoo.omm.ui.more.invitefriends.ToolbarMenuHandler
import app.model2.PaySalarySessionHolder
import app.util.CommonUtils

class PaySalaryActivity : BaseActivity() {
    /**
     * This must be set before createViewModel runs; reading it earlier throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    var isAddingDomesticWorker = false
    /**
     * Set only when the intent carries the workersList extra. onBackPressed checks whether it was
     * set, and the list path in setupViews needs it.
     */
    lateinit var workersList: ArrayList<DomesticWorkers>
    var isSubmitted = false
    var isLoading = false
    private var toolbarOffsetListener: ToolbarOffsetListener? = null

    override fun getLayoutId(): Int = R.layout.activity_pay_salary
    var navigatedViaDeeplink = false

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this, viewModelFactory)[PaySalaryViewModel::class.java]
    }

    override fun onBackPressed() {
        // Leave the flow from its entry screens, otherwise step back one fragment
        if (supportFragmentManager.fragments.last() is PaySalaryFragment ||
            supportFragmentManager.fragments.last() is PaySalaryStatusFragment || (supportFragmentManager.fragments.last() is PaySalaryMsisdnFragment && !::workersList.isInitialized)) {
            PaySalarySessionHolder.clear()
            CommonUtils.isExitingFlow = true
            if(navigatedViaDeeplink){
                val intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
                // MainActivity is started first, then finishAffinity finishes this activity and
                // those below it in the task, so the user lands on the dashboard.
                finishAffinity()
            } else {
                finish()
            }
        } else {
            // On any other step this pops one back stack entry, which restores the previous step.
            supportFragmentManager.popBackStack()
        }
    }

    override fun setupViews() = with(binding as ToolbarContentBinding) {
        toolbar.title = ""
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
        this@PaySalaryActivity.addMenuProvider(ToolbarMenuHandler(19, this@PaySalaryActivity))
        navigatedViaDeeplink = intent.getBooleanExtra("navigatedViaDeeplink", false)

        titleView.visibility = View.GONE
        // The session and its worker list are cleared before the extras are applied, so nothing
        // from an earlier run carries over.
        PaySalarySessionHolder.clear()
        PaySalarySessionHolder.paySalaryData.domesticWorkers.clear()
        isAddingDomesticWorker = intent.getBooleanExtra("isAddDomesticWorker",false)
        // A missing extra leaves workersList unset.
        if(IntentCompat.getParcelableArrayListExtra(intent, "workersList", DomesticWorkers::class.java) != null) {
            workersList = IntentCompat.getParcelableArrayListExtra(intent, "workersList", DomesticWorkers::class.java) as ArrayList<DomesticWorkers>
        }
        if (isAddingDomesticWorker) {
            PaySalarySessionHolder.paySalaryData.isAddWorker = true
            replaceFragment(PaySalaryMsisdnFragment())
        } else {
            // This path needs the workersList extra; without it, reading the unset property
            // throws.
            PaySalarySessionHolder.paySalaryData.domesticWorkers = workersList
            replaceFragment(PaySalaryFragment())
        }
    }

    fun hideToolbar(){
        (binding as ToolbarContentBinding).contentLayout.visibility = View.GONE
        (binding as ToolbarContentBinding).collapsingToolbar.isTitleEnabled = false
    }
    fun showToolbar(title : String, subtitle : String){
        (binding as ToolbarContentBinding).contentLayout.visibility = View.VISIBLE
        (binding as ToolbarContentBinding).collapsingToolbar.isTitleEnabled = true
        // The window must draw the system bar background for the status bar colour set next to
        // take effect.
        this.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        this.window.statusBarColor  = resources.getColor(R.color.semi_transparant, null)
        val toolbar : Toolbar           = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (binding as ToolbarContentBinding).collapsingToolbar.setCollapsedTitleTextAppearance(R.style.TextAppearance_MyApp_Title_Collapsed)
        (binding as ToolbarContentBinding).collapsingToolbar.setExpandedTitleTextAppearance(R.style.TextAppearance_MyApp_Title_Expanded)
        (binding as ToolbarContentBinding).collapsingToolbar.title = " "
        (binding as ToolbarContentBinding).subtitleView.text   = title
        (binding as ToolbarContentBinding).titleView.text      = ""
        val appBarLayout = findViewById<View>(R.id.appBarLayout) as AppBarLayout
        // The previous offset listener is removed first, so repeated calls never leave more than
        // one listener attached.
        toolbarOffsetListener?.let { appBarLayout.removeOnOffsetChangedListener(it) }
        val offsetListener = ToolbarOffsetListener(this,title, 4)
        toolbarOffsetListener = offsetListener
        appBarLayout.addOnOffsetChangedListener(
            offsetListener
        )
    }
    /**
     * Back to the flow's home, the workers list (PaySalaryFragment, the screen the flow opens on and
     * the one the back key leaves the flow from): the steps above it are popped, or, when the flow
     * began on another screen (adding a worker), the list is opened.
     */
    fun goToPaySalayHome() {
        // Pops back to the newest entry tagged PaySalaryFragment and keeps it (flag 0). The call
        // returns false when no such entry exists.
        if (!supportFragmentManager.popBackStackImmediate(PaySalaryFragment::class.java.simpleName, 0)) {
            replaceFragment(PaySalaryFragment())
        }
    }

    /**
     * The steps' navigation actions (the list's and the review's), on this activity's container: the
     * review goes on to the OTP step, the list to the remarks (the payment's reason) step.
     */
    fun navigate(actionId: Int) = replaceFragment(
        if (actionId == R.id.action_paySalaryReviewFragment_to_paySalaryOtpFragment) PaySalaryOtpFragment() else PaySalaryRemarksFragment()
    )

    fun replaceFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.container_pay_salary, fragment, null)
        // The tag is the class's simple name, which goToPaySalayHome pops back to.
        transaction.addToBackStack(fragment.javaClass.simpleName)
        transaction.commit()
    }
    companion object {
        const val DEFAULT_MODE = 0
    }

    /** The toolbar's home button goes back as the back key does. */
    override fun navigateBack() = onBackPressed()
}
