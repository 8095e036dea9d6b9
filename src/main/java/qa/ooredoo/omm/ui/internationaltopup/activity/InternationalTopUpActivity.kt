/*
 * Hosts the international top-up navigation graph and decides what Back does on each screen.
 * setupViews binds the toolbar to InternationalTopUpViewModel, reads the deeplink and
 * navigated-from extras, and captures the NavHostController. It also observes the view model's
 * loading and navigation LiveData. handleBackPress and dispatchTouchEvent branch on
 * currentDestinationId, and Back also reads isLoading, which LoadingStateObserver mirrors. Back
 * handling clears and sets shared CommonUtils flags, so later readers of those flags see the
 * change.
 */
package qa.ooredoo.omm.ui.internationaltopup.activity

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.textfield.TextInputEditText
import app.databinding.SearchToolbarBinding2 as SearchToolbarBinding
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.MainActivity
import qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter
import qa.ooredoo.omm.ui.internationaltopup.viewmodel.InternationalTopUpViewModel
import app.util.CommonUtils

class InternationalTopUpActivity : BaseActivity() {
    /**
     * Must be assigned before createViewModel runs, or the lateinit read throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned in setupViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var navController: NavHostController
    /**
     * From the navigatedViaDeeplink extra. On the country screen it makes Back start MainActivity
     * instead of just finishing.
     */
    var isDeeplinkNavigation = false
    /**
     * Id of the current destination. While it is 0 it matches none of the handled ids, so Back
     * just finishes the activity.
     */
    var currentDestinationId = 0
    /**
     * From the navigatedFrom extra. When true, Back on the mobile-number screen skips the
     * self-navigation reset.
     */
    var isNavigatedFrom: Boolean = false
    /**
     * Mirrors the view model's isLoading LiveData through LoadingStateObserver. While it is true,
     * Back on the country screen only clears the loading state.
     */
    var isLoading = false

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getLayoutId() = R.layout.activity_international_top_up

