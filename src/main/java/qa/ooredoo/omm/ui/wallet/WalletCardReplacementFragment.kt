/*
 * Shows the card replacement step as a bottom sheet bound to a WalletViewModel. Setup loads the
 * fee and observes two values. A true proceedEnabled opens the review screen through
 * CardReplacementResultHandler, and otpCode is handed to CardReplacementNextButtonLambda. A view
 * request is also sent on each resume.
 */
package qa.ooredoo.omm.ui.wallet

import androidx.lifecycle.ViewModelProvider
import app.databinding.TitleToolbarBinding
import app.databinding.WalletBinding3
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.urbanpoint.fragment.FunctionWrapper
import qa.ooredoo.omm.ui.wallet.viewmodel.WalletViewModel

class WalletCardReplacementFragment :
    BaseBottomSheetFragment<WalletBinding3, WalletViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId(): Int {
        return R.layout.fragment_wallet_card_replacement
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including a return from the review screen, so the view
        // request repeats each time.
        viewModel.submitWalletRequest("view", getAnalyticsKey(""), "")
    }

    override fun createViewModel(): WalletViewModel {
        return ViewModelProvider(
            viewModelStore,
            viewModelFactory,
            defaultViewModelCreationExtras
        )[WalletViewModel::class.java]
    }

    override fun initViews() {
        binding.viewModel = viewModel
        (activity as WalletActivity).supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
        ((activity as WalletActivity).binding as TitleToolbarBinding).titleText.text = ""

        viewModel.showCardReplacementFee()

        // Observers tied to viewLifecycleOwner are removed when the view is destroyed, so
        // re-creating the view does not stack handlers.
        viewModel.proceedEnabled.observe(
            viewLifecycleOwner,
            FunctionWrapper(12, CardReplacementResultHandler(this))
        )

        viewModel.otpCode.observe(
            viewLifecycleOwner,
            FunctionWrapper(12, CardReplacementNextButtonLambda(this))
        )

    }

}
