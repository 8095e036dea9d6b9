/*
 * Hosts the navigation graph for the international payment screens and decides where each back
 * press goes. setupViews wires the toolbar and menu, picks the graph's start screen from the
 * launching intent, and attaches a destination listener and a loading observer. onBackPressed
 * branches on destinationId, on the companion flags and on CommonUtils.enabledFlag to choose
 * between fixed nav actions, navigateUp, or leaving the activity. onDestroy clears that shared
 * state and the view model's bill data, because companion state outlives each activity instance.
 */
package qa.ooredoo.omm.ui.internationalpayments.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import app.databinding.SearchToolbarBindingBase
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.navigation.Screens
import qa.ooredoo.omm.ui.internationalpayments.viewmodel.InternationalPaymentsViewModel
import app.topup2.SchedulePayData
import app.util.CommonUtils

class IntlPaymentsActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * onBackPressed picks its branch from this id. While it holds its initial 0, no case matches
     * and back simply finishes the activity.
     */
    var destinationId = 0

    lateinit var navController: androidx.navigation.NavController
    /**
     * Read from the "navigatedViaDeeplink" extra and false when the extra is absent. When true,
     * leaving from the country screen restarts the main screen and clears the task instead of just
     * finishing.
     */
    var openedViaDeeplink: Boolean = false
    /**
     * Mirrors the view model's isLoading. While it is true, back on the country screen turns
     * isLoading off instead of leaving.
     */
    var menuOpen: Boolean = false
    /**
     * Stays empty unless the intent carries the launch-action extra. "NOTIFICATION" or
     * "schedulePay" make back from the status screen finish only this activity.
     */
    var launchAction: String = ""
    /**
     * Passed to setGraph as the start destination's arguments. It receives the launch action only
     * when that action is "NOTIFICATION".
     */
    val navArgs = Bundle(0)

    override fun getLayoutId(): Int {
        return R.layout.activity_international_payments
    }

    /**
     * The factory is injected, so it must be set before this runs. The model is cast to
     * InternationalPaymentsViewModel everywhere this class uses it.
     */
    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(
            viewModelStore, viewModelFactory, defaultViewModelCreationExtras
        )[InternationalPaymentsViewModel::class.java]
    }

    /**
     * navController is assigned here before the menu click, the destination listener and
     * onBackPressed rely on it.
     */
    override fun setupViews() {
        (binding as SearchToolbarBindingBase).apply {
            this.viewModel =
                (this@IntlPaymentsActivity.viewModel as InternationalPaymentsViewModel)
            toolbar.title = ""
            setSupportActionBar(toolbar)
            supportActionBar!!.setDisplayShowTitleEnabled(true)
            addMenuProvider(
                IntlPaymentsActivityMenu(
                    this@IntlPaymentsActivity
                )
            )
            supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)
        }

        openedViaDeeplink = intent.getBooleanExtra("navigatedViaDeeplink", false)

        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_intl_payments) as NavHostFragment
        navController = navHostFragment.navController
        val inflater = navController.navInflater
        val graph = inflater.inflate(R.navigation.intl_payments_nav_graph)
        // With the launch-action extra, "NOTIFICATION" starts on the status screen and any other
        // value keeps the graph's declared start. Without the extra, or without an intent, the
        // country screen is the start.
        if (intent != null) {
            if (intent.hasExtra(CommonUtils.launchActionKey)) {
                launchAction = intent.getStringExtra(CommonUtils.launchActionKey)!!
                if (launchAction.equals("NOTIFICATION")) {
                    navArgs.putString(CommonUtils.launchActionKey, launchAction)
                    graph.setStartDestination(R.id.IntlPaymentStatusFragment)
                }
            } else {
                graph.setStartDestination(R.id.intlPaymentsCountryFragment)
            }
        } else {
            graph.setStartDestination(R.id.intlPaymentsCountryFragment)
        }

        // setGraph runs only after the start destination is chosen, because it navigates to that
        // destination immediately.
        navController.setGraph(graph, navArgs)

        // Tapping the country menu item jumps to the country screen from any point in the flow.
        setDebouncedClickListener((binding as SearchToolbarBindingBase).countryMenuItem, 2000L) {
            navController.navigate(R.id.intlPaymentsCountryFragment)
        }

        navController.addOnDestinationChangedListener(IntlPaymentsDestinationListener(this))
        (viewModel as InternationalPaymentsViewModel).isLoading.observe(this) {
            menuOpen = it
        }
    }

    /**
     * Each branch moves to a fixed screen through a nav action, steps back with navigateUp, or
     * leaves the activity. Most branches also reset CommonUtils.enabledFlag.
     */
    override fun onBackPressed() {
        when (destinationId) {

            // Back from the category or provider screen uses explicit actions to the previous step
            // rather than popping the stack.
            R.id.intlPaymentsCategoryFragment -> {
                navController.navigate(R.id.action_intlPaymentsCategoryFragment_to_intlPaymentsCountryFragment)
            }

            R.id.intlPaymentsProviderFragment -> {
                navController.navigate(R.id.action_intlPaymentsProviderFragment_to_intlPaymentsCategoryFragment)
            }

            R.id.intlPaymentsCountryFragment -> {
                if (CommonUtils.enabledFlag) {
                    CommonUtils.enabledFlag = false
                }
                // While loading is shown, back only clears it. A later press, with menuOpen false,
                // clears the flow flags and bill data and leaves.
                if (menuOpen) {
                    (viewModel as InternationalPaymentsViewModel).isLoading.value = false
                } else {
                    (viewModel as InternationalPaymentsViewModel).resetShahryBillData()
                    if (providerPending) providerPending = false
                    if (pendingPayment) pendingPayment = false
                    if (openedViaDeeplink) {
                        startActivity(Screens.intent(this, Screens.MAIN))
                        finishAffinity()
                    } else {
                        CommonUtils.navigatedBack = true
                        finish()
                    }
                }
            }

            R.id.intlPaymentsDetailFragment -> {

                // Example: with pendingPayment true, detailLocked false and enabledFlag true, a
                // false providerPending clears the payment and reloads the detail screen via its
                // self action, while a true one goes to the provider screen. With enabledFlag
                // false, the payment stays pending only if providerPending is true, and the screen
                // pops one level.
                if (pendingPayment && !detailLocked) {
                    if (CommonUtils.enabledFlag) {
                        CommonUtils.enabledFlag = false
                        if (!providerPending) {
                            pendingPayment = false
                            navController.navigate(R.id.action_intlPaymentsDetailFragment_self)
                        } else {
                            navController.navigate(R.id.action_intlPaymentsDetailFragment_to_intlPaymentsProviderFragment)
                        }
                    } else {
                        if (!providerPending) pendingPayment = false
                        navController.navigateUp()
                    }
                } else {
                    // Without a pending payment, an unlocked detail screen goes to the provider
                    // list. A locked one is unlocked and popped.
                    if (!pendingPayment && !detailLocked) {
                        navController.navigate(R.id.action_intlPaymentsDetailFragment_to_intlPaymentsProviderFragment)
                    } else {
                        detailLocked = false
                        navController.navigateUp()
                    }
                }
            }

            R.id.intlPaymentsCalendarFragment -> {
                // A pending payment ends if its schedule runs after the transaction, or if
                // enabledFlag is set. Its schedule data is replaced by a fresh SchedulePayData and
                // the status screen is shown. Otherwise the calendar simply pops.
                if (pendingPayment && ((viewModel as InternationalPaymentsViewModel).getData().schedulePayData.isScheduleAfterTxn() || CommonUtils.enabledFlag)) {
                    pendingPayment = false
                    (viewModel as InternationalPaymentsViewModel).getData().schedulePayData =
                        SchedulePayData()
                    navController.navigate(R.id.action_intlPaymentsCalendarFragment_to_IntlPaymentStatusFragment)
                } else {
                    navController.navigateUp()
                }
                if (CommonUtils.enabledFlag) {
                    CommonUtils.enabledFlag = false
                }
            }

            R.id.intlPaymentsScheduleDetailsFragment, R.id.intlPaymentsScheduleDurationFragment -> {

                if (CommonUtils.enabledFlag) {
                    CommonUtils.enabledFlag = false
                }

                // When providerPending is false, pendingPayment survives only if the entry
                // underneath is the review screen. With no previous entry, it is cleared.
                if (!providerPending) {
                    val navBackStackEntry = navController.previousBackStackEntry
                    if (navBackStackEntry != null) {
                        if (navBackStackEntry.destination?.id != R.id.IntlPaymentReviewFragment)
                            pendingPayment = false
                    } else {
                        pendingPayment = false
                    }
                }
                // Becomes true only when back leaves the duration screen. Leaving the details
                // screen sets it false and also clears the collected field data.
                isScheduleDuration =
                    destinationId == R.id.intlPaymentsScheduleDurationFragment
                if (destinationId == R.id.intlPaymentsScheduleDetailsFragment) (viewModel as InternationalPaymentsViewModel).getData().fieldData.clear()
                navController.navigateUp()
            }

            R.id.intlPaymentsProductFragment, R.id.intlPaymentsVarAmountFragment, R.id.intlPaymentsEnterPrnFragment, R.id.intlPaymentsPayAgainFragment -> {
                if (CommonUtils.enabledFlag) {
                    CommonUtils.enabledFlag = false
                }
                navController.navigateUp()
            }

            R.id.IntlPaymentReviewFragment, R.id.IntlPaymentEnterOtpFragment -> {
                if (CommonUtils.enabledFlag) {
                    CommonUtils.enabledFlag = false
                }
                navController.navigateUp()
            }

            R.id.IntlPaymentStatusFragment -> {
                if (CommonUtils.enabledFlag) {
                    CommonUtils.enabledFlag = false
                }
                if (pendingPayment) pendingPayment = false
                if (providerPending) providerPending = false
                CommonUtils.navigatedBack = true
                (viewModel as InternationalPaymentsViewModel).resetShahryBillData()
                // Launches from a notification or from schedulePay finish just this activity. Any
                // other launch restarts the main screen and clears the task with finishAffinity.
                if (launchAction == "NOTIFICATION" || launchAction == "schedulePay") finish() else {
                    startActivity(Screens.intent(this, Screens.MAIN))
                    finishAffinity()
                }
            }

            else -> finish()
        }
    }

    /**
     * The companion flags are process-wide, so they are reset here. Without this, a new instance
     * would start with the last flow's pending, locked and duration state.
     */
    override fun onDestroy() {
        pendingPayment = false
        detailLocked = false
        providerPending = false
        CommonUtils.enabledFlag = false
        isScheduleDuration = false
        (viewModel as InternationalPaymentsViewModel).resetShahryBillData()
        super.onDestroy()
    }

    companion object {
        // Flow state shared with the payment fragments, cleared in onDestroy
        var pendingPayment = false
        /** pendingPayment, under the name the review screen reads it by. */
        val isPendingPayment: Boolean get() = pendingPayment
        /** pendingPayment, under the name the provider list reads it by (a pending payment takes the schedule screens). */
        val isScheduledPayment: Boolean get() = pendingPayment

        /**
         * While true, back on the detail screen only unlocks it and pops up one level. It is
         * cleared on that back press and in onDestroy.
         */
        var detailLocked = false

        /**
         * While true, back leaves pendingPayment set in the detail and schedule branches. It is
         * cleared on back from the country or status screen and in onDestroy.
         */
        var providerPending = false

        /**
         * Cleared again when back leaves the details screen, and in onDestroy.
         */
        var isScheduleDuration = false
    }

}
