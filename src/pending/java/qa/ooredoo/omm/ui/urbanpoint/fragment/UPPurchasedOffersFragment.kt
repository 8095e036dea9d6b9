package qa.ooredoo.omm.ui.urbanpoint.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.UrbanPointBinding4
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel

class UPPurchasedOffersFragment : BaseBottomSheetFragment<UrbanPointBinding4, UrbanPointViewModel>() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private var voucherList = arrayListOf<VoucherListResponse.StoreVoucher>()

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
            // Opens the detail screen with the tapped voucher and type 2.
            itemClickListener = { item, _ ->
                val bundle = Bundle().apply {
                    putParcelable(Const.VOUCHER, item)
                    putInt(Const.TYPE, 2)
                }
                findNavController().navigate(R.id.action_fragment_up_purchased_offers_to_fragment_up_purchased_offer_detail,bundle)
            }
        }

        binding.offersRecyclerView.let {
            it.layoutManager = LinearLayoutManager(activity)
            it.adapter = adapter
        }


        binding.actionButton.setOnClickListener {
            (parentFragmentManager.findFragmentById(R.id.nav_host_fragment)?.parentFragment as UrbanPointNavHostFragment).navController.popBackStack()
        }

        // Each response replaces the whole list. An empty response shows the "no offer" group and
        // switches the action text to the earn prompt.
        viewModel.voucherState.observe(viewLifecycleOwner){
            adapter?.submitList(it.storeVoucher)
            adapter?.notifyDataSetChanged()
            setEmptyStateVisibility(isShowList = it.storeVoucher.isEmpty())

            if (it.storeVoucher.isEmpty()) {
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
        }

        // When true, vouchers are filtered by category name, ignoring case, and "All" matches
        // every voucher. When false, they are filtered by short description against otpValue. If
        // nothing matches, the full list is shown, while the empty-state flag still follows the
        // filtered result.
        viewModel.resendEnabled.observe(viewLifecycleOwner){
            val vouchers = viewModel.voucherState.value?.storeVoucher.orEmpty()
            val items = arrayListOf<VoucherListResponse.StoreVoucher>()
            if(it){
                vouchers.forEach { elem->
                    if(elem.categoriesNameEn.contains(viewModel.categoryFilter.value.orEmpty(),true) || viewModel.categoryFilter.value=="All"){
                        items.add(elem)
                    }
                }
                adapter?.submitList(items.ifEmpty { vouchers })
            } else{
                vouchers.forEach { elem->
                    if(elem.shotDesEn.contains(viewModel.otpValue.value.orEmpty(),true)){
                        items.add(elem)
                    }
                }
                adapter?.submitList(items.ifEmpty { vouchers })
            }
            adapter?.notifyDataSetChanged()
            setEmptyStateVisibility(isEmptyList = items.isEmpty())
        }

        // && binds tighter than ||, so a voucher passes in three cases: the filter is not "sch"
        // and its category contains the filter; the filter is "All"; or the filter is "sch" and
        // the type is "pull" or "sch". It must also have the text in its name or short
        // description. Unlike the observer above, an empty result stays empty.
        viewModel.otpValue.observe(viewLifecycleOwner){
            val items = arrayListOf<VoucherListResponse.StoreVoucher>()
            viewModel.voucherState.value?.storeVoucher.orEmpty().forEach { elem->
                if(viewModel.categoryFilter.value!="sch" && elem.categoriesNameEn.contains(viewModel.categoryFilter.value.orEmpty(),true) || viewModel.categoryFilter.value=="All" || (viewModel.categoryFilter.value=="sch" && ((elem.type.equals("pull",true)) || (elem.type.equals("sch",true))))){
                    if(elem.name.contains(it,true) || elem.shotDesEn.contains(it,true)){
                        items.add(elem)
                    }
                }
            }
            adapter?.submitList(items)
            adapter?.notifyDataSetChanged()
            setEmptyStateVisibility(isEmptyList = items.isEmpty())
        }

        viewModel.cancelState.observe(viewLifecycleOwner){
            // Returns home with the schedule flag and the current category as the tab.
            findNavController().navigate(R.id.action_fragment_up_purchased_offers_to_fragment_up_home,bundleOf("schedule" to true,"tab" to viewModel.categoryFilter.value))
        }

        viewModel.shareSubjectState.observe(viewLifecycleOwner) {
            if(it == true) {
                requestLocationPermission()
            }
        }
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
}
