/*
 * Runs the first step of creating a virtual card: it marks the flow as card creation, resets the
 * shared card record and collects an upper-case card name. Setting CommonUtils.flowType to
 * "createCard" is what lets VirtualCardActivity's back handling pop from the amount screen back
 * here instead of closing. The submit tap goes through a debounced action, and the issue-card
 * reply reaches IssueCardResponseHandler through the view model's issueNewVcResult.
 */
package qa.ooredoo.omm.ui.virtualcard

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.text.InputFilter
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.databinding.InputFieldBinding5
import app.databinding.ToolbarBinding5
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.payments.InputWatcher
import qa.ooredoo.omm.ui.urbanpoint.fragment.FunctionWrapper
import qa.ooredoo.omm.ui.virtualcard.viewmodel.VirtualCardViewModel
import transaction.TransactionStateHolder
import app.util.CommonUtils

class VirtualCardNameFragment : BaseBottomSheetFragment<InputFieldBinding5, VirtualCardViewModel>() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    override fun createViewModel(): BaseViewModel =
        ViewModelProvider(
            this,
            viewModelFactory
        )[VirtualCardViewModel::class.java]
    override fun getLayoutId(): Int = R.layout.fragment_virtual_card_name

    override fun initViews() {
        // This is set each time the view is built, so it overrides any flow type left by the
        // detail or unload screens.
        CommonUtils.flowType = "createCard"
        CommonUtils.titleVisibility = View.GONE
        binding.lifecycleOwner = viewLifecycleOwner

        val parentActivity = activity as VirtualCardActivity
        // The close icon fits here because back on this screen finishes the activity instead of
        // popping a fragment.
        parentActivity.supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)
        ((activity as VirtualCardActivity).binding as ToolbarBinding5).titleText.text = ""
        // Clear the shared card state in place for a new card
        val cardInfo = TransactionStateHolder.cardInfo
        // Every card field is reset, so values from a card opened earlier do not carry into the
        // new one. Fees reset to "0" rather than to blank.
        cardInfo.cardName = ""
        cardInfo.idPi = ""
        cardInfo.minAmount = 0L
        cardInfo.maxAmount = 0L
        cardInfo.txnId = ""
        cardInfo.loadAmount = ""
        cardInfo.fees = "0"
        cardInfo.totalAmount = ""
        cardInfo.cardBalance = ""
        cardInfo.isActive = false
        cardInfo.cardStatus = ""
        cardInfo.cardNumber = ""
        cardInfo.cardExpiry = ""
        cardInfo.isCompleted = false
        CommonUtils.setButtonEnabledState(binding.btnSubmitCardName, false)
        // Appending keeps the layout's own filters while forcing letters to upper case.
        binding.edtVirtualCardName.filters = binding.edtVirtualCardName.filters + InputFilter.AllCaps()
        binding.edtVirtualCardName.addTextChangedListener(InputWatcher(InputWatcher.KIND_VIRTUAL_NAME, this))
        setDebouncedClick(this, binding.btnSubmitCardName, SubmitCardNameAction(this))
        viewModel.issueNewVcResult.value.observe(viewLifecycleOwner, FunctionWrapper(8, IssueCardResponseHandler(this)))
    }

    override fun onResume() {
        super.onResume()
        CommonUtils.showKeyboard(
            requireActivity(),
            binding.edtVirtualCardName
        )
        // The keyboard opens again on every resume, not only the first time the screen is shown.
        viewModel.checkPayeeInfo("view", getAnalyticsKey(""), "")
    }
}
