/*
 * Shares the activity-scoped GiftVouchersViewModel with the other gift-voucher steps and passes
 * itself to three reply handlers. A tap asks for the tapped voucher's product, and the reply
 * arriving through giftVouchersProducts moves the flow on. The popular-vouchers reply is handled
 * only while no bought-before vouchers are held.
 */
package qa.ooredoo.omm.ui.giftvouchers.fragment

import androidx.lifecycle.ViewModelProvider
import app.databinding.GiftVouchersBinding5
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.GiftVouchers
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener
import qa.ooredoo.omm.ui.giftvouchers.viewmodel.GiftVouchersViewModel

/**
 * Buy again: the vouchers the customer bought before (recent gift cards) and the popular ones.
 * Picking one loads that product; its last product becomes the one to buy and the flow goes on to
 * the recipient step (BuyAgainProductsHandler).
 */
class GiftVouchersBuyAgainFragment :
    BaseBottomSheetFragment<GiftVouchersBinding5, GiftVouchersViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * These are public so the handlers, which are given this fragment, can reach them; an empty
     * buyAgainItems is what lets the popular reply through.
     */
    val homeItems = ArrayList<GiftVouchers>()
    val buyAgainItems = ArrayList<GiftVouchers>()
    var homeAdapter: BindingListAdapter? = null

    override fun getLayoutId(): Int = R.layout.fragment_gift_vouchers_buy_again

    override fun createViewModel(): GiftVouchersViewModel =
        ViewModelProvider(requireActivity(), viewModelFactory)[GiftVouchersViewModel::class.java]

    override fun initViews() {
        binding.setViewModel(viewModel)
        homeAdapter = BindingListAdapter(R.layout.item_home_gift_vouchers_buy_again)
        // The adapter is read again at tap time, and a tapped item that is not a GiftVouchers is
        // ignored.
        homeAdapter!!.itemClickListener = OnPositionClickListener { _, position ->
            val item = homeAdapter!!.items[position]
            if (item is GiftVouchers) {
                // A missing productId is sent as an empty string.
                viewModel.fetchVoucherByProduct(item.operatorId, item.productId ?: "")
            }
        }
        binding.vouchersList.adapter = homeAdapter

        viewModel.recentGiftCards.observe(viewLifecycleOwner) { BuyAgainVouchersHandler(this).invoke(it) }
        viewModel.popularVouchers.observe(viewLifecycleOwner) {
            // Once buyAgainItems holds vouchers, a later popular reply is dropped and does not
            // replace them.
            if (buyAgainItems.isEmpty()) BuyAgainVouchersObserver(this).invoke(it)
        }
        viewModel.giftVouchersProducts.observe(viewLifecycleOwner) { BuyAgainProductsHandler(this).invoke(it) }
    }
}
