/*
 * Bottom sheet that shows the chosen voucher for review before submission. initViews reads the
 * voucher from the arguments and posts it to the view model. The amount edit link pops back to the
 * previous screen, and submit runs the submit action. Voucher status, resend and OTP responses are
 * each passed to their own handler. Each resume sends a view analytics event.
 */
package qa.ooredoo.omm.ui.cashout

import qa.ooredoo.omm.ui.base.setDebouncedClick
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.compat.IntentExtras
import javax.inject.Inject
import app.ekyc.model.CashOutVoucherData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.databinding.CashOutBinding2

class VoucherReviewFragment :
    BaseBottomSheetFragment<CashOutBinding2, CashOutViewModel>() {

    lateinit var voucherData: CashOutVoucherData

    override fun getLayoutId(): Int = R.layout.fragment_voucher_review

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun createViewModel(): BaseViewModel = ViewModelProvider(this, viewModelFactory).get(
        CashOutViewModel::class.java
    )

    override fun onResume() {
        super.onResume()
        // Sends a view event on every resume, including a return from another screen.
        viewModel.submitCashOut(
            "view", getAnalyticsKey(""), String()
        )
    }

    override fun initViews() {
        // Lets binding expressions observe the view model's live data for as long as the view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        if (arguments != null) {
            voucherData =
                arguments?.let {
                    IntentExtras.getParcelable(it, "voucherData", CashOutVoucherData::class.java)
                } as CashOutVoucherData
            // Posted asynchronously, so bound views show the voucher on a later main-thread pass.
            viewModel.getVoucherAuthLiveData().postValue(voucherData)

        }

        // Both clicks are debounced, so rapid repeated taps do not pop back or submit more than
        // once.
        setDebouncedClick(binding.tvVoucherAmountEdit, PopBackStackAction(this))
        setDebouncedClick(binding.btnVoucherSubmit, VoucherSubmitClickAction(this))
        viewModel.voucherStatusLiveData.observe(
            viewLifecycleOwner,
            Observer(PreAuthResponseHandler2(viewModel))
        )
        viewModel.resendLiveData.observe(
            viewLifecycleOwner,
            Observer(VoucherDataObserver2(this))
        )
        viewModel.otpResponseLiveData.observe(
            viewLifecycleOwner,
            Observer(VoucherResponseHandler(this, viewModel))
        )
    }
}
