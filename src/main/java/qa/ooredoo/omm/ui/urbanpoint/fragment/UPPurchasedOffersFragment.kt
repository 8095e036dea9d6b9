package qa.ooredoo.omm.ui.urbanpoint.fragment

import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.UrbanPointBinding4
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.PurchasedVoucher
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.topuprevamp.schedulepay.CallbackDispatcher
import qa.ooredoo.omm.ui.topuprevamp.schedulepay.ClickHandler
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.internationalpayments.fragment.DispatchingListener
import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel

class UPPurchasedOffersFragment : BaseBottomSheetFragment<UrbanPointBinding4, UrbanPointViewModel>() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private var voucherList = arrayListOf<PurchasedVoucher>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_up_purchased_offers
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackAction("view", getAnalyticsKey(""), "")
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(requireActivity(), viewModelFactory)[UrbanPointViewModel::class.java]
    }

    override fun initViews() {
        binding.viewModel=viewModel
        adapter = BindingListAdapter(
            R.layout.item_up_redeem,

            ).apply {
            // The tapped voucher becomes the view model's selected one and its details are fetched
            // (DispatchingListener's purchased-offers kind); its terms then ask for the location,
            // which the outlets are fetched by, and the outlets open the voucher's details.
            itemClickListener = DispatchingListener(11, this@UPPurchasedOffersFragment)
        }

        binding.offersRecyclerView.let {
            it.layoutManager = LinearLayoutManager(activity)
            it.adapter = adapter
        }


        // The history button asks for the archived offers (ClickHandler 4); their arrival opens the archive.
        binding.btnHistory.setOnClickListener(ClickHandler(4, this))

        // Each response replaces the whole list. An empty response shows the "no offer" group and
        // switches the action text to the earn prompt.
        viewModel.voucherState.observe(viewLifecycleOwner){
            PurchasedOffersListHandler(this)(it.orEmpty())

            if (it.isNullOrEmpty()) {
                binding.actionText.text =
                    getString(R.string.earn_urban_points_voucher)
            } else {
                binding.actionText.text =
                    getString(R.string.redeem_urban_points_voucher)
            }
        }

        // Any change in purchase status triggers a fresh fetch of the voucher list.
        viewModel.purchaseStatus.observe(viewLifecycleOwner){
            viewModel.getVoucherList()
            PurchasedOffersArchiveAction(this)(it)
        }

        // Leaving search mode (false) shows the whole voucher list again.
        viewModel.resendEnabled.observe(viewLifecycleOwner, PurchasedOffersListObserver(this, viewModel)::invoke)

        // The search text filters the vouchers by brand or offer name while search mode is on.
        viewModel.otpValue.observe(viewLifecycleOwner, PurchasedOffersSearchFilter(this, viewModel)::invoke)

        // The selected voucher's outlets (cancelState) open its details.
        viewModel.cancelState.observe(viewLifecycleOwner, PurchasedOffersNavigator(this)::invoke)

        // A redemption asks for the location (PurchasedOffersLocationRequester, written for this screen).
        viewModel.shareSubjectState.observe(viewLifecycleOwner, PurchasedOffersLocationRequester(this)::invoke)
    }

    /**
     * isEmptyList wins over isShowList, and with neither flag both groups are hidden. For example,
     * isShowList = true, used when the fetched list is empty, shows groupNoOfferFound.
     */
    fun setEmptyStateVisibility(isEmptyList: Boolean = false, isShowList: Boolean = false) {
        if (isEmptyList) {
            binding.groupNoOfferFound.visibility = View.GONE
            binding.groupSearchOfferNotFound.visibility = View.VISIBLE
        } else if (isShowList) {
            binding.groupSearchOfferNotFound.visibility = View.GONE
            binding.groupNoOfferFound.visibility = View.VISIBLE
        } else {
            binding.groupNoOfferFound.visibility = View.GONE
            binding.groupSearchOfferNotFound.visibility = View.GONE
        }
    }

    // The location helper's success and failure (PurchasedOffersLocationRequester): their bodies
    // stand in the merged callbacks (CallbackDispatcher kinds 8 and 9).
    fun listenerLocationSuccess(location: Location) {
        CallbackDispatcher(1, this, UPPurchasedOffersFragment::class.java, "listenerLocationSuccess",
            "listenerLocationSuccess(Landroid/location/Location;)V", 0, 8).invoke(location)
    }

    fun listenerLocationFailure(reason: String) {
        CallbackDispatcher(1, this, UPPurchasedOffersFragment::class.java, "listenerLocationFailure",
            "listenerLocationFailure(Ljava/lang/String;)V", 0, 9).invoke(reason)
    }
}
