/*
 * Lists the gift voucher products for one tab, named by the tabType argument, and moves on to the
 * recipient step when the user chooses one. A click takes the product at the tapped position of
 * productListTemp and stores it in GiftVoucherStateHolder. It sets that product's wallet from its
 * sender value and then opens gift_voucher_to_whom. Each giftVouchersProducts emission goes to a
 * newly built GiftVouchersTabProductsHandler. The country picker calls initViews again after a
 * country is chosen.
 */
package qa.ooredoo.omm.ui.giftvouchers.fragment

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.databinding.GiftVouchersTabBinding as FragmentGiftVouchersTabBinding
import app.giftvoucher.GiftVoucherStateHolder
import java.math.BigDecimal
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener
import qa.ooredoo.omm.data.model.responsemodel.GiftVoucherProduct
import qa.ooredoo.omm.ui.giftvouchers.viewmodel.GiftVouchersViewModel

class GiftVouchersTabFragment :
    BaseBottomSheetFragment<FragmentGiftVouchersTabBinding, GiftVouchersViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId(): Int {
        return R.layout.fragment_gift_vouchers_tab
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(requireActivity(), viewModelFactory).get(GiftVouchersViewModel::class.java)
    }

    var transactionAdapter: BindingListAdapter? = null
    lateinit var tabType: String
    var productList: ArrayList<GiftVoucherProduct> = ArrayList()
    var productListTemp: ArrayList<GiftVoucherProduct> = ArrayList()

    override fun initViews() {
        val viewModel: GiftVouchersViewModel = viewModel
        // If the arguments or the key are missing, tabType becomes empty rather than leaving the
        // lateinit unset.
        tabType = arguments?.getString("tabType") ?: ""

        transactionAdapter = BindingListAdapter(R.layout.item_gift_voucher_product)
        binding.recyclerView.adapter = transactionAdapter
        // The position indexes productListTemp, not productList, so it must be in range there or
        // elementAt throws.
        transactionAdapter!!.itemClickListener = OnPositionClickListener { view, position ->
            GiftVoucherStateHolder.giftVoucherModel.giftVoucherProduct =
                productListTemp.elementAt(position)
            val senderFV: String =
                GiftVoucherStateHolder.giftVoucherModel.giftVoucherProduct.senderValue ?: ""
            // senderValue must parse as a number; an empty value counts as zero.
            // BigDecimal comparison ignores scale: "10" selects APP_WALLETS[0], while "0.00"
            // selects APP_WALLETS[1].
            if ((BigDecimal(senderFV.ifEmpty { "0" }) > BigDecimal("0"))) {
                GiftVoucherStateHolder.giftVoucherModel.giftVoucherProduct.wallet =
                    CommonConstants.APP_WALLETS[0]
            } else {
                GiftVoucherStateHolder.giftVoucherModel.giftVoucherProduct.wallet =
                    CommonConstants.APP_WALLETS[1]
            }
            // Navigation happens only after the product and its wallet are stored, so the next
            // screen reads the complete selection.
            openFragment(R.id.gift_voucher_to_whom)
        }

        viewModel.giftVouchersProducts.observe(viewLifecycleOwner, Observer {
            // A new handler is built for every emission, unlike the select-product sheet, which
            // reuses a single one.
            GiftVouchersTabProductsHandler(viewModel, this)(it)
        })
    }
}
