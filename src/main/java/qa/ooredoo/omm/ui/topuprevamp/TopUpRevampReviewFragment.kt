/*
 * Shows a bottom-sheet summary of a pending top-up before it is paid. initViews reads the
 * TopupRevampModel from the fragment arguments, derives the amounts and fills a list adapter with
 * two or three review rows, choosing the row set by whether the denomination has a validity. It
 * shares the activity-scoped TopUpRevampViewModel, whose progress bar it toggles and whose
 * amountData and postpaidData holders it observes for the auth and status replies.
 */
package qa.ooredoo.omm.ui.topuprevamp

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.text.BidiFormatter
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.network.ApiRequestType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.BaseTopUpBinding as FragmentTopupRevampReviewBinding
import javax.inject.Inject
import app.model3.CommonReviewListHeadingSubHeading
import app.compat.IntentExtras as BindingAdapters
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import app.topup2.TopupRevampModel
import app.util.CommonUtils
import app.util.RecyclerDividerDecoration

class TopUpRevampReviewFragment : BaseBottomSheetFragment<FragmentTopupRevampReviewBinding, TopUpRevampViewModel>() {

    /**
     * Rows for the review list; cleared before each rebuild in initViews, so repeated calls do not
     * duplicate them.
     */
    private val items: ArrayList<CommonReviewListHeadingSubHeading> = ArrayList()
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val bidiFormatter: BidiFormatter = BidiFormatter.getInstance()
    var topUpModel: TopupRevampModel = TopupRevampModel()
    override fun onResume() {
        super.onResume()
        // A missing denomination sends an empty type to getAnalyticsKey.
        val topupTypeEnum = topUpModel.denomination?.topupType ?: ""
        viewModel.trackEvent("view", getAnalyticsKey(topupTypeEnum), "")
    }

    override fun getLayoutId(): Int = R.layout.fragment_topup_revamp_review

    override fun createViewModel(): BaseViewModel {
        // Scoped to the activity, so this sheet gets the same view model instance as any other
        // caller using that activity and factory.
        return ViewModelProvider(requireActivity(), viewModelFactory).get(TopUpRevampViewModel::class.java)
    }

    override fun initViews() {
        (requireActivity() as AppCompatActivity).supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
        binding.viewModel = viewModel
        // Absent arguments or an absent key fall back to an empty model, so the reads below take
        // their defaults.
        topUpModel = arguments?.let { BindingAdapters.getParcelable(it, "topUpRevampModel", TopupRevampModel::class.java) } ?: TopupRevampModel()
        // Shown and hidden within this method, since the rows are built synchronously.
        viewModel.showProgressBar(true, false)
        adapter = BindingListAdapter(
            R.layout.item_top_up_revamp_review,
        )
        val discount = topUpModel.denomination?.discountAmount
        // Without a discount the paying amount is the fee
        var payingAmount: Any = topUpModel.payerFee.toFloat()
        // discountAmount is read as hundredths and added to the fee: fee 10 with discount "250"
        // gives 10 + 2.5 = 12.5 as the pay amount.
        if (discount != null) {
            val discountValue = discount.toFloat() / 100
            payingAmount = topUpModel.payerFee.toFloat() + discountValue
        }
        // The input holder gets the top-up type string, or null when there is no denomination.
        viewModel.mobileInput.value = topUpModel.denomination?.topupType
        val isd = topUpModel.denomination?.isd ?: ""
        val payeeMsisdn = topUpModel.denomination?.payeeMsisdn ?: ""
        val youWillPay = payingAmount.toString()
        val saving = topUpModel.denomination?.discountAmount ?: "0"
        val fee = topUpModel.payerFee.toString()
        val description = topUpModel.denomination?.detailDesc ?: ""
        val validity = topUpModel.denomination?.validity ?: ""
        items.clear()
        // Both branches build the same number and payment rows; only a non-empty validity is
        // passed, with a false last flag, into the third row.
        if (validity == "") {
            // The prefix and number are joined before formatting, and unicodeWrap keeps the
            // number's direction intact inside right-to-left text.
            items.add(CommonReviewListHeadingSubHeading(resources.getString(R.string.txt_ooredoo_number),bidiFormatter.unicodeWrap(CommonUtils.formatCardNumber("$isd$payeeMsisdn")),null,null,null,null,true))
            // Amount, currency label, saving (discount divided by 100, so "250" gives 2.5) and
            // fee, each grouped for display or empty when formatting returns null.
            items.add(
                CommonReviewListHeadingSubHeading(
                    resources.getString(R.string.you_will_pay),
                    CommonUtils.formatAmountWithGrouping(youWillPay) ?: "",
                    resources.getString(R.string.qar),
                    CommonUtils.formatAmountWithGrouping(((saving.toFloat()/100f)).toString())?:"",
                    CommonUtils.formatAmountWithGrouping(fee) ?: ""
                )
            )
            // The description row is skipped when the top-up type equals the literal compared
            // here.
            if (topUpModel.denomination?.topupType != "HALA_TOPUP")
                items.add(
                    CommonReviewListHeadingSubHeading(
                        resources.getString(R.string.txt_you_will_get),
                        description
                    )
                )
        } else {
            items.add(CommonReviewListHeadingSubHeading(resources.getString(R.string.txt_ooredoo_number),bidiFormatter.unicodeWrap(CommonUtils.formatCardNumber("$isd$payeeMsisdn")),null,null,null,null,true))
            items.add(
                CommonReviewListHeadingSubHeading(
                    resources.getString(R.string.you_will_pay),
                    CommonUtils.formatAmountWithGrouping(youWillPay) ?: "",
                    resources.getString(R.string.qar),
                    CommonUtils.formatAmountWithGrouping(((saving.toFloat()/100f)).toString())?:"",
                    CommonUtils.formatAmountWithGrouping(fee) ?: ""
                )
            )
            if (topUpModel.denomination?.topupType != "HALA_TOPUP")
                items.add(
                    CommonReviewListHeadingSubHeading(
                        resources.getString(R.string.txt_you_will_get),
                        description,
                        null,
                        null,
                        null,
                        validity,
                        false
                    )
                )
        }
        // adapter was created above, so the non-null assertion holds here.
        adapter!!.setItems(items)
        viewModel.showProgressBar(false, false)
        binding.topUpRecyclerView.addItemDecoration(
            RecyclerDividerDecoration(
                requireContext()
            )
        )
        binding.topUpRecyclerView.adapter = adapter
        // Submit: the OTP step when the pre-auth asked for one, else the payment is confirmed
        // (ReviewSubmitAction); edit goes back through the activity (ReviewBackAction).
        binding.btnTopUpMakeTransfer.setDebouncedClick(ReviewSubmitAction(this))

        binding.tvTopUpEdit.setDebouncedClick(ReviewBackAction(this))

        // The auth reply schedules the status check (ReviewAuthResponseCallback), unless the OTP
        // step sent it (its OtpErrorHandler does); the status reply, posted to postpaidData, opens
        // the confirmation (ReviewTxnStatusCallback).
        viewModel.amountData.value.observe(viewLifecycleOwner) { value ->
            if (!topUpModel.otpRequiredForTxn) ReviewAuthResponseCallback(this)(value)
        }

        // Each status reply builds a fresh ReviewTxnStatusCallback bound to this fragment;
        // observing with viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.postpaidData.value.observe(
            viewLifecycleOwner) { value ->
                ReviewTxnStatusCallback(this)(value)
            }
    }

}
