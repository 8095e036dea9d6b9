/*
 * Hosts the Urban Point screens in a navigation graph and keeps the toolbar, an expandable search
 * view and the back button in step with the current destination. The view model drives the search
 * state: resendEnabled true opens and focuses the search field, false collapses it, and an empty
 * errorMessage clears the typed query. setupViews wires the toolbar, the NavController, the
 * initial voucher-info request and the observers. handleBackPress and updateToolbar both branch on
 * currentFragmentId, so that field must hold the visible destination's id.
 */
package qa.ooredoo.omm.ui.urbanpoint.activity

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.IdRes
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import app.network.ApiRequestType
import app.databinding.UrbanPointSearchBinding
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.UrbanPointsRequestHashMap
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.MainActivity
import qa.ooredoo.omm.ui.ssm.ObserverCallbackWrapper
import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel
import qa.ooredoo.omm.ui.urbanpoint.viewmodel.VoucherInfoBinder
import app.util.CommonUtils

class UrbanPointActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_urban_point
    }

    /**
     * Must be injected before createViewModel runs; it has to produce an UrbanPointViewModel,
     * because viewModel is cast to that type everywhere below.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var navController: NavHostController

    /**
     * Read from the launch intent in setupViews; only used to choose how back leaves the home
     * destination.
     */
    private var navigatedViaDeeplink = false

    /**
     * Tapping anywhere outside the search view drops focus from its text field; the event is still
     * passed on, so the tap also reaches its target.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText && v.id == R.id.search_src_text) {
                val outRect = Rect()
                (binding as UrbanPointSearchBinding).searchView.getGlobalVisibleRect(outRect)
                // Uses raw screen coordinates because getGlobalVisibleRect fills the rect in
                // screen-relative terms, not view-local ones.
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    (binding as UrbanPointSearchBinding).searchView.clearFocus()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Starts at 0, which matches no destination, so until it is set, back simply finishes the
     * activity and updateToolbar changes nothing.
     */
    var currentFragmentId = 0

    override fun handleBackPress() {
        when (currentFragmentId) {
            R.id.UPArchivedOfferFragment, R.id.UPBuyOfferDetailFragment, R.id.UPPurchasedOfferDetailFragment -> {

                // Resets the purchase quantity on leaving the buy detail screen, so a later visit
                // starts again at 1.
                if (currentFragmentId == R.id.UPBuyOfferDetailFragment) {
                    (viewModel as UrbanPointViewModel).quantity.value = 1
                }

                // While searching, back first clears the query, then closes the search
                if ((viewModel as UrbanPointViewModel).resendEnabled.value == true) {
                    // Posting an empty errorMessage triggers the observer in setupViews, which
                    // clears the query and otpValue; only an already empty query collapses the
                    // search.
                    if (!(viewModel as UrbanPointViewModel).otpValue.value.isNullOrEmpty()) {
                        (viewModel as UrbanPointViewModel).errorMessage.postValue("")
                    } else {
                        (viewModel as UrbanPointViewModel).resendEnabled.value = false
                    }
                } else {
                    navController.popBackStack()
                }

            }
            // Back from a confirmation never returns into the finished purchase flow: MainActivity
            // is started and finishAffinity closes this activity together with the ones beneath it
            // in the task.
            R.id.UPBuyOfferConfirmationFragment, R.id.UPPurchasedOfferConfirmationFragment -> {
                CommonUtils.isFromUrbanPoint = true
                val intent = Intent(this@UrbanPointActivity, MainActivity::class.java)
                startActivity(intent)
                finishAffinity()
            }
            R.id.UPHomeFragment -> {

                if ((viewModel as UrbanPointViewModel).resendEnabled.value == true) {
                    if (!(viewModel as UrbanPointViewModel).otpValue.value.isNullOrEmpty()) {
                        (viewModel as UrbanPointViewModel).errorMessage.postValue("")
                    } else {
                        (viewModel as UrbanPointViewModel).resendEnabled.value = false
                    }
                } else {
                    CommonUtils.isFromUrbanPoint = true
                    // With the deeplink extra, MainActivity is started explicitly and the task is
                    // cleared; otherwise finish() just returns to whatever is below this activity.
                    if (navigatedViaDeeplink) {
                        val intent = Intent(this@UrbanPointActivity, MainActivity::class.java)
                        startActivity(intent)
                        finishAffinity()
                    } else {
                        finish()
                    }

                }

            }

            // Intermediate steps of the flows step back one destination in the navigation graph.
            R.id.UPOtpFragment,
            R.id.UPPurchasedOfferPinFragment,
            R.id.UPReviewPaymentFragment,
            R.id.UpMobileNumberFragment,
            R.id.WebViewFragment -> {
                navController.popBackStack()
            }
            else ->  {
                finish()
            }
        }
    }

    /**
     * ViewModelProvider returns the same instance for this activity across configuration changes,
     * so the search state and the quantity survive rotation.
     */
    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(
            this,
            viewModelFactory
        )[UrbanPointViewModel::class.java]
    }

    override fun setupViews() {
        (binding as UrbanPointSearchBinding).viewModel = viewModel as UrbanPointViewModel
        (binding as UrbanPointSearchBinding).toolbar.title = ""
        setSupportActionBar((binding as UrbanPointSearchBinding).toolbar)
        // Non-null here because setSupportActionBar was just called.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        addMenuProvider(UrbanPointActivityMenu(this))

        navigatedViaDeeplink = intent.getBooleanExtra("navigatedViaDeeplink", false)
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_urban_point) as NavHostFragment
        navController = navHostFragment.navController as NavHostController

        navController.addOnDestinationChangedListener(UrbanPointDestinationListener(this))

        (viewModel as UrbanPointViewModel).let {

            it.otpSent.value = true

            // Requests voucher info each time the views are set up; VoucherInfoBinder receives the
            // response with the view model it wraps.
            it.urbanPointUseCase.executeRequest(
                UrbanPointsRequestHashMap.commonRequestHashMap(),
                ApiRequestType.GETUPVOUCHERINFO,
                VoucherInfoBinder(it)
            )

            // Each change first empties otpValue, so opening and closing the search both start
            // with an empty query.
            it.resendEnabled.observe(this, ObserverCallbackWrapper(22) { enabled ->

                it.otpValue.value = ""

                if (enabled) {

                    supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
                    (binding as UrbanPointSearchBinding).appBarLayout.elevation = 8f
                    (binding as UrbanPointSearchBinding).searchView.apply {
                        // Expands the search view in place and attaches the query listener, so
                        // typed text reaches UrbanPointSearchQueryListener.
                        dispatchSetActivated(true)
                        onActionViewExpanded()
                        setOnQueryTextListener(UrbanPointSearchQueryListener(this@UrbanPointActivity))
                        findViewById<EditText>(androidx.appcompat.R.id.search_src_text).let { searchEditText ->

                            searchEditText.setPadding(0, 0, 0, 0)
                            searchEditText.setTextAppearance(R.style.SearchEditText)

                            searchEditText.hint = getString(R.string.search)
                            searchEditText.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                            searchEditText.setHintTextColor(
                                resources.getColor(
                                    R.color.grey_blue,
                                    this@UrbanPointActivity.theme
                                )
                            )

                            searchEditText.apply {
                                // Focus is requested before showSoftInput, because the input
                                // method only opens for the view that currently holds focus.
                                requestFocus()
                                // open keyboard
                                val imm = context
                                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
                            }
                        }
                    }
                } else {
                    (binding as UrbanPointSearchBinding).appBarLayout.elevation = 0f
                    // Collapsing the search restores the toolbar for the current destination,
                    // including its cancel item and home indicator.
                    updateToolbar(currentFragmentId)
                }
            })

            // Inside this lambda, it is the message string, not the view model, which is why
            // viewModel is cast again. setQuery with submit true also passes the empty query to
            // the query listener.
            it.errorMessage.observe(this@UrbanPointActivity, ObserverCallbackWrapper(22) {
                if (it!!.isEmpty()) {
                    (binding as UrbanPointSearchBinding).searchView.setQuery("", true)
                    (viewModel as UrbanPointViewModel).otpValue.value = ""
                }
            })
        }

    }

    /**
     * Sets the cancel item and the home icon per destination, and closes an open search. For
     * example, with the search open on the home destination, resendEnabled is set to false, its
     * observer calls updateToolbar(currentFragmentId) again, and that second pass reads false and
     * sets nothing, so the calls stop there. Ids not listed leave the toolbar unchanged.
     */
    fun updateToolbar(@IdRes id: Int) {

        when (id) {
            R.id.UPArchivedOfferFragment -> {
                (binding as UrbanPointSearchBinding).toolbar.menu.findItem(R.id.txt_cancel)?.apply {
                    isVisible = false
                }
                supportActionBar?.let {
                    it.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
                }
                (viewModel as UrbanPointViewModel).resendEnabled.value?.let {
                    if (it) {
                        (viewModel as UrbanPointViewModel).resendEnabled.value = false
                    }
                }
            }

            // Steps inside a flow show the cancel item next to a back arrow.
            R.id.UPPurchasedOfferDetailFragment,
            R.id.UPPurchasedOfferPinFragment,
            R.id.UPBuyOfferDetailFragment,
            R.id.UpMobileNumberFragment,
            R.id.UPOtpFragment,
            R.id.UPReviewPaymentFragment -> {
                (binding as UrbanPointSearchBinding).toolbar.menu.findItem(R.id.txt_cancel)?.apply {
                    isVisible = true
                }

                supportActionBar?.let {
                    it.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
                }

                (viewModel as UrbanPointViewModel).resendEnabled.value?.let {
                    if (it) {
                        (viewModel as UrbanPointViewModel).resendEnabled.value = false
                    }
                }
            }

            // Entry and end destinations use a close icon instead of the back arrow and hide the
            // cancel item.
            R.id.UPPurchasedOfferConfirmationFragment,
            R.id.UPBuyOfferConfirmationFragment,
            R.id.UPHomeFragment,
            R.id.WebViewFragment -> {

                (binding as UrbanPointSearchBinding).toolbar.menu.findItem(R.id.txt_cancel)?.apply {
                    isVisible = false
                }

                supportActionBar?.let {
                    it.setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)
                }

                (viewModel as UrbanPointViewModel).resendEnabled.value?.let {
                    if (it) {
                        (viewModel as UrbanPointViewModel).resendEnabled.value = false
                    }
                }
            }



        }
    }

    companion object {
        const val NO_MODE = 0
    }

}
