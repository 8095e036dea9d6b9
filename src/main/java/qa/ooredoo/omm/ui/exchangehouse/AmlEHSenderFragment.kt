package qa.ooredoo.omm.ui.exchangehouse

import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.databinding.TransferFormBinding
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalViewModel3

/**
 * Bottom sheet for the sender step. Its view model is shared with the recipient step, so
 * isSenderFlow must be set here before the observers run.
 */
class AmlEHSenderFragment : BaseBottomSheetFragment<TransferFormBinding, SendMoneyInternationalViewModel3>() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var noSelectionText = ""

    // The observers written for this sheet: the sender info reply, the drop-down list sheet and the submit click (as the IR sender sheets).
    private val statusObserver = AmlEHSenderObserver(this)

    private val selectionObserver = AmlEHSenderObserver2(this)

    private val messageObserver = AmlEHSenderObserver3(this)


    /**
     * Logged on every resume.
     */
    override fun onResume() {
        super.onResume()
        (viewModel as SendMoneyInternationalViewModel3).logScreenEvent(
            "view",
            getAnalyticsKey(""),
            "",
        )
    }

    override fun getLayoutId() = R.layout.fragment_eh_txn_aml_sender

    /**
     * The text typed on the "Other" sheet (ExchangeHouseCallbackAdapter's case 0 opens it): an
     * "Other" entry carrying the text, or no selection when nothing was typed, handed to the view
     * model as the picked row (as the IR sender screen's sheet does).
     */
    /** The picked entry of a drop-down sheet, stored by the view model under the sheet's screen type (as the IR sender sheets). */
    fun listenerForDropDown(item: CommonKeyValue) {
        (viewModel as SendMoneyInternationalViewModel3).setSelectedItem(item)
    }

    fun listenerEditText(text: String) {
        val item = if (text.isNotEmpty()) CommonKeyValue("Other", text, "", value5 = false)
        else CommonKeyValue(noSelectionText, noSelectionText, "", value5 = false)
        (viewModel as SendMoneyInternationalViewModel3).onDropdownItemSelected(item)
    }




    override fun createViewModel(): SendMoneyInternationalViewModel3 {
        // Scoped to the activity so the flow's fragments share one view model
        val viewModelProvider =
            ViewModelProvider(requireActivity(), factory = viewModelFactory)
        return viewModelProvider[SendMoneyInternationalViewModel3::class.java]
    }


    override fun initViews() {
        (binding as TransferFormBinding).viewModel = viewModel as SendMoneyInternationalViewModel3
        (binding as TransferFormBinding).lifecycleOwner = viewLifecycleOwner
        noSelectionText = requireContext().getString(R.string.txt_no_selection)
        (viewModel as SendMoneyInternationalViewModel3).pageTitle.value = getString(R.string.add_information_req)
        (viewModel as SendMoneyInternationalViewModel3).isSenderFlow = true
        (viewModel as SendMoneyInternationalViewModel3).additionalInfoLive.observe(
            viewLifecycleOwner,
            statusObserver,
        )
        (viewModel as SendMoneyInternationalViewModel3).getSourceOfFundsLive().observe(
            viewLifecycleOwner,
            selectionObserver,
        )
        (viewModel as SendMoneyInternationalViewModel3).additionalContinueClick.observe(
            viewLifecycleOwner,
            messageObserver,
        )
    }

}