     override fun createViewModel(): BaseViewModel {
        // Scoped to this activity's ViewModelStore, so the same InternationalTopUpViewModel
        // instance survives configuration changes.
        val s = ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)
        return s[InternationalTopUpViewModel::class.java]
    }

    override fun setupViews() {

        (binding as SearchToolbarBinding).viewModel = viewModel as InternationalTopUpViewModel
        (binding as SearchToolbarBinding).toolbar.title = ""
        // The toolbar must become the action bar first; supportActionBar is only non-null after
        // this, which the following !! calls rely on.
        setSupportActionBar((binding as SearchToolbarBinding).toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        addMenuProvider(InternationalTopUpActivityMenu(this))
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)
        isDeeplinkNavigation = intent.getBooleanExtra("navigatedViaDeeplink", false)
        isNavigatedFrom = intent.getBooleanExtra("navigatedFrom", false)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_international_top_up) as NavHostFragment
        navController = navHostFragment.navController as NavHostController
        navController.addOnDestinationChangedListener(InternationalTopUpDestinationListener(this))
        val isLoadingLivedata = (viewModel as InternationalTopUpViewModel).isLoading
        val loadingObserver = LoadingStateObserver(this)
        // Observed with the activity as lifecycle owner; the wrapped LoadingStateObserver copies
        // each loading change into isLoading.
        isLoadingLivedata.observe(this, ObserverAdapter(28, loadingObserver))
        // The screens' view model sends its navigation here (navigationLiveData: a destination or action id).
        (viewModel as InternationalTopUpViewModel).navigationLiveData.observe(this) { event ->
            event.getContentIfNotHandled()?.let { (id, args) -> navController.navigate(id, args) }
        }
    }

    /**
     * A press outside a focused search or any-amount field clears its focus and hides the
     * keyboard, except on the mobile-number screen. The event is always handed to super, so normal
     * dispatch continues.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            if (currentDestinationId != R.id.internationalTopUpEnterMobileNumberFragment) {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    val view = currentFocus
                    if(view is TextInputEditText || view is EditText){
                        view?.also {
                            // Only these two field ids are handled; other text fields keep focus
                            // on outside taps.
                            if(it.id ==  R.id.et_search || it.id ==  R.id.et_any_amt) {

                                val outRect = Rect()
                                // Screen coordinates, the same space as rawX/rawY. For example, a
                                // field spanning y 400..520 and a tap at y 900 counts as outside.
                                it.getGlobalVisibleRect(outRect)
                                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                                    it.clearFocus()
                                    val imm: InputMethodManager =
                                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                    imm.hideSoftInputFromWindow(it.windowToken, 0)
                                }
                            }
                        }
                    }
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Chooses Back behaviour by currentDestinationId; any destination not listed simply finishes
     * the activity.
     */
    override fun handleBackPress() {
        when (currentDestinationId) {
            R.id.internationalTopUpSelectCountryFragment -> {

                if (CommonUtils.enabledFlag) {
                    CommonUtils.enabledFlag = false
                }
                if (CommonUtils.mobileNumberFlag) {
                    CommonUtils.mobileNumberFlag = false
                }
                // While loading, the first Back only sets the view model's isLoading to false and
                // stays on screen. Once the observer has copied false back, the next Back exits.
                if (isLoading) {
                    (viewModel as InternationalTopUpViewModel).isLoading.setValue(false)
                } else {
                    // Deeplink entry: starts MainActivity, and finishAffinity closes this activity
                    // and those below it in the task with the same affinity.
                    if (isDeeplinkNavigation) {
                        startActivity(Intent(this, MainActivity::class.java))
                        finishAffinity()
                    } else {
                        // Sets the shared navigationResetFlag, then finishes only this activity.
                        CommonUtils.navigationResetFlag = true
                        finish()
                    }
                }
            }

            // These screens clear enabledFlag and handle two special cases; otherwise Back pops
            // one destination with navigateUp.
            R.id.internationalTopUpEnterMobileNumberFragment, R.id.internationalTopUpCalendarFragment,
            R.id.internationalTopUpHomeFragment, R.id.internationalTopUpOtpFragment,
            R.id.internationalTopUpReviewFragment -> {
                if (CommonUtils.enabledFlag) {
                    CommonUtils.enabledFlag = false
                }
                // On the mobile-number screen, with mobileNumberFlag set and not entered via
                // navigatedFrom, Back clears the flag and re-navigates to the same screen instead
                // of leaving. The return skips navigateUp.
                if (currentDestinationId == R.id.internationalTopUpEnterMobileNumberFragment && CommonUtils.mobileNumberFlag && !isNavigatedFrom) {
                    CommonUtils.mobileNumberFlag = false
                    navController.navigate(R.id.action_internationalTopUpEnterMobileNumberFragment_self, null)
                    return
                }
                // On the calendar screen after a transaction (isScheduleAfterTxn), Back resets the
                // schedule data and moves forward to the confirmation screen rather than up.
                if (currentDestinationId == R.id.internationalTopUpCalendarFragment) {
                    val ituModel = (viewModel as InternationalTopUpViewModel).itu
                    if (ituModel.schedulePayData.isScheduleAfterTxn) {
                        CommonUtils.mobileNumberFlag = false
                        (viewModel as InternationalTopUpViewModel).resetSchedulePayData()
                        navController.navigate(R.id.action_internationalTopUpCalendarFragment_to_internationalTopUpConfirmationFragment, null)
                        return
                    }
                }
                navController.navigateUp()
            }

            // Back from confirmation never returns into the flow. It clears the flags, sets
            // navigationResetFlag, resets the top-up state, and starts MainActivity with
            // finishAffinity.
            R.id.internationalTopUpConfirmationFragment -> {
                if (CommonUtils.enabledFlag) {
                    CommonUtils.enabledFlag = false
                }
                if (CommonUtils.mobileNumberFlag) {
                    CommonUtils.mobileNumberFlag = false
                }
                CommonUtils.navigationResetFlag = true
                (viewModel as InternationalTopUpViewModel).resetTopUpState()
                startActivity(Intent(this, MainActivity::class.java))
                finishAffinity()
            }

            else -> {
                finish()
            }
        }
    }

}
