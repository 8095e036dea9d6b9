/*
 * Hosts the international send-money flow in a single fragment container, picking the first screen
 * in setupViews and deciding what back does in handleBackPress. Both methods read global state
 * held in CommonUtils and PromoConstants: the transfer status, the current navigation step, the
 * current fragment tag and one-shot pending flow values, most of which are written outside this
 * class. setupViews first reads intent extras (deeplink flag, app guide flag, captured recipient
 * info, country code), then adds or replaces a fragment in R.id.myFragment. The two toolbar
 * methods switch the shared app bar between a plain toolbar and a collapsing header with title and
 * subtitle.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.databinding.CollapsingToolbarBinding4
import app.util.CommonUtils
import app.util.PromoConstants
import com.bumptech.glide.AppUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.MainActivity
import qa.ooredoo.omm.ui.dashboard.viewmodel.DashboardViewModel
import qa.ooredoo.omm.ui.exchangehouse.OtherExchangeHouseReviewTransfertFragment
import qa.ooredoo.omm.ui.fxrate.CollapsingTitleListener
import qa.ooredoo.omm.ui.promotions.ToolbarMenuProvider

class SendMoneyActivity : BaseActivity() {
    // Routes back navigation according to the current send-money step.
    override fun handleBackPress() {

        // Only this step is matched ignoring case; the others must match exactly. After a
        // deeplink, and in the default case, MainActivity is started and finishAffinity clears the
        // task. When opened from the app guide, only this activity finishes, so the user returns
        // to whatever launched it.
        if (PromoConstants.navigationStep.equals("select_recipient", ignoreCase = true)) {
            if (navigatedViaDeeplink) {
                val intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
                finishAffinity()
            } else if (openedFromAppGuide) {
                finish()
            } else {
                val intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
                finishAffinity()
            }

        } else if (PromoConstants.navigationStep == "enter_amount") {
            // While a review or exchange-house fragment sits on top during enter_amount, back pops
            // it. The tag is cleared first, so the next back press takes the else branch and
            // reopens send money with an empty country.
            if (CommonUtils.currentFragmentTag == "review_transfer" || CommonUtils.currentFragmentTag == "ir_review_transfer"
                || CommonUtils.currentFragmentTag == "SelectExchangeHouseFragment"
            ) {
                CommonUtils.enabledFlag = false
                CommonUtils.currentFragmentTag = ""
                supportFragmentManager.popBackStack()

            } else {
                AppUtils.openSendMoneyWithCountry(
                    this, ""
                )
            }


        } else if (PromoConstants.navigationStep == "select_country") {
            // openedFromFlow is set only from CommonUtils.pendingFromFlow in setupViews. In that
            // case country selection was the first screen, so finishing leaves the flow; otherwise
            // popping returns to the previous fragment.
            if (openedFromFlow)
                finish()
            else
                supportFragmentManager.popBackStack()
        } else if (PromoConstants.navigationStep == "currency_transfer_method") {
            supportFragmentManager.popBackStack()
        } else if (PromoConstants.navigationStep == "additional_information") {
            // The flag is set before the pop so it is already true when the previous fragment
            // comes back.
            CommonUtils.resetAdditionalInfo = true
            supportFragmentManager.popBackStack()
        } else if (PromoConstants.navigationStep == "review_transfer") {
            // Once the transfer is submitted, back does not pop into the review screen. It opens
            // TransferSubmittedActivity and finishes this activity, forwarding the captured
            // recipient info when it exists.
            if (
                CommonUtils.transferStatus.equals(
                    "TRANSFER_SUBMITTED",
                    ignoreCase = true
                )
            ) {
                if (::additionalInfo.isInitialized) {
                    val submitIntent = Intent(
                        this, TransferSubmittedActivity::class.java
                    )
                    submitIntent.putExtra(
                        "additionalData",
                        additionalInfo
                    )
                    startActivity(
                        submitIntent
                    )
                    finish()
                } else {
                    // Without recipient info, the status is overwritten with the step name before
                    // launch, so TRANSFER_SUBMITTED is not left in place.
                    CommonUtils.transferStatus = "review_transfer"
                    val submitIntent = Intent(
                        this, TransferSubmittedActivity::class.java
                    )
                    startActivity(
                        submitIntent
                    )
                    finish()
                }
            } else {

                supportFragmentManager.popBackStack()
            }
        } else if (PromoConstants.navigationStep == "ir_review_transfer") {
            if (
                CommonUtils.transferStatus.equals(
                    "TRANSFER_SUBMITTED",
                    ignoreCase = true
                )
            ) {
                if (::additionalInfo.isInitialized) {
                    val submitIntent = Intent(
                        this, TransferSubmittedActivity::class.java
                    )
                    submitIntent.putExtra(
                        "additionalData",
                        additionalInfo
                    )
                    startActivity(
                        submitIntent
                    )
                    finish()
                } else {
                    // Same as the review_transfer branch, but the status is set to the ir step
                    // name.
                    CommonUtils.transferStatus = "ir_review_transfer"
                    val submitIntent = Intent(
                        this, TransferSubmittedActivity::class.java
                    )
                    startActivity(
                        submitIntent
                    )
                    finish()
                }
            } else {

                supportFragmentManager.popBackStack()
            }
        } else if (PromoConstants.navigationStep == "ir_who_is_recipient") {
            // After an OTP beneficiary-add step (ir or eh, case ignored), back clears the status
            // and restarts send money instead of popping back into the OTP screen.
            if (
                CommonUtils.transferStatus.equals(
                    "ir_enter_otp_benf_add",
                    ignoreCase = true
                ) || CommonUtils.transferStatus.equals(
                    "eh_enter_otp_benf_add",
                    ignoreCase = true
                )
            ) {
                CommonUtils.transferStatus = ""

                AppUtils.openSendMoneyWithCountry(
                    this, ""
                )
            } else {

                supportFragmentManager.popBackStack()
            }

        } else if (supportFragmentManager.backStackEntryCount > 0) {
            // Any other step pops a fragment if the back stack has one. The first recipient
            // fragment is added without addToBackStack, so with only that fragment shown the
            // activity finishes.
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }


    /**
     * Must be injected before createViewModel runs; reading the lateinit earlier throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * True only when setupViews consumed a pending flow flag. It makes setupViews open country
     * selection and makes back on select_country finish.
     */
    var openedFromFlow: Boolean = false
    /**
     * Set from the app_guide extra; it lets back on select_recipient just finish.
     */
    var openedFromAppGuide = false
    /**
     * Passed to SelectRecipientCountryFragment when opened from a flow; otherwise it stays a fresh
     * instance.
     */
    var addedRecipientCount: AddedRecipientCount = AddedRecipientCount()
    /**
     * Assigned only when the intent has additionalData. Every read in this class is guarded by
     * isInitialized.
     */
    lateinit var additionalInfo: CapturedRecipientInfo
    /**
     * Read from the navigatedViaDeeplink extra; false when the extra is absent.
     */
    var navigatedViaDeeplink=false
    /**
     * Kept so enableCollapsingToolbar can remove the previous listener before adding a new one.
     */
    private var offsetListener: CollapsingTitleListener? = null
    /**
     * Never null: a missing or empty CountryCode extra becomes an empty string.
     */
    var countryCode: String = ""

    override fun getLayoutId(): Int {

        return R.layout.activity_send_money
    }

    override fun createViewModel(): BaseViewModel {
        // Scopes a DashboardViewModel to this activity's ViewModelStore, built with the injected
        // factory.
        val vm = ViewModelProvider(
            viewModelStore,
            viewModelFactory,
            defaultViewModelCreationExtras
        )[DashboardViewModel::class.java]


        return vm
    }


    /**
     * Built at construction and replaced with a new instance before each use in setupViews.
     */
    var recipientFragment = SelectRecipientFragment()

    override fun setupViews() {

        // Clears any tag left over from an earlier screen, so the enter_amount back check does not
        // act on a stale value.
        CommonUtils.currentFragmentTag = ""
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        toolbar.title = ""
        setSupportActionBar(toolbar)

        addMenuProvider(ToolbarMenuProvider(10, this))
        // Safe to assert non-null only because setSupportActionBar was just called with a toolbar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        navigatedViaDeeplink=intent.getBooleanExtra("navigatedViaDeeplink",false)
        // Pending values are one-shot: they are copied into this activity, then reset in
        // CommonUtils so a later launch does not inherit them.
        if (CommonUtils.pendingFromFlow) {
            openedFromFlow = CommonUtils.pendingFromFlow
            addedRecipientCount = CommonUtils.pendingAddedRecipientCount

            CommonUtils.pendingFromFlow = false
            CommonUtils.pendingAddedRecipientCount = AddedRecipientCount()
        }



        if (intent.hasExtra("app_guide")) {
            openedFromAppGuide = intent.getBooleanExtra("app_guide", false)
        }
        if (intent.hasExtra("additionalData")) {
            // The !! throws if the extra exists but cannot be read as a CapturedRecipientInfo.
            additionalInfo = IntentCompat.getParcelableExtra(
                intent,
                "additionalData",
                CapturedRecipientInfo::class.java
            )!!
        }
        // Filled only in the branches that show SelectRecipientFragment.
        val bundle = Bundle()


        // Null and empty extras both become "", so later code handles one case only.
        countryCode = if (intent.getStringExtra("CountryCode").isNullOrEmpty()) {
            ""
        } else {
            intent.getStringExtra("CountryCode") ?: ""
        }


        // A submitted transfer reopens a review screen. The exact TRANSFER_SUBMITTEDIR is a
        // different string from TRANSFER_SUBMITTED even when case is ignored, so it needs its own
        // check. It selects the IR review fragment, and every other match selects the
        // exchange-house review fragment.
        if (
            CommonUtils.transferStatus.equals(
                "TRANSFER_SUBMITTED",
                ignoreCase = true
            ) || CommonUtils.transferStatus == "TRANSFER_SUBMITTEDIR"
        ) {

            if (CommonUtils.transferStatus == "TRANSFER_SUBMITTEDIR") {
                if (::additionalInfo.isInitialized) {
                    // recipientData is included only when additionalInfo was set. The review
                    // fragment goes on the back stack, so back can pop it.
                    supportFragmentManager.beginTransaction()
                        .replace(
                            R.id.myFragment,
                            IrReviewTransfertFragment().apply {
                                arguments = bundleOf(
                                    "selectFragment" to "",
                                    "recipientData" to additionalInfo
                                )
                            }
                        )
                        .addToBackStack(null)
                        .commit()
                } else {
                    supportFragmentManager.beginTransaction()
                        .replace(
                            R.id.myFragment,
                            IrReviewTransfertFragment().apply {
                                arguments = bundleOf(
                                    "selectFragment" to ""
                                )
                            }
                        )
                        .addToBackStack(null)
                        .commit()
                }
            } else {
                if (::additionalInfo.isInitialized) {
                    supportFragmentManager.beginTransaction()
                        .replace(
                            R.id.myFragment,
                            OtherExchangeHouseReviewTransfertFragment().apply {
                                arguments = bundleOf(
                                    "selectFragment" to "",
                                    "recipientData" to additionalInfo
                                )
                            }
                        )
                        .addToBackStack(null)
                        .commit()
                } else {
                    supportFragmentManager.beginTransaction()
                        .replace(
                            R.id.myFragment,
                            OtherExchangeHouseReviewTransfertFragment().apply {
                                arguments = bundleOf(
                                    "selectFragment" to ""
                                )
                            }
                        )
                        .addToBackStack(null)
                        .commit()
                }

            }

        } else if (CommonUtils.transferStatus.equals("call", ignoreCase = false)) {
            // The exact status "call" always shows recipient selection, even when openedFromFlow
            // is true. It is added with a tag and without a back stack entry.
            recipientFragment = SelectRecipientFragment()
            bundle.putSerializable("CountryCode", countryCode)
            bundle.putString("selectFragment", "select_recipient")
            recipientFragment.arguments = bundle
            val fragmentManager = supportFragmentManager
            fragmentManager.beginTransaction()
                .add(R.id.myFragment, recipientFragment, "select_recipient")
                .commit()

        } else {
            // Outside a flow, the user starts at recipient selection. From a flow, country
            // selection is shown with the added-recipient count and is pushed onto the back stack.
            if (!openedFromFlow) {
                recipientFragment = SelectRecipientFragment()
                bundle.putSerializable("CountryCode", countryCode)
                bundle.putString("selectFragment", "select_recipient")
                recipientFragment.arguments = bundle
                val fragmentManager = supportFragmentManager
                fragmentManager.beginTransaction()
                    .add(
                        R.id.myFragment,
                        recipientFragment,
                        "select_recipient"
                    )
                    .commit()
            } else {

                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.myFragment,
                        SelectRecipientCountryFragment().apply {
                            arguments = bundleOf(
                                "selectFragment" to "",

                                "addedRecipientCount" to addedRecipientCount
                            )
                        }
                    )
                    .addToBackStack(null)
                    .commit()
            }

        }
    }


    /**
     * Shows the app bar but hides the content layout and turns off the collapsing title, leaving a
     * plain toolbar with a blank title. The casts assume the layout's binding is
     * CollapsingToolbarBinding4; any other binding throws ClassCastException.
     */
    fun setupSimpleToolbar() {
        (binding as CollapsingToolbarBinding4).appBarLayout.setVisibility(View.VISIBLE);
        val toolbar =
            findViewById<View>(R.id.toolbar) as Toolbar;
        toolbar.setTitle(" ");
        setSupportActionBar(toolbar);

        getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true);
        (binding as CollapsingToolbarBinding4).contentLayout.setVisibility(View.GONE);
        (binding as CollapsingToolbarBinding4).collapsingToolbar.setTitleEnabled(false);
        // Lets the window draw the system bar background so the semi-transparent status bar color
        // takes effect.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        )

        window.setStatusBarColor(resources.getColor(R.color.semi_transparant, null));
    }

    /**
     * The collapsing toolbar's own title is a single space. The visible text comes from the views:
     * title goes into subtitleView and subtitle into titleView. CollapsingTitleListener gets
     * title, or "" when it is null, and the value 1.
     */
    fun enableCollapsingToolbar(title: String?, subtitle: String) {
        try {

            (binding as CollapsingToolbarBinding4).appBarLayout.setVisibility(View.VISIBLE);
            (binding as CollapsingToolbarBinding4).contentLayout.setVisibility(View.VISIBLE);
            (binding as CollapsingToolbarBinding4).collapsingToolbar.setTitleEnabled(true);

            window.addFlags(
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            )

            window.setStatusBarColor(resources.getColor(R.color.semi_transparant, null));
            val toolbar: Toolbar = findViewById(R.id.toolbar)


            setSupportActionBar(toolbar)

            val actionBar = supportActionBar
            actionBar?.setDisplayHomeAsUpEnabled(true)



            (binding as CollapsingToolbarBinding4).collapsingToolbar.setCollapsedTitleTextAppearance(R.style.TextAppearance_MyApp_Title_Collapsed);
            (binding as CollapsingToolbarBinding4).collapsingToolbar.setExpandedTitleTextAppearance(R.style.TextAppearance_MyApp_Title_Expanded);
            (binding as CollapsingToolbarBinding4).collapsingToolbar.setTitle(" ");
            (binding as CollapsingToolbarBinding4).subtitleView.text = title;
            (binding as CollapsingToolbarBinding4).titleView.text = subtitle;
            // Removing the old listener first means repeated calls leave exactly one offset
            // listener on the app bar.
            offsetListener?.let { (binding as CollapsingToolbarBinding4).appBarLayout.removeOnOffsetChangedListener(it) }
            offsetListener = CollapsingTitleListener(
                this,
                title ?: "",
                1
            )
            (binding as CollapsingToolbarBinding4).appBarLayout.addOnOffsetChangedListener(offsetListener);
        } catch (
            e: Exception
        ) {
            // A failure is logged to Crashlytics with a method prefix and then rethrown as a new
            // Exception carrying the same message, so callers still see the error.
            FirebaseCrashlytics.getInstance()
                .recordException(Exception("SendMoneyActivity:enableCollapse-> error:" + e.message))
            throw Exception("SendMoneyActivity:enableCollapse-> error:" + e.message)
        }

    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
