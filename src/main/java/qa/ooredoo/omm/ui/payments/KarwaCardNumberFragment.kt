/*
 * Shows the card-number step of the same payment flow. The user types a card number into a field
 * that has a spacing watcher and an InputWatcher, and submitting opens a save-card prompt. The
 * prompt's answer reaches listenerSubmit, which asks PaymentViewModel2 to save the card, or
 * listenerCancel, which opens the amount step directly. A saved card's reply is observed on
 * uiStateLiveData. PaymentData moves between steps under the "shahryBillData" argument key, and
 * one FragmentTransaction begun in onViewCreated serves both paths.
 */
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
import qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter
import qa.ooredoo.omm.ui.common.SpacingTextWatcher as CardNumberWatcher
import app.model.PaymentData
import app.util.CommonUtils
import app.util.PromoConstants

class KarwaCardNumberFragment() : BaseBottomSheetFragment<SearchInputBinding, PaymentViewModel2>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned in onViewCreated; listenerSubmit and listenerCancel read it, so neither may run
     * before the view exists.
     */
    lateinit var fragmentTransaction: FragmentTransaction
    lateinit var paymentData: PaymentData

    init {
        // Placeholder with null fields and -1 numbers, used until an argument replaces it.
        paymentData = PaymentData(null, -1, -1, null, null, null)
    }

    /** Opened by the activity's back navigation with the flow's data, as the other steps hand it ("shahryBillData"). */
    constructor(paymentData: PaymentData) : this() { arguments = Bundle().apply { putSerializable("shahryBillData", paymentData) } }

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
        // Bound to the view lifecycle, so the menu is removed when this view is destroyed.
        requireActivity().addMenuProvider(AmlBeneficiaryMenuProvider(14), viewLifecycleOwner)
        val fragmentManager: FragmentManager = requireActivity().supportFragmentManager
        fragmentTransaction = fragmentManager.beginTransaction()
        // Two watchers share one field: the spacing watcher is added first, then the InputWatcher.
        binding.edtKarwaCardNumber.addTextChangedListener(CardNumberWatcher(binding.edtKarwaCardNumber))
        CommonUtils.setButtonEnabledState(binding.btnSubmitCardNumber, false)
        binding.edtKarwaCardNumber.addTextChangedListener(InputWatcher(InputWatcher.KIND_KARWA_NUMBER, this))

        if (arguments != null) {
            // Without data in the argument, the placeholder stays.
            if (requireArguments().getSerializableCompat("shahryBillData", PaymentData::class.java) != null)
                paymentData =
                    requireArguments().getSerializableCompat("shahryBillData", PaymentData::class.java) as PaymentData

            // Either shared flag asks for the stored card number to be put back. Both flags are
            // cleared before the text is set, so this happens once per request.
            if (CommonUtils.enabledFlag || CommonUtils.cardNumberRestore) {
                CommonUtils.enabledFlag = false
                CommonUtils.cardNumberRestore = false
                // A null card number gives an empty field.
                binding.edtKarwaCardNumber.text = Editable.Factory.getInstance()
                    .newEditable(paymentData.cardNumber?.trim() ?: "")
            }
        }

        // Moves the cursor after any restored text, so typing continues at the end.
        if (binding.edtKarwaCardNumber.text.isNotEmpty()) {
            binding.edtKarwaCardNumber.setSelection(binding.edtKarwaCardNumber.text.length)
        }

        // Submitting only shows the save prompt; the card is then saved or skipped through the two
        // listener methods below.
        binding.btnSubmitCardNumber.setDebouncedClick {
            SaveCardPromptAction(this).invoke()
        }

        // The saved card's reply (ShahryBillPaymentResultHandler publishes it) opens the amount step.
        viewModel.uiStateLiveData.observe(viewLifecycleOwner, ObserverAdapter(14, KarwaCardNumberHandler(this)))
    }

    /**
     * The view model is scoped to this fragment and built by the injected factory.
     */
    override fun createViewModel(): PaymentViewModel2 =
        ViewModelProvider(this, viewModelFactory)[PaymentViewModel2::class.java]

    /**
     * Both casts need the host to be the card payment activity with an action bar; any other host
     * throws.
     */
    override fun initViews() {
        PromoConstants.screenName = "karwa_card_number"
        (requireActivity() as KarwaCardPaymentActivity).hideHeader()
        val actionBar = (requireActivity() as AppCompatActivity).supportActionBar!!
        actionBar.setTitle("")
        actionBar.setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)
    }

    /** The save-card sheet's "Save" (kind 28 of the merged ExchangeHouseActionLambda): the card is saved with the customer's payment details. */
    fun listenerSubmit() {
        (viewModel as PaymentViewModel2).saveCustomerPaymentDetails(
            requireActivity(), paymentData.merchantId, paymentData.cardNumber ?: "", paymentData, fragmentTransaction
        )
    }

    /** The sheet's "No thanks" (its last kind): the amount step opens with the flow's data, the card not saved. */
    fun listenerCancel() {
        // The amount step receives the same data under the same key, so it reads it the same way
        // this step does.
        val targetFragment = KarwaCardEnterAmountFragment().apply {
            arguments = Bundle().apply { putSerializable("shahryBillData", this@KarwaCardNumberFragment.paymentData) }
        }
        // Adding to the back stack lets back navigation return here. A FragmentTransaction can be
        // committed only once, and this one is begun once per view creation.
        fragmentTransaction.replace(R.id.local_transfer_container, targetFragment, null).addToBackStack(null)
        fragmentTransaction.remove(KarwaCardNumberFragment()).commit()
    }
}
