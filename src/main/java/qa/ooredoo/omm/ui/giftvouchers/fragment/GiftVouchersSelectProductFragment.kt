/*
 * Shows the products of the chosen gift voucher operator in a bottom sheet backed by the
 * activity-scoped GiftVouchersViewModel. initViews copies the operator name and logosURL from
 * GiftVoucherStateHolder into the view model's friendNameText and messageText. It then forwards
 * each giftVouchersProducts emission to one ProductsResponseHandler built with this fragment.
 */
package qa.ooredoo.omm.ui.giftvouchers.fragment

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.databinding.GiftVouchersBinding as FragmentGiftVouchersSelectProductBinding
import app.giftvoucher.GiftVoucherStateHolder
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.giftvouchers.viewmodel.GiftVouchersViewModel

class GiftVouchersSelectProductFragment :
    BaseBottomSheetFragment<FragmentGiftVouchersSelectProductBinding, GiftVouchersViewModel>() {

    val products: ArrayList<Any> = ArrayList()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId(): Int {
        return R.layout.fragment_gift_vouchers_select_product
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume with the same fixed arguments as the other gift voucher sheets.
        viewModel.redeemVoucher(
            "view",
            getAnalyticsKey(""),
            ""
        )
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(requireActivity(), viewModelFactory).get(GiftVouchersViewModel::class.java)
    }

    override fun initViews() {
        binding.viewModel = viewModel

        val viewModel: GiftVouchersViewModel = viewModel
        // A null operator name or logosURL becomes empty text, so the bound views never receive
        // null.
        viewModel.friendNameText.value =
            GiftVoucherStateHolder.giftVoucherModel.giftVoucher.operatorName
                ?: ""
        viewModel.messageText.value =
            GiftVoucherStateHolder.giftVoucherModel.giftVoucher.logosURL
                ?: ""


        // Created once per initViews call, so all emissions after that call go through the same
        // handler instance.
        val productsHandler = ProductsResponseHandler(viewModel, this)
        viewModel.giftVouchersProducts.observe(viewLifecycleOwner, Observer {
            productsHandler(it)
        })
    }


}
