/*
 * Lets the user enter or review one local-transfer recipient: a QNB account number, a QNB mobile
 * number, or another bank's IBAN, plus names, nickname and address, chosen by
 * CommonUtils.recipientType. onViewCreated reads recipientData from the arguments, shows the
 * fields for the type, prefills them and attaches the field watchers and result observers.
 * onResume then refills the form, keeps it, or clears it. Each watcher writes one validity flag
 * and calls updateSubmitState, which enables submit only when every flag for the type is true.
 * Submit sends an add request, and the add result opens the transfer-amount screen. In edit mode,
 * applyScreenMode and the RecipientCancel menu switch the form between read-only and nickname
 * editing, and Done sends an update.
 */
package qa.ooredoo.omm.ui.localtransfer

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.MenuProvider
import androidx.lifecycle.ViewModelProvider
import app.compat.IntentExtras
import app.databinding.AbstractEnterAmountBinding
import java.io.File
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.localtransfer.RecipientTextWatcher
import qa.ooredoo.omm.ui.recipientmanagement.RecipientManagementActivity
import qa.ooredoo.omm.ui.sendmoneyinternational.CapturedRecipientInfo
import qa.ooredoo.omm.data.model.requesthashmap.LocalTransferRequestHashMap
import app.network.ApiRequestType
import qa.ooredoo.omm.ui.sendmoneyinternational.RecipientMode
import app.util.CommonUtils
import util.ScreenTracker

/**
 * The binding and view-model types come from BaseBottomSheetFragment; the layout itself is the one
 * getLayoutId names.
 */
