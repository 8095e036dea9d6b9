/*
 * Bottom sheet where the user enters the amount to pay a merchant. initViews reads the shared
 * MerchantPaymentStore details to fill the title and hint, and starts a GETBALANCE request through
 * commonUseCase with a PaymentUseCaseConfigurer. It also sets up the amount field with a range
 * filter, a formatting watcher and a watcher that turns submit on or off. Replies come back on
 * view-model LiveData. stringLiveData, loadingState and balanceResult go through ObserverAdapter
 * wrappers to their handlers, and pendingState writes a string into the field. On each resume a
 * view event is sent, and 100 ms later the field takes focus and the keyboard is requested.
 */
package qa.ooredoo.omm.ui.scanandpay.othermerchants

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import app.network.ApiRequestType
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.common.AmountFormatWatcher
import qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter
import merchant.MerchantPaymentStore as MerchantToPayDetails
import app.databinding.EnterAmountBinding
import app.util.CommonUtils
import app.util.PromoConstants
import app.util.RangeInputFilter

class OtherMerchantsPaymentFragment :
    BaseBottomSheetFragment<EnterAmountBinding, OtherMerchantsPaymentViewModel>() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId(): Int {
        return R.layout.fragment_enter_amount_common
    }

    override fun onResume() {
        super.onResume()

        viewModel.paymentUseCase.sendEvent("view", getAnalyticsKey(""), viewModel.getSelectedLanguage(), "")

        // Posted to the main looper after 100 ms. The cursor goes to the end of the current text,
        // or to 0 when the text is null.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.etSendAmount.requestFocusFromTouch()
            binding.etSendAmount.setSelection(binding.etSendAmount.text?.length ?: 0)
            binding.etSendAmount.isEnabled = true
            binding.etSendAmount.isCursorVisible = true
            (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.showSoftInput(binding.etSendAmount, InputMethodManager.SHOW_IMPLICIT)
        }, 100L)
    }

    /**
     * Scoped to this fragment rather than the activity, so this view model is not shared with the
     * review sheet's activity-scoped one.
     */
    override fun createViewModel(): OtherMerchantsPaymentViewModel {
        return ViewModelProvider(
            this,
            viewModelFactory
        )[OtherMerchantsPaymentViewModel::class.java]
    }

    override fun initViews() {
        PromoConstants.currentScreen = "OtherMerchantsPaymentFragment"
        (activity as AppCompatActivity).supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
        // Begun once here and only handed on to TransactionPreAuthHandler for the move to the
        // review sheet.
        var txn: FragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
        (activity as OtherMerchantsActivity).hideToolbarTitle()

        // Submit stays disabled until the field holds non-blank input.
        CommonUtils.enable(binding.btnSubmitAmount, false)
        binding.progressBar.visibility = View.GONE

        binding.titleText.text = getString(R.string.how_much_you_want_pay)
        val details = MerchantToPayDetails.details
        binding.amountHint.text = String.format(
            getString(R.string.amount_to_pay_to),
            details.merchantName
        )
        viewModel.showProgressBar(true, false)

        // Setting pendingState before its observer exists is enough. The observer registered below
        // gets the latest value once the view is active, and then copies the amount into the
        // field.
        if (!details.isNonSerialisedMerchant) {
            viewModel.pendingState.setValue(details.amountText)
        }

        viewModel.commonUseCase.executeRequest(
            CommonRequestHashMap.getCommonRequestHashMap(),
            ApiRequestType.GETBALANCE,
            PaymentUseCaseConfigurer(viewModel)
        )

        binding.etSendAmount.filters = arrayOf(RangeInputFilter(0.0))
        binding.etSendAmount.addTextChangedListener(
            AmountFormatWatcher(binding.etSendAmount)
        )

        // Pre-fills the stored amount when either global flag is set, then clears both flags so
        // the next screen does not pre-fill again. This runs before the enabling TextWatcher below
        // is added, so submit has to be enabled here explicitly.
        if (CommonUtils.enabledFlag || CommonUtils.pendingFlag) {
            binding.etSendAmount.text = Editable.Factory.getInstance()
                .newEditable(details.amountText)
            binding.etSendAmount.text?.length?.let { binding.etSendAmount.setSelection(it) }
            CommonUtils.enable(binding.btnSubmitAmount, !binding.etSendAmount.text.isNullOrBlank())
            CommonUtils.pendingFlag = false
            CommonUtils.enabledFlag = false
        }

        // Keeps submit enabled only while the text is non-blank. For example "12" enables it,
        // while "" or "  " disables it.
        binding.etSendAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                CommonUtils.enable(binding.btnSubmitAmount, !s.isNullOrBlank())
            }
        })

        binding.btnSubmitAmount.setDebouncedClick(SubmitAmountAction(this))

        binding.ivLimitTooltip.setDebouncedClick(LimitTooltipAction(this))

        // The limit the balance reply asks for (stringLiveData) fills the limit line.
        viewModel.stringLiveData.observe(viewLifecycleOwner, ObserverAdapter(17, PaymentLimitHandler(this)))

        // Only String values reach the field, and other types are ignored. Because setText fires
        // the watchers, the submit button's state follows the new text.
        viewModel.pendingState.observe(viewLifecycleOwner) { apiResponse ->
            if (apiResponse is String) {
                binding.etSendAmount.setText(apiResponse)
            }
        }

        // The pre-auth reply moves on to the review sheet (TransactionPreAuthHandler).
        viewModel.loadingState.observe(viewLifecycleOwner, ObserverAdapter(17, TransactionPreAuthHandler(viewModel, this, txn)))

        // The balance reply from the GETBALANCE request started above is passed to
        // BalanceResponseHandler.
        viewModel.balanceResult.observe(viewLifecycleOwner, ObserverAdapter(17, BalanceResponseHandler(this)))
    }
}
