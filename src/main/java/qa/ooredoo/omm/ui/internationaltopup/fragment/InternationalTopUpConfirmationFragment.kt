/*
 * A bottom sheet that summarises an international top-up: it copies the status and date from
 * TopUpStateHolder.ituModel into the activity-scoped view model's live data, then builds heading
 * and value rows for a BindingListAdapter. CommonUtils.isScheduledTopUp decides the rows: a
 * scheduled top-up shows its recurrence and next payment date, any other shows the transaction id.
 * The share and auto-pay taps are handed to separate handler objects that receive this fragment.
 */
package qa.ooredoo.omm.ui.internationaltopup.fragment

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.text.BidiFormatter
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import app.databinding.InternationalTopUpBinding5
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.internationaltopup.viewmodel.InternationalTopUpViewModel
import app.topup.ItuReviewAndConfirmationUiData
import app.topup.TopUpStateHolder
import app.util.CommonUtils
import app.util.DateFormatType
import app.util.RecyclerDividerDecoration

class InternationalTopUpConfirmationFragment :
    BaseBottomSheetFragment<InternationalTopUpBinding5, InternationalTopUpViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var summaryAdapter: BindingListAdapter? = null
    private val items = ArrayList<ItuReviewAndConfirmationUiData>()
    private val bidiFormatter: BidiFormatter = BidiFormatter.getInstance()

    override fun getLayoutId(): Int {
        return R.layout.fragment_international_top_up_confirmation
    }

    override fun onResume() {
        super.onResume()
        viewModel!!.trackEvent(
            "view",
            getAnalyticsKey(""),
            ""
        )
    }

    override fun createViewModel(): InternationalTopUpViewModel {
        return ViewModelProvider(requireActivity(), viewModelFactory).get(InternationalTopUpViewModel::class.java)
    }

    override fun initViews() {
        binding!!.viewModel = viewModel

        summaryAdapter = BindingListAdapter(R.layout.item_itu_confirmation)

        val ituModel = TopUpStateHolder.ituModel

        // Set before the rows are built so the bound layout shows the model's status and the
        // txnDate formatted as LANG_DATE_LONG_YEAR_TIME.
        viewModel.txnStatusLiveData.value = ituModel.txnStatus
        viewModel.dateLiveData.value =
            CommonUtils.formatMillis(ituModel.txnDate, DateFormatType.LANG_DATE_LONG_YEAR_TIME)

        // items is a field, so without this clear a second initViews on the same instance would
        // append a duplicate set of rows.
        items.clear()

        // A recent-beneficiary number is shown as stored; otherwise the dial code, a space and the
        // formatted payee MSISDN are joined.
        val mobileNumber =
            if (ituModel.isRecentBenfFlow) ituModel.recipientNumber
            else "${ituModel.countryDialCode} ${CommonUtils.formatCardNumber(ituModel.payeeMsisdn)}"
        val paidHeader: String = if (CommonUtils.isScheduledTopUp)
            getString(R.string.txt_scheduled_amount_to_pay)
        else
            getString(R.string.amount_paid)
        // The shown figure adds the fee to the payable amount, while amount keeps the payable
        // amount alone: payable "10" and fee "0.5" give 10.5, which is then grouped for display; a
        // string that does not parse as a number throws NumberFormatException, and a null from the
        // formatter shows "0".
        items.add(
            ItuReviewAndConfirmationUiData(
                heading = paidHeader,
                subHeading = CommonUtils.formatAmountWithGrouping(
                    (ituModel.payableAmount.toDouble() + ituModel.payerFee.toDouble()).toString()
                )
                    ?: "0",
                amount = ituModel.payableAmount
            )
        )
        // unicodeWrap isolates the number's text direction, so the dial code and digits keep their
        // order inside a right-to-left layout.
        items.add(
            ItuReviewAndConfirmationUiData(
                getString(R.string.mobile_number),
                bidiFormatter.unicodeWrap(mobileNumber)
            )
        )

        if (CommonUtils.isScheduledTopUp) {
            items.add(
                ItuReviewAndConfirmationUiData(
                    getString(R.string.txt_occuring),
                    ituModel.schedulePayData.getOccurringText()
                )
            )
            var date = ""
            // A next payment date without a space leaves this row empty; otherwise the first token
            // must parse as an Int and at least three tokens must exist, or the lines below throw;
            // "2 A B" becomes "2", the suffix for 2, then " of A B".
            if (ituModel.schedulePayData.getNextPaymentDate().contains(" ")) {
                val dateArray = ituModel.schedulePayData.getNextPaymentDate().split(" ")
                date =
                    "${dateArray[0]}${CommonUtils.getDayOfMonthSuffix(dateArray[0].toInt())} of ${dateArray[1]} ${dateArray[2]}"
            }
            items.add(ItuReviewAndConfirmationUiData(getString(R.string.txt_next_payment), date))
        } else {
            items.add(
                ItuReviewAndConfirmationUiData(
                    getString(R.string.transaction_id),
                    ituModel.txnId
                )
            )
        }

        summaryAdapter?.setItems(items)

        binding!!.recyclerView.addItemDecoration(RecyclerDividerDecoration(requireContext()))
        binding!!.recyclerView.adapter = summaryAdapter
        // The share and auto-pay taps go to the handlers written for them (share the receipt text;
        // open the auto-pay calendar).
        binding!!.llItuShare.setDebouncedClick(TopUpConfirmationShareLambda(this))
        binding!!.llItuSetAutoPay.setDebouncedClick(ConfirmationCalendarNavigation(this))
    }
}
