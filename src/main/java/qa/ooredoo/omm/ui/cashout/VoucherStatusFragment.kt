/*
 * Bottom sheet that shows a cash-out voucher's status with share, download, resend and cancel
 * actions. The voucher arrives either as a "voucherData" argument, which is pushed into the view
 * model's voucher auth live data, or through a NOTIFICATION source. In that case it is built from
 * the stored notification transaction id and fetched with checkVoucherStatus. Each button click
 * logs analytics first; resend and cancel are debounced and then run their actions. Values on
 * errorLiveData4 lead to the dashboard and values on commonResponseLiveData to the success screen,
 * both after the progress bar is hidden.
 */
package qa.ooredoo.omm.ui.cashout

import qa.ooredoo.omm.ui.base.setDebouncedClick

import androidx.lifecycle.ViewModelProvider
import app.base.VoucherSources
import app.databinding.FragmentVoucherStatusBinding
import app.compat.getParcelableCompat
import app.ekyc.model.CashOutVoucherData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.util.CommonUtils

class VoucherStatusFragment : BaseBottomSheetFragment<FragmentVoucherStatusBinding, CashOutViewModel>() {

    /**
     * Must be assigned before createViewModel runs, because it is read there; an unset lateinit
     * factory throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned in initViews, either from the arguments or on the notification path; reading it
     * when neither applied throws.
     */
    lateinit var voucherData: CashOutVoucherData

    override fun getLayoutId(): Int {
        return R.layout.fragment_voucher_status
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(
            viewModelStore,
            viewModelFactory,
            defaultViewModelCreationExtras
        )[CashOutViewModel::class.java]
    }

    override fun onResume() {
        super.onResume()
        // Shared flag marking the voucher screen as open, set again on every resume.
        CommonUtils.isVoucherScreenOpen = true
        viewModel.submitCashOut(
            "view",
            getAnalyticsKey(""),
            ""
        )
    }

    override fun initViews() {
        // Binds the layout to the view lifecycle and the view model, so bound views follow the
        // view model's live data.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        val actionbar = (activity as CashOutIntermediaryActivity).supportActionBar!!
        actionbar.setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)
        if (arguments != null) {
            if (requireArguments().containsKey("voucherData")) {
                voucherData = requireArguments().getParcelableCompat(
                    "voucherData",
                    CashOutVoucherData::class.java
                ) as CashOutVoucherData
                // A voucher passed as an argument is published straight to the auth live data;
                // this path makes no status request.
                viewModel.getVoucherAuthLiveData().value = voucherData
            } else if (requireArguments().containsKey(CommonUtils.SOURCE_KEY)) {
                // Opened from a notification: the voucher status has to be fetched first
                val source = requireArguments().getString(CommonUtils.SOURCE_KEY)!!
                if (source == "NOTIFICATION") {
                    voucherData = CashOutVoucherData(
                        isNotification = true,
                        txnId = VoucherSources.notificationData.txnId,
                    )
                    viewModel.checkVoucherStatus(voucherData)
                }
            }
        }
        binding.shareButton.setOnClickListener {
            viewModel.submitCashOut(
                "click",
                "btn_qr_details_share_click",
                getAnalyticsKey("")
            )
        }
        setDebouncedClick(
            this,
            binding.tvResendVoucher
        ) {
            viewModel.submitCashOut(
                "click",
                "btn_qr_details_resend voucher_click",
                getAnalyticsKey("")
            )
            ResendVoucherAction(this)()
        }
        binding.downloadButton.setOnClickListener {
            viewModel.submitCashOut(
                "click",
                "btn_qr_details_download_click",
                getAnalyticsKey("")
            )
        }
        setDebouncedClick(
            this,
            binding.tvCancelVoucher
        ) {
            viewModel.submitCashOut(
                "click",
                "btn_qr_details_cancel_click",
                getAnalyticsKey("")
            )
            VoucherCancelDialogAction(this)()
        }
        // Any value on errorLiveData4, which CommonResponseHandler sets on success, sends the user
        // to the dashboard.
        viewModel.errorLiveData4.observe(viewLifecycleOwner) {
            viewModel.showProgressBar(false, false)
            proceedToDashboard(viewModel, this)
        }
        viewModel.commonResponseLiveData.observe(viewLifecycleOwner) {
            viewModel.showProgressBar(false, false)
            showSuccessScreen(viewModel, this)
        }
        viewModel.resendLiveData.observe(viewLifecycleOwner) {
        }
    }
}
