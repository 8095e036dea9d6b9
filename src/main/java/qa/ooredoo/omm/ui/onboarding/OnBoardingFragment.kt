/*
 * Fills one onboarding page. The "position" argument set by OnBoardingPagerAdapter selects an
 * illustration, a header and a description from three parallel arrays, and each resume logs a view
 * event.
 */
package qa.ooredoo.omm.ui.onboarding

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.databinding.ImageTextPairBinding

class OnBoardingFragment : BaseBottomSheetFragment<ImageTextPairBinding, OnBoardingViewModel>() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId(): Int = R.layout.fragment_onboarding

    override fun createViewModel(): OnBoardingViewModel =
        ViewModelProvider(
            this,
            viewModelFactory
        )[OnBoardingViewModel::class.java]

    override fun onResume() {
        // The view event is tracked before super.onResume. The key from getAnalyticsKey serves as
        // the event name, sent with the selected language.
        val screenName = getAnalyticsKey("")
        viewModel.commonUseCase.trackEvent("view", screenName, viewModel.getSelectedLanguage(), "")
        super.onResume()
    }

    override fun initViews() {
        // With no "position" argument the index is -1 and the page stays empty. A value that is
        // present must be 0, 1 or 2, because all three arrays share this index and any larger one
        // throws ArrayIndexOutOfBoundsException.
        val index = if (arguments != null && requireArguments().containsKey("position")) {
            requireArguments().getInt("position")
        } else {
            -1
        }

        if (index != -1) {
            val images = arrayOf(
                R.drawable.ic_onboarding_one, R.drawable.ic_onboarding_two, R.drawable.ic_onboarding_three
            )

            val headerTexts = arrayOf(
                R.string.onboarding_header_one, R.string.onboarding_header_two, R.string.onboarding_header_three
            )

            val descriptionTexts = arrayOf(
                R.string.onboarding_description_one, R.string.onboarding_description_two, R.string.onboarding_description_three
            )

            // The description string goes into titleText and the header into subtitleText. The
            // illustration is set as the view's background drawable.
            val description = getString(descriptionTexts[index])
            binding.titleText.text = description

            val header = getString(headerTexts[index])
            binding.subtitleText.text = header

            val background = ResourcesCompat.getDrawable(resources, images[index], null)
            binding.iconImage.background = background
        }
    }
}
