/*
 * Lets the user start a Karwa QR payment in a bottom sheet backed by the activity-scoped
 * KarwaQRViewModel. initViews shows a progress bar, sends a GETBALANCE request through
 * baseCommonUseCase with BalanceRequestBlock, and wires the pay button and limit tooltip to
 * handlers given this fragment. Observers on balanceLiveData, preAuthLiveData and stringLiveData
 * pass the balance, pre-auth and top-up limit results to their handlers.
 */
package qa.ooredoo.omm.ui.karwascanandpay.fragment

import qa.ooredoo.omm.ui.base.setDebouncedClick

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.network.ApiRequestType
import app.databinding.KarwaScanPayBinding
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.karwascanandpay.viewmodel.BalanceRequestBlock
import qa.ooredoo.omm.ui.karwascanandpay.viewmodel.KarwaQRViewModel

class KarwaQRPaymentFragment :
    BaseBottomSheetFragment<KarwaScanPayBinding, KarwaQRViewModel>() {

    /**
     * Balance as a Float; 0 until something assigns it.
     */
    var balance: Float = 0f

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId(): Int {
        return R.layout.fragment_karwa_qr_payment

    }

    override fun createViewModel(): KarwaQRViewModel {
        val activity = requireActivity()
        return ViewModelProvider(
            activity.viewModelStore,
            viewModelFactory,
            activity.defaultViewModelCreationExtras
        )[KarwaQRViewModel::class.java]
    }

    override fun initViews() {
        viewModel.run {
            binding.viewModel = this

            // Shown before the balance request is sent.
            showProgressBar(true, true)
            baseCommonUseCase.execute(
                CommonRequestHashMap.getCommonRequestHashMap(),
                ApiRequestType.GETBALANCE,BalanceRequestBlock(this)
                )

            binding.btnNext.setDebouncedClick(PayClickHandler(this@KarwaQRPaymentFragment))
            binding.ivLimitTooltip.setDebouncedClick(LimitTooltipHandler(this@KarwaQRPaymentFragment))
            // Registered after the request is sent; LiveData hands its latest value to an observer
            // when it becomes active, so a value posted earlier is still delivered.
            balanceLiveData.observe(
                viewLifecycleOwner, Observer(BalanceResponseHandler(this@KarwaQRPaymentFragment, this))
            )
            preAuthLiveData.observe(
                viewLifecycleOwner, Observer(PreAuthPaymentHandler(this@KarwaQRPaymentFragment, this))
            )
            stringLiveData.observe(
                viewLifecycleOwner,
                Observer(TopUpLimitObserver(this@KarwaQRPaymentFragment))
            )
        }
    }

}