class WhoIsRecipientFragment :
    BaseBottomSheetFragment<AbstractEnterAmountBinding, LocalTransferViewModel>() {

    /**
     * Injected, and read by createViewModel, so injection has to happen before the view model is
     * first built.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned only in onViewCreated, and only when the arguments hold a "recipientData"
     * parcelable. The edit-mode paths, onResume's flag branch, submit (bankId), Done and delete
     * all read it, so without that argument they throw UninitializedPropertyAccessException.
     */
    lateinit var recipientData: CapturedRecipientInfo
    /**
     * Copied from recipientData.bankName. Submit, the add-result recipientInfo, Done and the
     * OTHER_BANKS header subtitle all read it.
     */
    lateinit var bankName: String
    /**
     * firstName, lastName and payee are read only by onResume's shouldPrefill branch. Nothing in
     * this class assigns them, so they must be set before shouldPrefill becomes true, or that
     * branch throws.
     */
    lateinit var firstName: String
    lateinit var lastName: String
    lateinit var payee: String
    lateinit var ibanNumber: String
    /**
     * Assigned in RecipientCancel.onCreateMenu. applyScreenMode checks isInitialized first; the
     * Edit menu branch can use it directly, because a menu item can only be selected after the
     * menu exists.
     */
    lateinit var mMenu: Menu
    /** Whether the toolbar menu was made (the field watchers mark an edit only then; mMenu is unset before). */
    val isMenuCreated: Boolean get() = ::mMenu.isInitialized
    /**
     * Becomes true only when CommonUtils.enabledFlag is set and the argument "isRecipientMgmtEdit"
     * is true. The delete sheet's callback sets it back to false. It chooses the host activity in
     * initViews and the layout in applyScreenMode.
     */
    var isEditMode = false
    /**
     * Stays null until Done stores the capitalised nickname. Submit sends it as both description
     * and nickName, so an add made before any Done sends null for both.
     */
    private var beneficiaryName: String? = null
    /**
     * Nothing in this class sets it to true. When it is true, onResume fills the form from
     * payee/firstName/lastName, and that branch is checked before the enabled/secondary flags.
     */
    var shouldPrefill = false
    /**
     * Each validity flag below is written only by its field's watcher; isBankNameValid is written
     * by the address watcher. updateSubmitState reads them per recipient type.
     */
    var isFirstNameValid = false
    var isLastNameValid = false
    var isAccountNumberValid = false
    var isMobileNumberValid = false
    var isBankNameValid = false
    var isIbanValid = false
    /**
     * Set to true by the Edit menu item and back to false by applyScreenMode in edit mode. While
     * it is true, the account-number and first-name watchers treat even non-empty text as invalid.
     * For example, typing "A" into the first name leaves isFirstNameValid false and shows the
     * mandatory error.
     */
    var isEditing = false

    // Members the screen's watchers, actions and result observers use.
    /** The screen the last add or update result named (where the flow came from). */
    var originScreenName: String? = null
    var payeeType: String = ""
    var address: String = ""

    /** The field watcher onResume last attached, per field id, so a later resume replaces it. */
    private val resumeWatchers = HashMap<Int, TextWatcher>()

    /** The menu provider this screen adds to its activity while its view exists. */
    private val menuProvider = RecipientCancel()

    /**
     * The field whose phonebook icon opened the contacts; the picked number is written into it, and the resume back
     * from the contacts keeps the form as it stands.
     */
    var contactField: android.widget.EditText? = null
    /**
     * The lambda is handed over instead of a field, so the picker always writes into whichever
     * field contactField names at the time it reads it.
     */
    val contactPicker = createContactPicker { contactField }

    /**
     * Removes the watcher this method attached earlier under the same view id before adding a new
     * one. Repeated resumes therefore keep at most one RecipientTextWatcher per field here.
     * Watchers attached in onViewCreated are not tracked in this map and stay attached.
     */
    private fun addResumeWatcher(field: android.widget.EditText) {
        resumeWatchers.remove(field.id)?.let { field.removeTextChangedListener(it) }
        val watcher = RecipientTextWatcher(field)
        resumeWatchers[field.id] = watcher
        field.addTextChangedListener(watcher)
    }

    /** The watcher of one of the form's fields (see RecipientTextWatcher's field numbers). */
    fun RecipientTextWatcher(field: android.widget.EditText): RecipientTextWatcher = RecipientTextWatcher(
        this,
        when (field) {
            // when compares the views with equals, which for views is identity, so only these
            // exact binding fields match.
            binding.edtTextContactNumberValue -> 0
            binding.edtTextAddressValue -> 1
            binding.edtTextAccountNumberValue -> 2
            binding.edtTextIbanNumberValue -> 3
            binding.edtTextFirstNameValue -> 4
            else -> 5
        }
    )

    /** Opens [intent]'s screen sliding up from the bottom. */
    fun startActivityWithAnimation(intent: Intent) {
        // overridePendingTransition has to follow startActivity to apply to that transition. The
        // exit animation id 0 means the current screen gets no exit animation.
        startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.activity_slide_up, 0)
    }

    /** Leaves this step: back to the previous one, or out of the flow when it is the first. */
    fun finishFragment(activity: androidx.fragment.app.FragmentActivity, flags: Int) {
        // Pops the activity's top back-stack entry when there is one; with an empty back stack it
        // finishes the whole activity.
        if (activity.supportFragmentManager.backStackEntryCount > 0) activity.supportFragmentManager.popBackStack()
        else activity.finish()
    }

    /**
     * Runs in the constructor, so the image handler is hooked up once per fragment instance,
     * before any lifecycle callback.
     */
    init {
        createResultLauncher(::getImageHandler)
    }

    /**
     * A result with no data uri returns without any message. The path lookup runs before the type
     * check, so it is queried for every picked item.
     */
    private fun getImageHandler(intent: Intent) {
        val selectedImage = intent.data ?: return
        val mimeType: String? = requireContext().contentResolver.getType(selectedImage)

        val imagePath: String = getDataColumn(selectedImage, null)
        // Whole kilobytes by integer division. For example, 600,000 bytes gives 585 KB, which is
        // over the limit, while 512,500 bytes gives 500 KB, which passes.
        val fileSizeInKB = File(imagePath).length() / 1024

        // A null mime type equals neither string, so it gets the type message. The type is checked
        // first, so a large file of the wrong type gets only the type message. A valid png or jpeg
        // under the limit produces no visible effect here.
        if (!mimeType.equals("image/png", ignoreCase = true) && !mimeType.equals(
                "image/jpeg",
                ignoreCase = true
            )
        ) {
            Toast.makeText(
                requireContext(),
                getString(R.string.please_choose_png_jpg_jpeg_file),
                Toast.LENGTH_SHORT
            ).show()
        } else if (fileSizeInKB > 500) {
            Toast.makeText(
                requireContext(),
                getString(R.string.please_choose_file_less_than_500_kb),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Each type needs both names plus its own key field: the account number for QNB_ACCOUNT, the
     * mobile number for QNB_MOBILE, and the IBAN plus isBankNameValid (the address) for
     * OTHER_BANKS. Any other recipientType leaves the button as it is.
     */
    fun updateSubmitState() {
        when (CommonUtils.recipientType) {
            "QNB_ACCOUNT" -> {
                if (isAccountNumberValid && isFirstNameValid && isLastNameValid) {
                    setSubmitEnabled(true)
                } else {
                    setSubmitEnabled(false)
                }
            }

            "QNB_MOBILE" -> {
                if (isMobileNumberValid && isFirstNameValid && isLastNameValid) {
                    setSubmitEnabled(true)
                } else {
                    setSubmitEnabled(false)
                }
            }

            "OTHER_BANKS" -> {
                if (isIbanValid && isFirstNameValid && isLastNameValid && isBankNameValid) {
                    setSubmitEnabled(true)
                } else {
                    setSubmitEnabled(false)
                }
            }
        }
    }

    /**
     * All of this screen's enable/disable changes to submit go through here.
     */
    fun setSubmitEnabled(isEnabled: Boolean) {
        CommonUtils.setButtonEnabledState(binding.btnSubmitRecipientDetails, isEnabled)
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_who_is_recipient_local
    }

    /**
     * Every resume logs a "view" event for the current type before the form is touched.
     */
    override fun onResume() {
        super.onResume()
        when (CommonUtils.recipientType) {
            "QNB_ACCOUNT" -> {
                viewModel.trackEvent(
                    "view",
                    getAnalyticsKey("QNB_ACCOUNT"),
                    ""
                )
            }

            "OTHER_BANKS" -> {
                viewModel.trackEvent(
                    "view",
                    getAnalyticsKey("OTHER_BANKS"),
                    ""
                )
            }

            "QNB_MOBILE" -> {
                viewModel.trackEvent(
                    "view",
                    getAnalyticsKey("QNB_MOBILE"),
                    ""
                )
            }
        }
        // Clearing focus first means the refills below do not leave a field focused.
        binding.rootLayout.clearFocus()

        // The prefill sets the text first and then moves the cursor to the end, because replacing
        // the text does not keep the cursor there.
        // Back from the contacts (see contactField), the form is neither filled nor cleared.
        if (contactField != null) contactField = null else if (shouldPrefill) {
            // The watcher is attached before the text is set, so it sees the prefilled number.
            addResumeWatcher(binding.edtTextContactNumberValue)
            binding.edtTextContactNumberValue.text = Editable.Factory.getInstance().newEditable(payee)
            // The contact watcher may have set the mandatory error when payee is empty. That error
            // is wiped here, while isMobileNumberValid stays false.
            binding.tilContactNumber.error = null
            binding.tilContactNumber.isErrorEnabled = false
            binding.edtTextFirstNameValue.text = Editable.Factory.getInstance().newEditable(firstName)
            binding.edtTextLastNameValue.text = Editable.Factory.getInstance().newEditable(lastName)

            val length = binding.edtTextContactNumberValue.text.toString().length
            binding.edtTextContactNumberValue.setSelection(length)
            // Recomputed after the fills, because each watcher's call ran while the other fields
            // still held their old text.
            updateSubmitState()
        } else if (CommonUtils.enabledFlag || CommonUtils.secondaryFlag) {
            if (isEditMode) {
                binding.groupProfileHeader.visibility = VISIBLE
                binding.btnDelete.visibility = VISIBLE
                binding.btnSubmitRecipientDetails.visibility = GONE
                binding.btnProgress.visibility = GONE
                binding.txtProfileName.text =
                    "${recipientData.firstName} ${recipientData.lastName}"
                binding.txtBankName.text = recipientData.bankName
                // Reapplies read-only or editable styling for the recipient's mode, because the
                // fills above do not change it.
                applyScreenMode(recipientData.naviMode)
            } else {
                setSubmitEnabled(false)
            }
            // Same per-type fills as onViewCreated. The key field gets a replaced resume watcher
            // first, so only one resume watcher sees the refill.
            when (CommonUtils.recipientType) {
                "QNB_ACCOUNT" -> {
                    addResumeWatcher(binding.edtTextAccountNumberValue)
                    binding.edtTextAccountNumberValue.text =
                        Editable.Factory.getInstance().newEditable(recipientData.payee)
                    binding.edtTextFirstNameValue.text =
                        Editable.Factory.getInstance().newEditable(recipientData.firstName)
                    binding.edtTextLastNameValue.text =
                        Editable.Factory.getInstance().newEditable(recipientData.lastName)
                }

                "QNB_MOBILE" -> {
                    binding.edtTextFirstNameValue.text =
                        Editable.Factory.getInstance().newEditable(recipientData.firstName)
                    binding.edtTextLastNameValue.text =
                        Editable.Factory.getInstance().newEditable(recipientData.lastName)
                    addResumeWatcher(binding.edtTextContactNumberValue)
                    binding.edtTextContactNumberValue.text =
                        Editable.Factory.getInstance().newEditable(recipientData.payee)

                }

                "OTHER_BANKS" -> {
                    addResumeWatcher(binding.edtTextIbanNumberValue)
                    binding.edtTextIbanNumberValue.text =
                        Editable.Factory.getInstance().newEditable(recipientData.payee)
                    binding.edtTextFirstNameValue.text =
                        Editable.Factory.getInstance().newEditable(recipientData.firstName)
                    binding.edtTextLastNameValue.text =
                        Editable.Factory.getInstance().newEditable(recipientData.lastName)
                    binding.edtTextAddressValue.text =
                        Editable.Factory.getInstance().newEditable(recipientData.address)
                }
            }

            // Overrides whatever the watchers computed during the refill. Even a complete
            // QNB_ACCOUNT form stays disabled until a field changes again.
            setSubmitEnabled(false)
        } else {
            // Plain add flow: every field is emptied. Each empty set makes its watcher show the
            // mandatory error, which is then cleared straight away, so the form looks blank but
            // every validity flag is false.
            binding.edtTextAccountNumberValue.text =
                Editable.Factory.getInstance().newEditable("")
            binding.tilAccountNumber.error = null
            binding.tilAccountNumber.isErrorEnabled = false
            binding.edtTextFirstNameValue.text =
                Editable.Factory.getInstance().newEditable("")

            binding.tilFirstName.error = null
            binding.tilFirstName.isErrorEnabled = false
            binding.edtTextLastNameValue.text =
                Editable.Factory.getInstance().newEditable("")
            binding.tilLastName.error = null
            binding.tilLastName.isErrorEnabled = false
            binding.edtTextContactNumberValue.text =
                Editable.Factory.getInstance().newEditable("")
            binding.tilContactNumber.error = null
            binding.tilContactNumber.isErrorEnabled = false
            binding.edtTextIbanNumberValue.text =
                Editable.Factory.getInstance().newEditable("")
            binding.tilIbanNumber.error = null
            binding.tilIbanNumber.isErrorEnabled = false
            binding.edtTextAddressValue.text =
                Editable.Factory.getInstance().newEditable("")
            binding.tilAddress.error = null
            binding.tilAddress.isErrorEnabled = false
            // Every flag is false at this point, so this disables submit.
            updateSubmitState()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Submit starts disabled until the watchers report valid fields.
        setSubmitEnabled(false)
        ScreenTracker.screenName = "who_is_recipient"
        // If the arguments lack "recipientData", recipientData stays unset and isEditMode stays
        // false.
        if (arguments != null) {
            IntentExtras.getParcelable(
                requireArguments(),
                "recipientData",
                CapturedRecipientInfo::class.java
            )?.let {
                recipientData = it
                bankName = recipientData.bankName
                // isRecipientMgmtEdit is honoured only under enabledFlag; with secondaryFlag
                // alone, the screen is never in edit mode.
                if (CommonUtils.enabledFlag) {
                    isEditMode = requireArguments().getBoolean("isRecipientMgmtEdit")
                }
            }
        }
        val transaction = requireActivity().supportFragmentManager.beginTransaction()

        // Shows only the fields the type uses. Any other type keeps the layout's own visibility.
        when (CommonUtils.recipientType) {
            "QNB_ACCOUNT" -> {
                binding.tilContactNumber.visibility = GONE
                binding.contactNumberInfo.visibility = GONE

            }

            "QNB_MOBILE" -> {
                binding.tilNickName.visibility = GONE
                binding.tilAccountNumber.visibility = GONE
            }

            "OTHER_BANKS" -> {
                binding.tilAccountNumber.visibility = GONE
                binding.tilIbanNumber.visibility = VISIBLE
                binding.tilContactNumber.visibility = GONE
                binding.tilAddress.visibility = VISIBLE
            }

        }
        // The trailing lambda given to the delete sheet turns the screen back into an editable add
        // form. It shows submit, enables and darkens every field, restores the phonebook icon, and
        // focuses the account number.
        setDebouncedClick(binding.btnDelete) {
            BottomSheetDialogFragmentCaller.showDeleteRecipientBottomSheet(requireActivity(), DeleteRecipientAction(this)) {
                binding.groupProfileHeader.visibility = GONE
                binding.btnDelete.visibility = GONE
                binding.btnSubmitRecipientDetails.visibility = VISIBLE
                binding.btnProgress.visibility = VISIBLE
                binding.edtTextAccountNumberValue.isEnabled = true
                binding.edtTextFirstNameValue.isEnabled = true
                binding.edtTextLastNameValue.isEnabled = true
                binding.edtTextContactNumberValue.isEnabled = true
                binding.edtTextIbanNumberValue.isEnabled = true
                binding.edtTextAddressValue.isEnabled = true
                binding.edtTextAccountNumberValue.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.dark,
                        null
                    )
                )
                binding.edtTextFirstNameValue.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.dark,
                        null
                    )
                )
                binding.edtTextLastNameValue.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.dark,
                        null
                    )
                )
                binding.edtTextContactNumberValue.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.dark,
                        null
                    )
                )
                binding.tilContactNumber.endIconDrawable =
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_phonebook,
                        null
                    )
                binding.edtTextIbanNumberValue.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.dark,
                        null
                    )
                )
                binding.edtTextAddressValue.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.dark,
                        null
                    )
                )

                // Puts the cursor after the existing account number and gives that field focus, so
                // typing continues at its end.
                with(binding.edtTextAccountNumberValue) {
                    setSelection(binding.edtTextAccountNumberValue.length())

                    isClickable = true
                    performClick()
                    isPressed = true

                    isFocusable = true
                    isFocusableInTouchMode = true
                    requestFocus()
                }

                // With isEditMode false, later resumes and applyScreenMode calls show the add
                // layout.
                isEditMode = false
                viewModel.trackEvent(
                    "view",
                    getAnalyticsKey("DELETE"),
                    ""
                )
            }
        }
        // With neither flag set, every field is emptied. The validity watchers are attached
        // further down, so no errors appear here.
        if (!CommonUtils.enabledFlag && !CommonUtils.secondaryFlag) {
            earlyViewCreated()
        } else {
            // The profile header appears only for enabledFlag edit mode. A secondaryFlag flow is
            // prefilled without it.
            if (CommonUtils.enabledFlag && isEditMode) {
                binding.groupProfileHeader.visibility = VISIBLE
                binding.btnDelete.visibility = VISIBLE
                binding.btnSubmitRecipientDetails.visibility = GONE
                binding.btnProgress.visibility = GONE
                binding.txtProfileName.text =
                    "${recipientData.firstName} ${recipientData.lastName}"
                binding.txtBankName.text = recipientData.bankName
                applyScreenMode(recipientData.naviMode)
            }
            // These fills run before the validity watchers further down are attached, so the flags
            // stay false and submit stays disabled until onResume's refill or the user's typing
            // fires those watchers.
            when (CommonUtils.recipientType) {
                "QNB_ACCOUNT" -> {
                    // Attached before the text is set so it sees the prefilled value. The account
                    // field gets another RecipientTextWatcher further down.
                    binding.edtTextAccountNumberValue.addTextChangedListener(RecipientTextWatcher(binding.edtTextAccountNumberValue))
                    binding.edtTextAccountNumberValue.text =
                        Editable.Factory.getInstance().newEditable(recipientData.payee)
                    binding.edtTextFirstNameValue.text =
                        Editable.Factory.getInstance().newEditable(recipientData.firstName)
                    binding.edtTextLastNameValue.text =
                        Editable.Factory.getInstance().newEditable(recipientData.lastName)
                }

                "QNB_MOBILE" -> {
                    binding.edtTextFirstNameValue.text =
                        Editable.Factory.getInstance().newEditable(recipientData.firstName)
                    binding.edtTextLastNameValue.text =
                        Editable.Factory.getInstance().newEditable(recipientData.lastName)
                    binding.edtTextContactNumberValue.addTextChangedListener(RecipientTextWatcher(binding.edtTextContactNumberValue))
                    binding.edtTextContactNumberValue.text =
                        Editable.Factory.getInstance().newEditable(recipientData.payee)
                }

                "OTHER_BANKS" -> {
                    binding.edtTextIbanNumberValue.addTextChangedListener(RecipientTextWatcher(binding.edtTextIbanNumberValue))
                    binding.edtTextIbanNumberValue.text =
                        Editable.Factory.getInstance().newEditable(recipientData.payee)
                    binding.edtTextFirstNameValue.text =
                        Editable.Factory.getInstance().newEditable(recipientData.firstName)
                    binding.edtTextLastNameValue.text =
                        Editable.Factory.getInstance().newEditable(recipientData.lastName)
                    binding.edtTextAddressValue.text =
                        Editable.Factory.getInstance().newEditable(recipientData.address)
                }
            }
        }
        // Logs the action first, then builds the add request from the fields as they stand.
        setDebouncedClick(binding.btnSubmitRecipientDetails) {
            viewModel.trackEvent(
                "action",
                getAnalyticsKey("ADD_RECIPIENT"),
                ""
            )
            // The account comes from the account-number field; payee, mobile and recipient number
            // come from the contact-number field for QNB_MOBILE and the account-number field otherwise.
            val payeeNumber = if (CommonUtils.recipientType == "QNB_MOBILE")
                binding.edtTextContactNumberValue.text.toString().trim()
            else binding.edtTextAccountNumberValue.text.toString().trim()
            // benificaryId is empty because this is a new recipient, and bankId comes from
            // recipientData, so recipientData must be set for submit to work.
            val data = BeneFetchById(
                payeeCode = binding.edtTextAccountNumberValue.text.toString().trim(),
                payee = payeeNumber,
                firstName = binding.edtTextFirstNameValue.text.toString().trim(),
                lastName = binding.edtTextLastNameValue.text.toString().trim(),
                bankName = bankName,
                description = beneficiaryName,
                nickName = beneficiaryName,
                mobileNo = payeeNumber,
                ibanNo = binding.edtTextIbanNumberValue.text.toString().trim(),
                address = binding.edtTextAddressValue.text.toString().trim(),
                benificaryId = "",
                recepientNumber = payeeNumber,
                bankId = recipientData.bankId
            )

            // The response comes back through addBeneficiaryResult, observed below.
            viewModel.addBeneficiary(data)
        }
        // The phonebook icon opens the contact sheet with a different flag for each QNB type.
        // OTHER_BANKS has no branch, so tapping it there does nothing.
        binding.tilContactNumber.setEndIconOnClickListener {
            when (CommonUtils.recipientType) {
                "QNB_ACCOUNT" -> {
                    BottomSheetDialogFragmentCaller.showSelectContactBSDialog(
                        this,
                        true
                    )
                }

                "QNB_MOBILE" -> {
                    BottomSheetDialogFragmentCaller.showSelectContactBSDialog(
                        this,
                        false
                    )
                }
            }
        }
        setDebouncedClick(binding.ivProfile) { }
        binding.edtTextAccountNumberValue.addTextChangedListener(RecipientTextWatcher(binding.edtTextAccountNumberValue))
        binding.edtTextAccountNumberValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Forces the cursor to the end after every change, so an edit made in the middle
                // of the number leaves the cursor at the end.
                binding.edtTextAccountNumberValue.setSelection(s.toString().length)

                // Non-empty and not in nickname editing means valid. Anything else shows the
                // mandatory error.
                if (!isEditing && binding.edtTextAccountNumberValue.text?.isNotEmpty() == true) {
                    binding.tilAccountNumber.isErrorEnabled = false
                    isAccountNumberValid = true
                    updateSubmitState()
                } else {
                    binding.tilAccountNumber.error =
                        binding.tilAccountNumber.context.getString(R.string.this_field_is_mandatory)
                    isAccountNumberValid = false
                    updateSubmitState()
                }
            }
        })

        // AllCaps runs before the prefix check, so typed "qa" arrives as "QA" and passes.
        // LengthFilter keeps the text at 29 characters or fewer.
        binding.edtTextIbanNumberValue.filters = arrayOf(
            InputFilter.AllCaps(),
            InputFilter.LengthFilter(29)
        )

        binding.edtTextIbanNumberValue.addTextChangedListener(RecipientTextWatcher(binding.edtTextIbanNumberValue))
        binding.edtTextIbanNumberValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val currentText = s?.toString() ?: ""

                // The prefix is checked only from two characters on. "QB12" fails here, while "Q"
                // falls through to the incomplete branch below.
                if (currentText.length >= 2) {
                    val prefix = currentText.substring(0, 2)
                    if (prefix != "QA") {
                        binding.tilIbanNumber.error = "IBAN must start with QA"
                        isIbanValid = false
                        updateSubmitState()
                        return
                    }
                }

                // Because the filter caps the length at 29, the next branch is reached only at
                // exactly 29 characters starting with "QA". For example, "QA12" is incomplete.
                if (currentText.isNotEmpty() && currentText.length < 29) {
                    binding.tilIbanNumber.error =
                        binding.tilAccountNumber.context.getString(R.string.your_iban_is_incomplete)
                    isIbanValid = false
                    updateSubmitState()
                } else if (currentText.isNotEmpty()) {
                    binding.tilIbanNumber.isErrorEnabled = false
                    isIbanValid = true
                    updateSubmitState()
                } else {
                    binding.tilIbanNumber.error =
                        binding.tilIbanNumber.context.getString(R.string.this_field_is_mandatory)
                    isIbanValid = false
                    updateSubmitState()
                }
            }
        })

        binding.edtTextFirstNameValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Same rule as the account number: isEditing makes even a non-empty first name
                // invalid.
                if (!isEditing && s?.isNotEmpty() == true) {
                    binding.tilFirstName.isErrorEnabled = false
                    isFirstNameValid = true
                    updateSubmitState()
                } else {
                    binding.tilFirstName.error =
                        binding.tilFirstName.context.getString(R.string.this_field_is_mandatory)
                    isFirstNameValid = false
                    updateSubmitState()
                }
            }
        })

        binding.edtTextLastNameValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Unlike the first name, the last name ignores isEditing, so any non-empty text is
                // valid.
                if (s?.isNotEmpty() == true) {
                    binding.tilLastName.isErrorEnabled = false
                    isLastNameValid = true
                    updateSubmitState()
                } else {
                    binding.tilLastName.error =
                        binding.tilLastName.context.getString(R.string.this_field_is_mandatory)
                    isLastNameValid = false
                    updateSubmitState()
                }
            }
        })

        binding.edtTextContactNumberValue.addTextChangedListener(RecipientTextWatcher(binding.edtTextContactNumberValue))
        binding.edtTextContactNumberValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Keeps the cursor at the end while text changes, so a number filled by prefill or
                // the contact picker ends with the cursor after it.
                binding.edtTextContactNumberValue.setSelection(s.toString().length)
            }

            override fun afterTextChanged(s: Editable?) {
                if (s?.isNotEmpty() == true) {
                    binding.tilContactNumber.isErrorEnabled = false
                    isMobileNumberValid = true
                    updateSubmitState()
                } else {
                    binding.tilContactNumber.error =
                        binding.tilContactNumber.context.getString(R.string.this_field_is_mandatory)
                    isMobileNumberValid = false
                    updateSubmitState()
                }
            }
        })

        // Limits the address to 80 characters.
        binding.edtTextAddressValue.filters =
            arrayOf(InputFilter.LengthFilter(80))
        binding.edtTextAddressValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // The address result goes into isBankNameValid, and that flag is what the OTHER_BANKS
            // case of updateSubmitState requires.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    isBankNameValid = true
                    updateSubmitState()
                    binding.tilAddress.isErrorEnabled = false
                } else {
                    isBankNameValid = false
                    updateSubmitState()
                    binding.tilAddress.error =
                        binding.tilAccountNumber.context.getString(R.string.this_field_is_mandatory)
                }
            }
        })

        viewModel.addBeneficiaryResult.observe(viewLifecycleOwner) {
            // The number 13 is passed through to CommonUtils.removeFirstFragment as it stands.
            CommonUtils.removeFirstFragment(requireActivity(), 13)
            // originScreenName and CommonUtils.beneficiaryName are updated only when the result
            // names a screen.
            if (it.currentScreenName != null) {
                originScreenName = it.currentScreenName
                CommonUtils.beneficiaryName =
                    viewModel.beneficiaryName
            }

            // The success sheet is shown before the new recipient's id is worked out.
            BottomSheetDialogFragmentCaller.showSuccessBSDialog(requireActivity())

            var beneficiaryId: String? = null
            val beneficiaryData = it.beneList

            // Searches the returned list for recipients whose mobile matches
            // CommonUtils.recipientPayee, ignoring case. The loop does not stop early, so the last
            // match wins. For example, two rows with "5551234" give the second row's id; with no
            // match, the id stays null.
            for (i in beneficiaryData.indices) {
                val actualBeneficiary = beneficiaryData[i]

                if (actualBeneficiary.recipientMobile.equals(
                        CommonUtils.recipientPayee,
                        ignoreCase = true
                    )
                ) {

                    beneficiaryId = actualBeneficiary.recipientId
                }
            }
            // Built from the current field contents, so it reflects whatever the user has typed at
            // the moment the result arrives, not the data sent with the request. The payee is the
            // contact number for QNB_MOBILE, as on submit.
            val payeeNumber = if (CommonUtils.recipientType == "QNB_MOBILE")
                binding.edtTextContactNumberValue.text.toString().trim()
            else binding.edtTextAccountNumberValue.text.toString().trim()
            // Marked MGMT_ADD, so the next screen receives a freshly added recipient.
            val recipientInfo = CapturedRecipientInfo(
                bankName = bankName,
                payee = payeeNumber,
                firstName = binding.edtTextFirstNameValue.text.toString().trim(),
                lastName = binding.edtTextLastNameValue.text.toString().trim(),
                recipientMobile = payeeNumber,
                nickName = beneficiaryName,
                address = binding.edtTextAddressValue.text.toString().trim(),
                beneficiaryId = beneficiaryId,
                beneficiaryName = viewModel.beneficiaryName,
                recipientsAccount = binding.edtTextAccountNumberValue.text.toString().trim(),
                ibanNumber = binding.edtTextIbanNumberValue.text.toString().trim(),
                naviMode = RecipientMode.MGMT_ADD,
            )


            // The recipient and its id travel to the transfer-amount screen as extras.
            val arg = Bundle().apply {
                putParcelable("recipientData", recipientInfo)
                putString("beneficiaryId", beneficiaryId ?: recipientInfo.beneficiaryId)
            }
            // The intent that opens the transfer-amount screen, started with the slide-up
            // animation.
            val a = IntentCaller.initTransferAmount(requireContext())
            a.putExtras(arg)

            startActivityWithAnimation(a)
            MyClickEvents.eventId = 1
        }
        // After an update, recipient management is reopened with FLAG_ACTIVITY_CLEAR_TOP, and the
        // recipient's beneficiaryId is passed as the return extra.
        viewModel.updateBeneficiaryResult.observe(viewLifecycleOwner) {
            CommonUtils.removeFirstFragment(requireActivity(), 13)
            if (it.currentScreenName != null) {
                originScreenName = it.currentScreenName as String
            }

            val a = IntentCaller.initRecipientManagement(requireContext())

            a.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // The value "9" is passed through under CommonUtils.RECIPIENT_MGMT_DELETE as it
            // stands.
            a.putExtra(CommonUtils.RECIPIENT_MGMT_DELETE, "9")
            a.putExtra(CommonUtils.RECIPIENT_MGMT_RETURN, recipientData.beneficiaryId)
            startActivityWithAnimation(a)
        }


        // Any other result only trims the fragment stack and records the screen name, without
        // navigating.
        viewModel.commonResult.observe(viewLifecycleOwner) {
            CommonUtils.removeFirstFragment(requireActivity(), 13)
            if (it.currentScreenName != null) {
                originScreenName = it.currentScreenName as String
            }
        }


    }

    /**
     * Empties all six fields. When called from onViewCreated, this runs before the validity
     * watchers exist, so it sets no errors or flags.
     */
    private fun earlyViewCreated() {
        binding.edtTextAccountNumberValue.text =
            Editable.Factory.getInstance().newEditable("")
        binding.edtTextFirstNameValue.text =
            Editable.Factory.getInstance().newEditable("")
        binding.edtTextLastNameValue.text =
            Editable.Factory.getInstance().newEditable("")
        binding.edtTextContactNumberValue.text =
            Editable.Factory.getInstance().newEditable("")
        binding.edtTextIbanNumberValue.text =
            Editable.Factory.getInstance().newEditable("")
        binding.edtTextAddressValue.text =
            Editable.Factory.getInstance().newEditable("")
    }

    override fun onDestroyView() {
        // Removes the provider that initViews added. Because both calls use the same menuProvider
        // instance, the removal matches the addition.
        activity?.removeMenuProvider(menuProvider)
        super.onDestroyView()
    }

    /**
     * Built against this fragment's own viewModelStore, so the view model lives and dies with this
     * fragment, not with the activity.
     */
    override fun createViewModel(): LocalTransferViewModel {
        return ViewModelProvider(
            viewModelStore,
            viewModelFactory,
            defaultViewModelCreationExtras
        )[LocalTransferViewModel::class.java]
    }

    /**
     * The host activity is cast without checking. Edit mode requires RecipientManagementActivity
     * and every other case requires LocalTransferActivity; any other host throws
     * ClassCastException.
     */
    override fun initViews() {
        requireActivity().addMenuProvider(menuProvider)
        if (isEditMode) {
            val activity = activity as RecipientManagementActivity
            activity.hideTitleBar()
        } else {
            if (CommonUtils.recipientType == "QNB_ACCOUNT") {
                val activity = activity as LocalTransferActivity
                activity.showCollapsingHeader(
                    getString(R.string.who_is_recipient),
                    getString(R.string.matches_qnb_account_number)
                )
            } else if (CommonUtils.recipientType == "QNB_MOBILE") {
                val activity = activity as LocalTransferActivity
                activity.showCollapsingHeader(
                    getString(R.string.who_is_recipient),
                    getString(R.string.matches_qnb_mobile_number)
                )
            } else if (CommonUtils.recipientType == "OTHER_BANKS") {
                // For example, bankName "X" gives the subtitle: the matches_other_bank text, a
                // space, "X", a space, then the information text.
                val subtitle =
                    getString(R.string.matches_other_bank) + " " + bankName + " " + getString(R.string.information)
                val activity = activity as LocalTransferActivity
                activity.showCollapsingHeader(
                    getString(R.string.who_is_recipient),
                    subtitle
                )

            }
        }
    }

    /**
     * Visibility depends on isEditMode and editability on mode. For example, edit mode with
     * MGMT_EDIT shows the header and delete, hides submit, greys and disables every field and
     * drops the phonebook icon. Edit mode with another mode keeps the fields editable and hides
     * delete.
     */
    fun applyScreenMode(mode: RecipientMode?) {

        binding.groupProfileHeader.visibility = if (isEditMode) VISIBLE else GONE
        binding.btnDelete.visibility = if (isEditMode) {
            if (mode == RecipientMode.MGMT_EDIT) VISIBLE else GONE
        } else GONE
        binding.btnSubmitRecipientDetails.visibility = if (isEditMode) GONE else VISIBLE
        binding.btnProgress.visibility = if (isEditMode) GONE else VISIBLE
        if (mode == RecipientMode.MGMT_EDIT) {
            binding.edtTextAccountNumberValue.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.grey_blue,
                    null
                )
            )
            binding.tilAccountNumber.isClickable = false
            binding.edtTextAccountNumberValue.isEnabled = false

            binding.edtTextFirstNameValue.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.grey_blue,
                    null
                )
            )
            binding.tilFirstName.isClickable = false
            binding.edtTextFirstNameValue.isEnabled = false
            binding.edtTextLastNameValue.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.grey_blue,
                    null
                )
            )
            binding.tilLastName.isClickable = false
            binding.edtTextLastNameValue.isEnabled = false
            binding.edtTextContactNumberValue.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.grey_blue,
                    null
                )
            )
            binding.tilContactNumber.isClickable = false
            binding.edtTextContactNumberValue.isEnabled = false
            binding.tilContactNumber.endIconDrawable = null
            binding.edtTextIbanNumberValue.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.grey_blue,
                    null
                )
            )
            binding.tilIbanNumber.isClickable = false
            binding.edtTextIbanNumberValue.isEnabled = false
            binding.edtTextAddressValue.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.grey_blue,
                    null
                )
            )
            binding.tilAddress.isClickable = false
            binding.edtTextAddressValue.isEnabled = false
        } else {
            binding.edtTextAccountNumberValue.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.dark,
                    null
                )
            )
            binding.tilAccountNumber.isClickable = true
            binding.edtTextAccountNumberValue.isEnabled = true

            binding.edtTextFirstNameValue.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.dark,
                    null
                )
            )
            binding.tilFirstName.isClickable = true
            binding.edtTextFirstNameValue.isEnabled = true
            binding.edtTextLastNameValue.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.dark,
                    null
                )
            )
            binding.tilLastName.isClickable = true
            binding.edtTextLastNameValue.isEnabled = true
            binding.edtTextContactNumberValue.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.dark,
                    null
                )
            )
            binding.tilContactNumber.isClickable = true
            binding.edtTextContactNumberValue.isEnabled = true
            binding.tilContactNumber.endIconDrawable =
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_phonebook,
                    null
                )
            binding.edtTextIbanNumberValue.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.dark,
                    null
                )
            )
            binding.tilIbanNumber.isClickable = true
            binding.edtTextIbanNumberValue.isEnabled = true
            binding.edtTextAddressValue.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.dark,
                    null
                )
            )
            binding.tilAddress.isClickable = true
            binding.edtTextAddressValue.isEnabled = true
        }

        // Skipped when the menu is not made yet. RecipientCancel.onCreateMenu calls this again
        // once it exists.
        if (::mMenu.isInitialized) {
            when {
                // Read-only recipient: only Edit is shown, and both submit and isEditing are
                // reset.
                isEditMode && mode == RecipientMode.MGMT_EDIT -> {
                    mMenu.findItem(R.id.txt_cancel).setVisible(false)
                    mMenu.findItem(R.id.txt_done).setVisible(false)
                    mMenu.findItem(R.id.txt_edit).setVisible(true)
                    setSubmitEnabled(false)
                    isEditing = false
                }

                // Editable edit-mode recipient: only Done is shown, and both submit and isEditing
                // are reset.
                isEditMode && mode != RecipientMode.MGMT_EDIT -> {
                    mMenu.findItem(R.id.txt_cancel).setVisible(false)
                    mMenu.findItem(R.id.txt_done).setVisible(true)
                    mMenu.findItem(R.id.txt_edit).setVisible(false)
                    setSubmitEnabled(false)
                    isEditing = false
                }

                else -> {
                    // Outside edit mode, only Cancel is shown.
                    mMenu.findItem(R.id.txt_cancel).setVisible(true)
                    mMenu.findItem(R.id.txt_done).setVisible(false)
                    mMenu.findItem(R.id.txt_edit).setVisible(false)
                }
            }
        }
    }

    /**
     * The menu provider for this screen's toolbar. initViews adds it to the activity and
     * onDestroyView removes it.
     */
    inner class RecipientCancel : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.cancel_menu, menu)
            mMenu = menu
            // The menu is made after onResume's applyScreenMode: its items take the screen's mode now.
            if (isEditMode) applyScreenMode(recipientData.naviMode)
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            when (menuItem.itemId) {
                // Cancel logs the action, then leaves this step, or the whole activity when the
                // back stack is empty.
                R.id.txt_cancel -> {
                    viewModel.trackEvent(
                        "action",
                        getAnalyticsKey("CANCEL"),
                        ""
                    )
                    finishFragment(requireActivity(), 16)
                    return true
                }

                R.id.txt_done -> {
                    // Done stores the capitalised nickname, which submit also reads, and sends an
                    // update keyed by recipientData.beneficiaryId. The reply arrives through
                    // updateBeneficiaryResult.
                    beneficiaryName =
                        CommonUtils.capitalizeFirstLetter(binding.tilNickName.editText?.text.toString())
                    val data = BeneficiaryData(
                        currentScreenName = "who_is_recipient",
                        mobileNumber = recipientData.payee.toString(),
                        recpientNumber = recipientData.payee.toString(),
                        bankName = bankName,
                        beneficiaryId = recipientData.beneficiaryId,
                        beneficiaryName = beneficiaryName
                    )
                    viewModel.updateBeneficiary(data)
                    return true
                }

                R.id.txt_edit -> {
                    viewModel.trackEvent(
                        "action",
                        getAnalyticsKey("EDIT"),
                        ""
                    )
                    // Opens the nickname for editing and highlights it. Setting isEditing makes
                    // later account or first-name changes count as invalid.
                    binding.tilNickName.editText?.isEnabled = true
                    binding.tilNickName.boxStrokeColor =
                        ContextCompat.getColor(requireContext(), R.color.flag_red)
                    binding.tilNickName.hintTextColor =
                        requireContext().resources.getColorStateList(R.color.flag_red)
                    // Submit is enabled directly here, without going through updateSubmitState.
                    setSubmitEnabled(true)
                    isEditing = true
                    // Done (which sends the new nickname) takes Edit's place while the nickname is open.
                    mMenu.findItem(R.id.txt_edit).setVisible(false)
                    mMenu.findItem(R.id.txt_done).setVisible(true)
                    binding.tilNickName.editText?.setSelection(binding.tilNickName.editText?.text.toString().length)
                    return true
                }

                else -> return false
            }
        }
    }

    // Returns the "_data" column of the first row matching the uri and selection.
    fun getDataColumn(
        uri: Uri?,
        selection: String?
    ): String {
        // Requires a non-null uri and at least one matching row; otherwise the !! operators throw.
        // The cursor is closed before returning.
        val cursor = requireContext().contentResolver.query(
            uri!!, null, selection, null,
            null
        )
        var path: String? = null
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow("_data"))
            }
            cursor.close()
        }
        return path!!
    }

    /**
     * Delete confirmed on the sheet (DeleteRecipientAction): the saved local recipient is deleted by
     * its beneficiaryId, as ExchangeHouseActionLambda's case 15 does; CommonApiRequest receives the result.
     */
    fun listenerDeleteRecipient() {
        // Shows progress before the request.
        viewModel.showProgressBar(true, false)
        // A null beneficiaryId is sent as an empty string. CommonApiRequest receives the response.
        viewModel.localTransferUseCase.execute(
            LocalTransferRequestHashMap.deleteBeneficiaryRequestHashMap(recipientData.beneficiaryId ?: ""),
            ApiRequestType.BENEFICIRYDELETE,
            CommonApiRequest(viewModel)
        )
    }
}
