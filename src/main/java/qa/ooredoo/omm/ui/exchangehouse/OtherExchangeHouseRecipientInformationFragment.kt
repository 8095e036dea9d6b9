package qa.ooredoo.omm.ui.exchangehouse

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import android.os.Bundle
import android.text.Editable
import android.view.Menu
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.network.ApiRequestType
import app.compat.IntentExtras
import com.bumptech.glide.AppUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.databinding.FormBinding
import app.databinding.InputFieldBinding3
import app.databinding.ListContentBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import app.menu.ToolbarMenuProvider
import app.ekyc.model.BottomSheetData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.data.model.responsemodel.GetExchangeHouseFieldsResponse
import qa.ooredoo.omm.data.model.responsemodel.RecipientInfo
import qa.ooredoo.omm.data.model.responsemodel.CommonIdName
import qa.ooredoo.omm.data.model.responsemodel.RecipientFields
import qa.ooredoo.omm.data.model.responsemodel.EHField
import qa.ooredoo.omm.data.model.responsemodel.ExchangeHouseFieldList
import qa.ooredoo.omm.data.model.responsemodel.GetRemittancePurposeRelationshipResponse
import qa.ooredoo.omm.data.model.responsemodel.RecipientDetailsResponse
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import app.response.ResponseUtils
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.common.RecyclerItemClickListener
import qa.ooredoo.omm.ui.fxrate.FxRateActivity
import qa.ooredoo.omm.ui.recipientmanagement.RecipientManagementActivity
import qa.ooredoo.omm.ui.sendmoneyinternational.CapturedRecipientInfo
import qa.ooredoo.omm.ui.sendmoneyinternational.EditFieldList
import qa.ooredoo.omm.ui.sendmoneyinternational.InternalRecipientInfo
import qa.ooredoo.omm.ui.sendmoneyinternational.OptionSheetAdapter
import qa.ooredoo.omm.ui.sendmoneyinternational.RecipientMode
import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyActivity
import recycler.RecyclerClickDelegate
import androidx.core.content.ContextCompat
import app.util.CommonUtils
import app.util.PromoConstants
import qa.ooredoo.omm.data.model.requesthashmap.SendMoneyRequestHashMap
import re.LocationLauncher

