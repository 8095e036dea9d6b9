/*
 * Collects the amount for a virtual card load or unload inside VirtualCardActivity's container,
 * working from the card record shared through TransactionStateHolder.cardInfo.
 * CommonUtils.flowType picks the setup. In the unload flow the limit comes from the stored card
 * balance. Any other flow shows a progress bar and asks the server for its minimum and maximum
 * amounts. Replies arrive through the view model's LiveData, and each one goes to a handler object
 * registered in initViews. The submit and tooltip taps go through debounced actions.
 */
package qa.ooredoo.omm.ui.virtualcard

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.text.InputFilter
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.network.ApiRequestType
import app.databinding.EnterAmountBindingBase
import app.databinding.ToolbarBinding5
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.VirtualCardRequestHashMap
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.common.AmountFormatWatcher
import qa.ooredoo.omm.ui.payments.InputWatcher
import qa.ooredoo.omm.ui.promotions.ToolbarMenuProvider
import qa.ooredoo.omm.ui.urbanpoint.fragment.FunctionWrapper
import qa.ooredoo.omm.ui.virtualcard.viewmodel.CardListApiConfigurer
import qa.ooredoo.omm.ui.virtualcard.viewmodel.VirtualCardViewModel
import strings.StringUtils
import transaction.CardInfo
import transaction.TransactionStateHolder
import app.util.CommonUtils
import app.util.RangeInputFilter

class VirtualCardAmountFragment :
    BaseBottomSheetFragment<EnterAmountBindingBase, VirtualCardViewModel>() {
    /**
     * The amount limits start at 0. In the unload flow, unloadAmount holds the whole card balance.
     */
    var minAmount: Float = 0F
    var maxAmount: Float = 0F
    var unloadAmount: Float = 0F
    var cardInfo: CardInfo = CardInfo()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    override fun createViewModel(): BaseViewModel =
        ViewModelProvider(
            this,
            viewModelFactory
        )[VirtualCardViewModel::class.java]
    override fun getLayoutId(): Int = R.layout.fragment_virtual_card_enter_amount

    override fun initViews() {
        binding.lifecycleOwner = viewLifecycleOwner

        CommonUtils.titleVisibility = View.GONE
        val parentActivity = activity as AppCompatActivity
        parentActivity.supportActionBar!!.title = ""
        // This provider is tied to the view lifecycle, so it is removed when the view is
        // destroyed. The activity's own menu provider stays in place.
        requireActivity().addMenuProvider(
            ToolbarMenuProvider(23, this),
            viewLifecycleOwner
        )
        parentActivity.supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
        ((activity as VirtualCardActivity).binding as ToolbarBinding5).titleText.text = ""
        // The shared record is read again each time the view is built, so values written into it
        // earlier, such as the balance, are picked up here.
        cardInfo = TransactionStateHolder.cardInfo
        // Submit starts disabled and stays that way until something enables it again.
        CommonUtils.setButtonEnabledState(binding.btnSubmitAmount, false)
        if (CommonUtils.flowType == "unloadCard") {
            binding.tvAmountTitle.text = getString(R.string.how_much_want_to_unload)
            val amt = String.format(
                getString(R.string.unload_amount_subheading),
                CommonUtils.formatAmountWithGrouping(cardInfo.cardBalance)
            )
            binding.tvAmountSubheading.text = StringUtils.concat(amt, " ", getString(R.string.qar))
            // INVISIBLE rather than GONE keeps the fee row's space, so the layout does not shift.
            binding.layoutFees.visibility = View.INVISIBLE
            // cardBalance must hold a plain number here, because String.toFloat throws on blank or
            // grouped text such as "1,000".
            unloadAmount = cardInfo.cardBalance.toFloat()
        } else {
            // Every flow other than unload fetches its limits from the server through
            // CardListApiConfigurer.
            viewModel.showProgressBar(true, false)
            viewModel.virtualCardUseCase.execute(
                VirtualCardRequestHashMap.getTxnMinMaxAmountsRequestHashMap(
                    "264"
                ),
                ApiRequestType.GETTXNMINMAXAMOUNTS,
                CardListApiConfigurer(viewModel)
            )
        }
        // Assigning a new array replaces any filters set in the layout, whereas the name screen
        // appends to them.
        binding.etVcEnterAmount.filters = arrayOf<InputFilter>(RangeInputFilter(1.0))
        binding.etVcEnterAmount.addTextChangedListener(AmountFormatWatcher(binding.etVcEnterAmount))
        binding.etVcEnterAmount.addTextChangedListener(InputWatcher(InputWatcher.KIND_VIRTUAL_AMOUNT, this))
        setDebouncedClick(this, binding.btnSubmitAmount, AmountSubmitAction(this))
        setDebouncedClick(this, binding.ivLimitTooltip, AmountLimitTooltipAction(this))
        // These observers are bound to viewLifecycleOwner, so a rebuilt view does not stack
        // duplicate handlers on the same LiveData.
        viewModel.walletBalanceData.value.observe(viewLifecycleOwner, FunctionWrapper(7, MinMaxAmountHandler(this)))
        viewModel.cardDetailsData.value.observe(viewLifecycleOwner, FunctionWrapper(7, AmountPreAuthHandler(this)))
        viewModel.cardStatusData.value.observe(viewLifecycleOwner, FunctionWrapper(7, BalanceResponseHandler(this)))
        viewModel.stringLiveData.observe(viewLifecycleOwner, FunctionWrapper(7, TopUpLimitHandler(this)))
    }

    override fun onResume() {
        super.onResume()
        CommonUtils.showKeyboard(
            requireActivity(),
            binding.etVcEnterAmount
        )

        // Disabling again on every resume means that coming back to this screen never leaves a
        // stale enabled button.
        CommonUtils.setButtonEnabledState(binding.btnSubmitAmount, false)

        viewModel.checkPayeeInfo("view", getAnalyticsKey(""), "")
    }
}
