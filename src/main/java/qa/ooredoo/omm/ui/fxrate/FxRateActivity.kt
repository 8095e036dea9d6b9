/*
 * Hosts the FX rate flow. setupViews reads the intent extras and adds FxRateFragment with the
 * recipient country in its arguments. The flow's fragments call setupToolbar or enableCollapse to
 * switch between a plain header and a collapsing one, and both cast the binding to
 * CollapsingToolbarBinding3. Back presses branch on PromoConstants.currentStep and the CommonUtils
 * tags that the fragments write, so the same key can finish the activity, pop one entry, pop to
 * the first entry, open send money or restart MainActivity.
 */
package qa.ooredoo.omm.ui.fxrate

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.core.content.IntentCompat
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import app.databinding.CollapsingToolbarBinding3
import app.menu.ToolbarMenuProvider
import app.util.CommonUtils
import app.util.PromoConstants
import com.bumptech.glide.AppUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.android.material.appbar.AppBarLayout
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.RecipientCountries
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.MainActivity

class FxRateActivity : BaseActivity() {

    var menuItem: MenuItem? = null
    var appGuide = false

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var recipientCountry: RecipientCountries

    var navigatedViaDeeplink = false
    /**
     * Kept so that the next enableCollapse call can detach this listener before it attaches a new
     * one.
     */
    private var offsetListener: CollapsingTitleListener? = null

    companion object {
        @JvmField
        val defaultFlag = 0

        /** Opens the FX rate screen for a recipient country, with the extras setupViews reads. */
        fun start(activity: android.app.Activity, appGuide: Boolean, recipientCountry: RecipientCountries) {
            activity.startActivity(Intent(activity, FxRateActivity::class.java)
                .putExtra("app_guide", appGuide)
                .putExtra("recipientCountry", recipientCountry))
        }
    }

    override fun handleBackPress() {
        // currentStep and the CommonUtils tags are global values set by whichever step of the flow
        // ran last. FxRateFragment sets "fx_rate".
        if (PromoConstants.currentStep.equals("fx_rate")) {
            // A deeplink launch takes precedence over appGuide. Only an app-guide launch that did
            // not come from a deeplink just finishes; every other case starts MainActivity and
            // closes this activity together with those below it that share its affinity.
            if (navigatedViaDeeplink) {
                startActivity(Intent(this, MainActivity::class.java))
                finishAffinity()
            } else if (appGuide) {
                finish()
            } else {
                startActivity(Intent(this, MainActivity::class.java))
                finishAffinity()
            }
        } else if (PromoConstants.currentStep.equals("enter_amount")) {
            // On these review and exchange-house screens, enabledFlag and fragmentTag are reset
            // before a single entry is popped, so the screen shown next does not see a stale tag.
            if (CommonUtils.fragmentTag.equals("review_transfer") ||
                CommonUtils.fragmentTag.equals("ir_review_transfer") ||
                CommonUtils.fragmentTag.equals("SelectExchangeHouseFragment")
            ) {
                CommonUtils.enabledFlag = false
                CommonUtils.fragmentTag = ""
                supportFragmentManager.popBackStack()
            } else {
                // Flag 0 pops everything above the first back-stack entry but keeps that entry.
                // For example, with three entries the user lands on the first one.
                if (supportFragmentManager.backStackEntryCount > 0) {
                    val count = supportFragmentManager.getBackStackEntryAt(0)
                    val id = count.name
                    supportFragmentManager.popBackStack(id, 0)
                } else {
                    finish()
                }
            }

        } else if (PromoConstants.currentStep.equals("select_country")) {
            supportFragmentManager.popBackStack()
        } else if (PromoConstants.currentStep.equals("currency_transfer_method")) {
            supportFragmentManager.popBackStack()
        } else if (PromoConstants.currentStep.equals("additional_information")) {
            // Marks the additional-information step as done before leaving it, for whichever
            // screen reads CommonUtils.additionalInfoDone next.
            CommonUtils.additionalInfoDone = true
            supportFragmentManager.popBackStack()
        } else if (PromoConstants.currentStep.equals("ir_who_is_recipient")) {
            // After a beneficiary is added through either OTP flow (the tag is compared ignoring
            // case), back opens send money instead of stepping back into the OTP screens.
            if (CommonUtils.otpFlowTag.equals("ir_enter_otp_benf_add", true) ||
                CommonUtils.otpFlowTag.equals("eh_enter_otp_benf_add", true)) {
                AppUtils.openSendMoneyWithCountry(this, "")
            } else {
                supportFragmentManager.popBackStack()
            }
        } else {
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
            } else {
                finish()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_fx_rate

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this, viewModelFactory)[BaseViewModel::class.java]
    }

