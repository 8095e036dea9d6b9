/*
 * Runs the eKYC steps inside one navigation host. It chooses the first step from
 * AppState.ekycUiData.flowType when the views are set up. On every back press it reads
 * currentFragmentId to decide whether to step up the graph, close the activity, return to login or
 * main, or leave through terminateEKyc. The cancel and exit sheets and the video-status back press
 * all end in terminateEKyc, which picks its exit from the data's source and flow type. showHeader
 * and collapseAppBar switch the collapsing header on and off, and screen and click events are
 * logged through EkycFormViewModel.
 */
package qa.ooredoo.omm.ui.ekyc.activity

import android.content.Intent
import android.view.View
import android.view.WindowManager

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment

import app.ekyc.model.BottomSheetData
import app.databinding.CollapsingHeaderBinding
import app.menu.NavDestinationListener
import app.menu.ToolbarMenuProvider

import qa.ooredoo.omm.ui.ekyc.AppState
import qa.ooredoo.omm.ui.ekyc.EkycFlowType

import com.google.android.material.appbar.AppBarLayout

import javax.inject.Inject

import qa.ooredoo.omm.R
import qa.ooredoo.omm.R.id as ViewIds
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.MainActivity
import qa.ooredoo.omm.ui.ekyc.viewmodel.EkycFormViewModel
import qa.ooredoo.omm.ui.login.LoginActivity

class EKYCActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var navController: NavHostController
    /**
     * Id of the step on screen; back handling reads only this, not the controller. At NO_VALUE (0)
     * it matches no branch, so back presses are ignored.
     */
    var currentFragmentId: Int = NO_VALUE
    var autoNavigate = false
    /**
     * When true on the video-status step, one back press clears it and steps up; the next one ends
     * eKYC.
     */
    var pendingVideoStatus = false
    private var headerOffsetListener: ToolbarOffsetListener? = null

    companion object {
        const val NO_VALUE = 0
    }

    /**
     * Branches that return choose their own exit; branches that fall out of the when, including
     * the empty ones, step up the graph with navigateUp at the end.
     */
    override fun handleBackPress() {
        when (currentFragmentId) {
            ViewIds.EKYCIdReviewFragment, ViewIds.EKYCEmpReviewFragment -> {}
            ViewIds.EKYCVideoStatusFragment -> {
                if (pendingVideoStatus) {
                    pendingVideoStatus = false
                    navController.navigateUp()
                    return
                }
                terminateEKyc()
                return
            }

            // In every other flow the ID-number step falls through and steps back.
            ViewIds.EKYCIdNumberFragment -> {
                if (AppState.ekycUiData.flowType == EkycFlowType.PASSPORT_TO_QID) {
                    finish()
                    return
                }
            }

            ViewIds.WebViewFragment -> {}

            ViewIds.EKYCResetMPinFragment -> {
                finish()
                return
            }

            ViewIds.EKYCSelectIdFragment -> {
                terminateEKyc()
                return
            }

            // Example: a completed registration returns here without moving, so back does nothing
            // on the confirmation; an unfinished one leaves eKYC.
            ViewIds.EKYCConfirmationFragment -> {
                when (AppState.ekycUiData.flowType) {
                    EkycFlowType.REGISTRATION -> {
                        if (!AppState.ekycUiData.isCompleted) {
                            terminateEKyc()
                        }
                        return
                    }

                    // A completed migration likewise ignores back; an unfinished one reopens
                    // MainActivity and closes every activity below it in the task.
                    EkycFlowType.MIGRATE -> {
                        if (!AppState.ekycUiData.isCompleted) {
                            val intent = Intent(this, MainActivity::class.java)
                            startActivity(intent)
                            finishAffinity()
                        }
                        return
                    }

                    else -> {
                        val intent = Intent(this, LoginActivity::class.java)
                        startActivity(intent)
                        finishAffinity()
                        return
                    }
                }
            }

            // isMpinSet is checked whatever the flow; when it is false and the flow is none of the
            // three named, the step falls through and goes back.
            ViewIds.EKYCVideoVerificationFragment -> {
                val isResetMPinFlow = AppState.ekycUiData.isMpinSet

                // Close the activity directly once the MPIN is set or in the migrate, inactive and suspended flows
                if (AppState.ekycUiData.flowType == EkycFlowType.MIGRATE
                    || isResetMPinFlow // after MPIN setup
                    || AppState.ekycUiData.flowType == EkycFlowType.INACTIVE
                    || AppState.ekycUiData.flowType == EkycFlowType.SUSPENDED
                ) {
                    finish()
                    return
                }
            }

            else -> return
        }

        // Reached only by the branches without a return; unknown ids have already returned.
        navController.navigateUp()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ekyc
    }

    /**
     * Built with the injected factory, so viewModelFactory must be injected before the base class
     * calls this.
     */
    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(
            viewModelStore, viewModelFactory, defaultViewModelCreationExtras
        )[EkycFormViewModel::class.java]
    }

    /**
     * Assumes the layout binding is a CollapsingHeaderBinding and the view model an
     * EkycFormViewModel; either cast throws otherwise.
     */
    override fun setupViews() {
        val toolbarBinding = binding as CollapsingHeaderBinding
        val vm = viewModel as EkycFormViewModel
        val menuProvider = ToolbarMenuProvider(11, this)
        toolbarBinding.apply {
            toolbar.title = ""

            setSupportActionBar(toolbar)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        addMenuProvider(menuProvider)

        intent.getBooleanExtra("navigatedViaDeeplink", false)

        val fragment =
            supportFragmentManager.findFragmentById(ViewIds.nav_ekyc) as NavHostFragment
        navController = fragment.navController as NavHostController
        val inflater = navController.navInflater
        val graph = inflater.inflate(R.navigation.ekyc_nav_graph)
        // The !! throws when no flow type was set before launch. Example: RESET_MPIN with
        // isMpinSet true starts at video verification and skips the MPIN reset step.
        val startDestination = when (AppState.ekycUiData.flowType!!) {
            EkycFlowType.RESET_MPIN -> {
                if (AppState.ekycUiData.isMpinSet) {
                    ViewIds.EKYCVideoVerificationFragment
                } else {
                    ViewIds.EKYCResetMPinFragment
                }
            }

            EkycFlowType.MIGRATE -> {
                // Wallet status 7 starts from the ID selection
                when {
                    AppState.ekycUiData.walletStatus == 7 -> ViewIds.EKYCSelectIdFragment
                    else -> ViewIds.EKYCVideoVerificationFragment
                }
            }

            EkycFlowType.REGISTRATION -> {
                ViewIds.EKYCSelectIdFragment
            }

            EkycFlowType.INACTIVE, EkycFlowType.SUSPENDED -> {
                ViewIds.EKYCVideoVerificationFragment
            }

            EkycFlowType.PASSPORT_TO_QID -> {
                ViewIds.EKYCIdNumberFragment
            }
        }
        // The start must be set on the inflated graph before setGraph attaches it; changing it
        // afterwards would not move the controller.
        graph.setStartDestination(startDestination)

        navController.setGraph(graph, null)
        navController.addOnDestinationChangedListener(
            NavDestinationListener(
                this,
                1
            )
        )
    }

    override fun onResume() {
        super.onResume()
        val action = "view"
        // Appending the flow type makes the same screen log a distinct event name for each flow.
        val event = "${getScreenKey("")}${AppState.ekycUiData.flowType}"
        (viewModel as EkycFormViewModel).logScreenEvent(action, event, "")
    }

    /**
     * Undoes the visible parts of showHeader, but leaves its status bar colour and offset listener
     * in place.
     */
    fun collapseAppBar() {
        (binding as CollapsingHeaderBinding).apply {
            contentLayout.visibility = View.GONE
            collapsingToolbar.isTitleEnabled = false

        }
    }

    /**
     * Confirming runs terminateEKyc, which logs its own terminate click after this cancel click.
     */
    fun showCancelRegistrationDialog() {
        val action = "click"
        val event = "btn_eKyc_cancel_in_review"
        (viewModel as EkycFormViewModel).logScreenEvent(action, event, getScreenKey(""))
        val data = BottomSheetData(
            getString(R.string.txt_cancel_registration_title),
            getString(R.string.txt_cancel_registration_desc),
            getString(R.string.yes),
            getString(R.string.txt_no)
        )
        bottomSheet.showSheetWithConfirm(
            this, data, ::terminateEKyc
        )
    }

    /** The toolbar's cancel on the sheets other than the two reviews: asks whether to leave eKYC, and leaves as terminateEKyc does. */
    fun showEkycExitDialog() {
        val data = BottomSheetData(
            getString(R.string.txt_exit_ekyc_title),
            getString(R.string.txt_exit_ekyc_desc),
            getString(R.string.yes),
            getString(R.string.txt_no)
        )
        bottomSheet.showSheetWithConfirm(this, data, ::terminateEKyc)
    }

    /**
     * The initiate reply's listed codes (WalletProviders.shortCodes) on the video step: back to the ID-number step,
     * whose observer of the same reply (IdNumberResponseHandler) shows the code's message.
     */
    fun handleListedStatusCode() {
        // With inclusive set to false the ID-number step itself stays on screen; if it is not in
        // the back stack, popBackStack returns false and nothing moves.
        navController.popBackStack(ViewIds.EKYCIdNumberFragment, false)
    }

    fun showHeader(title: String, subtitle: String) {
        // Expand the toolbar and AppBarLayout
        (binding as CollapsingHeaderBinding).apply {
            contentLayout.visibility = View.VISIBLE
            collapsingToolbar.isTitleEnabled = true

            // statusBarColor only takes effect while the window draws the system bar backgrounds,
            // so the flag is added first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            window.statusBarColor = resources.getColor(R.color.semi_transparant, null)

            val toolbar = findViewById<View>(ViewIds.toolbar) as Toolbar
            setSupportActionBar(toolbar)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            collapsingToolbar.setCollapsedTitleTextAppearance(R.style.TextAppearance_MyApp_Title_Collapsed)

            collapsingToolbar.setExpandedTitleTextAppearance(R.style.TextAppearance_MyApp_Title_Expanded)

            collapsingToolbar.title = " "

            subtitleText.text = subtitle
            titleText.text = title

            val appBarLayout = findViewById<View>(ViewIds.appBarLayout) as AppBarLayout
            // Each call replaces the offset listener registered by the previous call.
            headerOffsetListener?.let { appBarLayout.removeOnOffsetChangedListener(it) }
            val offsetListener = ToolbarOffsetListener(
                    this@EKYCActivity,
                    title,
                    subtitle,
                    0
                )
            headerOffsetListener = offsetListener
            appBarLayout.addOnOffsetChangedListener(offsetListener)
        }
    }

    /**
     * Pre-login registration goes back to LoginActivity and closes only this activity. Otherwise
     * RESET_MPIN, INACTIVE, SUSPENDED and PASSPORT_TO_QID just finish, returning to the previous
     * activity in the task. Other flows, and a null flow, reopen MainActivity and clear the whole
     * task.
     */
    fun terminateEKyc() {
        val action = "click"
        val event = "btn_eKyc_terminate"
        (viewModel as EkycFormViewModel).logScreenEvent(action, event, getScreenKey(""))
        when (AppState.ekycUiData.source) {
            "registrationPreLogin" -> {
                val intent = Intent(this, LoginActivity::class.java)
                startActivity(intent)
                finish()
            }

            else -> {
                when (AppState.ekycUiData.flowType) {
                    EkycFlowType.RESET_MPIN, EkycFlowType.INACTIVE, EkycFlowType.SUSPENDED, EkycFlowType.PASSPORT_TO_QID -> {
                        finish()
                    }

                    else -> {
                        val intent = Intent(this, MainActivity::class.java)
                        startActivity(intent)
                        finishAffinity()
                    }
                }
            }
        }
    }
}
