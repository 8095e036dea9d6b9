/*
 * Shows the outcome of a top-up as a bottom sheet. initViews reads a TopupRevampModel from the
 * fragment arguments, copies some of its fields into the activity-scoped TopUpRevampViewModel, and
 * lists the amount paid, mobile number and transaction id through a BindingListAdapter. The share
 * buttons send a screenshot with the model's share text, or post a red error when that text is
 * empty. For HALA_TOPUP, set-pay actions replace the plain share button. The set-pay button logs
 * success or failure and either navigates through QuickPayClickHandler or reports an error.
 */
package qa.ooredoo.omm.ui.topuprevamp

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.text.BidiFormatter
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.compat.IntentExtras as BundleExtras
import app.databinding.TopUpReviewBinding
import app.dispatch.concatStrings
import app.model3.CommonConfirmationListData
import app.topup2.TopupRevampModel
import app.util.CommonUtils
import app.util.DateFormatType
import app.util.RecyclerDividerDecoration
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.valtetec.MenuActionHandler

class TopUpRevampConfirmFragment : BaseBottomSheetFragment<TopUpReviewBinding,
        TopUpRevampViewModel>() {
    override fun getLayoutId(): Int = R.layout.fragment_topup_revamp_confirm

    /**
     * Scoped to the host activity, so this returns the same TopUpRevampViewModel instance the
     * activity obtains from its own provider.
     */
    override fun createViewModel(): BaseViewModel =
        ViewModelProvider(requireActivity(), viewModelFactory)[TopUpRevampViewModel::class.java]


    override fun onResume() {
        super.onResume()
        // topUpModel is the default model until initViews assigns the parsed argument; a missing
        // denomination or type gives an empty key.
        viewModel.trackEvent(
            "view",
            getAnalyticsKey(topUpModel.denomination?.topupType ?: ""),
            ""
        )
    }

    private var itemAdapter: BindingListAdapter? = null
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Reused across calls to initViews and cleared before it is refilled, so the rows are not
     * duplicated.
     */
    private val items = ArrayList<CommonConfirmationListData>()

    private var topUpModel: TopupRevampModel = TopupRevampModel()

    /**
     * Used to wrap the phone number so its digit order holds in right-to-left layouts.
     */
    private val bidiFormatter: BidiFormatter = BidiFormatter.getInstance()

    override fun initViews() {
        (requireActivity() as AppCompatActivity).supportActionBar!!
            .setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)

        requireActivity().addMenuProvider(
            MenuActionHandler(6),
            viewLifecycleOwner
        )

        binding.viewModel = viewModel

        topUpModel =
            arguments?.let {
                BundleExtras.getParcelable(it, "topUpRevampModel", TopupRevampModel::class.java)
            } ?: TopupRevampModel()

        // Copied into a val so the click lambdas below capture this model, not the mutable
        // property.
        val model = topUpModel

        itemAdapter = BindingListAdapter(R.layout.item_common_confirmation)
        binding.reviewList.addItemDecoration(
            RecyclerDividerDecoration(requireContext())
        )
        binding.reviewList.adapter = itemAdapter
        viewModel.apply {
            mobileInput.value=(model.denomination?.topupType)
            amountInput.value=(model.txnStatus)

        // Hala top-ups offer the set-pay actions instead of the plain share button
        if(model.denomination?.topupType=="HALA_TOPUP"){
            binding.apply {
                llTopUpShare.visibility = View.GONE

                llTopUpSetPay.visibility = View.VISIBLE
                llTopUpSetPayShare.visibility = View.VISIBLE
            }
        }

            // Shows the transaction time from txnDate in the long date-and-time format.
            flexiData.value.value =CommonUtils.formatMillis(
                        model.txnDate,
                        DateFormatType.LANG_DATE_LONG_YEAR_TIME
                    )

            // Adds payerFee to the denomination amount, e.g. 50 + 1.5 gives 51.5; if denomination
            // or amount is null the result is null and its string "null" is what gets formatted.
            val amountPaid = model.denomination?.amount?.toDouble()
                ?.plus(model.payerFee.toDouble())

            val formattedAmount =
                CommonUtils.formatAmountWithGrouping(amountPaid.toString())
                    ?: "0"

            // Joins the ISD prefix and payee number into the single number shown in the list.
            val msisdn = concatStrings(
                model.denomination?.isd,
                model.denomination?.payeeMsisdn
            )

            val transactionId = model.txnId

            items.clear()
            items.add(
                CommonConfirmationListData(
                    resources.getString(R.string.txt_amount_paid),
                    formattedAmount,
                    resources.getString(R.string.qar)
                )
            )
            items.add(
                CommonConfirmationListData(
                    resources.getString(R.string.mobile_number),
                    bidiFormatter.unicodeWrap(CommonUtils.formatCardNumber(msisdn))
                )
            )
            items.add(
                CommonConfirmationListData(
                    resources.getString(R.string.transaction_id),
                    transactionId
                )
            )

            // itemAdapter is assigned just above, before this block runs.
            itemAdapter!!.setItems(items)

            setDebouncedClick(
                binding.llTopUpShare,
                {
                    // The error branch runs only when shareText is exactly the empty string.
                    if (model.shareText != "") {
                        CommonUtils.shareScreenshotWithText(
                            requireActivity(),
                            model.shareText,
                            null
                        )
                    } else {
                        uiErrorLiveData.value=UiErrorModel(
                            getString(R.string.txt_share_error),
                            SnackbarType.RED_BAR
                        )
                    }
                }
            )

        }

        // This listener is registered for every top-up type, but the button is visible only for
        // HALA_TOPUP.
        setDebouncedClick(
            binding.llTopUpSetPayShare,
            {
                if (model.shareText != "") {
                    CommonUtils.shareScreenshotWithText(
                        requireActivity(),
                        model.shareText,
                        null
                    )
                } else {
                    viewModel.uiErrorLiveData.value=UiErrorModel(
                        getString(R.string.txt_share_error),
                        SnackbarType.RED_BAR
                    )
                }
            }
        )

        setDebouncedClick(
            binding.llTopUpSetPay,
            {
                // A null payerList counts as empty, but a null denomination makes the safe call
                // yield null, which is not true, so that case goes to the success branch.
                if (model.denomination?.payerList?.isNullOrEmpty() == true) {
                    viewModel.trackEvent(ViewType.CLICK.type, AnalyticsKey.Set_Pay_Failure,"")
                    viewModel.uiErrorLiveData.value=UiErrorModel(
                        getString(R.string.txt_no_set_pay_subscription),
                        SnackbarType.RED_BAR
                    )
                } else {
                    viewModel.trackEvent(ViewType.CLICK.type, AnalyticsKey.Set_Pay_Success,"")
                    with(NavHostFragment.findNavController(this)) {
                        when {
                            // Navigation counts as handled only when top returns true; the review
                            // fragment then becomes the graph's start destination.
                            QuickPayClickHandler().top(
                                popUpToFragmentId = R.id.topUpRevampConfirmFragment,
                                config = model
                            ) -> {
                                graph.setStartDestination(R.id.topUpRevampReviewFragment)
                            }

                            else -> {
                                // A false result from top is shown as a yellow bar, unlike the red
                                // bars used for share and subscription errors.
                                viewModel.uiErrorLiveData.value=UiErrorModel(
                                    getString(R.string.label_quick_pay_error),
                                    SnackbarType.YELLOW_BAR
                                )
                            }
                        }
                    }
                }
            }
        )
    }
}
