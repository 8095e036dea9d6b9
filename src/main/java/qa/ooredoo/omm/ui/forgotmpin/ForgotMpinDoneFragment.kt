/*
 * Shows the closing bottom sheet of the forgot-MPIN flow. Setting up its views records it as the
 * current screen, hides the up arrow and adds a menu provider. It also wires the title to a
 * dismiss action and observes the view model's state through EnrollDoneHandler. Each resume logs a
 * view analytics event in the selected language.
 */
package qa.ooredoo.omm.ui.forgotmpin

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.databinding.TitleBinding
import javax.inject.Inject
import app.util.PromoConstants
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.AmlBeneficiaryMenuProvider
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter

class ForgotMpinDoneFragment : BaseBottomSheetFragment<TitleBinding, ForgotMpinDoneViewModel>() {

    /**
     * Injected before createViewModel runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId(): Int = R.layout.forgot_mpin_done_fragment

    override fun createViewModel(): ForgotMpinDoneViewModel {
        val viewModel: ForgotMpinDoneViewModel =
            ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)[ForgotMpinDoneViewModel::class.java]
        return viewModel
    }

    override fun initViews() {
        PromoConstants.currentScreen = "ForgotMpinDoneFragment"
        val activity = requireActivity() as AppCompatActivity
        // Throws if the host activity has no support action bar; ForgotMpinNewActivity installs
        // one in setupViews.
        activity.getSupportActionBar()!!.setDisplayHomeAsUpEnabled(false)

        val menuProvider = AmlBeneficiaryMenuProvider(7)
        // Bound to the view lifecycle, so the menu entry is removed when this sheet's view is
        // destroyed.
        activity.addMenuProvider(menuProvider, viewLifecycleOwner)

        binding.titleText.setDebouncedClickListener(ForgotMpinDismissAction(this))

        (viewModel as ForgotMpinDoneViewModel).stateLiveData.value.observe(
            viewLifecycleOwner,
            ObserverAdapter(4, EnrollDoneHandler(this))
        )
    }

    override fun onResume() {
        super.onResume()
        (viewModel as ForgotMpinDoneViewModel).loginUseCase.trackEvent(
            "view",
            getAnalyticsKey(""),
            (viewModel as ForgotMpinDoneViewModel).getSelectedLanguage(),
            ""
        )
    }
}
