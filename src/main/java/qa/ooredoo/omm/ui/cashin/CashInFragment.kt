package qa.ooredoo.omm.ui.cashin

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.databinding.CashInBinding2
import app.util.CommonUtils
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.common.AmountFormatWatcher
import javax.inject.Inject

/**
 * The amount step of adding money to the wallet (hosted by CashInActivity). Written from its
 * callers: the handlers beside it (amount text, next, send-by-SMS, limit tooltip, eKYC upgrade,
 * pre-auth result, min/max amounts), the amount field's watcher (FieldTextWatcher.CASH_IN_AMOUNT)
 * and the injection routes. The allowed minimum and maximum come from getTxnMinMaxAmounts; next
 * sends the debit-card pre-auth and opens the review step; the SMS option opens the messaging app
 * with the cash-in request for the entered amount.
 */
class CashInFragment : BaseBottomSheetFragment<CashInBinding2, CashInViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /** The last amount typed, as a whole number of riyals. */
    var enteredAmount: Long = 0L

    /** The smallest amount the pre-auth is sent for (getTxnMinMaxAmounts' minAmount). */
    var minAmount: Long = 0L

    /** The largest amount the SMS request is sent for (getTxnMinMaxAmounts' maxAmount). */
    var maxAmount: Long = Long.MAX_VALUE

    /** The wallet number the SMS request names. */
    var msisdn: String = ""

    override fun getLayoutId() = R.layout.fragment_cashin

    override fun createViewModel(): CashInViewModel =
        ViewModelProvider(this, viewModelFactory).get(CashInViewModel::class.java)

    override fun initViews() {
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        SetMsisdnLambda(this).invoke(viewModel.sharedPref.getString("g_loginMsisdn") ?: "")
        setNextButtonEnabled(false)

        binding.amountInput.addTextChangedListener(AmountFormatWatcher(binding.amountInput))
        binding.amountInput.addTextChangedListener(CashInAmountWatcher(this))

        binding.buttonNext.setDebouncedClickListener(OnNextClickAction(this))
        binding.buttonAction.setDebouncedClickListener(SendSmsLambda(this))
        binding.imageIcon.setDebouncedClickListener(ShowLimitTooltipAction(this))
        binding.textSeven.setDebouncedClickListener(ResetVoucherErrorLambda(this))

        viewModel.amountLiveData.value.observe(viewLifecycleOwner, Observer { result ->
            OnMinMaxAmountsLoaded(this).invoke(result)
            val amounts = result as qa.ooredoo.omm.data.model.responsemodel.GetTxnMinMaxAmountsResponse
            if (amounts.status.code == "0") {
                maxAmount = amounts.maxAmount ?: Long.MAX_VALUE
                viewModel.depositLimitLiveData.value = amounts.maxAmount?.toString()
            }
        })
        viewModel.preAuthResult.value.observe(viewLifecycleOwner, Observer { CashInPreAuthResultHandler(this).invoke(it) })
        viewModel.fetchUseCase(CashInViewModel.CASH_IN_USE_CASE_ID, true)
    }

    /**
     * The amount field's verdict (CashInAmountWatcher): both ways of sending follow it, so a refused
     * SMS amount's disabled buttons come back with a new valid amount, and neither sends an empty one.
     */
    fun setNextButtonEnabled(enabled: Boolean) = updateSendButtons(enabled)

    /**
     * Enables or disables both ways of sending (next and SMS) together.
     */
    fun updateSendButtons(backgroundResource: Boolean) {
        CommonUtils.setButtonEnabledState(binding.buttonNext, backgroundResource)
        CommonUtils.setButtonEnabledState(binding.buttonAction, backgroundResource)
    }
}
