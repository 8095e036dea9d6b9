package qa.ooredoo.omm.ui.sendmoneyinternational

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.base.SearchItem
import app.compat.IntentExtras
import app.databinding.FormBinding
import app.databinding.ListContentBinding
import app.util.CommonUtils
import app.util.PromoConstants
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.CommonIdName
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.data.model.responsemodel.FieldListResponse
import qa.ooredoo.omm.data.model.responsemodel.GetBankListResponse
import qa.ooredoo.omm.data.model.responsemodel.GetFieldsResponse
import qa.ooredoo.omm.data.model.responsemodel.MgField
import qa.ooredoo.omm.data.model.responsemodel.RecipientInfo
import qa.ooredoo.omm.data.model.responsemodel.RecipientDetailsResponse
import qa.ooredoo.omm.data.model.responsemodel.ValidateBeneficiriesResponse
import android.widget.TextView
import util.CustomEditText
import util.Constants
import qa.ooredoo.omm.data.model.requesthashmap.SendMoneyRequestHashMap
import app.network.ApiRequestType
import re.LocationLauncher
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment

/**
 * The international (piType "76") recipient form: the money-transfer provider's fields for the
 * chosen country, delivery option and currency, split into the bank section (row1) and the
 * recipient section (row4), the relationship to the recipient and the provider's warning. Written
 * from its callers: the response handlers and click actions of this package fill and read the
 * state below, and the submit button (RecipientCreateClickHandler) collects the fields and
 * validates the beneficiary. Opened with the arguments "recipientData" (CapturedRecipientInfo),
 * "recipientInfo" (InternalRecipientInfo, when a saved recipient is edited) and "selectFragment"
 * (the screen it was opened from).
 */
