/*
 * Hosts the three-page onboarding pager, a title text that switches the app between Arabic and
 * English, and a debounced get-started button that ends onboarding and opens login. setupViews
 * reads the stored "selected_language" preference to pick the title label, attaches the pager
 * adapter and page callback, and sets the click handlers. Tapping the title runs switchLanguage,
 * which reads that label back to choose the target language, stores it, applies the locale and
 * recreates the activity, so setupViews runs again with the new label.
 */
package qa.ooredoo.omm.ui.onboarding

import android.content.Intent
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import qa.ooredoo.omm.ui.ekyc.AppState
import androidx.viewpager2.widget.ViewPager2
import app.util.AnalyticsEvent
import app.util.CommonUtils
import app.util.FeedbackHelper
import qa.ooredoo.omm.ui.login.LoginNavigation
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.databinding.PagerHeaderBinding
import qa.ooredoo.omm.ui.giftvouchers.fragment.PageChangeDispatcher

class OnBoardingActivity : BaseActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Set only in setupViews, to the header's close icon. selectedImage reads and writes this same
     * field, so using either one before setupViews throws UninitializedPropertyAccessException.
     */
    lateinit var firstImage: ImageView

    /** The page indicator that is highlighted (the first one at the start). */
    var selectedImage: ImageView
        get() = firstImage
        set(value) { firstImage = value }

    lateinit var onBoardingAdapter: OnBoardingPagerAdapter

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getLayoutId(): Int = R.layout.activity_onboarding

    /**
     * Builds OnBoardingViewModel through the injected factory, scoped to this activity. setupViews
     * and switchLanguage cast viewModel to that type.
     */
    override fun createViewModel(): BaseViewModel =
        ViewModelProvider(
            this,
            viewModelFactory
        )[OnBoardingViewModel::class.java]

    override fun setupViews() {
        val viewModel = viewModel as OnBoardingViewModel

        val languageSettled = viewModel.sharedPref.preferences.getString(
            "selected_language",
            ""
        )

        // A null stored value falls back to "en". Otherwise the stored string is used as it is,
        // which is the empty default when nothing was saved. Only "ar" counts as Arabic below, so
        // "" and "en" both show the switch-to-Arabic label.
        val language =
            if (languageSettled != null) viewModel.sharedPref.preferences.getString(
                "selected_language",
                ""
            )!! else "en"


        // The title shows the language the user would switch to, not the current one: with "ar"
        // stored it reads set_english. switchLanguage relies on this exact text to choose the
        // direction.
        with(binding as PagerHeaderBinding) {
            if (language == "ar") {
                titleText.text = getString(R.string.set_english)
            } else {
                titleText.text = getString(R.string.onboard_arabic)
            }

            window.statusBarColor = ContextCompat.getColor(
                this@OnBoardingActivity,
                R.color.royal
            )
            firstImage = closeIcon

            onBoardingAdapter = OnBoardingPagerAdapter(this@OnBoardingActivity)
            this.pager.adapter = onBoardingAdapter
            this.pager.registerOnPageChangeCallback(PageChangeDispatcher(2, this@OnBoardingActivity))

            // Debounced click: the button ignores repeated taps within 2 seconds
            setDebouncedClickListener(actionButton, 2000L) {
                // A tap that passes the 2-second debounce logs the click, saves the "onboarding"
                // flag, clears AppState.showOnboarding and opens login at its MAIN destination.
                // finishAffinity then removes this activity and the ones below it in the task.
                val screenName = getScreenKey("")
                viewModel.commonUseCase.trackEvent("click", "btn_get_started_click", viewModel.getSelectedLanguage(), screenName)
                viewModel.sharedPref.setBoolean(
                    "onboarding",
                    true
                )
                AppState.showOnboarding = false
                startActivity(LoginNavigation.intentFor(this@OnBoardingActivity, LoginNavigation.MAIN))
                finishAffinity()
            }

            titleText.setOnClickListener { switchLanguage() }
        }
    }

    /**
     * Back leaves onboarding entirely rather than stepping back through the pager pages.
     */
    override fun handleBackPress() {
        finishAffinity()
    }

    /**
     * The language switch in the title (kind 3 of the merged click listener ClickDispatcher, which stays
     * pending with the other screens it serves): Arabic or English is stored, applied and the screen is
     * built again in it.
     */
    fun switchLanguage() {
        val target = this
        // The title's current text, compared ignoring case, picks the target. The switch-to-Arabic
        // label moves to "ar", and the set_english label in the next check moves to "en". The
        // language goes into the CommonUtils flags and "selected_language" before the locale is
        // applied, so the recreated activity reads it back.
        if ((target.binding as PagerHeaderBinding).titleText.text.toString().equals(target.getString(R.string.onboard_arabic), true)) {
            CommonUtils.isEnglish = false
            CommonUtils.isArabic = true
            target.sharedPref.setString("selected_language", "ar")
            val locale = java.util.Locale("ar")
            java.util.Locale.setDefault(locale)
            val configuration = android.content.res.Configuration()
            // API 24 and above set the locale through Configuration.setLocale. Older
            // versions use the deprecated locale field; both apply it with updateConfiguration.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                configuration.setLocale(locale)
                target.createConfigurationContext(configuration)
                target.resources.updateConfiguration(configuration, target.resources.displayMetrics)
            } else {
                configuration.locale = locale
                target.resources.updateConfiguration(configuration, target.resources.displayMetrics)
            }
            CommonUtils.setLayoutDirectionForLocale(target, target.viewModel.sharedPref)
            // recreate() does not end this method, so applyLocale still runs and also applies the
            // stored language to the application's resources.
            target.recreate()
            (target.viewModel as OnBoardingViewModel).applyLocale()
        }
        if ((target.binding as PagerHeaderBinding).titleText.text.toString().equals(target.getString(R.string.set_english), true)) {
            CommonUtils.isEnglish = true
            CommonUtils.isArabic = false
            target.sharedPref.setString("selected_language", "en")
            val locale = java.util.Locale("en")
            java.util.Locale.setDefault(locale)
            val configuration = android.content.res.Configuration()
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                configuration.setLocale(locale)
                target.createConfigurationContext(configuration)
                target.resources.updateConfiguration(configuration, target.resources.displayMetrics)
            } else {
                configuration.locale = locale
                target.resources.updateConfiguration(configuration, target.resources.displayMetrics)
            }
            CommonUtils.setLayoutDirectionForLocale(target, target.viewModel.sharedPref)
            target.recreate()
            (target.viewModel as OnBoardingViewModel).applyLocale()
        }
    }
}
