/*
 * Bottom-sheet step where the user types or picks the mobile number for a bill payment.
 * onViewCreated reads PaymentData from the arguments and may prefill the number from its payee. It
 * then wires the field watchers, the contact-picker icon, the Pay action and the isError observer.
 * A single FragmentTransaction is begun there and shared by the Pay action and the observer. A
 * contact picked through the end icon returns through listenerContactPicked.
 */
package qa.ooredoo.omm.ui.payments

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.compat.IntentExtras
import app.databinding.InputFieldBinding
import javax.inject.Inject
import app.model.PaymentData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.AmlBeneficiaryMenuProvider
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.common.SpacingTextWatcher as MobileNumberTextWatcher
import qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter
import qa.ooredoo.omm.ui.login.ClickDispatcher
import app.util.CommonUtils
import app.util.PromoConstants

class ShahryBillPayFragment: BaseBottomSheetFragment<InputFieldBinding, ShahryBillPayViewModel>() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Default that stays unless the arguments carry a PaymentData under "shahryBillData". Its
     * payee is the value used for the prefill.
     */
    var paymentData: PaymentData = PaymentData(null, -1, -1, null, null, null)
    override fun createViewModel(): ShahryBillPayViewModel {
        return ViewModelProvider(this, viewModelFactory)[ShahryBillPayViewModel::class.java]
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_shahry_bill_pay
    }

    override fun initViews() {
        PromoConstants.currentScreen = "shahry_bill_pay"
        (requireActivity() as ShahryBillActivity).hideHeader()
        (requireActivity() as AppCompatActivity).supportActionBar!!.apply {
            title = ""
            setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.logEvent(
            "view",
            getAnalyticsKey(""),
            ""
        )
        CommonUtils.scheduleDelayedTask(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragmentManager = requireActivity().supportFragmentManager
        // This one instance is passed to both ShahryBillPayClickAction and
        // PreAuthNavigationCallback below.
        val fragmentTransaction = fragmentManager.beginTransaction()
        // The provider is bound to viewLifecycleOwner, so it goes away together with this view.
        requireActivity().addMenuProvider(AmlBeneficiaryMenuProvider(16), viewLifecycleOwner)

        // This watcher is added before the InputWatcher below, so both receive each edit, in that
        // order.
        binding.edtMobileNo.addTextChangedListener(MobileNumberTextWatcher(binding.edtMobileNo))
        if (arguments != null) {
            if (arguments?.let {
                    IntentExtras.getSerializable(it, "shahryBillData", PaymentData::class.java) != null
                }!!
            ) {
                paymentData =
                    IntentExtras.getSerializable(requireArguments(), "shahryBillData", PaymentData::class.java) as PaymentData
            }
            // The prefill needs both arguments and one of the two global flags. Both flags are
            // cleared first, so a later creation of this view does not prefill again.
            if (CommonUtils.enabledFlag || CommonUtils.prefillMobile){
                CommonUtils.prefillMobile = false
                CommonUtils.enabledFlag = false
                binding.edtMobileNo.setText(
                    Editable.Factory.getInstance().newEditable(
                        paymentData.payee
                    )
                )
            }
        }

        // The cursor is placed after any prefilled number.
        if(binding.edtMobileNo.text!!.isNotEmpty()){
            binding.edtMobileNo.setSelection(binding.edtMobileNo.text!!.length)
        }
        // Pay starts disabled, and nothing in this method turns it back on.
        CommonUtils.setButtonEnabledState(binding.btnBillPay, false)
        // The field's end icon picks the number from the contacts (the merged click listener's
        // kind 12); the picked contact comes back to listenerContactPicked.
        binding.inputLayout.setEndIconOnClickListener(ClickDispatcher(12, this))
        binding.edtMobileNo.addTextChangedListener(InputWatcher(InputWatcher.KIND_SHAHRY_QID, this))

        // Own number: the bill is fetched; any other number goes to amount entry.
        setDebouncedClick(binding.btnBillPay, ShahryBillPayClickAction(fragmentTransaction, this))
        // The fetched bill (ShahryBillCallbacksBuilder's success posts it to isError) opens amount
        // entry with the bill's amount.
        viewModel.isError.observe(viewLifecycleOwner, ObserverAdapter(16, PreAuthNavigationCallback(fragmentTransaction, this)))
    }

    /** The picked contact's number goes into the field (the merged ReceiverCallbackAdapter's kind 8). */
    fun listenerContactPicked(data: Intent?) {
        ReceiverCallbackAdapter(1, this, ShahryBillPayFragment::class.java, "listenerContactPicked", "listenerContactPicked(Landroid/content/Intent;)V", 0, 8).invoke(data)
    }
}
