/*
 * Shows the review sheet of an international top-up. It reads the shared TopUpStateHolder and
 * CommonUtils flags, turns them into review rows for a RecyclerView, and wires the confirm and
 * edit buttons and the authorisation and status replies to their handlers. The view model is the
 * activity-scoped InternationalTopUpViewModel, so this sheet shares state with the other top-up
 * steps. Rows always come in the same order: recipient, payment, product, and then occurrence and
 * next payment, which are added only when the estimated-payment flag is on.
 */
package qa.ooredoo.omm.ui.internationaltopup.fragment

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.text.BidiFormatter
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.databinding.InternationalTopupBinding3 as FragmentInternationalTopUpReviewBinding
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.internationaltopup.viewmodel.InternationalTopUpViewModel
import app.topup.ItuReviewAndConfirmationUiData
import app.topup.TopUpStateHolder
import app.util.CommonUtils
import app.util.RecyclerDividerDecoration

class InternationalTopUpReviewFragment : BaseBottomSheetFragment<FragmentInternationalTopUpReviewBinding, InternationalTopUpViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    var reviewAdapter: BindingListAdapter? = null
    /**
     * Backing list for reviewAdapter. initViews rebuilds it and hands it to the adapter.
     */
    val items = arrayListOf<ItuReviewAndConfirmationUiData>()
    override fun getLayoutId(): Int {
        return R.layout.fragment_international_top_up_review
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackEvent("view", getAnalyticsKey(""), "")
    }

    override fun createViewModel(): BaseViewModel {
        // activityViewModels scopes the view model to the hosting activity, so this sheet gets the
        // same instance and live data as the earlier steps. The lateinit factory must be injected
        // before this delegate is first read, or the read throws.
        val viewModel: InternationalTopUpViewModel by activityViewModels {
            viewModelFactory
        }
        return viewModel
    }

    /**
     * Wraps the recipient line so that numbers and text of opposite directions keep their order in
     * either layout direction.
     */
    val bidiFormatter: BidiFormatter = BidiFormatter.getInstance()

    override fun initViews() {
        binding.viewModel = viewModel
        // The progress bar stays up while the rows are built and is hidden again below once the
        // adapter has them.
        viewModel.showProgressBar(true, false)
        reviewAdapter = BindingListAdapter(R.layout.item_itu_review)

        // Clearing first keeps a second call from appending another full set of rows to the same
        // list.
        items.clear()

        var mobNumName = ""
        var userNumber = ""
        var mCountryCode = ""
        val isRecipientFlow = TopUpStateHolder.recipientFlow

        // In the recipient flow, the row shows the recent country name and code with the recipient
        // number. Otherwise it shows the payee's id number and country code with the recipient
        // name and the formatted payee number.
        mobNumName =
            if (isRecipientFlow) {
                userNumber = TopUpStateHolder.recentCountryName
                mCountryCode = TopUpStateHolder.recentCountryCode
                TopUpStateHolder.recipientNumber
            } else {
                userNumber = TopUpStateHolder.payeeIdNumber
                mCountryCode = TopUpStateHolder.payeeCountryCode
                TopUpStateHolder.recipientName + " " +
                    CommonUtils.formatCardNumber(TopUpStateHolder.payeeMsisdn)
            }

        val data1 = ItuReviewAndConfirmationUiData(
            heading = String.format(
                getString(R.string.accc_id_number),
                userNumber
            ),
            subHeading = bidiFormatter.unicodeWrap(mobNumName),
            isImageViewDisplay = true,
            isDataBundleFlow = (TopUpStateHolder.internationalTopUpType == "Bundle"),
            countryCode = mCountryCode,
            logoURL = TopUpStateHolder.logosUrl
        )

        items.add(data1)

        val heading2 =
            getString(if (CommonUtils.estimatedPaymentFlag) R.string.txt_estimated_payment_in_qar
            else R.string.you_will_pay)
        val subHeading2 = CommonUtils.formatAmountWithGrouping(
            (TopUpStateHolder.payableAmount.toDouble() + TopUpStateHolder.payerFee.toDouble()).toString()
        ) ?: "0"
        val amount2 = CommonUtils.formatAmountWithGrouping(TopUpStateHolder.payableAmount) ?: "0"
        val fee = CommonUtils.formatAmountWithGrouping(TopUpStateHolder.payerFee) ?: "0"
        val data2 = ItuReviewAndConfirmationUiData(
            heading = heading2,
            subHeading = subHeading2,
            amount = amount2,
            fee = fee
        )
        items.add(data2)

        // Only the exact type "Airtime" fills the product-name template. Any other type, such as
        // "Bundle", shows the product description instead, and both rows carry the validity.
        if (TopUpStateHolder.internationalTopUpType == "Airtime") {
            val heading4 = getString(R.string.txt_you_will_get)
            val subHeading4 = String.format(
                getString(R.string.txt_atu_prod_name),
                TopUpStateHolder.productName
            )
            val data4 = ItuReviewAndConfirmationUiData(
                heading = heading4,
                subHeading = subHeading4,
                validity = TopUpStateHolder.validity
            )
            items.add(data4)
        } else {
            val heading4 = getString(R.string.txt_you_will_get)
            val subHeading4 = TopUpStateHolder.productDescription
            val data4 = ItuReviewAndConfirmationUiData(
                heading = heading4,
                subHeading = subHeading4,
                validity = TopUpStateHolder.validity
            )
            items.add(data4)
        }

        if (CommonUtils.estimatedPaymentFlag) {
            val heading3 = getString(R.string.txt_occuring)
            val subHeading3 = TopUpStateHolder.schedulePayData.occurrenceMsg
            val data3 = ItuReviewAndConfirmationUiData(heading = heading3, subHeading = subHeading3)
            items.add(data3)
            // The payment date is split on spaces and needs at least three parts, the first of
            // them numeric. For a first part of 5, the text is 5, its suffix from
            // getDayOfMonthSuffix, " of ", the second part, a space and the third part. A date
            // with no space gives an empty line.
            val subHeading5 = if (TopUpStateHolder.schedulePayData.paymentDate.contains(" ")) {
                val successDateTimefixed =
                    TopUpStateHolder.schedulePayData.paymentDate.split(" ")[0]
                val successDateMonthfixed =
                    TopUpStateHolder.schedulePayData.paymentDate.split(" ")[1]
                val sfix = TopUpStateHolder.schedulePayData.paymentDate.split(" ")[2]
                successDateTimefixed + CommonUtils.getDayOfMonthSuffix(successDateTimefixed.toInt()) + " of $successDateMonthfixed " + sfix
            } else {
                "";
            }

            val heading5 = getString(R.string.txt_next_payment)
            val data5 = ItuReviewAndConfirmationUiData(
                heading = heading5, subHeading = subHeading5
            )
            items.add(data5)
        }
        reviewAdapter?.setItems(items)
        viewModel.showProgressBar(false, false)
        binding.itemsList.addItemDecoration(RecyclerDividerDecoration(requireContext()))
        binding.itemsList.adapter = reviewAdapter

        // The confirm tap, the edit tap, the authorisation reply and the transaction status go to
        // the handlers written for this sheet (OTP step or direct authorisation; back to the home
        // step in edit mode; a delayed status check on success; the confirmation step).
        BaseBottomSheetFragment.setDebouncedClick(this, binding.btnItuMakeTransfer, ReviewSubmitClick(this))
        BaseBottomSheetFragment.setDebouncedClick(this, binding.tvItuEdit, EditFlowHomeNavigation(this))
        viewModel.transactionPreAuthLiveData.observe(viewLifecycleOwner, ReviewPreAuthObserver(this, viewModel)::invoke)
        viewModel.txnStatusLiveData.observe(viewLifecycleOwner, TxnStatusObserver(this, viewModel)::invoke)


    }
}
