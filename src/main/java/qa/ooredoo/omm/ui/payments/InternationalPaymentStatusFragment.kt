/*
 * Shows the result of an international payment in a bottom sheet: initViews reads a PaymentData
 * from the arguments, turns it into label/value rows for a recycler view, and sets the status
 * icon, texts, badge colour and share visibility from its status. onViewCreated attaches a menu
 * provider tied to the view lifecycle and a debounced click handler on the share area. paymentData
 * starts as an empty PaymentData and is replaced only when the arguments carry one under
 * "shahryBillData", so every row and text below is built from whichever object is current when
 * initViews runs.
 */
package qa.ooredoo.omm.ui.payments

import android.os.Bundle
import android.text.BidiFormatter
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener
import app.databinding.BaseTransferStatusBinding
import app.compat.getSerializableCompat
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import app.model.PaymentData
import app.model.PaymentProductItem
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import app.util.CommonUtils
import app.util.PromoConstants
import app.util.RecyclerDividerDecoration

class InternationalPaymentStatusFragment :
    BaseBottomSheetFragment<BaseTransferStatusBinding, PaymentViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Row list handed to the adapter; initViews clears it before adding rows, so running initViews
     * again does not duplicate them.
     */
    private val items = ArrayList<PaymentProductItem>()
    /**
     * Wraps the account or card value so its digit groups keep their order inside right-to-left
     * text.
     */
    private val bidiFormatter = BidiFormatter.getInstance()
    /**
     * Left at its empty default when the arguments are missing or hold nothing under
     * "shahryBillData", in which case the rows show default values.
     */
    var paymentData: PaymentData = PaymentData()

    override fun getLayoutId() = R.layout.fragment_payment_status_auto_pay

    override fun createViewModel() =
        ViewModelProvider(this, viewModelFactory)[PaymentViewModel::class.java]

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this sheet logs another "view" event.
        viewModel.logEvent("view", getAnalyticsKey(""), "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing viewLifecycleOwner removes the menu provider when the view is destroyed, so a
        // recreated view does not stack a second provider.
        requireActivity().addMenuProvider(InternationalPaymentStatusFragmentMenu(this), viewLifecycleOwner)
        setDebouncedClickListener(binding.llayShare, SubWalletsCallback(this))
    }

    override fun initViews() {
        // Sets the shared screen name first; any code reading PromoConstants.screenName while this
        // sheet is shown sees this value.
        PromoConstants.screenName = "international_payment_status"
        (requireActivity() as InternationalPaymentActivity).hideToolbarTitle()
        (requireActivity() as AppCompatActivity).supportActionBar!!.apply {
            title = ""
            setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)
        }
        with(binding) {
            if (arguments != null) {
                if (arguments?.getSerializableCompat("shahryBillData", PaymentData::class.java) != null) {
                    paymentData =
                        (requireArguments().getSerializableCompat("shahryBillData", PaymentData::class.java) as PaymentData)
                }
                // The transaction date is set only when arguments exist; otherwise the text view
                // keeps whatever the layout gives it.
                val txnDate = CommonUtils.formatDateTime(paymentData.txnDate)
                textViewTransactionDate.text = txnDate
            }
            adapter = BindingListAdapter(R.layout.item_payment_status_international)
            items.clear()

            // The amount row is the only one built with the extra spare values and the "yes" flag;
            // every later row passes just a label and a value.
            items.add(
                PaymentProductItem(
                    resources.getString((R.string.amount_paid)),
                    paymentData.subHeading,
                    paymentData.sparevalue,
                    paymentData.sparevalue1,
                    paymentData.sparevalue2,
                    "yes"
                )
            )
            // For "VARIABLE" top-ups the label is only the first field's label; otherwise the
            // operator name is put in front of it, so operator "X" and label "Number" give "X
            // Number".
            val operator = if (paymentData.topupType == "VARIABLE")
                paymentData.fieldList?.get(0)?.label ?: ""
            else
                "${paymentData.operatorName} ${paymentData.fieldList?.get(0)?.label ?: ""}"
            // Looks up the entered value in fieldData by the first field's id; a null map, id or
            // value each ends as an empty string.
            val operatorValue =
                paymentData.fieldData?.get(
                    paymentData.fieldList?.get(0)?.id ?: ""
                )
                    .orEmpty()
            // PRN values are grouped as a card number, others as a plain digit group.
            val formattedOperatorValue = if (paymentData.isPrn)
                CommonUtils.formatCardNumber(operatorValue)
            else
                CommonUtils.formatDigitsGroup(operatorValue)

            items.add(
                PaymentProductItem(
                    operator,
                    bidiFormatter.unicodeWrap(formattedOperatorValue),
                )
            )
            // A reference number row appears only for statement-inquiry payments that are not PRN.
            if (paymentData.isInvokeStmtInquiry && !paymentData.isPrn) {
                items.add(
                    PaymentProductItem(
                        resources.getString(R.string.txt_reference_number),
                        paymentData.referenceNumber.orEmpty()
                    )
                )
            }
            if (paymentData.isPrn) {
                // The due-date row is added only for PRN payments whose DUE_DATE is present and
                // non-empty.
                if (paymentData.fieldData?.containsKey("DUE_DATE") == true
                    && (paymentData.fieldData?.get("DUE_DATE")?.length ?: 0) > 0
                ) {
                    items.add(
                        PaymentProductItem(
                            resources.getString(R.string.txt_due_date),
                            paymentData.fieldData?.get("DUE_DATE").orEmpty().let {
                                // Turns a full month name plus year into the three-letter month
                                // plus year; a value not in the "MMMM yyyy" pattern makes parse
                                // throw ParseException.
                                return@let if (it.isNotEmpty()) SimpleDateFormat("MMM yyyy", Locale.ENGLISH)
                                    .format(
                                        SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).parse(it)!!
                                    ) else ""
                            }
                        )
                    )
                }
            }
            // The paid-month row is for multi-variable, non-PRN payments and needs both FROM_DATE
            // and TO_DATE to be non-empty.
            if (paymentData.isMultiVariableProductsOpe && !paymentData.isPrn) {
                val fromDate = paymentData.fieldData?.get("FROM_DATE").orEmpty()
                val toDate = paymentData.fieldData?.get("TO_DATE").orEmpty()
                if (fromDate.isNotEmpty() && toDate.isNotEmpty()) {
                    // With more than one contribution month the value is a from/to range of the
                    // two reformatted months; with one or none only the FROM_DATE month is shown.
                    items.add(
                        PaymentProductItem(
                            resources.getString(R.string.txt_paid_month),
                            if (paymentData.contributionMonths > 1)
                                String.format(
                                    getString(R.string.txt_paid_from_to_month),
                                    SimpleDateFormat("MMM yyyy", Locale.ENGLISH).format(SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).parse(fromDate)!!),
                                    SimpleDateFormat("MMM yyyy", Locale.ENGLISH).format(SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).parse(toDate)!!)
                                )
                            else
                                if (fromDate.isNotEmpty()) SimpleDateFormat(
                                    "MMM yyyy",
                                    Locale.ENGLISH
                                ).format(
                                    SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).parse(fromDate)!!
                                ) else ""
                        )
                    )
                }
            }
            // The transaction ID row is always added last, after any optional rows.
            items.add(
                PaymentProductItem(
                    resources.getString(R.string.transaction_id),
                    paymentData.txnId.orEmpty()
                )
            )
            adapter?.setItems(items)
            // An empty click listener, so tapping a row does nothing.
            adapter?.itemClickListener = OnPositionClickListener { _, _ -> }
            recyclerViewRecentTransactions.adapter = adapter
            val itemDecor = RecyclerDividerDecoration(requireContext())
            recyclerViewRecentTransactions.addItemDecoration(itemDecor)
            // Sharing is visible by default and hidden only in the failed branch below.
            llayShare.visibility = View.VISIBLE

            // Multi-variable and PRN payments are titled by product name, all others by operator
            // name.
            val operatorName = if (paymentData.isMultiVariableProductsOpe || paymentData.isPrn)
                String.format(getString(R.string.txt_operator_payment), paymentData.productName)
            else
                String.format(getString(R.string.txt_operator_payment), paymentData.operatorName)
            textInternationalOperatorName.text = operatorName
            // Status is compared ignoring case, so "completed" also matches; a null or any other
            // value falls through to the in-progress branch.
            if ("Completed".equals(paymentData.status, true)) {
                imageViewStatus.setImageResource(R.drawable.ic_done)
                textViewBodyText.text =
                    resources.getString(R.string.status_desc_international)
                        .let { String.format(it, paymentData.operatorName) }
                textViewFailureText.text =
                    String.format(
                        getString(R.string.international_payment_is_paid),
                        paymentData.operatorName
                    )
                textViewStatus.text = resources.getString(R.string.paid)
                textViewStatus.backgroundTintList =
                    requireContext().getColorStateList(R.color.dark_pastel_green)
            } else if ("Failed".equals(paymentData.status, true)) {
                // A failure shows the rejected icon, a generic failure message and the operator
                // name with the word for failed.
                imageViewStatus.setImageResource(R.drawable.ic_rejected)
                textViewBodyText.text =
                    resources.getString(R.string.cashout_voucher_create_failed_msg)
                textViewFailureText.text = String.format(
                    getString(R.string.international_paid),
                    paymentData.operatorName,
                    resources.getString(R.string.failed)
                )
                textViewStatus.text = resources.getString(R.string.failed)
                textViewStatus.backgroundTintList =
                    requireContext().getColorStateList(R.color.red)
                // Hides sharing, since there is no completed payment to share.
                binding.llayShare.visibility = View.GONE
            } else {
                // The in-progress case reuses the done icon; only the texts and the bluish badge
                // set it apart from a completed payment.
                imageViewStatus.setImageResource(R.drawable.ic_done)
                textViewBodyText.text =
                    resources.getString(R.string.txt_inprogress_intl_topup)
                textViewFailureText.text =
                    "${paymentData.operatorName} ${getString(R.string.internation_in_process)}"
                textViewStatus.text = resources.getString(R.string.txt_in_progress)
                textViewStatus.backgroundTintList =
                    requireContext().getColorStateList(R.color.bluish)
            }
        }
    }
}
