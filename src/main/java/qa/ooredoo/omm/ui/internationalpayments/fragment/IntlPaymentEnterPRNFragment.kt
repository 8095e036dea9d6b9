package qa.ooredoo.omm.ui.internationalpayments.fragment

import androidx.lifecycle.ViewModelProvider
import app.data.model.CountryListProvider
import app.data.model.IntlPaymentsData
import app.databinding.InputFieldBinding4
import app.util.CommonUtils
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.setDebouncedClick
import qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter
import qa.ooredoo.omm.ui.internationalpayments.viewmodel.InternationalPaymentsViewModel

/**
 * The international payments flow's PRN step (intlPaymentsEnterPrnFragment), written from its callers: the
 * provider or review screen opens it for a PRN product, the injection component gives it its factory, the
 * merged field watcher's INTL_PAYMENT_PRN kind checks the number ([PrnFieldWatcher]) and enables submit, and
 * [PrnInquiryResultHandler] takes the statement inquiry's answer for the number into [paymentDetails] and goes
 * on to the details screen.
 */
class IntlPaymentEnterPRNFragment :
    BaseBottomSheetFragment<InputFieldBinding4, InternationalPaymentsViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    var paymentDetails: IntlPaymentsData? = null

    override fun getLayoutId(): Int = R.layout.fragment_intl_payments_enter_prn

    /** Activity-scoped, like the flow's other screens, so the statement inquiry's answer reaches this screen. */
    override fun createViewModel(): InternationalPaymentsViewModel =
        ViewModelProvider(requireActivity(), viewModelFactory)[InternationalPaymentsViewModel::class.java]

    override fun onResume() {
        super.onResume()
        viewModel.logEvent("view", getAnalyticsKey(""), "")
    }

    override fun initViews() {
        paymentDetails = CountryListProvider.paymentDetails

        CommonUtils.setButtonEnabledState(binding.submitButton, false)
        binding.inputEdit.addTextChangedListener(PrnFieldWatcher(this))

        // The statement inquiry for the entered PRN, for the product the provider screen chose (its skuid and
        // pastDue); an unknown PRN (20400) gets the PRN message from the view model.
        binding.submitButton.setDebouncedClick {
            val details = paymentDetails ?: CountryListProvider.paymentDetails
            viewModel.requestStatementInquiry(
                details.skuid,
                binding.inputEdit.text.toString(),
                details.pastDue ?: false,
                requireActivity(),
                isPrnFlow = true
            )
        }

        viewModel.statementInquiryLiveData.observe(viewLifecycleOwner, ObserverAdapter(14, PrnInquiryResultHandler(this)))
    }
}
