/*
 * Backs the bank-transfer sender form, a bottom sheet sharing the activity-scoped
 * SendMoneyInternationalViewModel3 with the recipient screens. initViews binds the layout, marks
 * the shared view model as working on the sender, and attaches ten AmlIrBankSenderObserver
 * instances, differing only by kind, to its live data. Drop-down picks go to the view model and
 * contact picks go to ReceiverCallbackAdapter. validateField checks one field at a time.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.content.Intent
import app.databinding.SendMoneyInternationalBinding3
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.common.SpacingTextWatcher as MobileNumberTextWatcher
import util.LogUtil

class AmlIrBankSenderFragment : BaseBottomSheetFragment<SendMoneyInternationalBinding3, SendMoneyInternationalViewModel3>() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    var isBankRequired = false
    var senderList = ArrayList<CommonKeyValue>()
    var noSelectionText = ""
    var defaultCountryCode = "QAT"
    /**
     * Built at construction like the other fields, before the view exists.
     */
    val selectedPobLauncher = createResultLauncher(this::selectedPOBHandler)

    override fun getLayoutId() = R.layout.fragment_aml_bank_sender
    override fun onResume() {
        super.onResume()
        viewModel.logScreenEvent("view", getAnalyticsKey(""), "")
    }

    override fun createViewModel(): SendMoneyInternationalViewModel3 =
        ViewModelProvider(requireActivity(), viewModelFactory)[SendMoneyInternationalViewModel3::class.java]

    override fun initViews() {
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        noSelectionText = requireContext().getString(R.string.txt_no_selection)
        viewModel.pageTitle.setValue(getString(R.string.add_information_req))
        // Unlike the recipient sheets this does not reset selectedIndex, so a selection left in
        // the shared view model stays in place.
        viewModel.isSender = true
        val textWatcher = MobileNumberTextWatcher(binding.etMobileNumber)
        binding.etMobileNumber.addTextChangedListener(textWatcher)
        viewModel.run {
            additionalInfoLive.observe(viewLifecycleOwner, onNameChanged)
            stateProvinces.observe(viewLifecycleOwner, onBankChanged)
            placeOfBirthSearch.observe(viewLifecycleOwner, onCountryChanged)
            // The source of funds comes from a getter call rather than a property; it is called
            // once per initViews, and the LiveData it returns is the one observed.
            getSourceOfFundsLive().observe(viewLifecycleOwner, onBranchChanged)
            additionalContinueClick.observe(viewLifecycleOwner, onCityChanged)
            senderFirstName.observe(viewLifecycleOwner, onPhoneChanged)
            senderLastName.observe(viewLifecycleOwner, onFieldChanged)
            senderNationalityLive.observe(viewLifecycleOwner, onIdChanged)
            amountLive.observe(viewLifecycleOwner, onAccountChanged)
            // All observers are bound to viewLifecycleOwner and removed with the view, so
            // re-running initViews after the view is recreated does not double them.
            busyLive.observe(viewLifecycleOwner, onAddressChanged)
        }
    }

    /**
     * Initialized at construction, so they exist before initViews reads them; kinds run from 0 to
     * 9.
     */
    private val onNameChanged = AmlIrBankSenderObserver(this, 0)
    private val onBranchChanged = AmlIrBankSenderObserver(this, 1)
    private val onBankChanged = AmlIrBankSenderObserver(this, 2)
    private val onCountryChanged = AmlIrBankSenderObserver(this, 3)
    private val onCityChanged = AmlIrBankSenderObserver(this, 4)
    private val onAddressChanged = AmlIrBankSenderObserver(this, 5)
    private val onPhoneChanged = AmlIrBankSenderObserver(this, 6)
    private val onFieldChanged = AmlIrBankSenderObserver(this, 7)
    private val onIdChanged = AmlIrBankSenderObserver(this, 8)
    private val onAccountChanged = AmlIrBankSenderObserver(this, 9)

    private fun selectedPOBHandler(intent: Intent) {
    }

    /** The picked entry of a drop-down sheet, stored by the view model under the sheet's screen type. */
    fun listenerForDropDown(item: CommonKeyValue) {
        viewModel.setSelectedItem(item)
    }

    fun validateField(text: String, nameField: String, accountLength: String, fieldControl: TextInputLayout) {
        // Only isBankRequired gates the check. Example: with it true, text "" yields the "is
        // required" message with nameField in it, and text that LogUtil.isValid rejects for
        // accountLength yields the account error. With it false, every text passes.
        val message = if (isBankRequired ) {
            if (text.isEmpty()) {
                String.format(getString(R.string.txt_is_required), nameField)
            } else {
                if (LogUtil.isValid(
                        accountLength,
                        text
                    )
                ) "" else String.format(getString(R.string.enter_accc_id_payment_error), nameField)
            }
        } else ""

        fieldControl.error = message
        // The error slot is enabled only while there is a message to show.
        fieldControl.isErrorEnabled = message.isNotEmpty()
    }

    /** The contact picked for this screen (the login ClickDispatcher opens the picker): the merged ReceiverCallbackAdapter's kind 28. */
    fun listenerContactPicked(data: android.content.Intent?) {
        qa.ooredoo.omm.ui.payments.ReceiverCallbackAdapter(1, this, AmlIrBankSenderFragment::class.java, "listenerContactPicked", "listenerContactPicked(Landroid/content/Intent;)V", 0, 28).invoke(data)
    }
}
