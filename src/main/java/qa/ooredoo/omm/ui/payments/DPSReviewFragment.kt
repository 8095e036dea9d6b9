/*
 * Shows a review bottom sheet for a school payment before it is confirmed. onViewCreated copies
 * the PaymentData passed under "shahryBillData" into paymentData, wires the confirm and edit
 * buttons, and observes three view-model streams. It begins one fragment transaction on the
 * activity's manager and hands it to two of those handlers and to the edit navigator. initViews
 * builds two review rows from paymentData: the admission number, and the total with its
 * bill-plus-fee breakdown. It also posts a one-time green snackbar when the shared
 * admission-number-saved flag is set. The host must be a DPSPaymentActivity with a support action
 * bar, since the cast and the !! throw otherwise.
 */
package qa.ooredoo.omm.ui.payments

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.os.Bundle
import android.text.BidiFormatter
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.compat.IntentExtras
import app.databinding.ButtonRecyclerBinding2
import app.model.PaymentProductItem
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener
import qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter
import app.model.PaymentData
import app.util.CommonUtils
import app.util.PromoConstants
import app.util.RecyclerDividerDecoration

class DPSReviewFragment : BaseBottomSheetFragment<ButtonRecyclerBinding2, PaymentViewModel2>() {

    lateinit var viewModelFactory: ViewModelProvider.Factory
    private var adapter7: BindingListAdapter? = null
    private val items = arrayListOf<PaymentProductItem>()
    /**
     * Holds placeholder values until onViewCreated replaces them with the argument's PaymentData,
     * and keeps them when no such argument is present.
     */
    var paymentData = PaymentData(null, -1, -1, null, null, null)
    val bidiFormatter = BidiFormatter.getInstance()

    override fun getLayoutId(): Int = R.layout.fragment_payment_review

    override fun onResume() {
        super.onResume()
        // Logs a view event on every resume, including returns from screens opened over this one.
        viewModel.logEvent("view", getAnalyticsKey(""), "")
    }

    override fun initViews() {
        PromoConstants.currentStep = "dps_payment_review"
        (requireActivity() as DPSPaymentActivity).hideHeader()
        val actionBar = (requireActivity() as AppCompatActivity).getSupportActionBar()!!
        actionBar.setTitle("")
        actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
        binding.footerView.setText(getString(R.string.dps_school_payment))

        // Check if admission number just saved
        if (CommonUtils.admissionNumberSaved) {
            // Reset flag
            CommonUtils.admissionNumberSaved = false
            val uiErrorModel = UiErrorModel(getString(R.string.admission_number_saved), SnackbarType.GREEN_BAR)
            viewModel.uiErrorLiveData.setValue(uiErrorModel)
        }

        adapter7 = BindingListAdapter(R.layout.item_payment_review)
        // Cleared first so a repeated initViews call does not append a second copy of the rows.
        items.clear()
        // Adds bill amount and payer fee exactly as BigDecimal, so bill 100 and fee 2.5 give
        // "102.5". The total is stored back on paymentData and shown in the second row.
        val totalAfterFee = paymentData.billAmount.toBigDecimal().add(paymentData.payerFee.toBigDecimal()).toString()
        paymentData.setTotalAmount(totalAfterFee)
        // The grouped admission number is wrapped with unicodeWrap so its digits keep their order
        // inside right-to-left text. A null card number shows as empty.
        items.add(PaymentProductItem(title = resources.getString(R.string.admission_number), subTitle = bidiFormatter.unicodeWrap(CommonUtils.formatDigitsGroup(paymentData.cardNumber ?: ""))))
        // Together these fields read as the total followed by "(bill QAR + fee QAR fees)", with
        // each amount grouped. The !! calls require formatAmountWithGrouping to return non-null
        // for all three amounts.
        items.add(
            PaymentProductItem(
                title = resources.getString(R.string.you_will_pay),
                subTitle = CommonUtils.formatAmountWithGrouping(totalAfterFee)!!,
                viewTitle2 = resources.getString(R.string.qar),
                viewSubTitle2 = "(",
                viewSubTitle = CommonUtils.formatAmountWithGrouping(paymentData.billAmount)!!,
                pointTitle = "",
                pointTitle2 = resources.getString(R.string.qar),
                separator1 = "+",
                uatTitle = CommonUtils.formatAmountWithGrouping(paymentData.payerFee)!!,
                uatTitle2 = resources.getString(R.string.qar),
                uatSubTitle2 = resources.getString(R.string.fees),
                separator2 = ")"
            ),
        )
        adapter7!!.setItems(items)
        // The listener does nothing, so tapping a review row has no effect.
        adapter7?.itemClickListener = OnPositionClickListener { _, _ -> }
        binding.recyclerView.adapter = adapter7
        binding.recyclerView.addItemDecoration(RecyclerDividerDecoration(requireContext()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only one transaction is begun here, and every handler that takes one receives this same
        // object.
        val fragmentTransaction = requireActivity().getSupportFragmentManager().beginTransaction()
        if (arguments != null) {
            // The let yields true only when the arguments hold a PaymentData. The !! cannot fail
            // here because arguments was checked non-null just above.
            if (arguments?.let { IntentExtras.getSerializable(it, "shahryBillData", PaymentData::class.java) != null }!!) {
                paymentData = IntentExtras.getSerializable(requireArguments(), "shahryBillData", PaymentData::class.java) as PaymentData
            }
        }
        setDebouncedClick(binding.btnConfirm, ReviewConfirmClickListener(this))
        setDebouncedClick(binding.tvEdit, AdmissionNumberNavigator(fragmentTransaction, this))
        // Status updates go to the response handler, share results go to the pre-auth error
        // handler, and account-state updates go to the navigator.
        viewModel.statusStateLiveData.observe(viewLifecycleOwner, ObserverAdapter(4, DpsReviewResponseHandler(this, fragmentTransaction, viewModel)))
        viewModel.shareResultLiveData.observe(viewLifecycleOwner, ObserverAdapter(4, ReviewPreAuthErrorHandler(this)))
        viewModel.accountStateLiveData.observe(viewLifecycleOwner, ObserverAdapter(4, DpsReviewNavigator(fragmentTransaction, this)))
    }

    override fun createViewModel(): PaymentViewModel2 {
        // The view model is scoped to this fragment's own viewModelStore, so the activity and
        // other fragments do not share it. viewModelFactory is lateinit and must be assigned
        // before this runs.
        return ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)[PaymentViewModel2::class.java]
    }


}
