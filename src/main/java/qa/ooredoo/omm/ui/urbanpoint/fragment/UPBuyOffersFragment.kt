/*
 * Shows a bottom sheet with a horizontal list of offer categories and a vertical list of offers.
 * Both lists are bound to the UrbanPointViewModel that belongs to the activity. initViews builds
 * the two adapters, then subscribes five callbacks to view-model LiveData; those callbacks fill
 * the lists, toggle the shimmer and apply the search text. The companion method shows at most one
 * of the two empty-state groups at a time.
 */
package qa.ooredoo.omm.ui.urbanpoint.fragment

import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.UrbanPointBinding7
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.common.ItemListAdapter
import qa.ooredoo.omm.ui.dashboard.DashboardLayoutListener
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.more.savedpaymentdetails.PaymentActionHandler
import qa.ooredoo.omm.ui.sendmoneyinternational.ItemClickListener
import qa.ooredoo.omm.ui.ssm.ObserverCallbackWrapper
import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel

class UPBuyOffersFragment :
    BaseBottomSheetFragment<UrbanPointBinding7, UrbanPointViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_up_buy_offer
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    var categoryAdapter: ItemListAdapter? = null
    var offerAdapter: BindingListAdapter? = null

    override fun onDestroyView() {
        // The shimmer is stopped only when its drawable has an animator and that animator is
        // running; a null or idle animator skips the call.
        val animator: ValueAnimator? = binding.shimmerLayout.drawable.animator
        if (animator != null && animator.isRunning) {
            binding.shimmerLayout.stopShimmer()
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackAction("view", getAnalyticsKey(""), "")
    }

    override fun createViewModel(): UrbanPointViewModel {
        // The view model is taken from the activity's store, so UPHomeFragment and UPOtpFragment,
        // which do the same, share one instance and its LiveData with this sheet.
        return ViewModelProvider(requireActivity(), viewModelFactory)[UrbanPointViewModel::class.java]
    }

    override fun initViews() {
        binding.setViewModel(viewModel)
        categoryAdapter = ItemListAdapter(R.layout.item_up_category)
        categoryAdapter!!.setItems(viewModel.counter)
        // offerList holds the categories and scrolls horizontally, while bannerList below holds
        // the offers with a default vertical layout manager.
        binding.offerList.layoutManager = LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false)
        binding.offerList.adapter = categoryAdapter
        categoryAdapter?.itemClickListener = ItemClickListener(5, this)
        offerAdapter = BindingListAdapter(R.layout.item_up_buy_offer)
        offerAdapter!!.itemClickListener = PaymentActionHandler(7, this)
        binding.bannerList.layoutManager = LinearLayoutManager(getActivity())
        // The global-layout listener is added before the adapter is set, so it is in place for the
        // first layout pass that the new adapter triggers.
        binding.bannerList.viewTreeObserver.addOnGlobalLayoutListener(
            DashboardLayoutListener(
                binding.bannerList, this, 1
            )
        )
        binding.bannerList.setAdapter(offerAdapter)
        // Each observer is bound to the view lifecycle owner, so it is removed when the view is
        // destroyed and added again on the next initViews without building up duplicates.
        viewModel.loadingState.observe(
            getViewLifecycleOwner(),
            ObserverCallbackWrapper(25, BuyOffersCategoryListener(this))
        )
        viewModel.outletsState.observe(
            getViewLifecycleOwner(),
            ObserverCallbackWrapper(25, BuyOffersListListener(this))
        )
        viewModel.otpSent.observe(
            getViewLifecycleOwner(),
            ObserverCallbackWrapper(25, BuyOffersShimmerToggle(this))
        )
        viewModel.otpRequestState.observe(
            getViewLifecycleOwner(),
            ObserverCallbackWrapper(25, BuyOffersListRefresher(this))
        )
        viewModel.searchText.observe(
            getViewLifecycleOwner(),
            ObserverCallbackWrapper(
                25,
                BuyOffersSearchFilter(viewModel, this)
            )
        )
    }

    /** The empty states as the list callbacks set them: a search with no match, an empty category. */
    fun setEmptyStateVisibility(masterEmpty: Boolean = false, isCategory: Boolean = false) =
        setEmptyStateVisibility(this, masterEmpty, isCategory, 0)

    companion object {
        // Bit 1 of defaultMask resets searchNotFound, bit 2 resets noOfferFound.
        @JvmStatic
        fun setEmptyStateVisibility(
            upBuyOffersFragment: UPBuyOffersFragment,
            searchNotFound: Boolean,
            noOfferFound: Boolean,
            defaultMask: Int
        ) {
            // A set mask bit forces that flag to false whatever was passed; for example, mask 2
            // with noOfferFound true gives showNoOfferFound false.
            val showSearchNotFound: Boolean = if ((defaultMask and 1) == 0) searchNotFound else false
            val showNoOfferFound: Boolean = if ((defaultMask and 2) == 0) noOfferFound else false
            // Search-not-found is checked first, so when both flags survive the mask only
            // groupSearchOfferNotFound is shown; when neither survives, both groups are hidden.
            if (showSearchNotFound) {
                upBuyOffersFragment.binding.groupNoOfferFound.visibility = View.GONE
                upBuyOffersFragment.binding.groupSearchOfferNotFound.visibility = View.VISIBLE
            } else if (showNoOfferFound) {
                upBuyOffersFragment.binding.groupSearchOfferNotFound.visibility = View.GONE
                upBuyOffersFragment.binding.groupNoOfferFound.visibility = View.VISIBLE
            } else {
                upBuyOffersFragment.binding.groupNoOfferFound.visibility = View.GONE
                upBuyOffersFragment.binding.groupSearchOfferNotFound.visibility = View.GONE
            }
        }
    }
}
