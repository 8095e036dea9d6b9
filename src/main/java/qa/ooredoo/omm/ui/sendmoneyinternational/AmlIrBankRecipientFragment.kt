/*
 * Backs the bank-transfer recipient form of an international transfer, shown as a bottom sheet
 * that shares one activity-scoped SendMoneyInternationalViewModel3 with the other screens.
 * initViews binds the view model to the layout and resets the shared recipient state. It then
 * attaches eleven AmlIrBankRecipientObserver instances, told apart only by an integer kind, to the
 * view model's live data. Drop-down picks go back to the view model and contact picks go to
 * ReceiverCallbackAdapter. validateField turns one field's text into an error on its
 * TextInputLayout.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.databinding.SendMoneyInternationalBinding2
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.common.SpacingTextWatcher as MobileNumberTextWatcher
import util.LogUtil

class AmlIrBankRecipientFragment : BaseBottomSheetFragment<SendMoneyInternationalBinding2, SendMoneyInternationalViewModel3>() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    var isBankRequired = false
    var isAccountRequired = false
    var recipientList = ArrayList<CommonKeyValue>()
    var noSelectionText = ""
    var defaultCountryCode = "QAT"
    /**
     * Created as a property initializer, so the launcher exists from construction, before any view
     * is made.
     */
    val selectedPobLauncher = createResultLauncher(this::selectedPOBHandler)

    override fun getLayoutId() = R.layout.fragment_aml_bank_receipient
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another activity logs a further "view" event.
        viewModel.logScreenEvent("view", getAnalyticsKey(""), "")
    }

    override fun createViewModel(): SendMoneyInternationalViewModel3 =
        ViewModelProvider(requireActivity(), viewModelFactory)[SendMoneyInternationalViewModel3::class.java]

    override fun initViews() {
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        noSelectionText = requireContext().getString(R.string.txt_no_selection)
        viewModel.pageTitle.setValue(getString(R.string.add_information_req))
        // The view model outlives this sheet, so selection and sender state left by an earlier
        // screen are cleared here; -1 means nothing is selected.
        viewModel.selectedIndex = -1
        viewModel.isSender = false
        val textWatcher = MobileNumberTextWatcher(binding.etMobileNumber)
        binding.etMobileNumber.addTextChangedListener(textWatcher)
        viewModel.run {
            // Each observer is tied to viewLifecycleOwner, so LiveData drops it when the view is
            // destroyed and a later initViews does not stack duplicates.
            additionalInfoLive.observe(viewLifecycleOwner, onBankNameChanged)
            selfFlag.observe(viewLifecycleOwner, onBankListChanged)
            stateProvinces.observe(viewLifecycleOwner, onBranchChanged)
            placeOfBirthSearch.observe(viewLifecycleOwner, onAccountTypeChanged)
            remitPurposeLive.observe(viewLifecycleOwner, onCountryChanged)
            additionalContinueClick.observe(viewLifecycleOwner, onCityChanged)
            fatherNameLive.observe(viewLifecycleOwner, onEmailChanged)
            grandFatherNameLive.observe(viewLifecycleOwner, onAddressChanged)
            placeOfBirthLive.observe(viewLifecycleOwner, onNameChanged)
            beneficiaryMobileLive.observe(viewLifecycleOwner, onIdChanged)
            busyLive.observe(viewLifecycleOwner, onBusyChanged)
        }
    }

    /**
     * These are property initializers and run at construction, so they are ready even though they
     * are declared below initViews, which reads them. Each passes this fragment and a distinct
     * kind from 0 to 10.
     */
    private val onBankNameChanged = AmlIrBankRecipientObserver(this, 0)
    private val onNameChanged = AmlIrBankRecipientObserver(this, 1)
    private val onIdChanged = AmlIrBankRecipientObserver(this, 2)
    private val onBankListChanged = AmlIrBankRecipientObserver(this, 3)
    private val onBranchChanged = AmlIrBankRecipientObserver(this, 4)
    private val onAccountTypeChanged = AmlIrBankRecipientObserver(this, 5)
    private val onCountryChanged = AmlIrBankRecipientObserver(this, 6)
    private val onCityChanged = AmlIrBankRecipientObserver(this, 7)
    private val onBusyChanged = AmlIrBankRecipientObserver(this, 8)
    val onEmailChanged = AmlIrBankRecipientObserver(this, 9)
    val onAddressChanged = AmlIrBankRecipientObserver(this, 10)

    private fun selectedPOBHandler(intent: Intent) {
    }

    /** The picked entry of a drop-down sheet, stored by the view model under the sheet's screen type. */
    fun listenerForDropDown(item: CommonKeyValue) {
        viewModel.setSelectedItem(item)
    }

    fun validateField(text: String, nameField: String, accountLength: String, fieldControl: TextInputLayout, adv: Boolean) {
        // With isAccountRequired true and adv false, an empty text gives the "is required" message
        // filled with nameField. A non-empty text gives no message only if LogUtil.isValid accepts
        // it against accountLength. Whenever adv is true or the account is not required, the
        // message is empty and any old error is cleared.
        val message = if (isAccountRequired && !adv) {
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
        // An empty message also turns the error slot off, so the layout drops the space it
        // reserved.
        fieldControl.isErrorEnabled = message.isNotEmpty()
    }

    /** The contact picked for this screen (the login ClickDispatcher opens the picker): the merged ReceiverCallbackAdapter's kind 24. */
    fun listenerContactPicked(data: android.content.Intent?) {
        // A new adapter is built on every call and receives data as given, null included.
        qa.ooredoo.omm.ui.payments.ReceiverCallbackAdapter(1, this, AmlIrBankRecipientFragment::class.java, "listenerContactPicked", "listenerContactPicked(Landroid/content/Intent;)V", 0, 24).invoke(data)
    }
}