class IRWhoIsRecipientFragmentNew :
    BaseBottomSheetFragment<FormBinding, SendMoneyInternationalViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId(): Int = R.layout.recipient_information_fragment

    override fun createViewModel(): SendMoneyInternationalViewModel =
        ViewModelProvider(this, viewModelFactory)[SendMoneyInternationalViewModel::class.java]

    fun getViewmodel(): SendMoneyInternationalViewModel = viewModel

    // ---- the recipient being added or edited ----
    var capturedRecipientInfo: CapturedRecipientInfo = CapturedRecipientInfo()
    /**
     * The recipient as the recipient-details reply (RecipientDetailsHandler4) fills it from the captured one:
     * the saved-recipient model (pid and PI type as numbers), typed as that handler writes it.
     */
    var recipientInfo = RecipientInfo()
    /** The saved recipient when the form edits one from recipient management, else null. */
    var editingRecipient: CapturedRecipientInfo? = null
    var internalRecipientInfo: InternalRecipientInfo = InternalRecipientInfo()
    var countryCode: String? = null
    val selectedCountryCode: String? get() = countryCode
    var deliveryOption: String? = null
    var currencyCode: String? = null
    var receiveAgentId: String? = null
    var beneficiaryId: String = ""
    val recipientId: String get() = capturedRecipientInfo.pid
    var alias: String = ""
    var firstName: String = ""
    var lastName: String = ""
    val secondaryName: String get() = lastName
    var beneficiaryLabel: String = ""

    // ---- where the form was opened from ----
    var selectFragment: String = ""
    val fromScreen: String get() = selectFragment
    val sourceScreen: String get() = selectFragment
    val flowType: String get() = selectFragment
    val screenMode: String get() = selectFragment
    val screenType: String get() = selectFragment
    var nextScreenType: String = ""
    var restoredFromState = false
    var isPrefill = false

    // ---- the provider's fields ----
    var fieldsResponse: GetFieldsResponse? = null
    /** Bank and account fields, paired by index with the children of row1. */
    val bankFieldList = ArrayList<FieldListResponse>()
    val bankFields: ArrayList<FieldListResponse> get() = bankFieldList
    val row1Fields: ArrayList<FieldListResponse> get() = bankFieldList
    /** All other fields, paired by index with the children of row4. */
    val recipientFieldList = ArrayList<FieldListResponse>()
    val fieldList: ArrayList<FieldListResponse> get() = recipientFieldList
    val otherFields: ArrayList<FieldListResponse> get() = recipientFieldList
    val row4Fields: ArrayList<FieldListResponse> get() = recipientFieldList
    val recipientFields: ArrayList<FieldListResponse> get() = recipientFieldList
    /** The entered values, sent with the beneficiary validation. */
    val mgFields = ArrayList<MgField>()
    val newRecipientFieldList: ArrayList<MgField> get() = mgFields
    /** The same fields under the name the validation handler hands them to the OTP step by (IRAddBenfOTPFragment reads MgFields). */
    val recipientDataFieldValues: ArrayList<MgField> get() = mgFields
    val dynamicFields: ArrayList<MgField> get() = mgFields
    /** The same fields under the name the district pick (ViewActionDispatcher 0) appends its field to. */
    val addCallerShopId: ArrayList<MgField> get() = mgFields
    /** The saved recipient's values (label and value), put back into the rebuilt fields. */
    var editFieldList = ArrayList<EditFieldList>()
    val savedFieldValues: ArrayList<EditFieldList> get() = editFieldList
    /** The tapped Bangladesh field's place in bankFieldList (IrRecipientFieldClickHandler), whose copy the district pick sends. */
    var fields_reRenderIndex: Int
        get() = selectedFieldPosition
        set(value) { selectedFieldPosition = value }

    // ---- option pickers ----
    lateinit var optionAdapter: OptionSheetAdapter
    lateinit var relationshipAdapter: OptionSheetAdapter
    var selectedOption: CommonKeyValue? = null
    var selectedValue: CommonKeyValue?
        get() = selectedOption
        set(value) { selectedOption = value }
    val bankOptionList = ArrayList<CommonKeyValue>()
    val options: ArrayList<CommonKeyValue> get() = bankOptionList
    val recipientOptionList = ArrayList<CommonKeyValue>()
    /** The recipient fields' options (row4), as their option sheet (FieldPickerSheetAction) lists them. */
    val list: ArrayList<CommonKeyValue> get() = recipientOptionList
    var filteredOptionList = ArrayList<CommonKeyValue>()
    var relationshipList = ArrayList<CommonKeyValue>()
    var selectedRelationship: CommonKeyValue? = null
    var isRelationshipSelected = false
    var isPendingRelationship = false
    lateinit var mBottomSheetDialogEditText: BottomSheetDialog
    var prefix: String = ""
    var selectedFieldIndex = -1
    var selectedFieldPosition = -1
    var selectedIndex = -1
    var pendingIndex = -1
    var lastSelectedIndex = -1
    var selectedOptionPosition = -1
    var selectedItemPosition = -1
    var pickedContactPosition = -1
    var watchedFieldIndex = -1

    // ---- banks, branches and districts ----
    val bankNameList = ArrayList<CommonIdName>()
    val bankCodeList = ArrayList<CommonIdName>()
    var selectedBankId: String? = null
    /** The Bangladesh bank list, once it came (a BGD form asks for it before its fields). */
    var bgdBankDetails: Any? = null
    /** A Bangladesh form's fields that came before its banks (the remittance purpose's reply asks for them too). */
    private var earlyFields: Any? = null
    var bgdSelectedBankId: String? = null
    var bgdSelectedDistrictId: String? = null
    var bgdSelectedBranchId: String? = null
    var selectedBank: String? = null
    var selectedDistrict: String? = null
    /** Bangladesh banks (BankListLoadedHandler2). */
    val bankItems = ArrayList<SearchItem>()
    val bankList: ArrayList<SearchItem> get() = bankItems
    val filteredBankItems = ArrayList<SearchItem>()
    val selectedBankItems = ArrayList<SearchItem>()
    /** Bangladesh districts of the chosen bank (BankListKeyValueLambda). */
    val searchItems = ArrayList<SearchItem>()
    val districtList: ArrayList<SearchItem> get() = searchItems
    val filteredItems = ArrayList<SearchItem>()
    /** Bangladesh branches of the chosen district (BankListLoadedHandler3). */
    val items = ArrayList<SearchItem>()
    val branchList: ArrayList<SearchItem> get() = items
    /** The branches under the name the district pick clears them by before it asks for the new ones. */
    val chooseRecipient: ArrayList<SearchItem> get() = items
    var bankLayout: TextInputLayout? = null
    var dropdownLayout: TextInputLayout? = null
    var inputLayout: TextInputLayout? = null
    var fd_miles: TextInputLayout? = null
    var selectedNationality_Mile: TextInputLayout? = null

    // ---- IFSC / routing-number lookup ----
    var searchType: String = ""
    var branchLookupType: String
        get() = searchType
        set(value) { searchType = value }
    var searchFieldLayout: TextInputLayout? = null
    val textInputLayout: TextInputLayout? get() = searchFieldLayout
    val ifscInputLayout: TextInputLayout? get() = searchFieldLayout
    /**
     * The lookup the focused IFSC or routing field asks for, under the names its replies clear it by
     * (RecipientIfscResponseHandler, RecipientLookupResultLambda): while it is set, submit looks the branch up.
     */
    var ifscCode: String
        get() = searchType
        set(value) { searchType = value }
    var lastLookupValue: String
        get() = searchType
        set(value) { searchType = value }
    var pendingValue: String? = null
    var lookupStarted = false
    var lookupDone = false
    var isIfscValid = false
    var pendingNext = false
    var pendingIfscClick = false
    var ifscIndex = -1
    var routingIndex = -1

    // ---- account number and its retype ----
    var accountNumberField: TextInputEditText? = null
    val edtTextAccNum: TextInputEditText get() = accountNumberField!!
    val accountNumberInput: TextInputEditText? get() = accountNumberField
    val accountNumberView: TextInputEditText? get() = accountNumberField
    fun edtTextAccNumOrNull(): TextInputEditText? = accountNumberField
    var accNumFieldIndex = -1
    var accNumValue: String = ""
    val accountNumber: String get() = accNumValue
    var retypeAccountNumber: String = ""
    var isAccNumPrefilled = false
    var isAccountMatched = false
    var isRetypeAccountMatched: Boolean
        get() = isAccountMatched
        set(value) { isAccountMatched = value }
    var isAccountNumberMatched: Boolean
        get() = isAccountMatched
        set(value) { isAccountMatched = value }
    var hasAccountMismatch = false
    var nationalCode: String = ""
    var isValid = true
    var isEmpty = false

    // ---- form state ----
    var warningAccepted = false
    var isChecked: Boolean
        get() = warningAccepted
        set(value) { warningAccepted = value }
    var isFieldValid = false
    var isFormDirty = false
    var inputChanged = false
    var textChanged: Boolean
        get() = inputChanged
        set(value) { inputChanged = value }
    var lastInputValue: String = ""
    var matchText: String = ""
    var amlPending = false
    var editingEnabled = true
    lateinit var mMenu: Menu
    var menu: Menu
        get() = mMenu
        set(value) { mMenu = value }
    var doneMenuShown = false
    var menuUpdated: Boolean
        get() = doneMenuShown
        set(value) { doneMenuShown = value }

    // ---- result launchers of the pickers ----
    private fun launcher(kind: Int): ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.let { onPickerResult(kind, it) }
        }

    val districtSearchLauncher = launcher(0)
    val bankSearchLauncher = launcher(1)
    val branchSearchLauncher = launcher(2)
    val bankBranchLauncher = launcher(3)
    val bankCodeLauncher = launcher(4)
    val ifscLauncher = launcher(5)
    val routingLauncher = launcher(6)

    /**
     * A picker's answer: the Bangladesh district goes through the package's dispatcher (case 0);
     * a Bangladesh bank or branch is a "selectedItem" SearchItem; a listed bank (its name), an IFSC or a routing
     * number picked from the lists fills the field it was opened for.
     */
    private fun onPickerResult(kind: Int, data: Intent) {
        when (kind) {
            0 -> ViewActionDispatcher(1, this, IRWhoIsRecipientFragmentNew::class.java, "onDistrictPicked",
                "onDistrictPicked(Landroid/content/Intent;)V", 0, 0).invoke(data)
            1, 2 -> {
                val item = IntentExtras.getParcelable(data, "selectedItem", SearchItem::class.java) ?: return
                if (kind == 1) {
                    bgdSelectedBankId = item.searchTermId
                    selectedBank = item.searchName
                    bankLayout?.editText?.setText(item.searchName)
                    // the bank's districts (BankListResponseHandler7 posts them on districtLazy); district and branch start anew
                    bgdSelectedDistrictId = null
                    bgdSelectedBranchId = null
                    fd_miles?.editText?.text?.clear()
                    selectedNationality_Mile?.editText?.text?.clear()
                    districtList.clear()
                    branchList.clear()
                    viewModel.showProgressBar(true, false)
                    viewModel.sendMoneyInternationalUseCase.executeRequest(SendMoneyRequestHashMap.getStateRequestHashMap(item.searchTermId),
                        ApiRequestType.GETBANGLADESHDISTRICT, BeneficiaryRequestConfigurer(viewModel, null, item.searchTermId))
                } else {
                    bgdSelectedBranchId = item.searchTermId
                    inputLayout?.editText?.setText(item.searchName)
                }
            }
            else -> {
                // the bank search (kinds 3, 4: OtherExchangeSearchBankBranchActivity) answers with the bank's name and code; IFSC and routing with "bankIfsc"
                val value = data.getStringExtra(if (kind < 5) Constants.IntentExtras.BANK_NAME_PASSING else "bankIfsc") ?: return
                val index = when (kind) { 5 -> ifscIndex; 6 -> routingIndex; else -> selectedFieldIndex }
                if (kind == 3 || kind == 4) selectedBankId = data.getStringExtra(Constants.IntentExtras.BANK_CODE_PASSING)
                (binding.row1.getChildAt(index) as? TextInputLayout)?.editText?.setText(value)
            }
        }
        updateSubmitState()
    }

    override fun initViews() {
        arguments?.let { args ->
            IntentExtras.getParcelable(args, "recipientData", CapturedRecipientInfo::class.java)?.let {
                capturedRecipientInfo = it
            }
            IntentExtras.getParcelable(args, "recipientInfo", InternalRecipientInfo::class.java)?.let {
                internalRecipientInfo = it
                isPrefill = true
                // the saved recipient's values (label, value), which the rebuilt fields take back
                editFieldList = ArrayList(it.fieldListArray.filterIsInstance<EditFieldList>())
            }
            selectFragment = args.getString("selectFragment") ?: ""
        }
        if (selectFragment == "IRRecipientManagement") editingRecipient = capturedRecipientInfo
        // the toolbar's cancel, edit and done items for this form (kind 5), on the host's toolbar menu
        requireActivity().addMenuProvider(qa.ooredoo.omm.ui.promotions.ToolbarMenuProvider(5, this), viewLifecycleOwner)
        countryCode = capturedRecipientInfo.countryCode
        deliveryOption = capturedRecipientInfo.deliveryOption
        currencyCode = capturedRecipientInfo.currencyCode
        receiveAgentId = capturedRecipientInfo.receiveAgentId
        alias = capturedRecipientInfo.alias
        firstName = capturedRecipientInfo.firstName
        lastName = capturedRecipientInfo.lastName
        PromoConstants.currentScreen = "ir_who_is_recipient"
        (activity as? AppCompatActivity)?.supportActionBar?.title = getString(R.string.who_is_recipient)
        binding.titleView.text = "$firstName $lastName".trim()
        binding.lyWarning.visibility = View.GONE
        binding.row7.visibility = View.GONE
        CommonUtils.setButtonEnabled(binding.submitButton, false)
        val sheetBinding = DataBindingUtil.inflate<ListContentBinding>(layoutInflater, R.layout.bottomsheet2, null, false)
        val sheet = BottomSheetDialog(requireContext())
        sheet.setContentView(sheetBinding.root)
        mBottomSheetDialogEditText = BottomSheetDialog(requireContext())
        optionAdapter = OptionSheetAdapter(requireContext(), bankOptionList, selectedOption)
        relationshipAdapter = OptionSheetAdapter(requireContext(), relationshipList, selectedRelationship)
        binding.inputField.setOnClickListener {
            RelationshipFieldSetup(this, binding.inputField, sheetBinding.recyclerView, sheetBinding, sheet).invoke()
        }
        binding.submitButton.setDebouncedClickListener(RecipientCreateClickHandler(this, binding.inputField))
        observeReplies(sheetBinding, sheet)
        viewModel.setRecipientInfo(capturedRecipientInfo)
        // a Bangladesh recipient's form needs the country's banks first (bgdBankDetails): its fields come after them;
        // a saved one opened from recipient management gets its read-only fields from the remittance purpose's reply
        if (countryCode.equals("BGD", ignoreCase = true)) viewModel.loadBangladeshBanks() else if (editingRecipient == null) fetchFields()
    }

    private fun fetchFields() =
        viewModel.fetchFields(countryCode ?: "", deliveryOption ?: "", currencyCode ?: "", receiveAgentId ?: "")

    /**
     * The form's replies go to the first commit's handlers written for them, by the stream each reply's
     * handler posts it to: the provider's fields (FieldsResponseHandler: districtLazy) build the editable form
     * (GetFieldsResponseHandler); the management flow's fields (SendMoneyFieldsResponseHandler: routingNumberLazy,
     * re-posted when an edit is left) show the saved ones read-only (RecipientFieldsCallback); the validation
     * (RecipientSaveResponseHandler: bankNamesLazy) opens the OTP step for a new recipient
     * (ValidateBeneficiaryHandler); the created or updated recipient (branchNamesLazy) has its details asked
     * for (RecipientValidationHandler), and those details (RecipientDetailsHandler5: ifscLazy) go on to the
     * amount step or the recipient's AML status sheet (RecipientDetailsHandler4). The retype-account box
     * (row7) and the looked-up branch text that the field handlers fill are made here.
     */
    private fun observeReplies(sheetBinding: ListContentBinding, sheet: BottomSheetDialog) {
        val retypeLayout = CommonUtils.createTextInputLayout(requireContext())
        val retypeInput = CustomEditText(requireContext())
        retypeLayout.addView(retypeInput)
        binding.row7.addView(retypeLayout)
        val branchText = TextView(requireContext()).apply { visibility = View.GONE }
        val relationshipLayout = CommonUtils.createTextInputLayout(requireContext())
        val buildFields = { fields: Any -> GetFieldsResponseHandler(viewModel, this, retypeInput, branchText, retypeLayout,
            binding.inputField, relationshipLayout, sheetBinding, sheetBinding.recyclerView, sheet).invoke(fields) }
        viewModel.districtLazy.value.observe(viewLifecycleOwner) {
            // the same stream carries a Bangladesh bank's districts (BankListResponseHandler7)
            if (it is GetBankListResponse) BankListKeyValueLambda(this).invoke(it)
            else if (countryCode.equals("BGD", ignoreCase = true) && bgdBankDetails == null) earlyFields = it
            else buildFields(it)
        }
        val showFields = RecipientFieldsCallback(this, retypeInput, retypeLayout, branchText, binding.inputField, relationshipLayout)
        viewModel.routingNumberLazy.value.observe(viewLifecycleOwner) {
            if (it is GetFieldsResponse) {
                showFields.invoke(it)
            }
        }
        // the Bangladesh banks (BankListResponseHandler5): kept as bgdBankDetails, which turns the form's bank fields
        // into the bank / district / branch pickers and the routing-number search; the first reply builds the fields
        // that came before it, or asks for them (which drops the remittance purpose's request for them, still running):
        // the form is built once, so nothing typed into it is wiped by a second build
        viewModel.fieldListLazy.value.observe(viewLifecycleOwner) {
            val first = bgdBankDetails == null
            bgdBankDetails = it
            BankListLoadedHandler2(this).invoke(it as GetBankListResponse)
            val early = earlyFields
            if (first && early != null) buildFields(early) else if (first) fetchFields()
        }
        // a Bangladesh district's branches (BankListResponseLambda2)
        viewModel.promotionLazy.value.observe(viewLifecycleOwner) { BankListLoadedHandler3(this).invoke(it) }
        viewModel.bankNamesLazy.value.observe(viewLifecycleOwner) { ValidateBeneficiaryHandler(this, viewModel, binding.inputField).invoke(it) }
        viewModel.branchNamesLazy.value.observe(viewLifecycleOwner) {
            RecipientValidationHandler(this, viewModel).invoke(it as ValidateBeneficiriesResponse)
        }
        // the branch of a typed IFSC (recipientIdLazy) or routing number (recipientAliasLazy), shown under its field
        viewModel.recipientIdLazy.value.observe(viewLifecycleOwner) { RecipientIfscResponseHandler(this, branchText).invoke(it!!) }
        viewModel.recipientAliasLazy.value.observe(viewLifecycleOwner) {
            RecipientLookupResultLambda(this, branchText).invoke(it as qa.ooredoo.omm.data.model.responsemodel.GetRemittanceTransactionResponse)
        }
        viewModel.ifscLazy.value.observe(viewLifecycleOwner) {
            RecipientDetailsHandler4(this, viewModel, requireActivity().supportFragmentManager.beginTransaction())
                .invoke(it as RecipientDetailsResponse)
        }
    }

    /** The submit button is enabled once every shown field holds a value and the warning is accepted. */
    fun updateSubmitState() {
        if (!isAdded || view == null) return
        var complete = warningAccepted && (relationshipList.isEmpty() || isRelationshipSelected ||
            !binding.inputField.text.isNullOrEmpty())
        for (row in listOf(binding.row1, binding.row4)) {
            for (i in 0 until row.childCount) {
                val child = row.getChildAt(i)
                if (child is TextInputLayout && child.isShown && child.editText?.text.isNullOrEmpty()) complete = false
            }
        }
        // a saved account number, prefilled in both boxes (GetFieldsResponseHandler), counts as retyped until the retype differs
        if (binding.row7.isShown && accNumValue.isNotEmpty() && !isAccountMatched && !(isAccNumPrefilled && !hasAccountMismatch)) complete = false
        CommonUtils.setButtonEnabled(binding.submitButton, complete)
    }

    fun updateProceedButton() = updateSubmitState()
    fun updateNextButton() = updateSubmitState()
    fun updateState() = updateSubmitState()
    fun refreshState() = updateSubmitState()
    fun refreshFields() = updateSubmitState()
    fun checkFieldsValidity() = updateSubmitState()
    fun onInputChanged() {
        isFormDirty = true
        updateSubmitState()
    }

    fun makeIdValid() {
        isValid = true
        isEmpty = false
    }

    fun buildOptionAdapter(): OptionSheetAdapter {
        optionAdapter = OptionSheetAdapter(requireContext(), relationshipList, selectedRelationship)
        return optionAdapter
    }

    /** Shows the relationship saved for the recipient, when it is one of the offered values. */
    fun selectRelationship(relationship: String) {
        for (value in relationshipList) {
            if (value.key == relationship || value.value == relationship) {
                selectedRelationship = value
                isRelationshipSelected = true
                binding.inputField.setText(value.value)
            }
        }
        updateSubmitState()
    }

    fun setupBankNameField(wrapper: TextInputLayout) {
        bankLayout = wrapper
        wrapper.editText?.isFocusable = false
        wrapper.editText?.setOnClickListener { IrRecipientFieldClickHandler(this, 0).invoke() }
    }

    fun setupDistrictField(wrapper: TextInputLayout) {
        dropdownLayout = wrapper
        fd_miles = wrapper
        wrapper.editText?.isFocusable = false
        wrapper.editText?.setOnClickListener { IrRecipientFieldClickHandler(this, 1).invoke() }
    }

    fun setupBranchField(wrapper: TextInputLayout) {
        inputLayout = wrapper
        selectedNationality_Mile = wrapper
        wrapper.editText?.isFocusable = false
        wrapper.editText?.setOnClickListener { IrRecipientFieldClickHandler(this, 2).invoke() }
    }

    fun onLookupFailed() {
        lookupDone = false
        searchFieldLayout?.error = getString(R.string.invalid_routing_number)
        updateSubmitState()
    }

    fun onIfscInvalid() {
        isIfscValid = false
        searchFieldLayout?.error = getString(R.string.invalid_ifsc)
        updateSubmitState()
    }

    /** Shows the form as the navigation mode asks: view mode locks the inputs, the others open them. */
    fun applyNaviMode(mode: RecipientMode) {
        capturedRecipientInfo.naviMode = mode
        editingEnabled = mode != RecipientMode.MGMT_VIEW && mode != RecipientMode.MGMT_EDIT
        for (row in listOf(binding.row1, binding.row4)) {
            for (i in 0 until row.childCount) row.getChildAt(i).isEnabled = editingEnabled
        }
        binding.inputField.isEnabled = editingEnabled
        binding.submitButton.visibility = if (editingEnabled) View.VISIBLE else View.GONE
    }

    fun navigateTo(mode: RecipientMode) = applyNaviMode(mode)

    fun showErrorMessage(message: String?) {
        viewModel.handleUiError(UiErrorModel(if (message.isNullOrEmpty()) getString(R.string.ir_recipient_error) else message, SnackbarType.DARK_BAR))
    }

    fun buildAnalyticsParams(piTypeKey: String): String = getAnalyticsKey(piTypeKey)
    fun buildEventParams(piTypeKey: String): String = getAnalyticsKey(piTypeKey)

    fun listenerPendingAmlOk() {
        requireActivity().finish()
    }

    fun listenerCustomerCenter() = openCallCenter(this)

    // The recipient-status sheets' other buttons (RecipientDetailsHandler4), as the OTP step's are
    // (IRAddBenfOTPFragment, PaymentActionInvoker kinds 13, 14, 16, 17).

    /** Additional information is needed: the recipient's management screen, with the recipient. */
    fun listenerBlockedStatus() {
        viewModel.logEvent("click", "btn_adtnl_info_click", getAnalyticsKey("MONEY_GRAM"))
        app.compliance.aml.SharedState.isExchangeHouseFlow = true
        val activity = requireActivity()
        val intent = Intent(activity, qa.ooredoo.omm.ui.recipientmanagement.RecipientManagementActivity::class.java)
        intent.putExtra("recipientData", capturedRecipientInfo)
        activity.startActivity(intent)
        if (activity.javaClass.simpleName == "RecipientManagementActivity") activity.finish()
    }

    /** Cancel: back to the home screen. */
    fun listenerCancel() {
        val activity = requireActivity()
        activity.startActivity(app.navigation.Screens.intent(activity, app.navigation.Screens.MAIN))
        activity.finishAffinity()
    }

    /** Visit a shop: the store locations. */
    fun listenerVisitShop() {
        viewModel.logEvent("click", "btn_visit_shop_click", getAnalyticsKey("MONEY_GRAM"))
        CommonUtils.lastScreenTag = "visit_shop"
        LocationLauncher.openSsmLocations(requireContext(), "TYPE_STORE")
    }

    /** Delete on the rejected-details sheet: the recipient is deleted. */
    fun listenerDeleteBeneficiary() {
        viewModel.logEvent("click", "btn_delete_benf_click", getAnalyticsKey("MONEY_GRAM"))
        viewModel.showProgressBar(true, false)
        viewModel.sendMoneyInternationalUseCase.execute(
            SendMoneyRequestHashMap.getRecipientDetailsRequestHashMap(capturedRecipientInfo.pid, "", ""),
            ApiRequestType.BENEFICIRYDELETE, RecipientDeleteCallback(viewModel))
    }

    /** The contact picked for a mobile field (ContactPickClickListener): its number fills the row4 field that opened the picker. */
    fun listenerContactPicked(data: Intent?) {
        val number = data?.getStringExtra("walletNumber") ?: return
        (binding.row4.getChildAt(pickedContactPosition) as? TextInputLayout)?.editText?.setText(number)
        updateSubmitState()
    }

    companion object {
        /** Dials the customer centre (the AML and support sheets' second button). */
        fun openCallCenter(fragment: IRWhoIsRecipientFragmentNew) {
            fragment.dialCustomerCare()
        }
    }
}
