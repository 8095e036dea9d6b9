/*
 * Bottom sheet that shows the payment details for review before paying. Its view model is scoped
 * to the activity, so values already set by other fragments in that scope are visible here.
 * initViews builds a one-row review list from MerchantPaymentStore details, hides Edit for
 * serialised merchants, and wires the Edit and Make Transfer buttons. Replies arrive on LiveData:
 * otpState goes to ReviewApiErrorHandler and balanceState to ReviewResponseHandler. Any
 * pendingState value replaces the container with the OTP sheet.
 */
package qa.ooredoo.omm.ui.scanandpay.othermerchants

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import merchant.MerchantPaymentStore as MerchantToPayDetails
import app.databinding.OtherMerchantsBinding2
import qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter
import app.util.PromoConstants
import app.util.RecyclerDividerDecoration
import app.model3.CommonReviewListHeadingSubHeading

class OtherMerchantsReviewFragment :
    BaseBottomSheetFragment<OtherMerchantsBinding2, OtherMerchantsViewModel>() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Cleared in initViews before it is refilled, so recreating the view does not duplicate rows.
     */
    val recyclerReviewItemList: ArrayList<CommonReviewListHeadingSubHeading> = ArrayList()
    var recyclerReviewItemAdapter: BindingListAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.other_merchants_review_fragment
    }

    override fun onResume() {
        super.onResume()

        // Called on every resume, not only the first.
        viewModel.payBill("view", getAnalyticsKey(""), "")
    }

    override fun createViewModel(): OtherMerchantsViewModel {
        return ViewModelProvider(
            requireActivity(),
            viewModelFactory
        )[OtherMerchantsViewModel::class.java]
    }

    override fun initViews() {
        PromoConstants.currentScreen = "OtherMerchantsReviewFragment"
        (activity as AppCompatActivity).supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
        // The same transaction goes to the Edit action, the pendingState observer and
        // ReviewResponseHandler. A FragmentTransaction can be committed only once, so only the
        // first of these paths can commit it.
        val txn: FragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
        (activity as OtherMerchantsActivity).hideToolbarTitle()

        binding.viewModel = viewModel

        viewModel.showProgressBar(true, false)
        // postValue delivers on the main thread later, so the title appears after this method
        // returns.
        viewModel.reviewTitleLiveData.postValue(getString(R.string.review_payment_details))

        recyclerReviewItemAdapter = BindingListAdapter(R.layout.item_common_review)
        recyclerReviewItemList.clear()

        val details = MerchantToPayDetails.details
        viewModel.selectedCurrencyLiveData.setValue(
            String.format(
                getString(R.string.txt_merchant_name_payment),
                details.merchantName
            )
        )

        // The single row holds the heading, displayAmount, the currency label, amountText and
        // validityText.
        recyclerReviewItemList.add(
            CommonReviewListHeadingSubHeading(
                getString(R.string.you_will_pay),
                details.displayAmount,
                getString(R.string.qar),
                details.amountText,
                details.validityText
            )
        )

        // Only non-serialised merchants keep Edit visible to go back and change the amount.
        if (!details.isNonSerialisedMerchant) {
            binding.tvOtherMerchantsEdit.visibility = View.GONE
        }

        recyclerReviewItemAdapter?.setItems(recyclerReviewItemList)
        viewModel.showProgressBar(false, false)

        binding.recyclerReview.addItemDecoration(RecyclerDividerDecoration(requireContext()))
        binding.recyclerReview.adapter = recyclerReviewItemAdapter

        binding.tvOtherMerchantsEdit.setDebouncedClick(ShowPaymentFragmentAction(txn))

        binding.btnOtherMerchantsMakeTransfer.setDebouncedClick(SendAmountClickAction(this))

        viewModel.otpState.observe(viewLifecycleOwner, ObserverAdapter(12, ReviewApiErrorHandler(this)))

        // Fires on any value, including one the activity-scoped view model already holds when
        // observing starts. In that case the OTP sheet opens right away.
        viewModel.pendingState.observe(viewLifecycleOwner) {
            txn.replace(R.id.lyt_other_merchant_fl, OtherMerchantsOTPFragment())
                .addToBackStack(null)
                .commit()
        }

        // The OTP request's reply (requestOtp(false) publishes it on balanceState) opens the OTP sheet.
        viewModel.balanceState.observe(viewLifecycleOwner, ObserverAdapter(12, ReviewResponseHandler(this, txn, viewModel)))
    }
}
