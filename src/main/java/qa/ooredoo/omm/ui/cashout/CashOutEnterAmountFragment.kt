/*
 * Lets the user enter a cash-out amount in a bottom sheet. initViews requests the balance
 * (GETBALANCE) and flags regional wallets. It sets filtering and formatting on the amount field
 * and registers handlers for the balance, pre-auth and amount-change results. The view model is
 * scoped to this fragment, so it is a separate CashOutViewModel from the host activity's.
 */
package qa.ooredoo.omm.ui.cashout

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.text.InputFilter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.network.ApiRequestType
import app.databinding.CashOutBinding
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.common.AmountFormatWatcher
import app.util.CommonUtils
import app.util.RangeInputFilter
import rg.WalletProviders
import javax.inject.Inject

class CashOutEnterAmountFragment : BaseBottomSheetFragment<CashOutBinding, CashOutViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var selectedType: String

    override fun getLayoutId() = R.layout.fragment_cash_out_enter_amount

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not only the first display, passing "view" and the analytics key
        // to submitCashOut.
        viewModel.submitCashOut("view", getAnalyticsKey(""), "")
    }

    override fun createViewModel(): CashOutViewModel = ViewModelProvider(this, viewModelFactory)
        .get(CashOutViewModel::class.java)

    override fun initViews() {
        binding.viewModel = viewModel

        // Next stays disabled until some handler calls setNextButtonEnabled(true).
        setNextButtonEnabled(false)

        viewModel.apply {
            // A missing "typeId" preference reads as "" and is then looked up in
            // regionalWalletNames like any other value.
            voucherResendLiveData.value = WalletProviders.regionalWalletNames.contains(sharedPref.preferences.getString("typeId", ""))

            showProgressBar(true, true)
            commonUseCase
                .execute(
                    CommonRequestHashMap.getCommonRequestHashMap(),
                    ApiRequestType.GETBALANCE,
                    CashOutUseCaseConfigurer(this)
                )
        }

        // Assigning a new array replaces any filters the layout set, leaving only
        // RangeInputFilter(1.0).
        binding.etVoucherAmount.filters =
            arrayOf<InputFilter>(RangeInputFilter(1.0))

        // Watchers run in the order added, so each edit is formatted before CashOutAmountWatcher
        // sees it.
        binding.etVoucherAmount.addTextChangedListener(AmountFormatWatcher(binding.etVoucherAmount))
        binding.etVoucherAmount.addTextChangedListener(CashOutAmountWatcher(this))

        setDebouncedClick(
            binding.btnNext,
            CashOutSubmitAmountAction(this)
        )

        setDebouncedClick(
            binding.ivLimitTooltip,
            LimitTooltipAction(this)
        )

        viewModel.apply {
            // The request above starts before these observers exist; LiveData hands a new observer
            // its current value, so a result that arrives early is still delivered. Using
            // viewLifecycleOwner removes the observers when the view is destroyed.
            transactionLimitsLiveData.observe(viewLifecycleOwner, Observer(BalanceResponseHandler(
                this@CashOutEnterAmountFragment, viewModel)
            ))

            voucherDataLiveData.observe(viewLifecycleOwner, Observer(EnterAmountPreAuthHandler(this@CashOutEnterAmountFragment)))

            amountChangeLiveData.observe(viewLifecycleOwner, Observer(AmountChangeHandler(this@CashOutEnterAmountFragment)))

        }

    }

    fun setNextButtonEnabled(value: Boolean) {
        CommonUtils.setButtonEnabledState(binding.btnNext, value)
    }

    // The amount last submitted, without grouping commas (CashOutSubmitAmountAction sets it).
    var enteredAmount: String = ""
}
