/*
 * Shows the review bottom sheet for a Karwa QR payment, listing the total with its amount and fee
 * breakdown and the trip id, all read from the activity-scoped view model's paymentState. The
 * action button logs an analytics event and then runs ReviewContinueAction. The authorization
 * result arrives through authLiveData. On status "0" the fragment may submit a rating, copies the
 * transaction id and date into paymentState, and fetches the transaction status, which it pushes
 * into statusLiveData. The statusLiveData observer then refreshes paymentState and navigates to
 * confirmation. Any other status code in either step goes to handleApiError with a red snackbar.
 */
package qa.ooredoo.omm.ui.karwascanandpay.fragment

import qa.ooredoo.omm.ui.base.setDebouncedClick

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.databinding.ButtonListBinding2
import app.response.hasStatusCode
import javax.inject.Inject
import app.model3.CommonReviewListHeadingSubHeading
import androidx.navigation.fragment.NavHostFragment
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonGetTxnStatusResponse
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.karwascanandpay.viewmodel.KarwaQRViewModel
import app.util.CommonUtils
import app.util.RecyclerDividerDecoration

class KarwaQRReviewFragment :
    BaseBottomSheetFragment<ButtonListBinding2, KarwaQRViewModel>() {

    private var reviewAdapter: BindingListAdapter? = null
    private val reviewItems = ArrayList<CommonReviewListHeadingSubHeading>()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId() = R.layout.fragment_karwa_qr_review

    override fun createViewModel(): KarwaQRViewModel {
        // The provider is scoped to the activity, so this fragment shares one KarwaQRViewModel,
        // and its paymentState, with the other Karwa fragments hosted by the same activity.
        return ViewModelProvider(requireActivity(), viewModelFactory)[KarwaQRViewModel::class.java]
    }

    override fun initViews() {
        viewModel.showProgressBar(true, false)

        reviewAdapter = BindingListAdapter(R.layout.item_common_review)
        // reviewItems is a field that outlives the view, so it is cleared first; otherwise a
        // second initViews call on the same instance would append duplicate rows.
        reviewItems.clear()
        // The amounts are Floats turned into strings before formatting (total 12.5 is passed as
        // "12.5"), and any null result from the formatter is shown as "0.00".
        reviewItems.add(
            CommonReviewListHeadingSubHeading(
                getString(R.string.you_will_pay),
                CommonUtils.formatAmountWithGrouping("${viewModel.paymentState.total}") ?: "0.00",
                getString(R.string.qar),
                CommonUtils.formatAmountWithGrouping("${viewModel.paymentState.amount}") ?: "0.00",
                CommonUtils.formatAmountWithGrouping("${viewModel.paymentState.fee}") ?: "0.00"
            )
        )
        reviewItems.add(
            CommonReviewListHeadingSubHeading(
                getString(R.string.txt_trip_id),
                viewModel.paymentState.tripId
            )
        )
        // reviewAdapter was assigned just above, so the non-null assertion cannot fail here.
        reviewAdapter!!.setItems(reviewItems)
        viewModel.showProgressBar(false, false)

        binding.recyclerItems.addItemDecoration(RecyclerDividerDecoration(requireContext()))
        binding.recyclerItems.adapter = reviewAdapter
        setDebouncedClick(binding.buttonAction) {
            viewModel.submitKarwaQR("payment", "btn_karwa_qr_final_payment_click", getAnalyticsKey(""))
            ReviewContinueAction(this@KarwaQRReviewFragment)()
        }

        // The observer is bound to viewLifecycleOwner, so it is removed when the view is destroyed
        // and is not stacked on each view recreation.
        viewModel.authLiveData.observe(viewLifecycleOwner) { response ->
            if (response.hasStatusCode("0")) {
                // A rating is submitted only when the response carries both a rating config and a
                // transaction systemId.
                response.idRatingConfig?.let { ratingConfig ->
                    response.transaction?.systemId?.let { systemId ->
                        viewModel.submitRating(ratingConfig, "TXN", systemId.toLong())
                    }
                }
                response.transaction?.let { transaction ->
                    viewModel.paymentState.txnId = transaction.systemId ?: "0"
                    viewModel.paymentState.txnDate = transaction.txnDate?.toLong() ?: System.currentTimeMillis()
                }

                // Setting statusLiveData here triggers the second observer below, which carries
                // the flow on to the confirmation screen.
                viewModel.fetchTxnStatus(viewModel.paymentState.txnId) { txnStatusRes ->
                    viewModel.statusLiveData.value = txnStatusRes as CommonGetTxnStatusResponse
                }
            }
            else{
                viewModel.handleApiError(
                    ApiErrorModel(response.status.value, response.status.code,
                        SnackbarType.RED_BAR))
            }
        }

        viewModel.statusLiveData.observe(viewLifecycleOwner) { response ->
             when (response.status.code) {
                 "0" -> {
                     viewModel.paymentState.run {
                         txnStatus = response.txnStatus ?: "Inprocess"
                         shareText = response.shareText ?: ""
                         txnId = response.txnId.toString()
                         txnDate = response.txnDate?.toLong() ?: System.currentTimeMillis()
                         amount = response.txnAmount?.toFloat() ?: 0.00f
                         fee = response.txnFee?.toFloat() ?: 0.00f
                         // total is rebuilt from the parsed parts rather than read from the
                         // response, for example 10.0 + 0.5 gives 10.5.
                         total = amount + fee
                     }
                     // Navigation happens only while the view is resumed. A status that arrives
                     // while paused updates paymentState but does not navigate.
                     if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                         NavHostFragment.findNavController(this@KarwaQRReviewFragment).navigate(R.id.action_karwaQRReviewFragment_to_karwaQRConfirmationFragment)
                     }
                 }
                 else -> {
                     viewModel.handleApiError(
                         ApiErrorModel(response.status.value, response.status.code,
                             SnackbarType.RED_BAR))
                 }
             }
        }

    }


}
