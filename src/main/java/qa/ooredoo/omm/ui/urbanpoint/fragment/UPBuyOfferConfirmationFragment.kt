/*
 * Shows the receipt after an offer purchase. It builds amount, mobile-number and transaction-id
 * rows from TransactionHolder.upBuyOfferModel and offers a share action. The holder must be filled
 * before initViews runs, because the rows are read from it once. Unlike the other sheets, its view
 * model is scoped to this fragment, so a share error posted to uiErrorLiveData goes to this
 * fragment's own instance.
 */
package qa.ooredoo.omm.ui.urbanpoint.fragment

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.text.BidiFormatter
import androidx.lifecycle.ViewModelProvider
import app.databinding.UrbanPointBinding8 as BuyOfferConfirmationBinding
import javax.inject.Inject
import app.model3.CommonConfirmationListData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel
import app.buyoffer.TransactionHolder
import app.util.CommonUtils
import app.util.RecyclerDividerDecoration

class UPBuyOfferConfirmationFragment :
    BaseBottomSheetFragment<BuyOfferConfirmationBinding, UrbanPointViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Kept across view recreations, so initViews clears it before adding rows; without that, the
     * rows would repeat.
     */
    val items: ArrayList<CommonConfirmationListData> = ArrayList()
    val bidiFormatter: BidiFormatter = BidiFormatter.getInstance()

    override fun getLayoutId(): Int {
        return R.layout.fragment_up_buy_offer_confirmation
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackAction("view", getAnalyticsKey(""), "")
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(
            this@UPBuyOfferConfirmationFragment, viewModelFactory
        )[UrbanPointViewModel::class.java]
    }

    override fun initViews() {
        binding.viewModel = viewModel
        adapter = BindingListAdapter(R.layout.item_common_confirmation)
        val mTransactionState = TransactionHolder.upBuyOfferModel
        items.clear()

        // Only these two exact casings select the plain amount label; any other status, including
        // null, shows "amount paid".
        val key =
            if (mTransactionState.txnStatus == "Failed" || mTransactionState.txnStatus == "FAILED"
            ) getString(R.string.txt_amount)
            else getString(R.string.txt_amount_paid)
        // Amount and payer fee are summed before formatting, so 50.0 and 1.5 are formatted from
        // "51.5"; if the formatter returns null, "0.00" is shown.
        val value = CommonUtils.formatAmountWithGrouping(
            (mTransactionState.amount + mTransactionState.payerFee).toString()
        )
            ?: "0.00"
        val data = CommonConfirmationListData(key, value, resources.getString(R.string.qar))

        items.add(data)

        // The BidiFormatter wrap keeps the ISD code and the digits in left-to-right order inside
        // right-to-left text; a null recipient number becomes an empty string before formatting.
        items.add(
            CommonConfirmationListData(
                resources.getString(R.string.mobile_number),
                bidiFormatter.unicodeWrap(
                    "${mTransactionState.isdCode} ${CommonUtils.formatCardNumber(mTransactionState.recipientNumber ?: "")}"
                )
            )
        )

        items.add(
            CommonConfirmationListData(
                getString(R.string.transaction_id),
                mTransactionState.authTxnId
            )
        )

        // The adapter was created earlier in this method, so the non-null assertion holds here.
        adapter!!.setItems(items)
        binding.recyclerView.adapter = adapter
        val itemDecoration = RecyclerDividerDecoration(requireContext())
        binding.recyclerView.addItemDecoration(itemDecoration)

        setDebouncedClick(binding.llUpShare) {
            // When the share text equals the empty string, a red-bar error is posted instead of
            // opening the share flow.
            if (TransactionHolder.upBuyOfferModel.shareText != "") {
                CommonUtils.shareScreenshotWithText(
                    requireActivity(), TransactionHolder.upBuyOfferModel.shareText ?: "", null
                )
            } else {
                val msg =
                    UiErrorModel(getString(R.string.txt_share_error), SnackbarType.RED_BAR)
                viewModel.uiErrorLiveData.value = msg
            }
        }
    }
}
