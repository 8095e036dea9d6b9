/*
 * Bottom sheet for reviewing a card replacement, set up with its own WalletViewModel like the
 * previous step. Setup shows the fee, copies the stored OTP requirement into the view model and
 * observes two results. The replacement response goes to CardReplacementResponseHandler. The OTP
 * response goes to CardReplacementReviewResponseHandler, which leads to the OTP screen, the
 * dashboard or an error bar.
 */
package qa.ooredoo.omm.ui.wallet

import androidx.lifecycle.ViewModelProvider
import app.databinding.TitleToolbarBinding
import app.databinding.WalletBindingBase
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.urbanpoint.fragment.FunctionWrapper
import qa.ooredoo.omm.ui.wallet.viewmodel.WalletViewModel

class WalletCardReplacementReviewFragment :
    BaseBottomSheetFragment<WalletBindingBase, WalletViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId(): Int {
        return R.layout.fragment_wallet_card_replacement_review
    }

    override fun onResume() {
        super.onResume()
        // The view request is sent again each time the sheet resumes, not only when it is first
        // shown.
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
        // A missing cardReplacementOtpRequired preference reads as false, so isConfirmPending
        // starts false unless the flag was stored earlier.
        viewModel.isConfirmPending = viewModel.sharedPref.preferences.getBoolean("cardReplacementOtpRequired", false)

        viewModel.cardReplacementResponseLiveData.observe(
            viewLifecycleOwner,
            FunctionWrapper(13, CardReplacementResponseHandler(this, viewModel))
        )

        // Both observers use viewLifecycleOwner, so they stop with the view and the response
        // handlers also check for the resumed state themselves.
        viewModel.otpResponse.observe(
            viewLifecycleOwner,
            FunctionWrapper(13, CardReplacementReviewResponseHandler(this, viewModel))
        )
    }
}
