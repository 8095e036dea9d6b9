/*
 * Shows an offer's details before purchase. It asks the activity-scoped view model to load voucher
 * details and enables Next only while the terms checkbox is ticked; Next then runs
 * ConfirmPurchaseAction. While the view is resumed, voucher data from errorEvent is copied into
 * TransactionHolder.upBuyOfferModel and into this fragment's savingAmount and price fields. Terms
 * responses are handled by PreAuthResponseHandler.
 */
package qa.ooredoo.omm.ui.urbanpoint.fragment

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.text.BidiFormatter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.databinding.BindingBase as BuyOfferDetailBinding
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.sendmoneyinternational.SelectFragmentActionLambda
import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel
import app.buyoffer.TransactionHolder

class UPBuyOfferDetailFragment : BaseBottomSheetFragment<BuyOfferDetailBinding, UrbanPointViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    val bidiFormatter: BidiFormatter = BidiFormatter.getInstance()
    /**
     * Raw voucher values; price is in hundredths of the amount stored in the holder, so 2500 here
     * becomes 25.0 there.
     */
    var savingAmount: Int? = 0
    var price: Int? = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_up_buy_offer_detail
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackAction("view", getAnalyticsKey(""), "")
    }

    override fun createViewModel(): BaseViewModel {
        // Shared with the hosting activity
        return ViewModelProvider(
            requireActivity(),
            viewModelFactory
        )[UrbanPointViewModel::class.java]
    }

    override fun initViews() {
        binding.viewModel = viewModel
        viewModel.loadVoucherDetails(true)

        setDebouncedClick(binding.tvTermsAndConditions) {
            viewModel.showTermCondition(this)
        }
        // This writes buttonEnabled, and the observer below mirrors it onto Next; both are needed
        // for the button to follow the box.
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.buttonEnabled.value = isChecked
        }

        setDebouncedClick(binding.tvEdit) {
            dismiss()
        }

        // Next asks whom the offer is for (ConfirmPurchaseAction): myself, or someone else's number.
        setDebouncedClick(binding.btnNext) {
            ConfirmPurchaseAction(this).invoke()
        }

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        // A null value counts as disabled.
        viewModel.buttonEnabled.observe(viewLifecycleOwner) { value ->
            binding.btnNext.isEnabled = value == true
        }

        viewModel.errorEvent.observe(viewLifecycleOwner) { event ->
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                val voucher = event.voucher
                if (voucher != null) {
                    TransactionHolder.upBuyOfferModel.apply {
                        this.brandName = voucher.brandName ?: ""
                        this.offerName = voucher.offerName ?: ""
                        // A price of 1999 is stored as 19.99f, and a null price as 0f; the
                        // confirmation sheet later adds the payer fee to this amount.
                        this.amount = voucher.price?.div(100f) ?: 0f
                    }
                    savingAmount = voucher.savingAmount
                    price = voucher.price
                }
            }
        }

        // Terms results are passed to PreAuthResponseHandler, which gets both this fragment and
        // the shared view model.
        viewModel.termsState.observe(viewLifecycleOwner, PreAuthResponseHandler(this, viewModel))
    }

    // The purchase confirmation's Yes and "buy for someone else" (ConfirmPurchaseAction): their bodies
    // stand in the merged function references (SelectFragmentActionLambda kinds 25 and 26).
    fun listenerSubmit() = routeAction("listenerSubmit", 25)

    fun listenerCancel() = routeAction("listenerCancel", 26)

    /**
     * Each call builds a new SelectFragmentActionLambda from the method name, its "()V" signature
     * string and the kind id, then invokes it at once; name and id must stay paired as in the two
     * callers.
     */
    private fun routeAction(name: String, actionId: Int) {
        SelectFragmentActionLambda(0, this, UPBuyOfferDetailFragment::class.java, name, "$name()V", 0, actionId).invoke()
    }
}
