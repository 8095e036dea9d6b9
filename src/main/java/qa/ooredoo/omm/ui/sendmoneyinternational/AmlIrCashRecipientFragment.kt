/*
 * Backs the cash-pickup recipient form, a bottom sheet sharing the activity-scoped
 * SendMoneyInternationalViewModel3 with the bank screens. initViews binds the layout, clears
 * shared selection state, and attaches nine AmlIrCashRecipientObserver instances, which differ
 * only by kind, to the view model's live data. openSearch starts AmlIrSearchActivity with a list
 * and routes the result to one of two launchers by request code. The contact pick writes the
 * wallet number straight into the view model, and validateField checks one field when a name is
 * required.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.databinding.SendMoneyFormBinding3
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.common.SpacingTextWatcher as MobileNumberTextWatcher
import util.LogUtil

class AmlIrCashRecipientFragment : BaseBottomSheetFragment<SendMoneyFormBinding3, SendMoneyInternationalViewModel3>() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    var isNameRequired = false
    /**
     * These request codes are compared in openSearch to choose the launcher; they are never sent
     * with the intent itself.
     */
    val requestPlaceOfBirth = 101
    val requestNationality = 104
    var recipientList = ArrayList<CommonKeyValue>()
    var noSelectionText = ""
    var defaultCountryCode = "QAT"
    /**
     * Both launchers are made at construction, before the view exists, each bound to its own
     * result handler.
     */
    private val placeOfBirthLauncher = createResultLauncher(this::selectedPOBHandler)
    private val nationalityLauncher = createResultLauncher(this::selectedNationalityHandler)

    override fun getLayoutId() = R.layout.fragment_aml_cash_recipient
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
        // The shared view model outlives this sheet, so the earlier selection is cleared and the
        // view model is marked as not being the sender.
        viewModel.selectedIndex = -1
        viewModel.isSender = false
        val textWatcher = MobileNumberTextWatcher(binding.mobileNumberInput)
        binding.mobileNumberInput.addTextChangedListener(textWatcher)
        viewModel.run {
            // Bound to viewLifecycleOwner, so these observers go away with the view and are not
            // doubled when initViews runs again.
            additionalInfoLive.observe(viewLifecycleOwner, onNameChanged)
            stateProvinces.observe(viewLifecycleOwner, onBranchChanged)
            placeOfBirthSearch.observe(viewLifecycleOwner, onCityChanged)
            nationalityOptions.observe(viewLifecycleOwner, onAddressChanged)
            remitPurposeLive.observe(viewLifecycleOwner, onCountryChanged)
            additionalContinueClick.observe(viewLifecycleOwner, onFieldChanged)
            placeOfBirthLive.observe(viewLifecycleOwner, onAccountChanged)
            beneficiaryMobileLive.observe(viewLifecycleOwner, onIdChanged)
            busyLive.observe(viewLifecycleOwner, onEmailChanged)
        }
    }


    /**
     * Property initializers, set at construction and so ready before initViews; kinds run from 0
     * to 8.
     */
    private val onNameChanged = AmlIrCashRecipientObserver(this, 0)
    private val onBranchChanged = AmlIrCashRecipientObserver(this, 1)
    private val onCountryChanged = AmlIrCashRecipientObserver(this, 2)
    private val onCityChanged = AmlIrCashRecipientObserver(this, 3)
    private val onAddressChanged = AmlIrCashRecipientObserver(this, 4)
    private val onFieldChanged = AmlIrCashRecipientObserver(this, 5)
    private val onEmailChanged = AmlIrCashRecipientObserver(this, 6)
    private val onAccountChanged = AmlIrCashRecipientObserver(this, 7)
    private val onIdChanged = AmlIrCashRecipientObserver(this, 8)

    private fun selectedPOBHandler(intent: Intent) {
    }

    private fun selectedNationalityHandler(intent: Intent) {
    }

    /** The picked entry of a drop-down sheet, stored by the view model under the sheet's screen type. */
    fun listenerForDropDown(item: CommonKeyValue) {
        viewModel.setSelectedItem(item)
    }

    fun validateField(text: String, nameField: String, accountLength: String, fieldControl: TextInputLayout) {
        // isNameRequired gates the whole check. When false, every text passes; when true, an empty
        // text gives the "is required" message, and any other text must pass LogUtil.isValid
        // against accountLength.
        val message = if (isNameRequired ) {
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
        // Error display is on only when there is a message.
        fieldControl.isErrorEnabled = message.isNotEmpty()
    }

    fun openSearch(list:ArrayList<*>, requestCode:Int){
        val intent = Intent(requireContext(),AmlIrSearchActivity::class.java)
        // The list goes under the same extra key whichever search is opened.
        intent.putExtra("recipientPLACEOFBIRTH",list)
        // Example: requestCode 104 launches through nationalityLauncher, while any code other than
        // 101 or 104 builds the intent but starts nothing.
        if (requestCode == requestPlaceOfBirth) {
            placeOfBirthLauncher.launch(intent, null)
        } else if (requestCode == requestNationality) {
            nationalityLauncher.launch(intent, null)
        }
    }

    /** The contact picked for the recipient's mobile number (ui/login/ClickDispatcher kind 18): its number, as the bank form's
     *  pick (ReceiverCallbackAdapter 24) sets it. */
    fun listenerContactPicked(data: android.content.Intent?) {
        // Both non-null assertions throw if the Intent is null or carries no "walletNumber" extra,
        // so callers must pass a result holding that string.
        viewModel.recipientWalletNumber.setValue(data!!.getStringExtra("walletNumber")!!)
    }
}
