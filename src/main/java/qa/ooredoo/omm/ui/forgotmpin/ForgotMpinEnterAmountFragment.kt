/*
 * Asks the user for the amount of their last transaction as a forgot-MPIN check. The prompt shows
 * the last transaction date from the shared ForgotMpinData, and the submit button starts disabled.
 * The amount field feeds a formatting watcher and then ForgotMpinAmountWatcher, and submitting
 * runs EnterAmountSmsAction. On each resume it logs analytics and schedules a delayed task; when
 * the companion flag shouldShowDoneScreen is set, it clears the flag and swaps in
 * ForgotMpinDoneFragment.
 */
package qa.ooredoo.omm.ui.forgotmpin

import androidx.lifecycle.ViewModelProvider
import app.databinding.EnterAmountBinding
import javax.inject.Inject
import app.mpin.ForgotMpinData
import app.util.CommonUtils
import app.util.PromoConstants
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.AmlBeneficiaryMenuProvider
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.common.AmountFormatWatcher

class ForgotMpinEnterAmountFragment :
    BaseBottomSheetFragment<EnterAmountBinding, ForgotMpinCommonViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId(): Int = R.layout.forgot_mpin_enter_amount_fragment

    override fun createViewModel(): ForgotMpinCommonViewModel {
        val viewModel: ForgotMpinCommonViewModel =
            ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)[ForgotMpinCommonViewModel::class.java]
        return viewModel
    }

    override fun initViews() {
        PromoConstants.currentScreen = "ForgotMpinEnterAmountFragment"
        val activity = requireActivity()
        activity.addMenuProvider(
            AmlBeneficiaryMenuProvider(8),
            viewLifecycleOwner
        )

        // Nothing in this class turns the button back on.
        CommonUtils.setButtonEnabledState(binding.submitButton, false)

        val transactionDate = ForgotMpinData.instance.lastTxnDate
        binding.infoText.setText(
            String.format(
                resources.getString(R.string.txt_your_last_transaction_happened),
                transactionDate
            )
        )

        val amountWatcher = AmountFormatWatcher()
        amountWatcher.editText = binding.amountInput
        amountWatcher.allowZeroStart = true
        // Added first, so it sees each edit before the field watcher added below.
        binding.amountInput.addTextChangedListener(amountWatcher)

        val fieldWatcher = ForgotMpinAmountWatcher(this)
        binding.amountInput.addTextChangedListener(fieldWatcher)

        binding.submitButton.setDebouncedClickListener(EnterAmountSmsAction(this))
    }

    override fun onResume() {
        super.onResume()
        (viewModel as ForgotMpinCommonViewModel).commonUseCase.trackEvent(
            "view",
            getAnalyticsKey(""),
            (viewModel as ForgotMpinCommonViewModel).getSelectedLanguage(),
            ""
        )
        CommonUtils.scheduleDelayedTask(requireActivity())

        // Cleared before navigating so a later resume does not push a second done screen.
        if (shouldShowDoneScreen) {
            shouldShowDoneScreen = false
            // Goes through the activity's manager and forgotMpinContainer, the container that
            // ForgotMpinNewActivity fills.
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.replace(
                R.id.forgotMpinContainer,
                ForgotMpinDoneFragment(),
                null
            )
            transaction.addToBackStack(null)
            transaction.commit()
        }
    }

    companion object {
        /**
         * Companion state, so it outlives any single instance of this fragment.
         */
        var shouldShowDoneScreen: Boolean = false
    }
}
