/*
 * Shows the gift voucher home bottom sheet: a two-column grid of voucher products and a
 * horizontal, snapping "buy again" strip, each filled from a list the fragment holds. initViews
 * wires the search, cancel and item-tap listeners and calls loadHomeVouchers, then observes four
 * view model streams: products, zero-SAR redemption, recent gift cards and purchase. Taps write
 * the chosen product, flags and URLs into AppConstants before opening the details sheet or the BOA
 * screen, and later steps read from there. A purchase result carrying USER_LIMIT_ERROR only shows
 * its message as a toast and skips the normal resource handling.
 */
package qa.ooredoo.omm.ui.giftvouchers.fragment

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import constants.AppConstants
import app.databinding.GiftVoucherBinding3
import helpers.SnapHelperFling
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.giftvouchers.viewmodel.GiftVouchersViewModel
import app.util.CommonUtils

/**Fragment to display Gift vouchers home page**/
class GiftVouchersHomeFragment :
    BaseBottomSheetFragment<GiftVoucherBinding3, GiftVouchersViewModel>() {

    /**
     * Injected factory that createViewModel depends on, so injection has to finish before the base
     * class builds the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created in initViews and attached to voucherList.
     */
    var voucherAdapter: BindingListAdapter? = null
    /**
     * Created in initViews and attached to categoryList.
     */
    var buyAgainAdapter: BindingListAdapter? = null
    /**
     * Handed to buyAgainAdapter in initViews, and its size at that moment decides whether
     * rootLayout is shown.
     */
    val buyAgainItems = ArrayList<HomeVouchersGridModel>()
    /**
     * Handed to voucherAdapter in initViews.
     */
    val voucherItems = ArrayList<GiftVoucherProducts?>()


    override fun getLayoutId(): Int = R.layout.fragment_gift_vouchers_home

    override fun onResume() {
        super.onResume()
        // Sends a "view" redeemVoucher call with this screen's analytics key each time the sheet
        // resumes.
        viewModel.redeemVoucher("view", getAnalyticsKey(""), "")
    }

    /**
     * Scoped to the host activity, so this instance outlives the sheet and is shared with other
     * fragments of that activity.
     */
    override fun createViewModel(): BaseViewModel =
        ViewModelProvider(
            requireActivity(),
            viewModelFactory
        )[GiftVouchersViewModel::class.java]

    override fun initViews() {
        binding.viewModel = viewModel

        /**searchBar on focus change event**/
        binding.etSearch.setOnFocusChangeListener { _, hasFocus ->
            /**if user want to search vouchers**/
            if (hasFocus) {
                // Gaining focus opens the search screen instead of filtering this list in place.
                CoreUtils.launchScreenWithNavigation(
                    requireActivity(),
                    ActivityScreen.GiftVouchersSearchActivity,
                    null
                )
            }
        }
        // A tap on a field that already has focus fires no focus change, so clicks also open
        // search.
        binding.etSearch.setOnClickListener {
            /**if user want to search vouchers**/
            CoreUtils.launchScreenWithNavigation(
                requireActivity(),
                ActivityScreen.GiftVouchersSearchActivity,
                null
            )
        }
        voucherAdapter = BindingListAdapter(R.layout.item_gift_vouchers_home)

        // Two columns per row.
        binding.voucherList.layoutManager =
            GridLayoutManager(requireContext(), 2)

        binding.voucherList.adapter = voucherAdapter

        // The cast to GiftVoucherProducts throws if the adapter holds any other item type.
        voucherAdapter?.itemClickListener = BindingListAdapter.ItemClickListener { item, pos ->
            item as GiftVoucherProducts
            val analyticsData = constructAnalyticsData(
                gvsProductCategory = item.categoryCode,
                gvsProductDescription = item.productDescription,
                gvsProductId = item.productId
            )
            CommonUtils.recordChargeChangeEvent(
                AdobeKeys.EVENT_GVS_PRODUCT_VIEW_DETAILS,
                analyticsData
            )
            // The details sheet and the later purchase analytics read the chosen product from this
            // global.
            AppConstants.selectedProductForGift = item
            // Shown through childFragmentManager, so the details sheet belongs to this sheet.
            val bottomSheetFragment = GiftVouchersDetAildFragment()
            bottomSheetFragment.show(
                childFragmentManager, ConstantsArgs.GIFT_VOUCHERS_DETAILS
            )
        }
        buyAgainAdapter =
            BindingListAdapter(R.layout.item_home_gift_vouchers_buy_again)
                .apply {
                    itemClickListener = BindingListAdapter.ItemClickListener { data, _ ->
                        data as HomeVouchersGridModel
                        val analyticsData = constructAnalyticsData(
                            gvsProductCategory = data.categoryCode,
                            gvsProductDescription = data.offerName,
                            gvsProductId = data.productId
                        )
                        CommonUtils.recordChargeChangeEvent(
                            AdobeKeys.EVENT_GVS_QUICK_BUY,
                            analyticsData
                        )
                        // Marks the flow as buy-again and records the category for the BOA screen.
                        AppConstants.isBuyAgainSelected = true
                        AppConstants.selectedCategoryCode = data.categoryCode
                        // Built by plain concatenation: BOA_URL, then the offer name, then the
                        // select-product query.
                        AppConstants.selectedBoaUrl =
                            NetworkConstants.BOA_URL + data.offerName + StringConstants.GIFT_CARDS_SELECT_PRODUCT_QUERY
                        // Opens the BOA screen with its loading extra set to 2.
                        CoreUtils.launchScreenWithNavigation(
                            requireActivity(),
                            ActivityScreen.BoaDisplayActivity,
                            bundleOf(AppExtraConstants.BOALoading to 2)
                        )
                    }
                }

        binding.categoryList.layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        // A snap helper of type SnapHelperFling, built with the argument 0.
        val snapHelper = SnapHelperFling(0)
        // Attaches only when no fling listener is set, so a second call to initViews on the same
        // view does not attach a second one.
        if (binding.categoryList.onFlingListener == null) {
            with(snapHelper) {
                attachToRecyclerView(binding.categoryList)
            }
        }
        binding.categoryList.adapter = buyAgainAdapter

        /**add data to buyAgain recycler**/
        buyAgainAdapter?.setItems(buyAgainItems)
        /**add data to voucher recycler**/
        voucherAdapter?.setItems(voucherItems)
        // The buy-again section shows only when buyAgainItems has at least one entry.
        if (buyAgainItems.size > 0) {
            binding.rootLayout.visibility = View.VISIBLE
        } else
            binding.rootLayout.visibility = View.GONE

        /**Cancel button click listener**/
        binding.balanceText.setOnClickListener {
            // Clears the selection flags before dismissing so later flows do not see a stale
            // choice.
            AppConstants.isBuyAgainSelected = false
            AppConstants.isCategorySelected = false
            AppConstants.isPayAtFamilySelected = false
            val data =
                Event(
                    AdobeKeys.EVENT_GVS_HOMEPAGE_CANCEL_BUTTON_CITICK,
                    hashMapOf()
                )
            // Records the cancel tap with an event that carries an empty map.
            CommonUtils.recordChargeChangeEvent(
                AdobeKeys.EVENT_GVS_HOMEPAGE_CANCEL_BUTTON_CITICK,
                data
            )
            // Closes the home sheet.
            dismiss()
        }
        // Pressing the keyboard action also opens search, and returning true consumes the action.
        binding.etSearch.setOnEditorActionListener { _, _, _ ->
            CoreUtils.launchScreenWithNavigation(
                requireActivity(), ActivityScreen.GiftVouchersSearchActivity,
                null
            )
            true
        }
        // Every text change sends a console event with the current text as the search term.
        binding.etSearch.afterTextChanged {
            /**search query console entry**/
            val searchData = hashMapOf<String?, String?>().apply {
                put(ParamKeys.SEARCH_TERM_KEY, it)
            }
            sendConsoleEvent(
                AdobeKeys.EVENT_GVS_HOMEPAGE_SEARCH_BOX,
                searchData
            )
        }
        // The "view all" link is handled by HomeClickListener with 1 as its second argument.
        binding.root.findViewById<View>(R.id.tv_view_all).setOnClickListener(HomeClickListener(this, 1))
        // Requests the home voucher data whose results arrive through the observers below.
        viewModel.loadHomeVouchers()
        /**Gift vouchers products api observer**/
        viewModel.giftVouchersProducts.observe(
            viewLifecycleOwner
        ) { results ->
            results?.let { resource ->
                KotlinUtils.handleResources(resource, this)
            }
        }
        /**Redeem zeroSar api on success observer**/
        viewModel.redeemZeroSarResponse.observe(
            viewLifecycleOwner
        ) { results ->
            results?.let { resource ->
                KotlinUtils.handleResources(resource, this, success = {
                    if (it?.success?.error == 0 ||
                        it?.error?.code == StringConstants.oneThousand
                    ) {
                        // Either success.error of 0 or an error code equal to oneThousand counts
                        // as success and shows the zero-SAR dialog, which dismisses the sheet when
                        // done.
                        AlertMessageUtils.showServiceAccepted(
                            activityContext = requireContext(),
                            title = CoreUtils.getStringfromRes(requireContext(), R.string.txt_zero_sar),
                            memberWithNoUnit = getString(R.string.txt_redemption_success_free),
                            doneCallback = {
                                dismiss()
                            }
                        )
                    } else {
                        // Any other response closes the sheet and shows an error toast with an
                        // empty message.
                        dismiss()
                        CoreUtils.errorToast(requireContext(), "")
                    }
                })
            }
        }

        /**To observer recentGiftCards api response**/
        viewModel.recentGiftCardsState.observe(
            viewLifecycleOwner
        ) { result ->
            result?.let { resource ->
                KotlinUtils.handleResources(resource, activity = requireActivity(),
                    success = {
                        val data = it?.vouchers
                        recentGiftVouchersApiSuccess(data, requireActivity())
                    }, error = { resource ->
                        if (resource.apiError?.code == AppConstants.EMPTY_GIFT_VOUCHERS) {
                            // The empty-vouchers code hides the grid and shows the illustration
                            // instead of a toast.
                            binding.apply {
                                voucherList.gone()
                                illustrationImage.visible()
                            }
                        } else if (resource.apiError?.code == AppConstants.HOA_ERROR) {
                            // The HOA_ERROR code shows the same zero-SAR success dialog as a
                            // successful redemption.
                            AlertMessageUtils.showServiceAccepted(activityContext = requireContext(), title = CoreUtils.getStringfromRes(requireContext(), R.string.txt_zero_sar), memberWithNoUnit = getString(R.string.txt_redemption_success_free), doneCallback = {
                                dismiss()
                            })
                        } else {
                            // Any other error code shows the API message.
                            CoreUtils.errorToast(requireContext(), title = resource.apiError?.message)
                        }
                    }
                )
            }
        }
        /**To observer purchase api response**/
        viewModel.purchaseState.observe(
            viewLifecycleOwner
        ) { results ->
            results?.let { resource ->
                resource.apiError?.takeIf { it.code == AppConstants.USER_LIMIT_ERROR }?.let { apiError ->
                    CoreUtils.errorToast(
                        requireContext(),
                        title = apiError.message
                    )
                } ?: KotlinUtils.handleResources(resource,
                    activity = requireActivity(),
                    success = {
                        AppConstants.apiFlow = ParamKeys.PURCHASE_GIFT_VOUCHERS
                        AppConstants.serviceType = ServiceType.SERVICE_GVS_HAPPY_PURCHASE
                        CommonUtils.recordChargeChangeEvent(AdobeKeys.PURCHASE_SUCCESS,
                            hashMapOf<String?, String?>().apply {
                                // The payment-mode entry holds the sale price of the globally
                                // stored product, or null when none is stored.
                                put(AdobeKeys.PAYMENT_MODE_KEY,
                                    AppConstants.selectedProductForGift?.let{it?.productSalesPrice})
                                // Records the happy-purchase service type, the same value stored
                                // in AppConstants.serviceType just above.
                                put(
                                    AdobeKeys.SERVICE_TYPE_KEY,
                                    ServiceType.SERVICE_GVS_HAPPY_PURCHASE
                                )
                            })
                        KotlinUtils.navigateTo(
                            it?.redeemCode,
                            it?.redeemUrl,
                            requireContext(),
                            childFragmentManager,
                            isRedirect = true
                        )
                    }, error = { error ->
                        KotlinUtils.getErrorToast(
                            error?.message,
                            requireActivity()
                        )
                    })
            }
        }
    }
}
