/*
 * Bottom-sheet step where the user enters the amount to pay for a Shahry bill. onViewCreated loads
 * the bill from the "shahryBillData" argument and prefills the amount and payer details from it
 * and from shared preferences. It then requests the current balance and connects the amount field,
 * the submit button, the limit tooltip and three view-model observers to their handler classes.
 * initViews publishes "shahry_bill_enter_amount" as the current screen, which the host's back
 * handling reads, so the host must be a ShahryBillActivity. The CommonUtils flags enabledFlag and
 * isNavigating are read once here and then reset.
 */
package qa.ooredoo.omm.ui.payments

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import app.network.ApiRequestType
import app.databinding.FragmentPaymentEnterAmountBinding
import javax.inject.Inject
import app.model.PaymentData
import app.compat.IntentExtras as BindingAdapters
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.common.AmountFormatWatcher
import qa.ooredoo.omm.ui.login.ClickDispatcher
import qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter
import app.util.CommonUtils
import app.util.PromoConstants
import app.util.RangeInputFilter

class ShahryBillEnterAmountFragment :
    BaseBottomSheetFragment<FragmentPaymentEnterAmountBinding, ShahryBillPayViewModel>() {
    /**
     * Keeps this default unless the arguments carry a bill.
     */
    var paymentData: PaymentData = PaymentData(null, -1, -1, null, null, null)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId(): Int {
        return R.layout.fragment_payment_enter_amount
    }

    /**
     * Logs a "view" analytics event each time the step becomes visible, then hands the host
     * activity to CommonUtils.scheduleDelayedTask.
     */
    override fun onResume() {
        super.onResume()
        viewModel!!.logEvent("view", getAnalyticsKey(""), "")
        requireActivity().let { activity ->
            activity?.let {
                CommonUtils.scheduleDelayedTask(activity)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Begun up front but only handed to the OTP-visibility handler, which decides whether to
        // use it.
        val fragmentTransaction: FragmentTransaction =
            requireActivity().supportFragmentManager.beginTransaction()
        binding.title.text = getString(R.string.enterAmount)
        binding.subtitle.visibility = View.GONE
        val amountFormatWatcher = AmountFormatWatcher(binding.edtBillAmount)
        binding.edtBillAmount.addTextChangedListener(amountFormatWatcher)
        if (arguments != null && BindingAdapters.getSerializable(
                requireArguments(),
                "shahryBillData", PaymentData::class.java
            ) != null
        ) {
            paymentData = BindingAdapters.getSerializable(
                requireArguments(),
                "shahryBillData",
                PaymentData::class.java
            ) as PaymentData
        }
        if (CommonUtils.enterAmountFirst) {
            val yourOutstanding =
                getString(R.string.your_outstanding)
            val outstanding =
                String.format(yourOutstanding, CommonUtils.formatAmountWithGrouping(paymentData!!.billAmount))
            binding.outstandingText.text = outstanding
            if (paymentData!!.billAmount.toDouble() >= 0) {
                var amount: Editable = Editable.Factory.getInstance().newEditable(
                    paymentData!!.billAmount
                )
                binding.edtBillAmount.text = amount
            }
            // The payer is the logged-in number from shared preferences. The not-null assertion
            // throws if it was never stored.
            paymentData!!.payee = viewModel!!.sharedPref.getString("g_loginMsisdn")!!
            paymentData!!.setIsdCode(
                viewModel!!.sharedPref.getString("g_loginIsdCode").toString()
            )
        } else {
            // When the pay step comes first, the outstanding line is hidden and only the ISD code
            // is filled in.
            binding.outstandingText.visibility =
                View.GONE
            paymentData!!.setIsdCode(
                viewModel!!.sharedPref.getString("g_loginIsdCode").toString()
            )
        }
        // fetch the current balance
        val payViewModel = viewModel!!
        // The progress bar stays up until the GETBALANCE result is handled by the callbacks built
        // from this view model.
        payViewModel.showProgressBar(true, false)
        val commonRequestHashMap = CommonRequestHashMap.getCommonRequestHashMap()
        payViewModel.commonUseCase.execute(
            commonRequestHashMap,
            ApiRequestType.GETBALANCE,
            ExecuteCallbacksConfigurer(payViewModel)
        )
        // Submit starts disabled whatever the prefilled text is.
        CommonUtils.setButtonEnabledState(binding.btnSubmitAmount, false)
        // Entered either when the field is still empty or when enabledFlag is set. A prefilled
        // field with no flag skips the whole block.
        if ((binding.edtBillAmount.text.toString() == "") || CommonUtils.enabledFlag) {
            // On empty text, this puts the cursor at position 0.
            if (binding.edtBillAmount.text.toString() == "") {
                var currentText = binding.edtBillAmount.text
                if (currentText != null) {
                    binding.edtBillAmount.setSelection(currentText!!.length)
                }
            }
            // Set when returning to this step, for example by the host's back press. Both flags
            // are cleared at once, so only this one view creation refills the field with the
            // trimmed bill amount.
            if (CommonUtils.enabledFlag || CommonUtils.isNavigating) {
                CommonUtils.enabledFlag = false
                CommonUtils.isNavigating = false
                var amountText = Editable.Factory.getInstance()
                    .newEditable(
                        paymentData!!.billAmount.trim())
                binding.edtBillAmount.text = amountText
            } else {
                if (CommonUtils.enterAmountFirst) {
                    paymentData!!.payee = viewModel!!.sharedPref.getString("g_loginMsisdn")!!
                    paymentData!!.setIsdCode(
                        viewModel!!.sharedPref.getString("g_loginIsdCode").toString()
                    )
                } else {
                    paymentData!!.setIsdCode(
                        viewModel!!.sharedPref.getString("g_loginIsdCode").toString()
                    )
                }
            }
        }
        binding.edtBillAmount.filters = arrayOf<InputFilter>(RangeInputFilter(1.0))
        binding.edtBillAmount.addTextChangedListener(InputWatcher(InputWatcher.KIND_SHAHRY_AMOUNT, this))
        binding.btnSubmitAmount.setOnClickListener(
            ClickDispatcher(
                10,
                this
            )
        )
        setDebouncedClick(
            binding.ivLimitTooltip,
            LimitTooltipShower(this)
        )
        // All three observers are bound to viewLifecycleOwner, so they stop receiving updates when
        // this fragment's view is destroyed.
        viewModel!!.isLoading.observe(
            viewLifecycleOwner,
            ObserverAdapter(
                20,
                BalanceResponseHandler3(this)
            )
        )
        viewModel!!.stringLiveData.observe(
            viewLifecycleOwner,
            ObserverAdapter(
                20,
                PaymentLimitCallback(this)
            )
        )
        // The OTP-visibility change is handled with the transaction begun above, so that handler
        // can switch to the next fragment.
        viewModel!!.isOtpVisible.observe(
            viewLifecycleOwner,
            ObserverAdapter(
                20,
                PreAuthResponseHandler4(this, fragmentTransaction)
            )
        )
    }

    /**
     * Scoped to this fragment's own ViewModelStore, so this view model is not shared with the host
     * activity or the other steps.
     */
    override fun createViewModel(): ShahryBillPayViewModel {
        return ViewModelProvider(
            viewModelStore,
            viewModelFactory,
            defaultViewModelCreationExtras
        )[ShahryBillPayViewModel::class.java]
    }

    /**
     * Publishing the screen key here is what lets the host's handleBackPress know that
     * enter-amount is showing. The cast throws under any other host activity.
     */
    override fun initViews() {
        PromoConstants.currentScreen = "shahry_bill_enter_amount"
        (requireActivity() as ShahryBillActivity).hideHeader()
        val toolbar = (requireActivity() as AppCompatActivity).supportActionBar
        toolbar!!.title = ""
        toolbar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
    }
}