    override fun setupViews() {
        // Clears any tag left over from an earlier screen, so that handleBackPress does not take
        // the review-screen branch here.
        CommonUtils.fragmentTag = ""
        val toolbar = findViewById<View>(R.id.activity_toolbar) as Toolbar
        toolbar.title = " "
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // appGuide keeps its default of false when the extra is absent; start always puts this
        // extra.
        if (intent.hasExtra("app_guide")) {
            appGuide = intent.getBooleanExtra("app_guide", false)
        }
        navigatedViaDeeplink = intent.getBooleanExtra("navigatedViaDeeplink", false)
        // If the extra is present but holds no RecipientCountries, the !! throws. Without the
        // extra, a RecipientCountries made of empty strings and nulls is passed to the fragment.
        recipientCountry = if (intent.hasExtra("recipientCountry")) {
            IntentCompat.getParcelableExtra(intent, "recipientCountry", RecipientCountries::class.java)!!
        } else {
            RecipientCountries(
                "", "", null, null, null, null, null, null, "", null, null, null, null, null
            )
        }
        // The fragment is added under the tag "fx_rate" without addToBackStack, so none of the
        // back-stack pops in handleBackPress remove it.
        supportFragmentManager.commit {
            val bundle = Bundle().apply {
                putParcelable("recipientCountry", recipientCountry)
            }
            val fragment = FxRateFragment().apply { arguments = bundle }
            add(R.id.fx_rate_fragment, fragment, "fx_rate")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        addMenuProvider(ToolbarMenuProvider(18, this))
        super.onCreate(savedInstanceState)
    }

    /**
     * Plain-header mode: shows the app bar with a blank title, uses binding.toolbar as the action
     * bar and hides the collapsing part with its title.
     */
    fun setupToolbar() {
        val binding = binding as CollapsingToolbarBinding3
        binding.appBarLayout.visibility = View.VISIBLE
        binding.toolbar.title = " "
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding.collapsingLayout.visibility = View.GONE
        binding.collapsingToolbar.isTitleEnabled = false
    }

    /** [enableCollapse] under the name and parameter names the additional-information step calls it by. */
    fun enableCollapsingToolbar(genericHeader: String, genericDescription: String) = enableCollapse(genericHeader, genericDescription)

    /**
     * Collapsing-header mode: shows the description and name texts in the expanded header, enables
     * the collapsing title and puts a semi-transparent colour behind the status bar.
     */
    fun enableCollapse(description: String, name: String) {
        try {
            val binding = binding as CollapsingToolbarBinding3
            binding.appBarLayout.visibility = View.VISIBLE
            binding.collapsingLayout.visibility = View.VISIBLE
            binding.collapsingToolbar.isTitleEnabled = true
            window.apply {
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = resources.getColor(R.color.semi_transparant, null)
            }
            // The action bar here comes from the activity_toolbar view looked up by id, not from
            // binding.toolbar as in setupToolbar.
            setSupportActionBar(findViewById(R.id.activity_toolbar))
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            binding.collapsingToolbar.setCollapsedTitleTextAppearance(R.style.TextAppearance_MyApp_Title_Collapsed)
            binding.collapsingToolbar.setExpandedTitleTextAppearance(R.style.TextAppearance_MyApp_Title_Expanded)
            binding.collapsingToolbar.title = " "

            val appBarLayout = findViewById<AppBarLayout>(R.id.appBarLayout)
            binding.descriptionView.text = description
            binding.titleView.text = name

            // Each call replaces the listener added by the previous call on the same
            // AppBarLayout.
            offsetListener?.let { appBarLayout.removeOnOffsetChangedListener(it) }
            // The new listener gets this activity and the description, and is stored so that a
            // later call can remove it.
            offsetListener = CollapsingTitleListener(
                this,
                description,
                0
            )
            appBarLayout.addOnOffsetChangedListener(offsetListener)
        } catch (e: Exception) {
            // Any failure, including a binding of another type, is recorded in Crashlytics and
            // rethrown as a new Exception that carries only the original message.
            FirebaseCrashlytics.getInstance().recordException(Exception("FxRateActivity:enableCollapse-> error:${e.message}"))
            throw Exception("FxRateActivity:enableCollapse-> error:${e.message}")
        }
    }
}
