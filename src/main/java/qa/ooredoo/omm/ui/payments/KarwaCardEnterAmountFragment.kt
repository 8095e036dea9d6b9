/*
 * Runs the amount-entry step of a card top-up, reading PaymentData under "shahryBillData". On a
 * fresh entry it fills the payee and ISD code from the stored login and requests the card balance.
 * When returning with CommonUtils.enabledFlag or restoreAmountFlag set, it clears those shared
 * flags and restores the entered amount, then either reuses the balance already held in
 * sparevalue1 and fetches transaction limits or requests the balance again. The submit button
 * stays disabled until otpResultLiveData delivers a reply.
 */
package qa.ooredoo.omm.ui.payments

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.databinding.FragmentPaymentEnterAmountBinding
import app.compat.getSerializableCompat
import javax.inject.Inject
import app.network.ApiRequestType
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.common.AmountFormatWatcher
import app.model.PaymentData
import app.util.CommonUtils
import app.util.PromoConstants
import app.util.RangeInputFilter
import app.util.PaymentUseCase as TransactionUseCase

class KarwaCardEnterAmountFragment() : BaseBottomSheetFragment<FragmentPaymentEnterAmountBinding, PaymentViewModel2>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /** Opened by the activity's back navigation with the flow's data, as the other steps hand it ("shahryBillData"). */
    constructor(paymentData: PaymentData) : this() { arguments = Bundle().apply { putSerializable("shahryBillData", paymentData) } }

    override fun getLayoutId() = R.layout.fragment_payment_enter_amount

    /**
     * Kept as is when the arguments carry no PaymentData under "shahryBillData".
     */
    var paymentData: PaymentData = PaymentData(null, -1, -1, null, null, null)

    override fun createViewModel(): PaymentViewModel2 =
        ViewModelProvider(this, viewModelFactory)[PaymentViewModel2::class.java]

    override fun onResume() {
        super.onResume()
        viewModel.logEvent("view", getAnalyticsKey(""), "")
        // Runs on every resume, passing the current activity.
        CommonUtils.scheduleDelayedTask(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val fm = requireActivity().supportFragmentManager
        val navigateTo = fm.beginTransaction()

        val title = getString(R.string.amount_to_top_up)
        binding.tvAmountTitle.text = title

        if (arguments != null) {
            if (arguments?.getSerializableCompat(
                    "shahryBillData",
                    PaymentData::class.java
                ) != null
            ) {
                paymentData =
                    requireArguments().getSerializableCompat(
                        "shahryBillData",
                        PaymentData::class.java
                    ) as PaymentData
            }
        }

        // Attached before the amount is restored below, so a restored amount also passes through
        // this formatting watcher.
        binding.edtBillAmount.addTextChangedListener(AmountFormatWatcher(binding.edtBillAmount))

        // Re-enabled only when the balance observer below receives a reply.
        CommonUtils.setButtonEnabledState(binding.btnSubmitAmount, false)
        // Neither shared flag set means a fresh entry; the flags are set outside this class.
        if(!CommonUtils.enabledFlag && !CommonUtils.restoreAmountFlag) {
            // The payee is the stored login MSISDN with its digits grouped.
            paymentData.setPayee( CommonUtils.formatDigitsGroup(viewModel.sharedPref.preferences.getString(
                "g_loginMsisdn","")!!))
            paymentData.isdCode = viewModel.sharedPref.preferences.getString("g_loginIsdCode","")
                .toString()
            // Request the current card balance
            viewModel.showProgressBar(true, false)
            viewModel.commonUseCase.execute(
                CommonRequestHashMap.getCommonRequestHashMap(),
                ApiRequestType.GETBALANCE,
                PaymentUseCaseConfigurer(viewModel)
            )
        }else{
            // Resetting both flags sends the next entry back down the fresh path.
            CommonUtils.enabledFlag = false
            CommonUtils.restoreAmountFlag = false

            // Set before the RangeInputFilter and InputWatcher are installed, so neither acts on
            // the restored text.
            binding.edtBillAmount.text = Editable.Factory.getInstance().newEditable(paymentData.billAmount.trim())
            // A non-empty sparevalue1 means the balance is already known: it is shown as a grouped
            // amount plus currency sparevalue2, and only the limits for the top-up use case are
            // fetched.
            if(paymentData.sparevalue1!=""){
                binding.tvBalance.text = CommonUtils.formatAmountWithGrouping(paymentData.sparevalue1) + " " + paymentData.sparevalue2

                viewModel.fetchTransactionLimits(TransactionUseCase.KARWA_SMART_CARD_TOPUP_USE_CASE_ID.id,
                    false, true)
            }else{
                viewModel.showProgressBar(true, false)
                viewModel.commonUseCase.execute(
                    CommonRequestHashMap.getCommonRequestHashMap(),
                    ApiRequestType.GETBALANCE,
                    PaymentUseCaseConfigurer(viewModel)
                )
            }
        }

        // Assigning the array replaces any filters the field had before.
        binding.edtBillAmount.filters = arrayOf<InputFilter>(RangeInputFilter(1.0))

        binding.edtBillAmount.addTextChangedListener(InputWatcher(InputWatcher.KIND_KARWA_AMOUNT,this))

        binding.btnSubmitAmount.setDebouncedClick {
            // The entered amount is stored and checked against the card's range before the payment request.
            KarwaAmountClickAction(this, navigateTo).invoke()
        }

        binding.ivLimitTooltip.setDebouncedClick {
            RecipientErrorHandler(this).invoke()
        }

        // The balance reply (BalanceResponseHandler2 publishes it here) is shown and kept by
        // KarwaBalanceObserver.
        viewModel.otpResultLiveData.observe(viewLifecycleOwner) {
            KarwaBalanceObserver(this).invoke(it)
            // Runs after every emission, so each reply enables submit again.
            CommonUtils.setButtonEnabledState(binding.btnSubmitAmount, true)
        }

    }

    override fun initViews() {
        PromoConstants.screenName = "karwa_card_enter_amount"
        (requireActivity() as KarwaCardPaymentActivity).hideHeader()
        (requireActivity() as AppCompatActivity).supportActionBar!!.apply {
            title = ""
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
        }

        // One-shot shared flag: the green "card saved" message shows once, then the flag is
        // cleared so later openings skip it.
        if (CommonUtils.karwaCardSaved) {
            CommonUtils.karwaCardSaved = false
            viewModel.uiErrorLiveData.postValue(
                UiErrorModel(getString(R.string.karwa_card_saved), SnackbarType.GREEN_BAR)
            )
        }
    }

}
