package qa.ooredoo.omm.ui.onboarding

import android.content.Intent
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import ch.AppState
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.MainActivity
import qa.ooredoo.omm.ui.giftvouchers.fragment.PageChangeDispatcher
import qa.ooredoo.omm.ui.login.ClickDispatcher
import app.databinding.PagerHeaderBinding

class OnBoardingActivity : BaseActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var firstImage: ImageView

    lateinit var onBoardingAdapter: OnBoardingPagerAdapter

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getLayoutId(): Int = R.layout.activity_onboarding

    override fun createViewModel(): BaseViewModel =
        ViewModelProvider(
            this,
            viewModelFactory
        )[OnBoardingViewModel::class.java]

    override fun setupViews() {
        val viewModel = viewModel as OnBoardingViewModel

        // The stored "selected_language" decides which language the title offers to switch to.
        val languageSettled = viewModel.sharedPref.preferences.getString(
            "selected_language",
            ""
        )

        val language =
            if (languageSettled != null) viewModel.sharedPref.preferences.getString(
                "selected_language",
                ""
            )!! else "en"


        with(binding as PagerHeaderBinding) {
            // Only "ar" counts as Arabic. Any other stored value, including an unset one, shows
            // the switch-to-Arabic label.
            if (language == "ar") {
                titleText.text = getString(R.string.set_english)
            } else {
                titleText.text = getString(R.string.onboard_arabic)
            }

            window.statusBarColor = ContextCompat.getColor(
                this@OnBoardingActivity,
                R.color.royal
            )
            firstImage = ivOne

            // The adapter always supplies three pages, and OnBoardingFragment has content for
            // exactly positions 0 to 2.
            onBoardingAdapter = OnBoardingPagerAdapter(this@OnBoardingActivity)
            this.pager.adapter = onBoardingAdapter
            this.pager.registerOnPageChangeCallback(PageChangeDispatcher(2, this@OnBoardingActivity))

            // Debounced click: the button ignores repeated taps within 2 seconds
            setDebouncedClickListener(mbGetStarted, 2000L) {
                val screenName = getScreenName("")
                viewModel.commonUseCase.logEvent(
                    "click",
                    "btn_get_started_click",
                    viewModel.analyticsLabel(),
                    screenName
                )
                // Completion is saved to preferences and cleared from AppState before MainActivity
                // starts.
                viewModel.sharedPref.setBoolean(
                    "onboarding",
                    true
                )
                AppState.showOnboarding = false
                startActivity(Intent(this@OnBoardingActivity, MainActivity::class.java))
                // finishAffinity also finishes any activities below this one in the task, so back
                // from MainActivity cannot return to onboarding.
                finishAffinity()
            }

            titleText.setOnClickListener(ClickDispatcher(3, this@OnBoardingActivity))
        }
    }

    override fun handleBackPress() {
        // Back closes the whole task instead of returning to an earlier screen.
        finishAffinity()
    }
}