class OtherExchangeHouseRecipientInformationFragment :
    BaseBottomSheetFragment<FormBinding, ExchangeHouseViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId(): Int = R.layout.recipient_information_fragment
    override fun createViewModel(): ExchangeHouseViewModel {
        // The ViewModel is scoped to this fragment, and viewModelFactory must be injected before
        // this is called.
        return ViewModelProvider(this, viewModelFactory).get(ExchangeHouseViewModel::class.java)
    }

    override fun initViews() {
    }

    private var isTopFieldsValid = false
    private var isBottomFieldsValid = false
    lateinit var mMenu: Menu

    private var isFieldsLoaded = false
    private var isBranchSelected = false
    private var isEditable = false
    /** The bank rows' fields (row 1), which the bank, branch and retype handlers index row 1's children by. */
    val exchangeHouseFields: ArrayList<ExchangeHouseFieldList> get() = row1Fields
    var isEditMode = false
    private var isFormEnabled = true
    private var dialCode: String = ""
    private val pendingList = arrayListOf<Any>()
    /** The UPI fields of the fields response (upiFields), which the UPI screen is opened with. */
    private val upiDataList: ArrayList<ExchangeHouseFieldList> get() = upiFields
    val fieldValues = arrayListOf<Any>()
    private val unusedItems = arrayListOf<Any>()
    private var isMergBenf = false
    private var pid: String = ""
    lateinit var firstName: String
    lateinit var lastName: String
    lateinit var deliveryOption: String
    private var exchangeHouseDesc: String = ""
    lateinit var capturedRecipientInfo: CapturedRecipientInfo
    lateinit var internalRecipientInfo: InternalRecipientInfo
    val optionList = arrayListOf<Any>()
    private val unusedList = arrayListOf<Any>()
    lateinit var optionSheetAdapter: OptionSheetAdapter
    var selectedKeyValue: CommonKeyValue? = null
    private var selectedRecipient = arrayListOf<Any>()
    private var benfList = arrayListOf<Any>()
    val recipientOptions = arrayListOf<Any>()
    private var selectedDeliveryOption = arrayListOf<Any>()
    private val debounceDelay = 500
    /**
     * -1 means no field is selected, and getChildAt(-1) returns null.
     */
    var selectedIndex = -1
    private var pendingIndex = -1
    private var editableFields = arrayListOf<Any>()
    private var fieldMapping: ArrayList<EditFieldList> = arrayListOf()
    private var bankNameInput = ""
    private val recipientSuggestions = arrayListOf<Any>()
    private var nationality = ""
    var placeOfBirth = ""
    var countryCode: String = ""
    var branchValue = ""
    lateinit var bankChannelId: String
    var bankValue = ""
    /** Banks up to this count are listed in the picker; more are looked up on demand (BankListResponseAction). */
    val bankLimit = 50
    /** The same limit for the branch picker (BankBranchesCallback). */
    val branchLimit: Int get() = bankLimit
    private val nationalityLabel = ""
    private val placeOfBirthLabel = ""
    var selectFragment = ""
    val defaultRecipientInfo = RecipientInfo()
    /**
     * -1 means no branch is selected, which skips the branch rule in validateFields.
     */
    private var selectedBranchIndex = -1
    var accountNumber = ""
    lateinit var edtAccNumer: TextInputEditText

    override fun onResume() {
        super.onResume()
        // This runs after onViewCreated, so it needs capturedRecipientInfo set there.
        viewModel.trackScreenEvent(
            "view",
            getAnalyticsKey(CommonUtils.mapPiTypeCode(capturedRecipientInfo.piType)),
            ""
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().addMenuProvider(ToolbarMenuProvider(13, this), viewLifecycleOwner);
        val context = requireContext()
        optionSheetAdapter = OptionSheetAdapter(context, optionList, selectedKeyValue)
        // Submit starts disabled until validation or a successful channelResult enables it.
        setSubmitButtonEnabled(false)
        PromoConstants.currentScreen = "ir_who_is_recipient"
        val fragmentManager = requireActivity().supportFragmentManager
        // The transaction begins here and is handed to handleOtpResult later.
        val transaction = fragmentManager.beginTransaction()

        if (arguments != null && requireArguments().getString("selectFragment") != null) {
            selectFragment = arguments?.getString("selectFragment")!!
        }

        // The flag picks the argument layout. When it is set, the field list comes from the
        // "recipientInfo" parcel, and a missing parcel becomes an empty InternalRecipientInfo.
        // Otherwise the list comes from the serializable "fieldMapping" extra together with
        // "isMergBenf".
        if (CommonUtils.enabledFlag) {
            if (arguments != null) {
                if (IntentExtras.getParcelable(
                        requireArguments(), "recipientData", CapturedRecipientInfo::class.java
                    ) != null
                ) {
                    capturedRecipientInfo = IntentExtras.getParcelable(
                        requireArguments(), "recipientData", CapturedRecipientInfo::class.java
                    )!!
                    internalRecipientInfo =
                        IntentExtras.getParcelable(
                            requireArguments(), "recipientInfo", InternalRecipientInfo::class.java
                        ) ?: InternalRecipientInfo()
                    fieldMapping = internalRecipientInfo.fieldList
                    countryCode = capturedRecipientInfo.countryCode
                    deliveryOption = capturedRecipientInfo.deliveryOption
                    // channelId is forced non-null, so a parcel with a null channelId throws here.
                    bankChannelId = capturedRecipientInfo.channelId!!
                    CommonUtils.secondaryKey = capturedRecipientInfo.pid
                }
            }

        } else {
            if (arguments != null) {
                if (IntentExtras.getParcelable(
                        requireArguments(), "recipientData", CapturedRecipientInfo::class.java
                    ) != null
                ) {
                    capturedRecipientInfo = IntentExtras.getParcelable(
                        requireArguments(), "recipientData", CapturedRecipientInfo::class.java
                    )!!
                    CommonUtils.setDefaultDeliveryOption(capturedRecipientInfo.deliveryOption)
                    countryCode = capturedRecipientInfo.countryCode
                    deliveryOption = capturedRecipientInfo.deliveryOption
                    bankChannelId = capturedRecipientInfo.channelId!!
                }
            }
            if (arguments?.let {
                    IntentExtras.getSerializable(it, "fieldMapping", ArrayList::class.java)
                } != null
            ) {
                fieldMapping = arguments?.let {
                    IntentExtras.getSerializable(it, "fieldMapping", ArrayList::class.java)
                } as ArrayList<EditFieldList>
                // getBoolean returns false when the key is absent, so the cast never sees null.
                isMergBenf = arguments?.getBoolean("isMergBenf") as Boolean
            }
        }

        (activity as AppCompatActivity).supportActionBar?.title =
            getString(R.string.who_is_recipient)
        (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker);
        // The host activity is cast from selectFragment. An empty or unknown value falls to
        // SendMoneyActivity, and hosting the fragment anywhere else throws ClassCastException.
        if (selectFragment == "fx_rate") {
            (activity as FxRateActivity).enableCollapse(
                getString(R.string.who_is_recipient), getString(R.string.make_sure)
            )
        } else if (selectFragment == "IRRecipientManagement") {
            // The detail block further down checks currentScreen rather than selectFragment.
            // Overwriting the value set earlier in onViewCreated is what lets only this path enter
            // it, so the two assignments must stay in this order.
            PromoConstants.currentScreen = "otherEH_recipient_detail_fragment"
            (activity as RecipientManagementActivity).hideTitleBar()
        } else {
            (activity as SendMoneyActivity).enableCollapsingToolbar(
                getString(R.string.who_is_recipient), getString(R.string.make_sure)
            )
        }

        // Detail mode hides Next and shows Delete and the header. It reads the arguments again and
        // replaces the values the branches above set from the same parcels.
        if (PromoConstants.currentScreen == "otherEH_recipient_detail_fragment") {
            binding.rlayNextButton.isVisible = false
            binding.rlayDelet.isVisible = true
            binding.irRecipientMngmtHeader.isVisible = true
            if (arguments != null) {
                if (IntentExtras.getParcelable(
                        requireArguments(), "recipientData", CapturedRecipientInfo::class.java
                    ) != null
                ) {
                    internalRecipientInfo =
                        IntentExtras.getParcelable(
                            requireArguments(), "recipientInfo", InternalRecipientInfo::class.java
                        ) ?: InternalRecipientInfo()
                    fieldMapping = internalRecipientInfo.fieldList

                    capturedRecipientInfo = IntentExtras.getParcelable(
                        requireArguments(), "recipientData", CapturedRecipientInfo::class.java
                    )!!
                    CommonUtils.setDefaultDeliveryOption(capturedRecipientInfo.deliveryOption)
                    pid = capturedRecipientInfo.pid
                    firstName = capturedRecipientInfo.firstName
                    lastName = capturedRecipientInfo.lastName
                    exchangeHouseDesc = capturedRecipientInfo.exchangeHouseDesc
                    CommonUtils.setDefaultDeliveryOption(capturedRecipientInfo.deliveryOption)
                    countryCode = capturedRecipientInfo.countryCode
                    deliveryOption = capturedRecipientInfo.deliveryOption
                    bankChannelId = capturedRecipientInfo.channelId!!
                    CommonUtils.secondaryKey = capturedRecipientInfo.pid
                    // The names are joined with one space, so "Ali" and "Khan" give "Ali Khan".
                    val name = "$firstName $lastName"
                    binding.titleView.text = name
                    binding.labelView4.text = capturedRecipientInfo.deliveryOptionDesc
                    binding.labelView5.text = exchangeHouseDesc
                    // Delete asks for confirmation first; the confirmed delete closes the screen.
                    binding.btnDelete.setDebouncedClick(ListenerDeleteRecipientDialogAction(this))
                }
            }
        }

        if (selectFragment == "select_recipient") {
            if (arguments?.let {
                    IntentExtras.getParcelable(
                        it, "recipientData", CapturedRecipientInfo::class.java
                    )
                } != null
            ) {
                capturedRecipientInfo = IntentExtras.getParcelable(
                    requireArguments(), "recipientData", CapturedRecipientInfo::class.java
                )!!
                pid = capturedRecipientInfo.pid
                firstName = capturedRecipientInfo.firstName
                lastName = capturedRecipientInfo.lastName
                // deliveryOption and the shared default both take the deliveryOption code.
                // addBeneficiaryUPIiDCHandler compares deliveryOption with "mWallet".
                deliveryOption = capturedRecipientInfo.deliveryOption
                exchangeHouseDesc = capturedRecipientInfo.exchangeHouseDesc
                bankChannelId = capturedRecipientInfo.channelId!!
                countryCode = capturedRecipientInfo.countryCode
                CommonUtils.setDefaultDeliveryOption(capturedRecipientInfo.deliveryOption)
                CommonUtils.secondaryKey = capturedRecipientInfo.pid
            }
        }

        // The retype-account box is built in code and added to row7; the fields reply handlers
        // below fill and watch it.
        val upiTextInputLayout = CommonUtils.createTextInputLayout(requireContext())
        val upiIdInputLayout = CommonUtils.createAmountEditText(upiTextInputLayout)
        upiTextInputLayout.addView(upiIdInputLayout)
        binding.row7.addView(upiTextInputLayout)

        val bottomSheetDialog = BottomSheetDialog(requireContext())
        val stateProvinceSheetDialog = BottomSheetDialog(requireContext())

        val customSheetBinding =
            DataBindingUtil.inflate<ListContentBinding>(
                layoutInflater, R.layout.bottomsheet2, null, false
            )
        val customizedSheetBinding =
            DataBindingUtil.inflate<InputFieldBinding3>(
                layoutInflater, R.layout.bottom_sheet_edit_text_ir, null, false
            )

        bottomSheetDialog.setContentView(customSheetBinding.root)
        stateProvinceSheetDialog.setContentView(customizedSheetBinding.root)

        val recyclerView = customSheetBinding.recyclerView
        // Dialog windows exist once constructed. A transparent window leaves only the content's
        // own background drawn.
        bottomSheetDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        stateProvinceSheetDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        // Only the state/province sheet follows the Arabic layout direction.
        if (CommonUtils.isArabic) {
            stateProvinceSheetDialog.window!!.decorView.layoutDirection =
                View.LAYOUT_DIRECTION_RTL
        } else {
            stateProvinceSheetDialog.window!!.decorView.layoutDirection =
                View.LAYOUT_DIRECTION_LTR
        }

        binding.amountEdit.isEnabled = false

        // The argument key is the resolved text of R.string.Relation. It matches only when the
        // sender used the same resource in the same locale.
        if (arguments != null && requireArguments().getString(getString(R.string.Relation)) != null) {
            binding.amountEdit.setText(
                Editable.Factory.getInstance()
                    .newEditable(arguments?.getString(getString(R.string.Relation)))
            )
        }

        // Every path below reads capturedRecipientInfo, a lateinit property. The arguments must
        // carry a "recipientData" parcel, or this line throws
        // UninitializedPropertyAccessException. MGMT_EDIT shows the progress bar and requests the
        // fields through the use case directly. Any other mode goes through
        // fetchExchangeHouseFields.
        if (capturedRecipientInfo.naviMode == RecipientMode.MGMT_EDIT) {
            viewModel.showProgressBar(true, false)

            val request = CommonRequestHashMap.exchgHouseFieldsHashMap(
                capturedRecipientInfo.channelId!!
            )

            val mApiRequestType = ApiRequestType.GETEXCHANGEHOUSFIELD
            val config = RecipientRequestConfigurator(viewModel)
            viewModel.sendMoneyInternationalUseCase
                .execute(request, mApiRequestType, config)

        } else {
            viewModel.fetchExchangeHouseFields(capturedRecipientInfo)
        }

        // This reads the shared default in CommonUtils, not the local deliveryOption. The
        // comparisons ignore case. Wallet and direct-to-account share the wallet label and icon,
        // and any other option hides the details row.
        if (CommonUtils.defaultDeliveryOption.equals("BANK", true) || CommonUtils.defaultDeliveryOption
                .equals(
                "mWallet", true
            ) || CommonUtils.defaultDeliveryOption.equals("DIRECT_TO_ACCT", true)
        ) {
            binding.row2.isVisible = true
            if (CommonUtils.defaultDeliveryOption.equals("mWallet", true) || CommonUtils.defaultDeliveryOption.equals(
                    "DIRECT_TO_ACCT", true
                )
            ) {
                binding.labelView3.text = requireActivity().getString(R.string.wallet_details_lbl)
                binding.iconView.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_wallet_grey_20
                    )
                )
            } else {
                binding.labelView3.text = requireActivity().getString(R.string.bank_details)
                binding.iconView.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_bankblack
                    )
                )
            }
        } else {
            binding.row2.isGone = true
        }

        recyclerView.addOnItemTouchListener(
            RecyclerItemClickListener(
                requireActivity(), recyclerView,
                RecyclerClickDelegate(
                    this, bottomSheetDialog, customizedSheetBinding, stateProvinceSheetDialog
                )
            )
        )

        // Each reply goes to the handler written for it (the reply type its stream carries): recipient details,
        // banks, branches, countries, purposes and relationships, the created and the validated recipient.
        viewModel.otpResult.observe(viewLifecycleOwner) { RecipientDetailsCallback(this, viewModel, transaction)(it as RecipientDetailsResponse) }

        // The fields reply: the normal fetch's (exchangeHouseBanks) builds the editable form with the retype-account
        // box of row7 (DomesticWorkerCallback); the management flow's (countryResponse, also re-posted when an edit
        // is left) shows the saved fields read-only (ExchangeHouseFieldsResponseHandler).
        val fieldsFormHandler = DomesticWorkerCallback(this, upiIdInputLayout, upiTextInputLayout, viewModel)
        viewModel.exchangeHouseBanks.observe(viewLifecycleOwner) {
            fieldsFormHandler(it as GetExchangeHouseFieldsResponse)
        }

        val savedFieldsHandler = ExchangeHouseFieldsResponseHandler(this, upiIdInputLayout, upiTextInputLayout)
        viewModel.countryResponse.observe(viewLifecycleOwner) {
            savedFieldsHandler(it)
        }

        // Going back from the state/province sheet reopens the option list sheet.
        customizedSheetBinding.imgBackOther.setDebouncedClick {
            stateProvinceSheetDialog.dismiss()
            bottomSheetDialog.show()
        }

        viewModel.bankBranches.observe(viewLifecycleOwner) { BankListResponseAction(this, viewModel)(it) }

        viewModel.createBeneficiaryResult.observe(viewLifecycleOwner) { OtherExchangeHouseRecipientSaveHandler(this, viewModel)(it) }

        viewModel.stateProvinces.observe(viewLifecycleOwner) { ErrorStateObserver(this, viewModel)(it) }

        viewModel.recipientDetails.observe(viewLifecycleOwner) {
            RemitPurposeListHandler(this, viewModel, customSheetBinding, recyclerView, bottomSheetDialog)(it as GetRemittancePurposeRelationshipResponse)
        }

        viewModel.exchangeHouseFields.observe(viewLifecycleOwner) { BankBranchesCallback(this, viewModel)(it) }

        viewModel.validationResult.observe(viewLifecycleOwner) { ValidateBeneficiaryHandler(this, viewModel)(it) }

        viewModel.channelResult.observe(viewLifecycleOwner, Observer { result ->
            (result as? CommonResponse)?.let { response ->
                CommonUtils.dismissProgress()
                if (ResponseUtils.hasStatusCode(response, "0")) {
                    setSubmitButtonEnabled(true)
                }
            }
        })

        // The submit sends the entered recipient to be validated (RecipientFormSubmitter), whose reply opens the OTP step.
        binding.btnSubmit.setDebouncedClick {
            RecipientFormSubmitter(this)()
        }

        viewModel.remittancePurposes.observe(viewLifecycleOwner) { OtherExchangeHouseKeyValueHandler(this)(it) }

        binding.etTextLayoutUpiId.setDebouncedClick {
            launchAddBeneficiaryUpi()
        }

        binding.tvUpiEdit.setDebouncedClick {
            showEditRecipientSheet()
        }
    }

    /**
     * These launchers are built when the fragment instance is constructed, before any lifecycle
     * callback runs. Each result goes to the named handler.
     */
    private val addBeneficiaryUpiLauncher = pickerLauncher(3)

    private val searchBankLauncher = pickerLauncher(7)

    private val searchBranchLauncher = pickerLauncher(8)

    private val searchNationalityLauncher = pickerLauncher(9)

    private val searchPobLauncher = pickerLauncher(10)

    /**
     * A picker's answer (the search screens answer with their own result codes, 17 and 18) goes to the
     * package's result handler for it: 3 the UPI id, 7 the bank, 8 the branch, 9 the nationality, 10 the place of birth.
     */
    private fun pickerLauncher(id: Int) = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        // A picker left by back (RESULT_CANCELED) hands nothing back.
        if (result.resultCode != android.app.Activity.RESULT_CANCELED) result.data?.let { ExchangeHouseCallbackAdapter(1, this, javaClass, "onPickerResult", "onPickerResult(Landroid/content/Intent;)V", 0, id)(it) }
    }

    /**
     * A new bank drops the branch confirmation so the earlier branch no longer counts. branchValue
     * keeps its old text.
     */
    private fun searchBankHandler(intent: Intent?) {
        bankValue = intent?.getStringExtra("selectedBankName").orEmpty()
        isBranchSelected = false
        validateFields()
    }

    private fun addBeneficiaryUPIiDCHandler(intent: Intent?) {
        // Both the result intent and its "walletNumber" extra are required, or this throws.
        val walletNumber = intent!!.getStringExtra("walletNumber")!!
        val isWallet = deliveryOption.equals("mWallet", ignoreCase = true)
        // Wallet numbers go into the account number field, other options into the matching row4 field
        if (isWallet) {
            // With selectedIndex at -1, getChildAt returns null and nothing is written. The wallet
            // path writes to edtAccNumer, which must already be initialised, and only uses the
            // child for the type check.
            val view = binding.row1.getChildAt(selectedIndex)
            if (view is TextInputLayout) {
                // Spaces are stripped before validation, so "55 123 456" is passed as "55123456".
                edtAccNumer.text = Editable.Factory.getInstance().newEditable(
                    CommonUtils.validateAndExtractPhone(
                        walletNumber.replace(" ", ""),
                        dialCode,
                        capturedRecipientInfo.countryName,
                        requireActivity().findViewById(android.R.id.content),
                        requireActivity()
                    )
                )
                edtAccNumer.setSelection(edtAccNumer.text?.length ?: 0)
                // validateFields reads this copy when a branch is selected.
                accountNumber = edtAccNumer.text.toString()
                edtAccNumer.refreshDrawableState()
                validateFields()
            }
        } else {
            val view = binding.row4.getChildAt(selectedIndex)
            if (view is TextInputLayout) {
                val field = view
                val inputEditText = field.editText!!
                inputEditText.setText(
                    Editable.Factory.getInstance().newEditable(
                        CommonUtils.validateAndExtractPhone(
                            walletNumber.replace(" ", ""),
                            dialCode,
                            capturedRecipientInfo.countryName,
                            requireActivity().findViewById(android.R.id.content),
                            requireActivity()
                        )
                    )
                )
                field.editText?.setSelection(field.editText?.text?.length ?: 0)
                validateFields()
            }
        }
    }

    private fun searchBranchHandler(intent: Intent?) {
        branchValue = intent?.getStringExtra("branchName").orEmpty()
        isBranchSelected = true
        validateFields()
    }

    private fun searchNationalityHandler(intent: Intent?) {
        nationality = intent?.getStringExtra("selectedCountryName").toString()
        validateFields()
    }

    private fun searchPOBHandler(intent: Intent?) {
        placeOfBirth = intent?.getStringExtra("selectedCountryName").toString()
        validateFields()
    }

    /**
     * Only TextInputLayout children count. A field is invalid when its text is blank after
     * trimming or it shows an error, and the first invalid field stops the scan. For example, with
     * three fields and the second blank, the flag ends false. An empty top row (a UPI recipient,
     * whose bank rows are not built) counts as valid.
     */
    fun validateFields() {
        // ---- Top fields (row1) ----
        isTopFieldsValid = true
        for (i in 0 until binding.row1.childCount) {
            val child = binding.row1.getChildAt(i)
            if (child is TextInputLayout) {
                val editText = child.editText!!
                if (editText.text.toString().trim().isEmpty() || child.error != null) {
                    isTopFieldsValid = false
                    break
                }
                isTopFieldsValid = true
            }
        }

        // ---- Bottom fields (row4) ----
        isBottomFieldsValid = true
        for (i in 0 until binding.row4.childCount) {
            val child = binding.row4.getChildAt(i)
            if (child is TextInputLayout) {
                val editText = child.editText!!
                if (editText.text.toString().trim().isEmpty() || child.error != null) {
                    isBottomFieldsValid = false
                    break
                }
                isBottomFieldsValid = true
            }
        }

        // ---- Submit button state ----
        if (isTopFieldsValid && isBottomFieldsValid && isFormEnabled) {
            // With a branch chosen, a non-empty account number and a confirmed branch are both
            // needed. With UPI data, the UPI and name fields must be non-empty, and they are not
            // trimmed. Otherwise valid rows alone enable submit.
            if (selectedBranchIndex != -1) {
                val isFormValid = (accountNumber.isNotEmpty() && isBranchSelected)
                setSubmitButtonEnabled(isFormValid)
            } else if (upiDataList.size > 0) {
                val feeInput = binding.feeEdit
                val regName = binding.etTextLayoutUpiId.text.toString()
                val feeText = feeInput.text.toString()
                val isFormValid =
                    (regName.isNotEmpty() && feeText.isNotEmpty())
                setSubmitButtonEnabled(isFormValid)
            } else {
                setSubmitButtonEnabled(true)
            }
        } else {
            setSubmitButtonEnabled(false)
        }
    }

    /**
     * This does nothing when there is no UPI data. The UPI ID and name are sent only when they are
     * non-empty, so the launched screen can tell a new entry from an edit.
     */
    fun launchAddBeneficiaryUpi() {
        if (upiDataList.isNotEmpty()) {
            val intent = Intent(requireContext(), AddBeneficiaryUPIiDActivity::class.java).apply {
                putExtra("UPI_DATA", upiDataList)
                if (binding.etTextLayoutUpiId.text.toString().isNotEmpty()) putExtra(
                    "BENEFICIARY_UPI_ID", binding.etTextLayoutUpiId.text.toString()
                )
                if (binding.feeEdit.text.toString().isNotEmpty()) putExtra(
                    "REGISTERED_NAME", binding.feeEdit.text.toString()
                )
                putExtra("channelId", bankChannelId)
            }
            addBeneficiaryUpiLauncher.launch(
                intent, null
            )
        }
    }

    fun callCenterClicked() {
        viewModel.trackScreenEvent(
            "click",
            "btn_call_center_click",
            getAnalyticsKey(CommonUtils.mapPiTypeCode(defaultRecipientInfo.piType.toString()))
        )
        CommonUtils.callType = "call"
        AppUtils.openSendMoneyWithCountry(requireActivity(), "")
    }

    fun showEditRecipientSheet() {
        // The country name and the exchange-house description fill the format's two placeholders
        // in that order.
        showConfirmSheet(
            BottomSheetData(
                title = getString(R.string.recipient_status),
                desc = java.lang.String.format(
                    getString(R.string.edit_beneficiary_ir),
                    capturedRecipientInfo.countryName,
                    capturedRecipientInfo.exchangeHouseDesc
                ),
                btnLabelSubmit = getString(R.string.edit),
                btnLabelDismiss = getString(R.string.dismiss),
                type = "proceed",
                cancelOnTouchOutside = false
            ), ::listenerEditRecipient, ::listenerDismiss
        )
    }

    /**
     * Confirming an edit switches to MGMT_VIEW, which shows Done and hides Edit.
     */
    private fun listenerEditRecipient() {
        applyRecipientMode(RecipientMode.MGMT_VIEW)
    }

    private fun listenerDismiss() {
    }

    private fun setSubmitButtonEnabled(enabled: Boolean) {
        CommonUtils.setButtonEnabledState(
            binding.btnSubmit, enabled
        )
    }

    /**
     * The three visibility rules depend only on selectFragment and mode. Menu items change only
     * after mMenu is assigned, so an earlier call updates views alone.
     */
    fun applyRecipientMode(mode: RecipientMode) {
        binding.rlayNextButton.isVisible = selectFragment != "IRRecipientManagement"
        binding.irRecipientMngmtHeader.isVisible = selectFragment == "IRRecipientManagement"
        binding.rlayDelet.isVisible = selectFragment == "IRRecipientManagement" && mode == RecipientMode.MGMT_EDIT
        if (this::mMenu.isInitialized) {
            when {
                selectFragment == "IRRecipientManagement" && mode == RecipientMode.MGMT_EDIT -> {
                    mMenu.findItem(R.id.txt_cancel).isVisible = false
                    mMenu.findItem(R.id.txt_done).isVisible = false
                    mMenu.findItem(R.id.txt_edit).isVisible = true
                    setSubmitButtonEnabled(false)
                    isEditMode =
                        false
                }

                selectFragment == "IRRecipientManagement" && mode != RecipientMode.MGMT_EDIT -> {
                    mMenu.findItem(R.id.txt_cancel).isVisible = false
                    mMenu.findItem(R.id.txt_done).isVisible = true
                    mMenu.findItem(R.id.txt_edit).isVisible = false
                    setSubmitButtonEnabled(false)
                    isEditMode = false
                }
                else -> {
                    mMenu.findItem(R.id.txt_cancel).isVisible = true
                    mMenu.findItem(R.id.txt_done).isVisible = false
                    mMenu.findItem(R.id.txt_edit).isVisible = false
                }
            }
        }
    }


    // ---- The form state its field, bank, branch and submit callbacks set and read. ----

    /** The fields response's field groups: UPI, account and bank (row 1), the rest (row 4). */
    val upiFields = ArrayList<ExchangeHouseFieldList>()
    val row1Fields = ArrayList<ExchangeHouseFieldList>()
    val row4Fields = ArrayList<ExchangeHouseFieldList>()
    /** The same two groups under the names the older field callback fills them by. */
    val standardFields: ArrayList<ExchangeHouseFieldList> get() = row1Fields
    val otherFields: ArrayList<ExchangeHouseFieldList> get() = row4Fields
    /** The last fields response, and the fields of its row 4 (whose children the nationality handler indexes by them). */
    var exchangeHouseFieldsResponse: GetExchangeHouseFieldsResponse? = null
    val fieldLists: List<ExchangeHouseFieldList> get() = row4Fields

    /** The entered fields as they are sent to validate and create the beneficiary. */
    val ehFields: ArrayList<Any> get() = fieldValues
    /** A saved recipient's field values (edit mode: the rows it was opened with, fieldMapping, by label) and its field rows. */
    val editFieldList: ArrayList<EHField> get() = fieldMapping.mapTo(ArrayList()) { EHField(it.fieldLabel, it.fieldLabel, it.fieldValue, null) }
    val editFields: ArrayList<EHField> get() = editFieldList
    val recipientFields = ArrayList<RecipientFields>()
    val recipientFieldList: ArrayList<RecipientFields> get() = recipientFields
    /** The edit rows (label, value) the form was opened with (fieldMapping), as the details handler rebuilds them. */
    var fieldLabelValues: ArrayList<EditFieldList>
        get() = fieldMapping
        set(value) { fieldMapping = value }
    /** False right after this flow added the recipient (existingRecipientKey "new_recipient"). */
    val isExistingRecipient: Boolean get() = CommonUtils.existingRecipientKey != "new_recipient"
    val bankFields: ArrayList<ExchangeHouseFieldList> get() = row1Fields
    val exchangeFields: ArrayList<ExchangeHouseFieldList> get() = row4Fields
    /** Picker fields still waiting for their list, by key, and the picker keys already added. */
    val pendingFields = ArrayList<Any>()
    val addedKeys: ArrayList<Any> get() = pendingFields

    /** The recipient being added or edited, as the details and status handlers fill and read it. */
    val recipientInfo: RecipientInfo get() = defaultRecipientInfo

    /** Lists the pickers offer. */
    var bankList = ArrayList<Any>()
    var branchList = ArrayList<CommonIdName?>()
    var countries = ArrayList<Any>()
    val keyValueList = ArrayList<Any>()
    var remitPurposeList = ArrayList<CommonKeyValue>()

    /** What the user picked. */
    /** The picked bank's and branch's ids (selectedBankId, selectedBranchId), as the submit sends them. */
    var selectedBankCode: String
        get() = selectedBankId.orEmpty()
        set(value) { selectedBankId = value }
    var selectedBankBranchCode: String
        get() = selectedBranchId.orEmpty()
        set(value) { selectedBranchId = value }
    var selectedRemitPurposeKey = ""
    var selectedRemitPurpose: CommonKeyValue? = null
    var selectedRelationship = ""
    var bankCode = ""
    var bankBranchCode = ""
    var formattedPhone = ""
    var accountIndex = -1
    var beneficiaryLabel = ""
    var extraInfo = ""

    /** Where the form was opened from (recipient management, select recipient, the OTP step). */
    val navSource: String get() = selectFragment
    val sourceScreen: String get() = selectFragment
    val flowName: String get() = selectFragment

    var isOtpRequired = false
    var upiVisible = false
    var retypeRequired = true

    fun requireBinding(): FormBinding = binding

    /** Shows or hides what only an OTP-confirmed add needs, and re-checks the form. */
    fun updateFieldVisibility(otpRequired: Boolean) {
        capturedRecipientInfo.otpRequired = otpRequired
        validateFields()
    }

    /** Re-checks the form after a field changed. */
    fun updateFieldsState() = validateFields()

    /** A value the done action hands back to the view model when leaving edit mode (null: none). */
    var pendingValue: Any? = null
    val pendingLiveDataValue: Any? get() = pendingValue

    // Set while the fields response builds the form: whether it has UPI fields, the account
    // (or mobile) field's input and row index, and the part of the mobile label after " - ".
    var hasUpi = false
    var accountEditText: android.widget.EditText? = null
    var accountFieldIndex = -1
    var mobileSecondPart = ""

    /** The form binding under the name the submit action reads it by. */
    val field: FormBinding get() = binding
    /** The UPI group, whose first field carries the UPI id the submit action sends. */
    val amountFields: ArrayList<ExchangeHouseFieldList> get() = upiFields
    /** The states or provinces of the chosen nationality, and the one picked (empty: typed). */
    var stateProvinces = ArrayList<Any>()
    var selectedStateProvince = ""

    // The picked relation, the flow the form was opened from and the entered field values under
    // the names the validation handler reads them by.
    var selectedRelation: String
        get() = selectedRelationship
        set(value) { selectedRelationship = value }
    val selectedFragment: String get() = selectFragment
    val recipientDataFieldValues: ArrayList<Any> get() = fieldValues

    /** Set when the menu shows Done instead of Cancel (a branch was cleared while editing): Done then submits (isEditMode). */
    var showDoneAction: Boolean
        get() = isEditMode
        set(value) { isEditMode = value }
    /** The row whose contact picker was opened last; the picked number goes into it (selectedIndex). */
    var pickerFieldIndex: Int
        get() = selectedIndex
        set(value) { selectedIndex = value }

    /** A picked contact ("walletNumber") goes into the selected row, as addBeneficiaryUPIiDCHandler writes it. */
    fun handleIntent(data: Intent?) = addBeneficiaryUPIiDCHandler(data)

    /** The row the option sheet's typed value goes into (the selected field). */
    val fieldIndex: Int get() = selectedIndex

    /** The standard (row1) and other (row4) field groups as the focus listeners read them. */
    val fieldList: ArrayList<ExchangeHouseFieldList> get() = row1Fields
    val additionalFieldList: ArrayList<ExchangeHouseFieldList> get() = row4Fields

    /** A field failed its pattern when it lost focus: submit stays off until the form validates. */
    fun onValidationFailed() = setSubmitButtonEnabled(false)
    fun showFieldError() = onValidationFailed()

    // The account field and its entered number under the names the retype check reads them by,
    // whether the retyped number matched, and the submit re-check it runs on every focus change.
    val accountNumberInput: android.widget.EditText? get() = accountEditText
    val enteredAccountNumber: String get() = accountNumber
    var isRetypeAccountMatched = false
    fun updateSubmitState() = validateFields()
    // The account-number field's watcher state (ui/base/InputTextWatcher kind 2, as kind 3 keeps
    // IRWhoIsRecipientFragmentNew's): the text last seen, cleared validity once its length
    // changes (the retyped number is wiped), and whether the user has edited it.
    var residency: String = ""
    var isValid = true
    var isEdited = false
    fun makeResidencyValid() {
        isValid = true
    }
    // The warning's terms box (app/listener/CheckedChangeListener kind 3; the fields callback ticks it
    // before listening): whether the terms are accepted; unticking disables the submit button,
    // ticking checks the form again.
    var termsAccepted = true
    fun updateTermsState(accepted: Boolean) {
        if (accepted) validateFields() else setSubmitButtonEnabled(false)
    }

    // Edit state the field watchers share: the value a field was opened with, whether a field
    // changed, which field has focus and whether the menu already shows Done.
    var originalValue = ""
    val matchText: String get() = originalValue
    var valueChanged = false
    var textChanged: Boolean
        get() = valueChanged
        set(value) { valueChanged = value }
    var focusedFieldId = -1
    /** Set by the field watchers when an edit shows Done in place of Cancel: Done then submits (isEditMode). */
    var menuUpdated: Boolean
        get() = isEditMode
        set(value) { isEditMode = value }
    val screenName: String get() = selectFragment
    val screenType: String get() = selectFragment

    /** A field changed: the form is validated again. */
    fun refreshState() = validateFields()
    fun onInputChanged() = validateFields()

    // The launchers and lists the search actions use: bank search, branch search (over the branch
    // list) and nationality or place-of-birth search (over the country list).
    val activityLauncher get() = searchBankLauncher
    val branchSearchLauncher get() = searchBranchLauncher
    val nationalityLauncher get() = searchNationalityLauncher
    val pobLauncher get() = searchPobLauncher
    val recipientBankList: ArrayList<CommonIdName?> get() = branchList
    val nationalityList: ArrayList<Any> get() = countries

    /** The relationship sheet's adapter and its marked option, under the names its action uses. */
    var bottomsheetAdapter: OptionSheetAdapter
        get() = optionSheetAdapter
        set(value) { optionSheetAdapter = value }
    val selectedOption: CommonKeyValue? get() = selectedKeyValue

    /** The queue of field keys whose lists are still to be fetched, as the bank-list handler reads it. */
    val pendingFieldKeys: ArrayList<Any> get() = pendingFields

    // What the bank, branch and place-of-birth searches and the UPI screen returned: the chosen
    // bank and branch ids, the place-of-birth key, and whether the registered name changed.
    var selectedBankId: String? = ""
    var selectedBranchId: String? = ""
    var bankSelected = false
    var selectedPlaceOfBirthKey: String? = ""
    var registeredNameChanged = false

    // The recipient's alias and the beneficiary id the validation returned, the flow the form
    // serves, and whether the AML check is still pending for it.
    var alias = ""
    var beneficiaryId: String? = ""
    val flowType: String get() = selectFragment
    var amlCheckPending = false

    /** Shows or hides the screen's progress indicator. */
    fun showProgress(show: Boolean) = viewModel.showProgressBar(show, false)
    fun setLoading(show: Boolean) = showProgress(show)

    /** The id of the recipient shown (the pid its details were opened with), which delete sends. */
    val recipientId: String get() = pid

    // ---- The status sheets' and delete confirmation's actions (ExchangeHouseActionLambda's cases
    // for this screen: 1 and 6 home, 2 delete, 3 call centre, 5 additional info, 8 shop, 9 delete). ----

    /** Okay on the pending-AML sheet, and cancel on the info-required sheet: back to the home screen. */
    fun listenerPendingAmlOk() = openHome()
    fun listenerCancel() = openHome()

    private fun openHome() {
        val activity = requireActivity()
        activity.startActivity(Intent().setClassName(activity, "qa.ooredoo.omm.ui.dashboard.MainActivity"))
        activity.finishAffinity()
    }

    /** Confirmed delete: the recipient is deleted by its id and the screen closes when it is done. */
    fun listenerDeleteRecipient() {
        viewModel.showProgressBar(true, false)
        val params = SendMoneyRequestHashMap.getRecipientDetailsRequestHashMap(recipientId, "", "")
        viewModel.sendMoneyInternationalUseCase.execute(params, ApiRequestType.BENEFICIRYDELETE, FinishRequestBuilder(viewModel, requireActivity()))
    }

    fun listenerCustomerCenter() = AppUtils.openSendMoneyWithCountry(requireActivity(), countryCode)

    /** Additional information is needed: the recipient's management screen. */
    fun listenerBlockedStatus() {
        viewModel.trackScreenEvent("click", "btn_adtnl_info_click", getAnalyticsKey(CommonUtils.mapPiTypeCode(recipientInfo.piType.toString())))
        val activity = requireActivity()
        activity.startActivity(Intent(activity, RecipientManagementActivity::class.java).putExtra("recipientData", recipientInfo))
        if (activity::class.java.simpleName == "RecipientManagementActivity") activity.finish()
    }

    fun listenerVisitShop() {
        viewModel.trackScreenEvent("click", "btn_visit_shop_click", getAnalyticsKey(CommonUtils.mapPiTypeCode(recipientInfo.piType.toString())))
        CommonUtils.visitSource = "visit_shop"
        LocationLauncher.openSsmLocations(requireContext(), "TYPE_STORE")
    }

    /** Delete on the rejected-details sheet: the recipient is deleted by its pid. */
    fun listenerDeleteBeneficiary() {
        viewModel.trackScreenEvent("click", "btn_delete_benf_click", getAnalyticsKey(CommonUtils.mapPiTypeCode(recipientInfo.piType.toString())))
        viewModel.showProgressBar(true, false)
        val params = SendMoneyRequestHashMap.getRecipientDetailsRequestHashMap(recipientInfo.pid.toString(), "", "")
        viewModel.sendMoneyInternationalUseCase.execute(params, ApiRequestType.BENEFICIRYDELETE, RecipientDetailsRequestAction(viewModel))
    }

    /**
     * The recipient details reply asks for the add step (directToAdd, addInfoRequired, benfInfoRequired): the form's
     * submit (RecipientFormSubmitter) validates the entered recipient, whose reply opens the add-recipient OTP.
     */
    fun proceedToNext() = RecipientFormSubmitter(this)()

    companion object {
        /** Re-applies the form's recipient mode (ExchangeHouseActionLambda 4 and 7). */
        fun refreshRecipient(fragment: OtherExchangeHouseRecipientInformationFragment) =
            fragment.applyRecipientMode(fragment.capturedRecipientInfo.naviMode)

        /** Puts [fragment] in [mode] once its rows are built (the fields response calls it so). */
        fun applyNaviMode(fragment: OtherExchangeHouseRecipientInformationFragment, mode: RecipientMode) =
            fragment.applyRecipientMode(mode)
    }
}
