/*
 * Bottom sheet for entering a number that is later sent, with the merchant ID, for a bill lookup.
 * onViewCreated loads PaymentData from the "shahryBillData" argument, may prefill the field with
 * its cardNumber, and begins a FragmentTransaction. It then wires two text watchers, a debounced
 * submit handler and an observer on paymentResultLiveData. listenerSubmit and listenerCancel pass
 * paymentData and that transaction to the view model, so both need onViewCreated to have run
 * first.
 */
package qa.ooredoo.omm.ui.payments

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import app.databinding.InputDialogBinding
import app.compat.getSerializableCompat
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.AmlBeneficiaryMenuProvider
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.common.SpacingTextWatcher as CardNumberWatcher
import qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter
import app.model.PaymentData
import app.util.CommonUtils
import app.util.PromoConstants

class DPSAdmissionNumberFragment : BaseBottomSheetFragment<InputDialogBinding, PaymentViewModel2>() {
    override fun getLayoutId(): Int = R.layout.fragment_dps_card_number


    /**
     * Starts empty and is replaced by the argument copy when one is present; its merchantId and
     * cardNumber are what both listeners send.
     */
    var paymentData = PaymentData()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Set only in onViewCreated, so either listener called before then throws
     * UninitializedPropertyAccessException. It is begun here but never committed; the view model
     * receives it uncommitted.
     */
    lateinit var ft: FragmentTransaction

    override fun onResume() {
        // The view event is logged before super.onResume runs.
        viewModel.logEvent("view", getAnalyticsKey(""), "")
        super.onResume()
        CommonUtils.scheduleDelayedTask(requireActivity())
    }

    override fun createViewModel(): PaymentViewModel2 {
        return ViewModelProvider(this, viewModelFactory)[PaymentViewModel2::class.java]
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the provider to viewLifecycleOwner removes the menu entries when this view is
        // destroyed, so recreating the view does not stack providers.
        requireActivity().addMenuProvider(AmlBeneficiaryMenuProvider(12), viewLifecycleOwner)
        val fm = requireActivity().supportFragmentManager
        ft = fm.beginTransaction()


        // The spacing watcher is attached before any prefill, so setText on the restored number
        // passes through it. AdmissionNumberWatcher is added only afterwards and does not see that
        // prefill.
        binding.edtKarwaCardNumber.addTextChangedListener(CardNumberWatcher(binding.edtKarwaCardNumber))
        // Submit starts disabled. A prefilled number alone does not re-enable it, because the
        // second watcher is attached after the prefill.
        CommonUtils.setButtonEnabledState(binding.btnSubmitCardNumber, false)
        if (arguments!=null){
            // arguments is non-null in this branch, so the let yields a Boolean and the !! only
            // unwraps it.
            val isObjectExists = arguments?.let { it.getSerializableCompat("shahryBillData", PaymentData::class.java) != null }!!
            if (isObjectExists) {
                paymentData = requireArguments().getSerializableCompat("shahryBillData", PaymentData::class.java) as PaymentData
            }
            // Prefill happens only when either global flag is set. Both flags are cleared here, so
            // a later view creation leaves the field empty unless they are set again. A null
            // cardNumber gives an empty field.
            if (CommonUtils.pendingFlag || CommonUtils.enabledFlag) {
                CommonUtils.pendingFlag = false
                CommonUtils.enabledFlag = false
                binding.edtKarwaCardNumber.setText(
                    Editable.Factory.getInstance().newEditable(paymentData.cardNumber ?: "")
                )
            }
        }

        // This moves the cursor to the end of the prefilled text, e.g. a 6-character value gives
        // selection 6.
        if (binding.edtKarwaCardNumber.text.isNotEmpty()) {
            val textLength = binding.edtKarwaCardNumber.text.length
            binding.edtKarwaCardNumber.setSelection(textLength)
        }
        binding.edtKarwaCardNumber.addTextChangedListener(AdmissionNumberWatcher(this@DPSAdmissionNumberFragment))

        setDebouncedClick(binding.btnSubmitCardNumber, AdmissionNumberSavePrompt(this@DPSAdmissionNumberFragment))



        viewModel.paymentResultLiveData.observe(viewLifecycleOwner, ObserverAdapter(2, DPSAdmissionSuccessHandler(this@DPSAdmissionNumberFragment)))
    }

    override fun initViews() {
        PromoConstants.currentStep = "dps_admission_number"
        (requireActivity() as DPSPaymentActivity).hideHeader()
        // The host must be an AppCompatActivity with an action bar; otherwise the cast or the !!
        // throws.
        val supportActionBar = (requireActivity() as AppCompatActivity).supportActionBar!!
        supportActionBar.setTitle("")
        supportActionBar.setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)
        binding.textMessage.text = getString(R.string.enter_dps_number)
        binding.textTitle.text = getString(R.string.enter_admission_number_student)
        binding.edtKarwaCardNumber.hint = getString(R.string.dps_number)
    }

    /**
     * The save-number sheet's "Save" (kind 26 of the merged ExchangeHouseActionLambda): the admission number is
     * saved with the customer's payment details, whose result then fetches the bill. A null card number is sent as
     * an empty string.
     */
    fun listenerSubmit() {
        (viewModel as PaymentViewModel2).saveCustomerPaymentDetails(
            requireActivity(), paymentData.merchantId, paymentData.cardNumber ?: "", paymentData, ft
        )
    }

    /** The sheet's "No thanks" (kind 27): the bill is fetched without saving the number. */
    fun listenerCancel() {
        (viewModel as PaymentViewModel2).fetchBillInfo(
            requireActivity(), paymentData.merchantId, paymentData.cardNumber ?: "", paymentData, ft
        )
    }

}
