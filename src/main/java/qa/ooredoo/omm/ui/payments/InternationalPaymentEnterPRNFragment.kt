/*
 * A bottom-sheet screen that collects a PRN for an international bill and then opens the payment
 * details screen. It shares the PaymentViewModel kept in the activity's store, so other screens
 * hosted by the same activity reach the same instance. initViews reads the bill passed under
 * "shahryBillData", may prefill the field once from ACCOUNT_ID, starts the submit button disabled,
 * and wires the text watcher, click dispatcher and statement inquiry observer. openDetailsFragment
 * forwards the bill under the same key.
 */
package qa.ooredoo.omm.ui.payments

import android.os.Bundle
import android.text.Editable
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.compat.IntentExtras
import app.databinding.EnterPrnNumberBinding
import javax.inject.Inject
import app.model.PaymentData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.ekyc.fragment.eventParams
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.login.ClickDispatcher
import qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter
import app.util.CommonUtils
import app.util.PromoConstants
import app.watchers.FieldTextWatcher

class InternationalPaymentEnterPRNFragment :
    BaseBottomSheetFragment<EnterPrnNumberBinding, PaymentViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Null when there are no arguments or the key is absent; openDetailsFragment substitutes a
     * placeholder.
     */
    var billData: PaymentData? = null

    /**
     * Scoped to the activity's store, unlike InternationalPaymentListFragment, which keeps its own
     * instance.
     */
    override fun createViewModel(): PaymentViewModel {
        return ViewModelProvider(
            requireActivity().viewModelStore,
            viewModelFactory,
            requireActivity().defaultViewModelCreationExtras
        ).get(PaymentViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_international_payments_enter_prn_number
    }

    override fun onResume() {
        super.onResume()
        viewModel.logEvent("view", eventParams(""), "")
    }

    override fun initViews() {

        PromoConstants.screenName = "international_enter_prn_number_fragment"

        (requireActivity() as InternationalPaymentActivity).hideToolbarTitle()
        // Both casts and the !! throw if the host is not this activity type or has no action bar.
        val supportActionBar = (requireActivity() as AppCompatActivity).supportActionBar
        supportActionBar!!.title = ""
        supportActionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)

        // The key must match the one openDetailsFragment writes for the details screen.
        billData = arguments?.let {
            IntentExtras.getSerializable(
                it,
                "shahryBillData",
                PaymentData::class.java
            ) as PaymentData?
        }
        binding.errorText.text =
            String.format(getString(R.string.txt_enter_sss_details), billData?.operatorName)

        // Either global flag triggers the prefill, and both are cleared at once so it happens only
        // once per request; a missing ACCOUNT_ID fills an empty string.
        if (CommonUtils.refillRequested || CommonUtils.enabledFlag) {
            CommonUtils.refillRequested = false
            CommonUtils.enabledFlag = false
            // A non-String ACCOUNT_ID value makes the cast throw.
            billData?.fieldData?.let {
                binding.etTextLayoutPrnNum.text = Editable.Factory.getInstance()
                    .newEditable(it["ACCOUNT_ID"] as String? ?: "")
            }
        }
        // Starts disabled even after a prefill.
        CommonUtils.setButtonEnabledState(binding.btnSubmit, false)
        binding.etTextLayoutPrnNum.addTextChangedListener(FieldTextWatcher(FieldTextWatcher.INTERNATIONAL_PAYMENT_PRN, this))
        binding.btnSubmit.setOnClickListener(ClickDispatcher(8, this))

        (viewModel.statementInquiryLiveData).observe(viewLifecycleOwner, ObserverAdapter(10, FxRateCallback(this)))


    }


    // Shows the payment details screen for the current bill data
    fun openDetailsFragment() {

        val transaction = requireActivity().supportFragmentManager.beginTransaction()

        val providerFragment = InternationalProviderListFragment()

        val detailsFragment = InternationalPaymentDetailsFragment()

        // Every details screen receives a PaymentData; the fallback carries -1 for both numeric
        // fields.
        val shahryPaymentData = billData ?: PaymentData(null, -1, -1, null, null, null)

        detailsFragment.arguments =
            Bundle().apply { putSerializable("shahryBillData", shahryPaymentData) }

        // The back stack entry lets Back return to this PRN screen.
        transaction.replace(
            R.id.local_transfer_container,
            detailsFragment,
            null
        )
            .addToBackStack(null).hide(providerFragment).commit()
    }


    companion object {


        const val DEFAULT_INDEX = 0
    }


}
