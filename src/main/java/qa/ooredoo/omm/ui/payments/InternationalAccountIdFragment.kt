/*
 * Collects an international account ID in a bottom sheet, pre-filled from the PaymentData passed
 * under "shahryBillData". onViewCreated reads that data and uses its field label as the input hint
 * and, together with the operator name, in the helper text. It then puts any stored card number in
 * the field with the cursor at its end and starts the submit button disabled. A spacing watcher
 * and a FieldTextWatcher follow edits, and the submit click goes to AccountIdValidateAction.
 * Remittance results go to RemittanceResponseHandler along with a fragment transaction begun here.
 * The host must be an InternationalPaymentActivity with a support action bar.
 */
package qa.ooredoo.omm.ui.payments

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.compat.IntentExtras
import app.databinding.InputFormBinding
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.common.SpacingTextWatcher as CardNumberWatcher
import qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter
import app.model.PaymentData
import app.util.CommonUtils
import app.util.PromoConstants
import app.watchers.FieldTextWatcher

class InternationalAccountIdFragment : BaseBottomSheetFragment<InputFormBinding, PaymentViewModel>() {

    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Holds placeholder values until onViewCreated copies in the argument's PaymentData.
     */
    var paymentData = PaymentData(null, -1, -1, null, null, null)

    override fun getLayoutId(): Int = R.layout.fragment_international_acc_id

    override fun onResume() {
        super.onResume()
        viewModel.logEvent("view", getAnalyticsKey(""), "")
        CommonUtils.scheduleDelayedTask(requireActivity())
    }

    override fun initViews() {
        PromoConstants.screenName = "international_acc_id_fragment"
        (requireActivity() as InternationalPaymentActivity).hideToolbarTitle()
        val actionBar = (requireActivity() as AppCompatActivity).getSupportActionBar()!!
        actionBar.setTitle("")
        actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
        binding.labelText.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragmentTransaction = requireActivity().getSupportFragmentManager().beginTransaction()
        // Attached before the field is pre-filled below, so the restored card number also passes
        // through this watcher.
        binding.edtKarwaCardNumber.addTextChangedListener(CardNumberWatcher(binding.edtKarwaCardNumber))
        if (arguments != null) {
            if (arguments?.let { IntentExtras.getSerializable(it, "shahryBillData", PaymentData::class.java) != null }!!) {
                paymentData = IntentExtras.getSerializable(requireArguments(), "shahryBillData", PaymentData::class.java) as PaymentData
            }
            // The hint, helper text and pre-fill are set only when arguments exist; otherwise the
            // field keeps its layout defaults.
            binding.edtKarwaCardNumber.hint = paymentData.fieldLabel

            // Load and format "enter_accc_id_payment" resource
            val fieldLabel = getString(R.string.enter_accc_id_payment)
                .format(paymentData.operatorName, paymentData.fieldLabel)
            binding.helperText.setText(fieldLabel)
            binding.edtKarwaCardNumber.setText(Editable.Factory.getInstance().newEditable(paymentData.cardNumber ?: ""))
        }

        // Moves the cursor to the end of any pre-filled text so typing continues after it.
        if (binding.edtKarwaCardNumber.text!!.isNotEmpty()) {
            val length = binding.edtKarwaCardNumber.text!!.length
            binding.edtKarwaCardNumber.setSelection(length)
        }

        // FieldTextWatcher is attached after the pre-fill, so that earlier setText does not reach
        // it. The button therefore stays disabled even with a pre-filled number until something
        // else enables it.
        CommonUtils.setButtonEnabledState(binding.btnSubmitCardNumber, false)
        binding.edtKarwaCardNumber.addTextChangedListener(FieldTextWatcher(FieldTextWatcher.INTERNATIONAL_ACCOUNT_ID, this))
        setDebouncedClick(binding.btnSubmitCardNumber, AccountIdValidateAction(this))
        viewModel.remittanceLiveData.observe(viewLifecycleOwner, ObserverAdapter(5, RemittanceResponseHandler(this, fragmentTransaction, viewModel)))
    }


    override fun createViewModel(): PaymentViewModel {
        // Scoped to this fragment's viewModelStore and built by viewModelFactory, which is
        // lateinit and must be assigned first.
        return ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)[PaymentViewModel::class.java]
    }


}
