/*
 * Holds the state of a multi-section eKYC registration form, checks it, and sends it as a wallet
 * create or migrate request. Each input lives in its own MutableStateFlow, and the init block
 * combines these into section flows, so a change to any input re-runs that section's combiner once
 * a screen collects personalSectionState or additionalSectionState. The validators share their
 * bookkeeping through touchedFields, so an empty field gets a "required" message only after the
 * customer has typed into it, unless the field is prefilled. Lookup pickers work in two steps:
 * openLookupPicker records which field opened the sheet, and selectLookupItem, which must come
 * after it, writes the pick into that field's flow. submitEkyc reads the flows and
 * AppState.ekycData into fieldDataList and chooses the request from the customer type.
 */
package qa.ooredoo.omm.ui.ekyc.viewmodel

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import app.network.ApiRequestType
import qa.ooredoo.omm.ui.ekyc.AppState
import app.ekyc.model.BottomSheetData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import android.app.Application
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.requesthashmap.EKYCRequestHashMap
import qa.ooredoo.omm.data.model.requestmodel.EKycFieldData
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.data.model.responsemodel.EKYCGetKycDataByIdResponse
import qa.ooredoo.omm.data.model.responsemodel.GetLookupsResponse
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.ApiRequestHandler
import app.usecase.EKycUseCase as EkycUseCase
import util.LogUtil

/**
 * The application is used here only to resolve string resources. Every request this class sends
 * goes through ekycUseCase, whose jobs are cancelled in onCleared. commonUseCase is only exposed
 * again as commonUseCase12.
 */
