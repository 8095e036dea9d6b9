/*
 * Shows the last sheet of the purchased-voucher flow, after a voucher has been used. It takes the
 * activity-scoped UrbanPointViewModel and logs a view on each resume. When closeState emits, the
 * whole activity finishes. When shareTextState emits, the share button is wired to share text
 * built from that value.
 */
package qa.ooredoo.omm.ui.urbanpoint.fragment

import qa.ooredoo.omm.ui.base.setDebouncedClick

import androidx.lifecycle.ViewModelProvider
import app.databinding.UrbanPointBinding
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel

class UPPurchasedOfferConfirmationFragment : BaseBottomSheetFragment<UrbanPointBinding, UrbanPointViewModel>() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId(): Int {
        return R.layout.fragment_up_purchased_offer_confirmation
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackAction("view", getAnalyticsKey(""), "")
    }

    override fun createViewModel(): BaseViewModel {
        // Activity scope gives the same view model instance that the earlier purchased-offer
        // sheets filled, so their state is visible here.
        return ViewModelProvider(requireActivity(), viewModelFactory)[UrbanPointViewModel::class.java]
    }

    override fun initViews() {
        binding.viewModel = viewModel
        // The close and done taps (the binding's onCloseClick) end the Urban Point flow.
        viewModel.closeState.observe(viewLifecycleOwner) {
            requireActivity().finish()
        }

        // Each emission re-registers the share click, so a tap shares the latest value.
        viewModel.shareTextState.observe(viewLifecycleOwner) {
            setDebouncedClick(binding.shareButton){
                UrbanPointUtility.shareText(
                    title = getString(R.string.hello_friend),
                    text = getString(R.string.text_share_voucher_later, it),
                    requireContext()
                )
            }
        }
    }
}
