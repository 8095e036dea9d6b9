/*
 * Shows the rating remarks form. It binds its own view model, adds a menu provider tied to the
 * view lifecycle, and keeps the next button disabled until the experience value is non-empty. It
 * also resets the feedback result, marks feedback as shown, and finishes the activity once a
 * rating response is posted.
 */
package qa.ooredoo.omm.ui.apprating

import android.view.MenuItem
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.databinding.AppRatingBinding
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.util.CommonUtils

class AppRatingRemarksFragment : BaseBottomSheetFragment<AppRatingBinding, AppRatingViewModel>() {

    var menuItem: MenuItem? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    override fun getLayoutId(): Int {
        return R.layout.fragment_app_rating_remarks
    }

    override fun createViewModel(): AppRatingViewModel {
        return ViewModelProvider(
            this@AppRatingRemarksFragment,
            viewModelFactory,
        )[AppRatingViewModel::class.java]
    }

    override fun initViews() {
        binding.viewModel = viewModel
        // Passing viewLifecycleOwner removes the menu provider when the view is destroyed, so the
        // provider is not added twice after the view is recreated.
        requireActivity().addMenuProvider(
            AppRatingMenuProvider(this),
            viewLifecycleOwner,
        )
        CommonUtils.setButtonEnabledState(binding.btnNext, false)
        // This clears any result left by an earlier submitRating each time the view is built.
        CommonUtils.feedbackResult = ""
        CommonUtils.feedbackShown = true
        viewModel.experienceLiveData.observe(viewLifecycleOwner) { data ->
            CommonUtils.setButtonEnabledState(binding.btnNext, data.isNotEmpty())
        }
        viewModel.responseLiveData.observe(viewLifecycleOwner) {
            // Finishes once the view is at least started, which is when the response is delivered.
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                requireActivity().finish()
            }
        }
    }

}