class EkycFormViewModel(
    val ommApplication: Application,
    val ekycUseCase: EkycUseCase,
    val commonUseCase: ApiRequestHandler
) : BaseViewModel() {

    /* ------------------------------------------------------------------ */
    /* Lookup responses                                                   */
    /* ------------------------------------------------------------------ */
    var genderLookups: GetLookupsResponse? = null
    /**
     * Cached lookup replies, one per picker. Each stays null until it is assigned, and while it is
     * null, openLookupPicker posts nothing for that field.
     */
    var cityLookups: GetLookupsResponse? = null
    var occupationLookups: GetLookupsResponse? = null
    var sourceOfIncomeLookups: GetLookupsResponse? = null
    var salaryRangeLookups: GetLookupsResponse? = null
    var employerCategoryLookups: GetLookupsResponse? = null
    var securityQuestionLookups: GetLookupsResponse? = null

    /**
     * Created on first access through lazy; this class never writes them itself.
     */
    val createWalletResult by lazy { MutableLiveData<Any>() }
    val migrateWalletResult by lazy { MutableLiveData<Any>() }
    val walletStatusResult by lazy { MutableLiveData<Any>() }

    /**
     * Request payload of key-value entries; it holds the current form only after submitEkyc has
     * run.
     */
    val fieldDataList: ArrayList<EKycFieldData> = ArrayList()
    /**
     * Resolved once at construction. It must stay declared above the lookup flows below, because
     * Kotlin runs property initializers in order and those flows read it.
     */
    val selectText: String = ommApplication.getString(R.string.txt_select)

    /**
     * Screen flags with their start values: the form is visible, the status is "IN_PROCESS", and
     * the submission, success, error and terms flags are false.
     */
    val isFormVisible: MutableLiveData<Boolean> = MutableLiveData(true)
    val ekycStatus: MutableLiveData<String> = MutableLiveData("IN_PROCESS")
    val isSubmitted: MutableLiveData<Boolean> = MutableLiveData(false)
    val isStatusChanged: MutableLiveData<Boolean> = MutableLiveData(false)
    val showSuccess: MutableLiveData<Boolean> = MutableLiveData(false)
    val showError: MutableLiveData<Boolean> = MutableLiveData(false)
    val selectedLookupItem: MutableLiveData<CommonKeyValue?> = MutableLiveData()
    val isTermsAccepted: MutableLiveData<Boolean> = MutableLiveData(false)

    /* ------------------------------------------------------------------ */
    /* UI form‑state flows                                                */
    /* ------------------------------------------------------------------ */
    @JvmField
    val idType = MutableStateFlow("QID")

    // ID/personal detail fields
    @JvmField
    val idNumber = MutableStateFlow("")
    @JvmField
    val idExpiry = MutableStateFlow("")
    @JvmField
    val firstName = MutableStateFlow("")
    @JvmField
    val middleName = MutableStateFlow("")
    @JvmField
    val lastName = MutableStateFlow("")
    @JvmField
    val msisdn = MutableStateFlow("")
    @JvmField
    val email = MutableStateFlow("")
    val nationality = MutableStateFlow("")
    val nationalityName = MutableStateFlow("")
    val dob = MutableStateFlow("")
    @JvmField
    val placeOfBirth = MutableStateFlow("")
    @JvmField
    val zoneNumber = MutableStateFlow("")
    @JvmField
    val street = MutableStateFlow("")
    @JvmField
    val houseNumber = MutableStateFlow("")
    @JvmField
    val unitNumber = MutableStateFlow("")
    @JvmField
    val postalCode = MutableStateFlow("")
    @JvmField
    val jobTitle = MutableStateFlow("")
    @JvmField
    val sponsorName = MutableStateFlow("")
    @JvmField
    val sponsorAddress = MutableStateFlow("")
    @JvmField
    val securityAnswer = MutableStateFlow("")
    /**
     * Lookup selections start as a placeholder value carrying selectText. submitEkyc sends only
     * .key, so a lookup the customer never chose sends the placeholder's key.
     */
    @JvmField
    val gender = MutableStateFlow(CommonKeyValue("", selectText, ""))
    @JvmField
    val city = MutableStateFlow(CommonKeyValue("", selectText, ""))
    @JvmField
    val occupation = MutableStateFlow(CommonKeyValue("", selectText, ""))
    @JvmField
    val sourceOfIncome = MutableStateFlow(CommonKeyValue("", selectText, ""))
    @JvmField
    val salaryRange = MutableStateFlow(CommonKeyValue("", selectText, ""))
    @JvmField
    val employerCategory = MutableStateFlow(CommonKeyValue("", selectText, ""))
    @JvmField
    val securityQuestion = MutableStateFlow(CommonKeyValue("", selectText, ""))
    /**
     * Starts true. termsAccepted is this same flow object, so a write through either name changes
     * the security section's input.
     */
    @JvmField
    val consentChecked = MutableStateFlow(true)

    /**
     * Error flows, one per field, all null at start.
     */
    val idTypeError = MutableStateFlow<String?>(null)
    val idNumberError = MutableStateFlow<String?>(null)
    val idExpiryError = MutableStateFlow<String?>(null)
    val firstNameError = MutableStateFlow<String?>(null)
    val middleNameError = MutableStateFlow<String?>(null)
    val lastNameError = MutableStateFlow<String?>(null)
    val msisdnError = MutableStateFlow<String?>(null)
    val emailError = MutableStateFlow<String?>(null)
    val nationalityError = MutableStateFlow<String?>(null)
    val dobError = MutableStateFlow<String?>(null)
    val placeOfBirthError = MutableStateFlow<String?>(null)
    val zoneNumberError = MutableStateFlow<String?>(null)
    val streetError = MutableStateFlow<String?>(null)
    val houseNumberError = MutableStateFlow<String?>(null)
    val unitNumberError = MutableStateFlow<String?>(null)
    val postalCodeError = MutableStateFlow<String?>(null)
    /**
     * Unlike the other error flows, this one uses "" rather than null as its empty state.
     */
    val errorMessage = MutableStateFlow("")
    val genderError = MutableStateFlow<String?>(null)
    val cityError = MutableStateFlow<String?>(null)
    @JvmField
    val occupationError = MutableStateFlow<String?>(null)
    @JvmField
    val sourceOfIncomeError = MutableStateFlow<String?>(null)
    @JvmField
    val salaryRangeError = MutableStateFlow<String?>(null)
    @JvmField
    val employerCategoryError = MutableStateFlow<String?>(null)
    @JvmField
    val jobTitleError = MutableStateFlow<String?>(null)
    @JvmField
    val sponsorNameError = MutableStateFlow<String?>(null)
    @JvmField
    val sponsorAddressError = MutableStateFlow<String?>(null)
    @JvmField
    val securityQuestionError = MutableStateFlow<String?>(null)
    @JvmField
    val securityAnswerError = MutableStateFlow<String?>(null)

    /** Whether the sponsor fields take the sponsor's labels (else the employer's) in their messages. */
    val validateBusinessAddressField = MutableLiveData<Boolean>()

    // The review bindings (EkycEmploymentDetailsBinding, EkycReviewDetailsBinding, EkycFieldListener:
    // Java) read the flows above as fields (hence @JvmField); the employment review reads the consent box's flow as termsAccepted, the sponsor-label switch as
    // hasSponsor, and opens the pickers through openSelection (openLookupPicker's keys).
    @JvmField val termsAccepted: MutableStateFlow<Boolean> = consentChecked
    /**
     * The same LiveData instance as validateBusinessAddressField, not a copy, so setting either
     * one updates the observers of both.
     */
    @JvmField val hasSponsor: MutableLiveData<Boolean> = validateBusinessAddressField
    /**
     * An unknown key does nothing, because openLookupPicker posts no sheet for it.
     */
    fun openSelection(which: String) = openLookupPicker(which)

    // Key of the lookup whose picker is currently open
    var selectedLookupType = ""
    /**
     * openLookupPicker sets this with setValue, so pickers must be opened on the main thread.
     * lazyValidationRulesD returns this same object.
     */
    val bottomSheetData by lazy { MutableLiveData<BottomSheetData>() }

    /* What the eKYC screens observe: the initiate, KYC-by-ID, status and lookup-sheet results
       (A to D), the next screen to open, the uploaded document, and the capture result. */
    val lazyValidationRulesA by lazy { MutableLiveData<Any?>() }
    val lazyValidationRulesB by lazy { MutableLiveData<EKYCGetKycDataByIdResponse?>() }
    val lazyValidationRulesC by lazy { MutableLiveData<Any?>() }
    val lazyValidationRulesD get() = bottomSheetData  // D: the lookup sheet openLookupPicker posts
    /** The flow's outcome, which the status and employment steps wait for to open the confirmation: the data the
     *  replies publish as ekycUiLiveData (ekycLiveData: the passport-to-QID reply's name for it). */
    val navigationEvent get() = ekycUiLiveData
    val isDocumentUploaded by lazy { MutableLiveData<Boolean>() }
    val initiateEKycLiveData get() = lazyValidationRulesA  // the initiate result, which the screens observe as A
    val ekycUiLiveData by lazy { MutableLiveData<Any?>() }
    val ekycLiveData get() = ekycUiLiveData
    val statusMessage by lazy { MutableLiveData<String>() }
    val isRegistering by lazy { MutableLiveData<Boolean>() }
    val isSelfieUploaded by lazy { MutableLiveData<Boolean>() }
    val isFormEditable by lazy { MutableLiveData<Boolean>() }
    val isLoading by lazy { MutableLiveData<Boolean>() }
    /** The nationality's name and the date of birth as the KYC-by-ID reply sets them and the ID review shows them:
     *  nationalityName and dob, which the form checks and submits. */
    @JvmField
    val maritalStatus = nationalityName
    @JvmField
    val dateOfBirth = dob
    /** The select placeholder under the name the KYC-by-ID reply uses. */
    val selectPlaceholder: String get() = selectText
    /** The fields the customer has edited, and those that may stay empty. */
    val touchedFieldKeys: ArrayList<String> get() = touchedFields
    /**
     * Array.toList builds a new list on every read, so changes to it never reach optionalFields.
     * touchedFieldKeys, by contrast, hands out the live touchedFields list.
     */
    val optionalFieldKeys: List<String> get() = optionalFields.toList()
    /** The common use case under the name the lookup chain calls it by. */
    val commonUseCase12: ApiRequestHandler get() = commonUseCase

    /**
     * action is passed through as logScreenEvent's description.
     */
    fun trackEvent(action: String, id: String, screenName: String) = logScreenEvent(action, id, screenName)

    /* ------------------------------------------------------------------ */
    /* Validation flows for the form sections                             */
    /* ------------------------------------------------------------------ */
    val personalSectionState: Flow<Any?>
    /**
     * Both section flows are assigned once in init and are cold. combine runs no combiner until a
     * collector subscribes, which can only happen after construction, so the combiners may rely on
     * touchedFields and the key lists declared below the init block.
     */
    val additionalSectionState: Flow<Any?>

    init {
        // Each section emits its combiner's result whenever any one of its inputs emits. StateFlow
        // skips equal values, so setting a field to the same text again does not re-run the
        // combiner.
        val idSection = combine(
            idType,
            idNumber,
            idExpiry,
            { type, number, expiry -> validateIdFields(type, number, expiry) }
        )

        // Name
        val nameSection = combine(
            firstName,
            middleName,
            lastName,
            msisdn,
            email,
            ValidateNameFieldsSuspend(this)::invoke
        )

        // Details
        val detailsSection = combine(
            nationality,
            dob,
            placeOfBirth,
            gender,
            postalCode,
            ValidateDetailsSuspend(this)::invoke
        )

        // Address
        val addressSection = combine(
            city,
            zoneNumber,
            street,
            houseNumber,
            unitNumber,
            { zone, zoneNo, streetNo, houseNo, unitNo -> validateAddress(zone, zoneNo, streetNo, houseNo, unitNo) }
        )

        // Merges four sections, eighteen inputs in all, through combineFourFlags. combine waits
        // until every section has emitted once, which happens at once here because StateFlows
        // start with a value. In the sponsor section below, the first input is a fresh
        // MutableStateFlow("") that no other code holds, so it stays empty and only the other
        // three inputs trigger a re-run.
        personalSectionState = combine(
            idSection,
            nameSection,
            detailsSection,
            addressSection,
            { a, b, c, d -> combineFourFlags(a, b, c, d) }
        )

        // Sponsor
        val sponsorSection = combine(
            MutableStateFlow(""),
            jobTitle,
            sponsorName,
            sponsorAddress,
            ValidateSponsorFieldsSuspend(this)::invoke
        )

        // Lookups
        val lookupSection = combine(
            occupation,
            sourceOfIncome,
            salaryRange,
            employerCategory,
            LookupFieldErrorsSuspend(this)::invoke
        )

        // Security + consent
        val securitySection = combine(
            securityQuestion,
            securityAnswer,
            consentChecked,
            { question, answer, consent -> validateSecurity(question, answer, consent) }
        )

        // Final Submit Gate
        additionalSectionState = combine(
            sponsorSection,
            lookupSection,
            securitySection,
            { a, b, c -> combineThreeFlags(a, b, c) }
        )
    }

    /* ------------------------------------------------------------------ */
    /* Field bookkeeping                                                  */
    /* ------------------------------------------------------------------ */
    val touchedFields = ArrayList<String>()
    /**
     * validateField gives these keys required and format checks from their first evaluation,
     * without waiting for them to be touched. Keys are compared as exact strings, so case must
     * match.
     */
    val prefilledFields = arrayListOf(
        "idType",
        "idNumber",
        "idExpiry",
        "firstName",
        "middleName",
        "lastName",
        "msisdn",
        "nationality",
        "dob"
    )
    /**
     * validateField treats a field as mandatory when any entry here contains its fieldId as a
     * substring. For example, "ZONE" would count through "ZONE_NUMBER", but "street" would not
     * match "STREET". middleName, email, gender and city are absent, so those fields may be left
     * empty.
     */
    val mandatoryFields = arrayOf(
        "idType",
        "idNumber",
        "idExpiry",
        "firstName",
        "lastName",
        "msisdn",
        "nationality",
        "dob",
        "placeOfBirth",
        "ZONE_NUMBER",
        "STREET",
        "HOUSE_NUMBER",
        "POSTAL_CODE",
        "jobTitle",
        "sponsorName",
        "sponsorAddress",
        "SECURITY_ANSWER"
    )
    /**
     * validateField does not read this array; it decides required-ness from mandatoryFields alone.
     */
    val optionalFields = arrayOf(
        "UNIT_NUMBER"
    )

    /**
     * Calls super first, then asks ekycUseCase to cancel its jobs, which ties the requests sent
     * here to this ViewModel's lifetime.
     */
    override fun onCleared() {
        super.onCleared()
        ekycUseCase.cancelJobs()
    }

    /* ------------------------------------------------------------------ */
    /* Public helpers / API / analytics                                   */
    /* ------------------------------------------------------------------ */
    fun logScreenEvent(description: String?, id: String, screenName: String) {
        // The language is read at the time of each event, so a language change applies from the
        // next event on.
        val lang = getSelectedLanguage()
        ekycUseCase.sendEvent(description, id, lang, screenName)
    }

    /**
     * Private; outside code reaches it through the companion's static fetchLookups. The type
     * string chooses the lookup request and is also handed, together with this ViewModel, to
     * LookupRequestBlock.
     */
    private fun fetchLookups(type: String) {
        val map = CommonRequestHashMap.getLookupsRequestHashMap(type)
        ekycUseCase.executeRequest(
            map,
            ApiRequestType.EKYCGETLOOKUPS,
            LookupRequestBlock(type, this)
        )
    }

    /**
     * Shows progress before sending. The wallet id and status come from AppState.ekycData, not
     * from the form, and InitiateRequestSetup receives this ViewModel.
     */
    fun changeWalletStatus() {
        showProgressBar(true, false)
        val map = EKYCRequestHashMap.eKycChangeWalletStatusRequestHashMap(
            AppState.ekycData.walletId,
            AppState.ekycData.walletStatus
        )
        ekycUseCase.executeRequest(
            map,
            ApiRequestType.EKYCCHANGEWALLETSTATUS,
            InitiateRequestSetup(this)
        )
    }

    /* ------------------------------------------------------------------ */
    /* Validation helpers                                                 */
    /* ------------------------------------------------------------------ */
    fun checkRequiredField(
        value: String,
        fieldId: String,
        @StringRes labelRes: Int
    ): String? {
        // There are three results. null means a value is present. "" means the field is empty and
        // untouched, so no message is shown. A required message means the field is empty after
        // being touched. Example: the first empty check gives "", typing "A" gives null and marks
        // the field touched, and clearing it afterwards gives the required message.
        return if (value.isEmpty()) {
            // if user already touched this field → show required error
            if (fieldId in touchedFields) getRequiredMessage(labelRes) else ""
        } else {
            // Adds the key on every non-empty call, so touchedFields can hold repeats. The checks
            // here only test membership, so repeats change no result.
            touchedFields.add(fieldId) // user has interacted
            null
        }
    }

    /**
     * Returns "" for "no visible error yet", null when a touched or prefilled field passes, or a
     * message. Example: first typing "Ali " into an untouched field marks it touched and returns
     * the invalid message, because the last character is a space. Clearing the field afterwards
     * returns the required message only if a mandatoryFields entry contains the fieldId.
     */
    fun validateField(
        value: String,
        fieldId: String,
        regex: String,
        @StringRes label: Int
    ): String? {
        // Untouched, non-prefilled field: only format errors, "" when fine
        if (fieldId !in touchedFields && fieldId !in prefilledFields) {
            // Starts as "", not null, so a valid first entry returns "" here and null only from
            // the next call onward.
            var result = ""
            if (value.isNotEmpty()) {
                touchedFields.add(fieldId)
                // && binds tighter than ||, so a trailing space fails on its own even when regex
                // is empty. An empty regex skips only the pattern check.
                if (value.last() == ' ' || regex.isNotEmpty() && !LogUtil.matches(regex, value)) {
                    result = getInvalidMessage(label)
                }
            }
            return result
        }

        // Required check
        if (value.isEmpty()) {
            // Substring test against each mandatory key. For example, fieldId "Name" would count
            // as mandatory because "firstName" contains it. An empty field that is not mandatory
            // falls through to null below.
            val isMandatory = mandatoryFields.any { it.contains(fieldId) }
            if (isMandatory) return getRequiredMessage(label)
        }

        // Format validation
        return when {
            // The same two format rules as the untouched branch, but here a pass returns null
            // instead of "".
            value.isNotEmpty() -> {
                when {
                    value.last() == ' ' -> getInvalidMessage(label)
                    regex.isNotEmpty() && !LogUtil.matches(
                        regex,
                        value
                    ) -> getInvalidMessage(label)

                    else -> null
                }
            }
            else -> null
        }
    }

    /* ---------- language helpers ---------- */
    fun getInvalidMessage(@StringRes id: Int): String {
        // Joins the field label and the is_invalid text with one space, so the label always comes
        // first whatever the language.
        return ommApplication.getString(id) + " " + ommApplication.getString(R.string.is_invalid)
    }

    /**
     * Same pattern as getInvalidMessage, using is_required.
     */
    fun getRequiredMessage(@StringRes id: Int): String {
        return ommApplication.getString(id) + " " + ommApplication.getString(R.string.is_required)
    }

    /* ------------------------------------------------------------------ */
    /* Submission payload                                                 */
    /* ------------------------------------------------------------------ */
    fun submitEkyc() {
        showProgressBar(true, false)
        // Emptied first so that a repeated submit does not append to the previous list.
        fieldDataList.clear()

        // Read once. ID_TYPE, ID_NUMBER and MSISDN come from this session, so edits to the idType,
        // idNumber and msisdn flows are validated but never sent.
        val session = AppState.ekycData
        fieldDataList.add(EKycFieldData("ID_TYPE", session.idType))
        fieldDataList.add(EKycFieldData("ID_NUMBER", session.idNumber))
        fieldDataList.add(EKycFieldData("ID_EXPIRY", idExpiry.value))
        fieldDataList.add(EKycFieldData("FIRST_NAME", firstName.value))
        fieldDataList.add(EKycFieldData("MIDDLE_NAME", middleName.value))
        fieldDataList.add(EKycFieldData("LAST_NAME", lastName.value))
        fieldDataList.add(EKycFieldData("MSISDN", session.msisdn))
        fieldDataList.add(EKycFieldData("NATIONALITY", nationality.value))
        fieldDataList.add(EKycFieldData("DOB", dob.value))
        fieldDataList.add(EKycFieldData("PLACE_OF_BIRTH", placeOfBirth.value))
        fieldDataList.add(EKycFieldData("EMAIL", email.value))
        // Lookup fields send the chosen item's key, not its displayed text.
        fieldDataList.add(EKycFieldData("GENDER", gender.value.key))
        fieldDataList.add(EKycFieldData("CITY", city.value.key))
        fieldDataList.add(EKycFieldData("ZONE_NUMBER", zoneNumber.value))
        fieldDataList.add(EKycFieldData("HOUSE_NUMBER", houseNumber.value))
        fieldDataList.add(EKycFieldData("STREET", street.value))
        fieldDataList.add(EKycFieldData("UNIT_NUMBER", unitNumber.value))
        fieldDataList.add(EKycFieldData("POSTAL_CODE", postalCode.value))
        fieldDataList.add(EKycFieldData("OCCUPATION", occupation.value.key))
        fieldDataList.add(EKycFieldData("SOURCE_OF_INCOME", sourceOfIncome.value.key))
        fieldDataList.add(EKycFieldData("SALARY_RANGE", salaryRange.value.key))
        // The payload key is EMPLOYEE_CATEGORY while the flow is employerCategory; renaming one
        // does not rename the other.
        fieldDataList.add(EKycFieldData("EMPLOYEE_CATEGORY", employerCategory.value.key))
        fieldDataList.add(EKycFieldData("JOB_TITLE", jobTitle.value))
        fieldDataList.add(EKycFieldData("SPONSOR_NAME", sponsorName.value))
        fieldDataList.add(EKycFieldData("SPONSOR_ADDRESS", sponsorAddress.value))
        fieldDataList.add(EKycFieldData("SECURITY_QUESTION", securityQuestion.value.key))
        fieldDataList.add(EKycFieldData("SECURITY_ANSWER", securityAnswer.value))

        // Branches on the enum's declaration position, not its name, so reordering the
        // customerType enum changes which request is sent. Ordinal 0 creates a wallet, 2 migrates
        // with true, and any other ordinal, such as 1 or 3, migrates with false.
        when (session.customerType.ordinal) {
            0 -> {
                // Creates a full wallet for the session's walletId, with ConfirmClickAction as the
                // handler.
                val createReq = EKYCRequestHashMap.createFullWalletCustomerRequestHashMap(
                    session.walletId,
                    fieldDataList
                )
                ekycUseCase.executeRequest(
                    createReq,
                    ApiRequestType.EKYCCREATEFULLWALLETCUSTOMER,
                    ConfirmClickAction(this)
                )
            }
            2 -> {
                // The same migrate request as the else branch, except that the third argument is
                // true; both branches use WithoutNullable as the handler.
                val migrateReq =
                    EKYCRequestHashMap.migrateToFullWalletCustomerRequestHashMap(
                        AppState.ekycData.walletId,
                        fieldDataList,
                        true
                    )
                ekycUseCase.executeRequest(
                    migrateReq,
                    ApiRequestType.EKYCMIGRATETOFULLWALLETCUSTOMER,
                    WithoutNullable(this)
                )
            }
            else -> {
                val migrateReq =
                    EKYCRequestHashMap.migrateToFullWalletCustomerRequestHashMap(
                        AppState.ekycData.walletId,
                        fieldDataList,
                        false
                    )
                ekycUseCase.executeRequest(
                    migrateReq,
                    ApiRequestType.EKYCMIGRATETOFULLWALLETCUSTOMER,
                    WithoutNullable(this)
                )
            }
        }
    }

    /* ------------------------------------------------------------------ */
    /* Lookup picker handling                                            */
    /* ------------------------------------------------------------------ */
    fun openLookupPicker(which: String) {
        // The keys are "occupationList" and "securityQuestions", not the flow names, and
        // selectLookupItem must use the same strings. The field's current key goes into
        // toLookupState, so the sheet opens with the current choice marked.
        val bsData: BottomSheetData? = when (which) {
            "city" -> toLookupState(cityLookups, city.value.key, R.string.choose_city)
            "gender" -> toLookupState(genderLookups, gender.value.key, R.string.choose_gender)
            "occupationList" -> toLookupState(occupationLookups, occupation.value.key, R.string.choose_occupation)
            "sourceOfIncome" -> toLookupState(sourceOfIncomeLookups, sourceOfIncome.value.key, R.string.txt_choose_source_of_income)
            "salaryRange" -> toLookupState(salaryRangeLookups, salaryRange.value.key, R.string.txt_choose_salary_range)
            "employerCategory" -> toLookupState(employerCategoryLookups, employerCategory.value.key, R.string.txt_choose_employer_category)
            "securityQuestions" -> toLookupState(securityQuestionLookups, securityQuestion.value.key, R.string.txt_choose_security_question)
            else -> null
        }
        // An unknown key, or lookups not yet assigned, gives null. In that case neither
        // selectedLookupType nor the sheet changes, so a later selection still goes to the
        // previously opened field.
        bsData?.let {
            selectedLookupType = which // Store what field opened the picker
            bottomSheetData.setValue(bsData)
        }
    }

    /**
     * Writes into the field recorded by the last successful openLookupPicker. With an empty or
     * unknown type, nothing changes. The type is never reset, so a second call without reopening
     * writes to the same field again. Setting the flow re-runs its section's combiner.
     */
    fun selectLookupItem(selectedItem: CommonKeyValue) {
        when (selectedLookupType) {
            "gender" -> gender.value = selectedItem
            "city" -> city.value = selectedItem
            "occupationList" -> occupation.value = selectedItem
            "sourceOfIncome" -> sourceOfIncome.value = selectedItem
            "salaryRange" -> salaryRange.value = selectedItem
            "employerCategory" -> employerCategory.value = selectedItem
            "securityQuestions" -> securityQuestion.value = selectedItem
        }
    }

    /* Mark the lookup matching the selected key as selected */
    fun toLookupState(
        lookups: GetLookupsResponse?,
        selectedKey: String,
        title: Int
    ): BottomSheetData? {
        // Marks the cached lookup items in place, so the stored response keeps the latest marks.
        // Every item whose key equals selectedKey becomes selected and all others are cleared; for
        // example, key "2" among keys "1", "2", "3" marks only the second item.
        val list = lookups?.lookups ?: return null
        list.forEach { it.isSelected = it.key == selectedKey }
        // The title is resolved from its resource on every call.
        return BottomSheetData(
            title = ommApplication.getString(title),
            list = list
        )
    }

    /* ------------------------------------------------------------------ */
    /* Companion object with static calls                                 */
    /* ------------------------------------------------------------------ */
    companion object {
        /**
         * Java entry point to the private fetchLookups; the ViewModel to use is passed in.
         */
        @JvmStatic
        fun fetchLookups(type: String, vm: EkycFormViewModel) = vm.fetchLookups(type)

        /**
         * Static form of checkRequiredField for Java callers; label is passed through as the
         * string resource id.
         */
        @JvmStatic
        fun checkRequiredField(
            vm: EkycFormViewModel,
            value: String,
            fieldId: String,
            label: Int
        ): String? = vm.checkRequiredField(value, fieldId, label)
    }
}
