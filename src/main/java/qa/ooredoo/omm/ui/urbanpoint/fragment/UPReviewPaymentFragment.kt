/*
 * Bottom sheet that shows an Urban Point offer purchase for review before payment. initViews fills
 * a four-row list from the shared TransactionHolder.upBuyOfferModel: recipient number, the total
 * to pay with its amount and fee, brand and offer, and quantity. The continue and edit buttons
 * hand off to ReviewPaymentContinueAction and ReviewPaymentHomeNavigator. The view model's
 * successState and offerState are passed to the response and transaction-status handlers for the
 * life of the view.
 */
package qa.ooredoo.omm.ui.urbanpoint.fragment

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.text.BidiFormatter
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.buyoffer.TransactionHolder
import app.databinding.UrbanPointBinding5
import app.model3.CommonReviewListHeadingSubHeading
import app.util.CommonUtils
import app.util.RecyclerDividerDecoration
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel

class UPReviewPaymentFragment : BaseBottomSheetFragment<UrbanPointBinding5, UrbanPointViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId(): Int = R.layout.fragment_up_review_payment
    var adapter23: BindingListAdapter? = null
    /**
     * Held on the fragment rather than the view, so it outlives view recreation; initViews clears
     * it first so the rows are not duplicated.
     */
    val items = ArrayList<CommonReviewListHeadingSubHeading>()

    val bidiFormatter = BidiFormatter.getInstance()
    override fun onResume() {
        super.onResume()
        viewModel.trackAction("view", getAnalyticsKey(""), "")
    }
    override fun createViewModel(): BaseViewModel {
        // Scoped to the activity, so this sheet shares one UrbanPointViewModel and its states with
        // the other Urban Point screens in that activity.
        val viewModel: UrbanPointViewModel by activityViewModels { viewModelFactory }
        return viewModel
    }


    override fun initViews() {

            binding.viewModel = viewModel

            adapter23 = BindingListAdapter(R.layout.item_common_review)
            items.clear()
            val mObj = TransactionHolder.upBuyOfferModel

            items.add(
                CommonReviewListHeadingSubHeading(
                    resources.getString(R.string.mobile_number),
                    bidiFormatter.unicodeWrap("${mObj.isdCode} ${CommonUtils.formatCardNumber(mObj.recipientNumber)}")
                )
            )
            // The total shown in the pay row; for example, an amount of 10.0 plus a payerFee of
            // 0.5 gives 10.5, and the amount and fee are passed alongside as its breakdown. Any
            // value the formatter returns as null shows as 0.00.
            val sumOriginal=mObj.amount+mObj.payerFee

            items.add(
                CommonReviewListHeadingSubHeading(
                    resources.getString(R.string.you_will_pay),
                    CommonUtils.formatAmountWithGrouping(sumOriginal.toString())?:"0.00",
                    getString(R.string.qar),
                    CommonUtils.formatAmountWithGrouping(mObj.amount.toString())?:"0.00",
                    CommonUtils.formatAmountWithGrouping(mObj.payerFee.toString())?:"0.00"

                )
            )

            items.add(
                CommonReviewListHeadingSubHeading(
                    resources.getString(R.string.txt_you_will_get),
                    mObj.brandName ?: "",
                    subText = mObj.offerName
                )
            )
            items.add(
                CommonReviewListHeadingSubHeading(
                    resources.getString(R.string.txt_quantity),
                    mObj.selectedVoucherQuantity.toString()
                )
            )

            adapter23?.setItems(items)
            binding.itemsList.adapter = adapter23
            binding.itemsList.addItemDecoration(RecyclerDividerDecoration(requireContext()))
            binding.btnItemMakeTransfer.setDebouncedClick(
                ReviewPaymentContinueAction(this)
            )

        binding.tvItemEdit.setDebouncedClick(
            ReviewPaymentHomeNavigator(this)
        )
        // Both observers are bound to viewLifecycleOwner, so they are removed when the sheet's
        // view is destroyed and added again when it is recreated.
        viewModel.successState.observe(
            viewLifecycleOwner,
            ReviewPaymentResponseHandler(viewModel, this)
        )
        viewModel.offerState.observe(
            viewLifecycleOwner,
            ReviewPaymentTxnStatusHandler(viewModel, this)
        )
    }

}
