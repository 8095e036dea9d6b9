package qa.ooredoo.omm.ui.urbanpoint.fragment

import qa.ooredoo.omm.ui.base.setDebouncedClick

import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import app.databinding.OtpVerificationBinding3
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel
import app.util.CommonUtils

class UPPurchasedOfferPinFragment : BaseBottomSheetFragment<OtpVerificationBinding3, UrbanPointViewModel>() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId(): Int {
        return R.layout.fragment_up_purchased_offer_pin
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackAction("view", getAnalyticsKey(""), "")
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(requireActivity(), viewModelFactory)[UrbanPointViewModel::class.java]
    }

    override fun initViews() {
        binding.viewModel = viewModel

        // Submit starts disabled and stays enabled only while the code field is non-empty.
        CommonUtils.setButtonEnabledState(binding.btnVoucherSubmit, false)

        binding.otpInput.doAfterTextChanged {
            CommonUtils.setButtonEnabledState(binding.btnVoucherSubmit, !it.isNullOrEmpty())
        }

        // The voucher's order id and the picked outlet come from the shared view model
        // (PurchasedOfferPinSubmitAction builds the redeem request from them).
        setDebouncedClick(binding.btnVoucherSubmit, onClick = PurchasedOfferPinSubmitAction(this))

        // The redeem reply: a used voucher opens the confirmation, a refusal (a wrong merchant PIN)
        // shows its message (PurchasedOfferPinResponseHandler).
        viewModel.redeemResponseState.observe(viewLifecycleOwner, PurchasedOfferPinResponseHandler(this)::invoke)
    }
}
