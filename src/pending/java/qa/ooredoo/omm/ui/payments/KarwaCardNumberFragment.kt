package qa.ooredoo.omm.ui.payments

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import app.databinding.SearchInputBinding
import app.compat.getSerializableCompat
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.AmlBeneficiaryMenuProvider
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.common.SpacingTextWatcher as CardNumberWatcher
import app.model.PaymentData
import app.util.CommonUtils
import app.util.PromoConstants

/**
 * Bottom sheet where the Karwa card number is entered and submitted through quickPayList.
 */
class KarwaCardNumberFragment : BaseBottomSheetFragment<SearchInputBinding, PaymentViewModel2>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var fragmentTransaction: FragmentTransaction
    lateinit var paymentData: PaymentData

    init {
        paymentData = PaymentData(null, -1, -1, null, null, null)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_karwa_card_number
    }

    override fun onResume() {
        super.onResume()
        viewModel.logEvent("view", getAnalyticsKey(""), "")
        CommonUtils.scheduleDelayedTask(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so the menu provider is removed when the view is destroyed.
        requireActivity().addMenuProvider(AmlBeneficiaryMenuProvider(14), viewLifecycleOwner)
        val fragmentManager: FragmentManager = requireActivity().supportFragmentManager
        fragmentTransaction = fragmentManager.beginTransaction()
        binding.edtKarwaCardNumber.addTextChangedListener(CardNumberWatcher(binding.edtKarwaCardNumber))

        if (arguments != null) {
            if (requireArguments().getSerializableCompat("shahryBillData", PaymentData::class.java) != null)
                paymentData =
                    requireArguments().getSerializableCompat("shahryBillData", PaymentData::class.java) as PaymentData

            // Restores the saved card number once. Both flags are cleared so a later view
            // recreation leaves the field as typed.
            if (CommonUtils.enabledFlag || CommonUtils.cardNumberRestore) {
                CommonUtils.enabledFlag = false
                CommonUtils.cardNumberRestore = false
                binding.edtKarwaCardNumber.text = Editable.Factory.getInstance()
                    .newEditable(paymentData.cardNumber?.trim() ?: "")
            }
        }

        // Places the cursor after any restored number.
        if (binding.edtKarwaCardNumber.text.isNotEmpty()) {
            binding.edtKarwaCardNumber.setSelection(binding.edtKarwaCardNumber.text.length)
        }

        // Submit stays disabled until the input watcher enables it.
        CommonUtils.setButtonEnabledState(binding.btnSubmitCardNumber, false)

        binding.edtKarwaCardNumber.addTextChangedListener(InputWatcher {
            CommonUtils.setButtonEnabledState(binding.btnSubmitCardNumber, it)
        })

        binding.btnSubmitCardNumber.setDebouncedClick {
            // Spaces are removed before submitting, e.g. "1234 5678" becomes "12345678".
            var cardNumber = binding.edtKarwaCardNumber.text.toString().trim().replace(" ", "")
            cardNumber = formatMsisdnNbr(cardNumber)
            paymentData.cardNumber = cardNumber
            quickPayList("", paymentData.cardNumber, "karwa",
                "", CommonUtils.WALLET_TO_OOREDOO, "", "")
        }

        viewModel.uiStateLiveData.observe(viewLifecycleOwner, { data: Error? ->
            if (null == data) return@observe

            // Codes 304 and 205 show the wrong-number text instead of the server description.
            // errorDescription must be non-null here, or this throws.
            if (data.errorKey == ErrorKey.CARD_NUMBER_ERROR) {
                analyticsFailureLogEvent("otp_pay", analyticsEventProperties("" + paymentData.amount), data.errorDescription)
                viewModel.hideLoading()
                var errorMessage = data.errorDescription!!
                viewModel.logEvent("view", getAnalyticsKey(data.screenName), getAnalyticsKey(data.errorDescription))
                if (data.errorCode == "304" || data.errorCode == "205")
                    errorMessage = getString(R.string.card_wrong_number)

                val errorCode = data.errorCode
                val errorMsg = errorMessage
                val amount = paymentData.amount
                data.activityName = "QuickPayCardListActivity"
                requireActivity().launcherCallback(KarwaCardPaymentAlertFragment::class.java, bundleOf(
                    IntentExtra.PAYMENT_ERROR_DATA to PaymentPreAuthErrorModel(errorCode, errorMsg, amount)
                ))
            }

            // An AML status opens the ID card screen with the payment data and the error.
            if (data.errorKey == ErrorKey.AML_STATUS) {
                requireActivity().consumed()
                val args = Bundle()
                args.putSerializable("paymentData", paymentData)
                args.putParcelable(getString(R.string.error_screen_flow), data)
                requireActivity().launcherCallback(AmlIdCardFragment::class.java, args)
            }

            // Checked by equality with the constant, independent of errorKey, so it runs even
            // after a branch above has handled the same error.
            if (data == Error.INVALID_LINKED_SHAHRY_CUSTOMER_ERROR)
                CommonUtils.alertMessage(getString(R.string.invalid_shhry_number), requireContext())
        })
    }

    override fun createViewModel(): PaymentViewModel2 =
        ViewModelProvider(this, viewModelFactory)[PaymentViewModel2::class.java]

    override fun initViews() {
        PromoConstants.promoCode = "karwa_card_number"
        (requireActivity() as KarwaCardPaymentActivity).hideHeader()
        val actionBar = (requireActivity() as AppCompatActivity).supportActionBar!!
        actionBar.setTitle("")
        actionBar.setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)
    }
}
