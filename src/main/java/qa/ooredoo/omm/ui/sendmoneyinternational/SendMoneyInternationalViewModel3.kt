/*
 * Holds the state of an international money-transfer additional-information flow as LiveData
 * fields: a sender step, a recipient (beneficiary) step and an ID-document upload step. Many alias
 * properties point at the same objects, so bindings share them under different names. Two
 * MediatorLiveData gates get their sources in init according to transactionCode and
 * transactionType: combinedFormState for the sender and nextEnabledMediator for the recipient.
 * validateSenderDetails and validateRecipientDetails recompute those gates. Option replies become
 * bottom sheets in the load* methods after selectedScreenType is set, and setSelectedItem routes
 * the picked row back by that type. The recipient is filled from the additional-info reply, or
 * copied from the sender by toggleSelfFlag, and updateAdditionalInfo encodes the selections and
 * sends the form through sendMoneyUseCase.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.responsemodel.GetRemittanceTransactionResponse
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.base.VoucherSources
import app.ekyc.model.BottomSheetData
import app.network.ApiRequestType
import app.usecase.AmlDataSource
import app.usecase.ApiRequestHandler
import app.usecase.SendMoneyInternationalRequestHandler
import app.util.CommonUtils
import app.util.DateFormatType
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import android.app.Application
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.requesthashmap.SendMoneyRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.AmlIrModelCashSenderInfo
import qa.ooredoo.omm.data.model.responsemodel.AmlIrModelRecipientInfo
import qa.ooredoo.omm.data.model.responsemodel.AmlIrModelSenderInfo
import qa.ooredoo.omm.data.model.responsemodel.CommonCountriesResponse
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.data.model.responsemodel.DocumentsHolder
import qa.ooredoo.omm.data.model.responsemodel.FileUploadedResp
import qa.ooredoo.omm.data.model.responsemodel.GetMGAdditionalInfoResponse
import qa.ooredoo.omm.data.model.responsemodel.GetRemittancePurposeRelationshipResponse
import qa.ooredoo.omm.data.model.responsemodel.IndividualFileTypeHolder
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.paysalary.CallbackAdapter

/**
 * The three use cases carry the work. commonUseCase runs the purpose-list requests and the
 * analytics events, and sendMoneyUseCase the state-province, additional-info and update requests.
 * amlUseCase is handed out as repository for the document uploads. onCleared calls cancelJobs on
 * all three.
 */
class SendMoneyInternationalViewModel3(
    private val ooredooApplication: Application,
    val sendMoneyUseCase: SendMoneyInternationalRequestHandler,
    private val commonUseCase: ApiRequestHandler,
    private val amlUseCase: AmlDataSource
) : BaseViewModel() {

    /**
     * fileType backs screenType, selectedDocument and amlSkipState, so setting any one of them
     * through screenType changes what all of them read.
     */
    var fileType: String? = null
    var filePath: String? = null
    /** The document step's file type: fileType, which the step sets, under the name its labels and events read. */
    var screenType: String
        get() = fileType.orEmpty()
        set(value) { fileType = value }
    /** The document step's screen type, as the AML dismiss (AmlDismissLambda) reads it. */
    @JvmName("screenTypeValue")
    fun getScreenType(): String = screenType
    /** The AML state the dismiss (AmlDismissLambda) logs its event for; no reply or screen sets it. */
    var amlState: Any? = null
    var isImageCaptured = false
    var capturedBitmap: Bitmap? = null

    /**
     * The additional-info reply. additionalInfoLive, recipientCountryResponse, additionalInfo()
     * and getAdditionalInfo() return this same object. Its beneficiaryAdditionalInfo and
     * senderAdditionalInfoBean parts decide which sheets open, which rows stay shown and what
     * populateBeneficiaryFields copies.
     */
    val recipientAdditionalInfo by lazy { MutableLiveData<GetMGAdditionalInfoResponse>() }
    val remitPurposeResponse by lazy { MutableLiveData<GetRemittancePurposeRelationshipResponse>() }
    /** The AML screen's close tap (its binding posts TRUE); AmlIrActivity goes back on it. */
    val nationalityState by lazy { MutableLiveData<Boolean>() }
    /**
     * Option replies for the sheets, each carrying its rows in remitPurposeList. occupationOptions
     * feeds loadOccupation, and beneficiaryOccupationOptions feeds loadBeneficiaryOccupation and
     * selectOccupation. purposeOfTxnState feeds loadPurposeOfTxn, sourceOfFundsOptions
     * loadSourceOfFunds, and relationshipOptions loadRelationship and selectRelationship.
     */
    val occupationOptions by lazy { MutableLiveData<GetRemittancePurposeRelationshipResponse>() }
    val beneficiaryOccupationOptions by lazy { MutableLiveData<GetRemittancePurposeRelationshipResponse>() }
    val purposeOfTxnState by lazy { MutableLiveData<GetRemittancePurposeRelationshipResponse>() }
    /** The AML flow's status events (AmlIrActivity confirms a forced update of the documents); nothing posts one yet. */
    val flowStatusState by lazy { MutableLiveData<Event<FlowStatus>>() }
    val sourceOfFundsOptions by lazy { MutableLiveData<GetRemittancePurposeRelationshipResponse>() }
    val relationshipOptions by lazy { MutableLiveData<GetRemittancePurposeRelationshipResponse>() }
    /**
     * The country list. loadNationalityOptions copies it into nationalityOptions, and
     * selectNationality looks up the reply's nationality key in it.
     */
    val countriesResponse by lazy { MutableLiveData<CommonCountriesResponse>() }
    val recipientTextLive by lazy { MutableLiveData("") }
    val beneficiaryNameState by lazy { MutableLiveData("") }
    /**
     * Read once when the view model is built, like transactionCode and transactionType below, so
     * later changes to the notification data are not seen here.
     */
    val transactionStateLive = MutableLiveData(VoucherSources.notificationData.txnRefNum)
    /**
     * The no-selection text. A CommonKeyValue whose key is this text means nothing is picked: the
     * checks compare keys against it, and updateAdditionalInfo sends "" for it.
     */
    private val selectPlaceholder: String = ooredooApplication.getString(R.string.txt_no_selection)

    /**
     * The unset-date text. idIssueDateLive and dobLive start with it, and the checks treat a date
     * equal to it as empty. The date pickers open on today instead of parsing it.
     */
    private val dateFormatPattern = "DD/MM/YYYY"
    private val recipientLabel: String = ooredooApplication.getString(R.string.txt_recipient)
    /**
     * transactionCode and transactionType choose the form. Code "76" splits into a "WILL_CALL"
     * field set and another one. Code "80" keeps the place-of-birth rows shown and opens the
     * relationship sheet on every call.
     */
    val transactionCode = VoucherSources.notificationData.piType
    val transactionType = VoucherSources.notificationData.deliveryOption
    /**
     * Which sheet is open. Each loader sets it right before posting its sheet, and setSelectedItem
     * reads it to decide where the picked row goes; bottomSheetType reads and writes the same
     * string.
     */
    var selectedScreenType: String = ""
    /**
     * Set in init to the plan text formatted with the current calendar year; labelText exposes it.
     */
    val sendingPlanLive by lazy { MutableLiveData<String>() }

    /**
     * Whether the recipient is the sender. init sets false, and toggleSelfFlag and
     * updateSelfFlagFromRelationship change it. Several methods read it with !!, so it has to stay
     * non-null.
     */
    val selfFlag by lazy { MutableLiveData<Boolean>() }

    /**
     * The sender step's enabled flag. Its sources are added in init and its value is written by
     * validateSenderDetails. nextEnabled exposes this object, not nextEnabledMediator.
     */
    val combinedFormState = MediatorLiveData<Boolean>()

    val senderFirstName = MutableLiveData<String>()
    val senderLastName = MutableLiveData<String>()
    val idIssueDateLive = MutableLiveData<String>()
    val senderNationalityLive = MutableLiveData<String>()

    val senderOccupationLive = MutableLiveData<CommonKeyValue>()

    val senderPrevOccupationLive = MutableLiveData<CommonKeyValue>()

    val remitPurposeSelected = MutableLiveData<CommonKeyValue>()
    val sourceOfFundsLive = MutableLiveData<CommonKeyValue>()
    val amountLive = MutableLiveData<String>()

    val generalPurposeTypeLive = MutableLiveData<CommonKeyValue>()

    val senderMobileLive = MutableLiveData<String>()
    val senderIdFront = MutableLiveData<String>()
    val senderIdBack = MutableLiveData<String>()
    val senderExtraLive = MutableLiveData<String>()
    val senderConfirmedLive = MutableLiveData<Boolean>()

    val selfFlagLive by lazy { MutableLiveData(false) }
    val selfFlagValueLive by lazy { MutableLiveData<Boolean>() }

    // Place-of-birth selection that overrides the typed sender place of birth
    val senderBirthCountryLive by lazy { MutableLiveData<CommonKeyValue>() }
    /**
     * The sheet posted by the sender-side loaders (occupation, purpose, source of funds).
     * getSourceOfFundsLive() and getBottomSheetData() both return it.
     */
    private val senderOptionsSheet by lazy { MutableLiveData<BottomSheetData>() }

    val senderSectionVisibleLive = MutableLiveData<Boolean>()
    val recipientSectionVisibleLive = MutableLiveData<Boolean>()
    val purposeSectionVisibleLive = MutableLiveData<Boolean>()

    /**
     * The recipient step's enabled flag, written by validateRecipientDetails; isContinueEnabled
     * and enableLive expose it.
     */
    val nextEnabledMediator = MediatorLiveData<Boolean>()

    val fatherNameLive = MutableLiveData<String>()
    val grandFatherNameLive = MutableLiveData<String>()
    val dobLive = MutableLiveData<String>()
    val placeOfBirthLive = MutableLiveData<String>()
    val beneficiaryOccupationLive = MutableLiveData<CommonKeyValue>()
    val beneficiaryPrevOccupationLive = MutableLiveData<CommonKeyValue>()
    val relationshipLive = MutableLiveData<CommonKeyValue>()
    val beneficiaryMobileLive = MutableLiveData<String>()
    val beneficiaryNameLive = MutableLiveData<String>()
    val beneficiaryIdFront = MutableLiveData<String>()
    val beneficiaryIdBack = MutableLiveData<String>()
    val isSubmittedLive = MutableLiveData<Boolean>()

    /**
     * updateRelationshipSelection is the one writer here, and it only writes true.
     */
    val submitButtonVisibleLive by lazy { MutableLiveData(false) }

    /**
     * Filled by loadNationalityOptions from countriesResponse; nationalityList exposes it.
     */
    val nationalityOptions by lazy { MutableLiveData<ArrayList<CommonKeyValue>>() }

    // Place-of-birth selection that overrides the typed beneficiary place of birth
    val beneficiaryBirthCountryLive by lazy { MutableLiveData<CommonKeyValue>() }

    /**
     * The sheet for the recipient-side lists. loadRelationship and loadBeneficiaryOccupation post
     * here, while the sender-side loaders post on senderOptionsSheet.
     */
    val remitPurposeLive by lazy { MutableLiveData<BottomSheetData>() }

    val recipientNameLive = MutableLiveData<String>()
    val recipientTextBoxLive = MutableLiveData<String>()
    val nationalityLive = MutableLiveData<CommonKeyValue>()
    val nationalityBenfLive = MutableLiveData<CommonKeyValue>()
    val beneficiaryDetailsTitleLive = MutableLiveData<String>()
    val beneficiarySubmittedMsgLive = MutableLiveData<String>()
    /**
     * Recipient row flags. setSectionVisibility writes all six at once, and
     * populateBeneficiaryFields turns off those rows whose value the reply supplies.
     */
    val nameVisibleLive = MutableLiveData<Boolean>()
    /** Whether the recipient's name may be edited (the AML cash recipient binding greys it when not): the name row's
     *  flag, which the server's name clears. */
    @JvmField val receiverNameEditable: MutableLiveData<Boolean> = nameVisibleLive
    val fatherVisibleLive = MutableLiveData<Boolean>()
    val grandFatherVisibleLive = MutableLiveData<Boolean>()
    val dobVisibleLive = MutableLiveData<Boolean>()
    val placeOfBirthNeededLive = MutableLiveData<Boolean>()
    val placeOfBirthVisibleLive = MutableLiveData<Boolean>()

    val countriesLive by lazy { MutableLiveData<ArrayList<CommonKeyValue>>() }
    val remitPurposeTypeLive by lazy { MutableLiveData<CommonKeyValue>() }
    val occupationOptionsLive by lazy { MutableLiveData<ArrayList<CommonKeyValue>>() }

    /**
     * Holds "2" until loadDocumentTypes overwrites it from the stored "idType" preference, where
     * "7" picks the passport pages.
     */
    var idType: String? = "2"
    var selectedDocumentIndex = -1

    /**
     * The document list loadDocumentTypes builds. documentsMap holds one DocumentsHolder per file
     * type in it, and onFileUploadedSuccessfully replaces a holder after an upload.
     */
    val documentsLive by lazy { MutableLiveData<List<IndividualFileTypeHolder>>() }

    val documentSelectLive by lazy { MutableLiveData<CommonKeyValue>() }

    var documentsMap = HashMap<String, DocumentsHolder>()

    /**
     * Backs busyLive. toggleSelfFlag sets it false while it rewrites the recipient fields and true
     * after, and selectNationality sets it true.
     */
    private val screenTitleLive by lazy { MutableLiveData<Boolean>() }

    /**
     * Kotlin runs property initializers and init blocks in source order. So this block runs before
     * the properties declared after it exist, such as idNumber, dobEditable, updateInfoResponse
     * and the document-step state, and code here may only touch properties declared above. Inside,
     * the order is fixed: sender fields get their empty or placeholder values, then the sources
     * are added, then resetFormFields and setSectionVisibility give the recipient fields their
     * start values.
     */
    init {
        sendingPlanLive.value = String.format(
            ooredooApplication.getString(R.string.txt_mg_money_sending_plan),
            Calendar.getInstance().get(Calendar.YEAR).toString()
        )
        selfFlag.value = false
        recipientNameLive.value = ""
        recipientTextBoxLive.value = ""
        senderFirstName.value = ""
        senderLastName.value = ""
        // The same text as dateFormatPattern, so the sender's date counts as empty until a date is
        // picked.
        idIssueDateLive.value = "DD/MM/YYYY"
        senderNationalityLive.value = ""
        // Selections start as a CommonKeyValue whose key and value are both the placeholder, which
        // the checks read as not picked.
        senderOccupationLive.value = CommonKeyValue(selectPlaceholder, selectPlaceholder, "", false)
        senderMobileLive.value = ""
        senderIdFront.value = ""
        senderIdBack.value = ""
        senderExtraLive.value = ""
        senderConfirmedLive.value = false
        nationalityLive.value = CommonKeyValue(selectPlaceholder, selectPlaceholder, "", false)
        nationalityBenfLive.value = CommonKeyValue(selectPlaceholder, selectPlaceholder, "", false)
        senderPrevOccupationLive.value = CommonKeyValue(selectPlaceholder, selectPlaceholder, "", false)
        remitPurposeSelected.value = CommonKeyValue(selectPlaceholder, selectPlaceholder, "", false)
        sourceOfFundsLive.value = CommonKeyValue(selectPlaceholder, selectPlaceholder, "", false)
        amountLive.value = ""
        generalPurposeTypeLive.value = CommonKeyValue(selectPlaceholder, selectPlaceholder, "", false)
        senderSectionVisibleLive.value = true
        purposeSectionVisibleLive.value = true
        recipientSectionVisibleLive.value = true
        // Which fields feed each gate. Code "76" watches the shared sender and recipient fields,
        // then either the "WILL_CALL" set (name, text box, nationality, purpose, recipient name
        // and nationality) or the other set (previous occupations, source of funds, amount,
        // general purpose, father and grandfather names). Other codes watch only purpose, source
        // of funds, birth date, place of birth, relationship and recipient nationality. A
        // MediatorLiveData observes its sources only while it has an active observer itself.
        if (transactionCode == "76") {
            // CallbackAdapter wraps a handler that holds this view model. Text fields use
            // StringCallbackLambda here and OnStringRefresh for the recipient gate; selections use
            // KeyValueRefreshHandler and KeyValueSelectionHandler.
            combinedFormState.addSource(senderFirstName, CallbackAdapter(15, StringCallbackLambda(this)))
            combinedFormState.addSource(senderLastName, CallbackAdapter(15, StringCallbackLambda(this)))
            combinedFormState.addSource(idIssueDateLive, CallbackAdapter(15, StringCallbackLambda(this)))
            combinedFormState.addSource(senderNationalityLive, CallbackAdapter(15, StringCallbackLambda(this)))
            combinedFormState.addSource(senderOccupationLive, CallbackAdapter(15, KeyValueRefreshHandler(this)))
            combinedFormState.addSource(senderMobileLive, CallbackAdapter(15, StringCallbackLambda(this)))
            nextEnabledMediator.addSource(dobLive, CallbackAdapter(15, OnStringRefresh(this)))
            nextEnabledMediator.addSource(placeOfBirthLive, CallbackAdapter(15, OnStringRefresh(this)))
            nextEnabledMediator.addSource(beneficiaryOccupationLive, CallbackAdapter(15, KeyValueSelectionHandler(this)))
            nextEnabledMediator.addSource(relationshipLive, CallbackAdapter(15, KeyValueSelectionHandler(this)))
            nextEnabledMediator.addSource(beneficiaryMobileLive, CallbackAdapter(15, OnStringRefresh(this)))
            if (transactionType == "WILL_CALL") {
                combinedFormState.addSource(recipientNameLive, CallbackAdapter(15, StringCallbackLambda(this)))
                combinedFormState.addSource(recipientTextBoxLive, CallbackAdapter(15, StringCallbackLambda(this)))
                combinedFormState.addSource(nationalityLive, CallbackAdapter(15, KeyValueRefreshHandler(this)))
                // remitPurposeSelected is added once in each branch. Adding it again to the same
                // mediator with another observer would make MediatorLiveData throw
                // IllegalArgumentException.
                combinedFormState.addSource(remitPurposeSelected, CallbackAdapter(15, KeyValueRefreshHandler(this)))
                nextEnabledMediator.addSource(beneficiaryNameLive, CallbackAdapter(15, OnStringRefresh(this)))
                nextEnabledMediator.addSource(nationalityBenfLive, CallbackAdapter(15, KeyValueSelectionHandler(this)))
            } else {
                combinedFormState.addSource(senderPrevOccupationLive, CallbackAdapter(15, KeyValueRefreshHandler(this)))
                combinedFormState.addSource(remitPurposeSelected, CallbackAdapter(15, KeyValueRefreshHandler(this)))
                combinedFormState.addSource(sourceOfFundsLive, CallbackAdapter(15, KeyValueRefreshHandler(this)))
                combinedFormState.addSource(amountLive, CallbackAdapter(15, StringCallbackLambda(this)))
                combinedFormState.addSource(generalPurposeTypeLive, CallbackAdapter(15, KeyValueRefreshHandler(this)))
                nextEnabledMediator.addSource(fatherNameLive, CallbackAdapter(15, OnStringRefresh(this)))
                nextEnabledMediator.addSource(grandFatherNameLive, CallbackAdapter(15, OnStringRefresh(this)))
                nextEnabledMediator.addSource(beneficiaryPrevOccupationLive, CallbackAdapter(15, KeyValueSelectionHandler(this)))
            }
        } else {
            combinedFormState.addSource(remitPurposeSelected, CallbackAdapter(15, KeyValueRefreshHandler(this)))
            combinedFormState.addSource(sourceOfFundsLive, CallbackAdapter(15, KeyValueRefreshHandler(this)))
            nextEnabledMediator.addSource(dobLive, CallbackAdapter(15, OnStringRefresh(this)))
            nextEnabledMediator.addSource(placeOfBirthLive, CallbackAdapter(15, OnStringRefresh(this)))
            nextEnabledMediator.addSource(relationshipLive, CallbackAdapter(15, KeyValueSelectionHandler(this)))
            nextEnabledMediator.addSource(nationalityBenfLive, CallbackAdapter(15, KeyValueSelectionHandler(this)))
        }
        // The recipient fields have no value before this call, and the !! reads in
        // validateRecipientDetails and updateAdditionalInfo rely on it.
        resetFormFields()
        // All recipient rows start shown; toggleSelfFlag and populateBeneficiaryFields hide them
        // later.
        setSectionVisibility(true)
    }

    /** The sender step's check, under the name the field observers call it by. */
    fun updateSubmitEnabled() = validateSenderDetails()

    /** The recipient step's check, under the name the field observers call it by. */
    fun updateNextEnabled() = validateRecipientDetails()

    /**
     * A getter returning the same object as recipientAdditionalInfo on each read, not a copy.
     */
    val additionalInfoLive: MutableLiveData<GetMGAdditionalInfoResponse>
        get() = this@SendMoneyInternationalViewModel3.recipientAdditionalInfo

    val busyLive: MutableLiveData<Boolean>
        get() = this@SendMoneyInternationalViewModel3.screenTitleLive

    // The sender's additional info under the names its response handlers fill it by; the ones
    // with no field of their own above are kept here.
    val fullName: MutableLiveData<String> get() = recipientNameLive
    val idNumber = MutableLiveData<String>()
    val mgAmountPerYear = MutableLiveData<String>()
    // The AML sender forms' two-way field listeners (Java) write the typed text into these fields:
    // the sender's, which the sender step's check reads and toggleSelfFlag names (father name
    // senderFirstName, grandfather name senderLastName, place of birth senderNationalityLive, name
    // recipientNameLive). SendMoneyFormOwner: father name, name, grandfather name, place of birth,
    // mobile number and QID (ValueSetterListener, SendMoneyFieldUpdater, TextUpdateRunnable);
    // SenderInfoFormBinding: father name, place of birth, grandfather name and amount
    // (LiveDataUpdater, ValueChangeCallback).
    @JvmField val amountLiveData: MutableLiveData<String> = senderFirstName
    @JvmField val cityLiveData: MutableLiveData<String> = recipientNameLive
    @JvmField val userEmail: MutableLiveData<String> = senderLastName
    @JvmField val senderPostcode: MutableLiveData<String> = senderNationalityLive
    @JvmField val addressState: MutableLiveData<String> = senderMobileLive
    @JvmField val referenceState: MutableLiveData<String> = idNumber
    @JvmField val submitInfoLiveData: MutableLiveData<String> = senderFirstName
    @JvmField val occupationLiveData: MutableLiveData<String> = senderNationalityLive
    @JvmField val sourceWalletText: MutableLiveData<String> = senderLastName
    @JvmField val sendAmountText: MutableLiveData<String> = amountLive
    // Editable until the info reply gives the value (MgAdditionalInfoHandler locks them then).
    val dobEditable = MutableLiveData(true)
    val placeOfBirthEditable = MutableLiveData(true)
    val placeOfBirthEnabled = MutableLiveData(true)
    /**
     * These getters return the very LiveData objects they name. A binding writing fatherFirstName
     * changes senderFirstName and reruns the sender check through that field's source.
     */
    val fatherFirstName: MutableLiveData<String> get() = senderFirstName
    val grandFatherFirstName: MutableLiveData<String> get() = senderLastName
    val placeOfBirth: MutableLiveData<String> get() = placeOfBirthLive
    val msisdn: MutableLiveData<String> get() = senderMobileLive
    // The wallet numbers picked from contacts and the places of birth picked on the country list,
    // under the names the merged ReceiverCallbackAdapter (kinds 24, 26, 28, 29) writes them by: the
    // birth country overrides the typed place of birth in updateAdditionalInfo.
    val senderWalletNumber: MutableLiveData<String> get() = senderMobileLive
    val recipientWalletNumber: MutableLiveData<String> get() = beneficiaryMobileLive
    val senderPlaceOfBirth: MutableLiveData<CommonKeyValue> get() = senderBirthCountryLive
    val senderPlaceOfBirthValue: MutableLiveData<String> get() = senderNationalityLive
    val recipientPlaceOfBirth: MutableLiveData<CommonKeyValue> get() = beneficiaryBirthCountryLive
    val recipientPlaceOfBirthValue: MutableLiveData<String> get() = placeOfBirthLive
    val idFront: MutableLiveData<String> get() = senderIdFront
    val idBack: MutableLiveData<String> get() = senderIdBack
    val nationalityValue: MutableLiveData<CommonKeyValue> get() = nationalityLive
    val occupation: MutableLiveData<CommonKeyValue> get() = senderOccupationLive
    val prevOccupation: MutableLiveData<CommonKeyValue> get() = senderPrevOccupationLive
    val sourceOfFunds: MutableLiveData<CommonKeyValue> get() = sourceOfFundsLive
    val sourceOfFundsSelected: MutableLiveData<CommonKeyValue> get() = sourceOfFundsLive
    val mgGenPurposeRemittance: MutableLiveData<CommonKeyValue> get() = generalPurposeTypeLive
    val mgGenPurposeSelected: MutableLiveData<CommonKeyValue> get() = generalPurposeTypeLive
    val remitPurposeOptions: MutableLiveData<GetRemittancePurposeRelationshipResponse> get() = purposeOfTxnState
    val selectedOccupation: MutableLiveData<CommonKeyValue> get() = senderOccupationLive
    val selectedRelationship: MutableLiveData<CommonKeyValue> get() = relationshipLive
    val countrySelection: MutableLiveData<CommonKeyValue> get() = nationalityLive
    /** The reply to the additional-info update. */
    val updateInfoResponse by lazy { MutableLiveData<CommonResponse>() }
    // The recipient (beneficiary) form's binding reads the recipient's fields under these names; they
    // are the ones toggleSelfFlag fills and validateRecipientDetails checks.
    val headerText: MutableLiveData<String> get() = beneficiaryDetailsTitleLive
    val fatherName: MutableLiveData<String> get() = fatherNameLive
    val grandfatherName: MutableLiveData<String> get() = grandFatherNameLive
    val dateOfBirth: MutableLiveData<String> get() = dobLive
    val mobileNumber: MutableLiveData<String> get() = beneficiaryMobileLive
    val selectedPreviousOccupation: MutableLiveData<CommonKeyValue> get() = beneficiaryPrevOccupationLive
    val placeOfBirthClickable: MutableLiveData<Boolean> get() = placeOfBirthEnabled
    val isContinueEnabled: MutableLiveData<Boolean> get() = nextEnabledMediator
    val application: Application get() = ooredooApplication

    /** The recipient form's continue tap: its binding sets it, the form's observer goes on. */
    val additionalContinueClick = MutableLiveData<Boolean>()

    /** A tap on the place-of-birth field asks the form to open its place-of-birth search. */
    val placeOfBirthSearch = MutableLiveData<Boolean>()
    /**
     * Posts true on each tap. LiveData keeps the last value, so an observer that attaches later
     * also receives the true.
     */
    fun showPlaceOfBirthOptions() {
        placeOfBirthSearch.value = true
    }

    // The AML cash sender form's binding (SendMoneyFormOwner) reads the sender's fields under these
    // names: the info reply (set by MgAdditionalInfoHandler), the sender's name, the notification's
    // transaction reference, the dob and place-of-birth locks the reply sets, the place-of-birth
    // search tap, the nationality list the form's search opens, the sender's nationality (kept by
    // setSelectedItem "nationality"), the continue tap its fragment observes, the sender step's
    // check (validateSenderDetails) and the occupation sheet.
    fun additionalInfo(): MutableLiveData<GetMGAdditionalInfoResponse> = additionalInfoLive
    val senderName: MutableLiveData<String> get() = fullName
    val referenceNumber: MutableLiveData<String> get() = transactionStateLive
    val dobEnabled: MutableLiveData<Boolean> get() = dobEditable
    val placeOfBirthSelectable: MutableLiveData<Boolean> get() = placeOfBirthEnabled
    val placeOfBirthClicked: MutableLiveData<Boolean> get() = placeOfBirthSearch
    val nationalityList: MutableLiveData<ArrayList<CommonKeyValue>> get() = nationalityOptions
    val selectedNationality: MutableLiveData<CommonKeyValue> get() = nationalityLive
    val nextClicked: MutableLiveData<Boolean> get() = additionalContinueClick
    /**
     * This is the sender gate combinedFormState, not nextEnabledMediator, although the recipient
     * form reads a similar name.
     */
    val nextEnabled: MediatorLiveData<Boolean> get() = combinedFormState
    /** The AML cash recipient form's binding (SendMoneyInternationalBinding5): the recipient's name it shows and its listener (PaymentActionHandler kind 12) writes. */
    val receiverName: MutableLiveData<String> get() = beneficiaryNameLive
    /**
     * Opens nothing when the reply already supplies the sender's occupation.
     */
    fun onOccupationClick() = loadOccupation()
    /** The cash sender form's "selection" drop-down (SendMoneyFormOwner case 1): the one list its sender check
     *  requires (remitPurposeSelected) that no other field of the form opens, the purpose of the transfer. */
    fun onSelectionClick() = loadPurposeOfTxn()
    val selectedItem: MutableLiveData<CommonKeyValue> get() = remitPurposeSelected
    /** The cash sender form's date field: the sender's birth date, which the sender step's check reads (idIssueDateLive, DatePickerListener kind 1). */
    fun onDobClick(context: Context) = showDatePickerForSenderDob(context)

    // The MoneyGram sender form's binding (SenderInfoFormBinding) reads the sender step under these
    // names: its date picker and the date it fills (DatePickerListener kind 1), the place-of-birth
    // lock and search tap, the sheets of the occupation, purpose and source of funds (loaded,
    // marked by selectedScreenType and posted on the one sheet live data), the general purpose
    // taken from the purpose list (PurposeResponseHandler), the yearly sending plan label and amount.
    fun showDatePicker(context: Context) = showDatePickerForSenderDob(context)
    /**
     * dobText is idIssueDateLive, the date the sender check compares with dateFormatPattern.
     */
    val dobText: MutableLiveData<String> get() = idIssueDateLive
    val placeOfBirthPickerEnabled: MutableLiveData<Boolean> get() = placeOfBirthEnabled
    val placeOfBirthPickerEvent: MutableLiveData<Boolean> get() = placeOfBirthSearch
    fun openOccupationPicker() = loadOccupation()
    fun openRemitPurposePicker() = loadPurposeOfTxn()
    fun openSourceOfFundsPicker() = loadSourceOfFunds()
    fun getAdditionalInfo(): MutableLiveData<GetMGAdditionalInfoResponse> = additionalInfoLive
    val occupationSelected: MutableLiveData<CommonKeyValue> get() = senderOccupationLive
    val prevOccupationSelected: MutableLiveData<CommonKeyValue> get() = senderPrevOccupationLive
    val generalPurposeSelected: MutableLiveData<CommonKeyValue> get() = generalPurposeTypeLive
    val purposeOptions: MutableLiveData<GetRemittancePurposeRelationshipResponse> get() = purposeOfTxnState
    /**
     * Setting it changes where setSelectedItem stores the next picked row.
     */
    var bottomSheetType: String
        get() = selectedScreenType
        set(value) { selectedScreenType = value }
    /**
     * Returns senderOptionsSheet, so the recipient-side sheets on remitPurposeLive are not seen
     * through it.
     */
    fun getBottomSheetData(): MutableLiveData<BottomSheetData> = getSourceOfFundsLive()
    val labelText: MutableLiveData<String> get() = sendingPlanLive
    val amount: MutableLiveData<String> get() = amountLive
    val appContext: Application get() = ooredooApplication

    /** Set by the AML sender form (true) and the recipient forms (false) as each is shown. */
    var isSender = false
    /** isSender, under the name the exchange-house AML sheets set it by. */
    var isSenderFlow: Boolean
        get() = isSender
        set(value) { isSender = value }

    val occupationLive: MutableLiveData<CommonKeyValue> get() = senderOccupationLive
    /** The state/province reply and the flags its handler sets for the sender and recipient steps. */
    val stateProvinces = MutableLiveData<GetRemittanceTransactionResponse>()
    val selectedRelation = MutableLiveData<String>()
    val listEmpty = MutableLiveData<Boolean>()
    val listNotEmpty = MutableLiveData<Boolean>()
    val showOccupationField = MutableLiveData<Boolean>()
    val showRelationField = MutableLiveData<Boolean>()
    val serviceCode: String get() = transactionCode
    fun fetchRemittancePurposeByOccupation(type: String) = fetchRemittancePurposeOccupation(type)

    /**
     * The property sourceOfFundsLive already compiles to a JVM getter named getSourceOfFundsLive,
     * so this function gets another JVM name to avoid the clash. Kotlin callers still write
     * getSourceOfFundsLive() and receive the sender sheet, while the property sourceOfFundsLive is
     * the picked source of funds.
     */
    @JvmName("getSourceOfFundsSheetLive")
    fun getSourceOfFundsLive(): MutableLiveData<BottomSheetData> {
        return this@SendMoneyInternationalViewModel3.senderOptionsSheet
    }

    /**
     * Builds the request from the list type plus the transaction's code and delivery option, then
     * runs it on commonUseCase. The same type also goes to SendMoneyPurposeExecutor together with
     * this view model, which handles the reply.
     */
    fun fetchRemittancePurpose(type: String) {
        val hashMap = CommonRequestHashMap.getRemittancePurposeRequestHashMap(type, transactionCode, transactionType)
        commonUseCase.executeRequest(
            hashMap,
            ApiRequestType.GETREMITTANCEPURPOSE,
            SendMoneyPurposeExecutor(type, this@SendMoneyInternationalViewModel3)
        )
    }

    /**
     * Uses the same request type as fetchRemittancePurpose, but the map is built from the type
     * alone and PurposeTypeExecuteAction takes the reply.
     */
    fun fetchRemittancePurposeOccupation(type: String) {
        val hashMap = CommonRequestHashMap.getRemittancePurposeOccupationRequestHashMap(type)
        commonUseCase.executeRequest(
            hashMap,
            ApiRequestType.GETREMITTANCEPURPOSE,
            PurposeTypeExecuteAction(type, this@SendMoneyInternationalViewModel3)
        )
    }

    /**
     * Recomputes combinedFormState from the sender fields and writes nothing else. Length checks
     * use !!, so a field whose value is null throws NullPointerException; init gives each one ""
     * or the placeholder. && stops at the first false term, so later terms are not evaluated then.
     * Selections use Kotlin's nullable equals against the placeholder, so a selection whose value
     * is null counts as picked.
     */
    fun validateSenderDetails() {
        val enabled = if (transactionCode == "76") {
            if (transactionType == "WILL_CALL") {
                // The name pattern takes a letter, then 1 to 79 letters, apostrophes, whitespace,
                // hyphens or ampersands, so 2 to 80 characters: "Al-Sayed" passes, while "A" and
                // "1Ali" fail. senderNationalityLive takes 2 to 80 letters, digits, whitespace,
                // hyphens, ampersands or commas.
                recipientNameLive.value?.length!! > 0 &&
                        senderFirstName.value?.length!! > 0 &&
                        Regex("^[a-zA-Z]{1}[a-zA-Z'\\s\\-&]{1,79}$").matches(senderFirstName.value ?: "") &&
                        senderLastName.value?.length!! > 0 &&
                        Regex("^[a-zA-Z]{1}[a-zA-Z'\\s\\-&]{1,79}$").matches(senderLastName.value ?: "") &&
                        !idIssueDateLive.value?.equals(dateFormatPattern)!! &&
                        senderNationalityLive.value?.length!! > 0 &&
                        Regex("^([a-zA-Z0-9\\s\\-&,]{2,80})$").matches(senderNationalityLive.value ?: "") &&
                        !senderOccupationLive.value?.key.equals(selectPlaceholder) &&
                        !remitPurposeSelected.value?.key.equals(selectPlaceholder) &&
                        !nationalityLive.value?.key.equals(selectPlaceholder) &&
                        senderMobileLive.value?.length!! > 0
            } else {
                // A value that is not a whole number counts as 0 here. The amount
                // must be 1 to 8 digits and above zero, so "0" fails and "99999999" is the largest
                // accepted value.
                senderFirstName.value?.length!! > 0 &&
                        Regex("^[a-zA-Z]{1}[a-zA-Z'\\s\\-&]{1,79}$").matches(senderFirstName.value ?: "") &&
                        senderLastName.value?.length!! > 0 &&
                        Regex("^[a-zA-Z]{1}[a-zA-Z'\\s\\-&]{1,79}$").matches(senderLastName.value ?: "") &&
                        !idIssueDateLive.value?.equals(dateFormatPattern)!! &&
                        senderNationalityLive.value?.length!! > 0 &&
                        Regex("^([a-zA-Z0-9\\s\\-&,]{2,80})$").matches(senderNationalityLive.value ?: "") &&
                        !senderOccupationLive.value?.key.equals(selectPlaceholder) &&
                        !senderPrevOccupationLive.value?.key.equals(selectPlaceholder) &&
                        !remitPurposeSelected.value?.key.equals(selectPlaceholder) &&
                        !sourceOfFundsLive.value?.key.equals(selectPlaceholder) &&
                        amountLive.value?.length!! > 0 &&
                        (amountLive.value?.toLongOrNull() ?: 0L) > 0L &&
                        Regex("[0-9]{1,8}$").matches(amountLive.value ?: "") &&
                        !generalPurposeTypeLive.value?.key.equals(selectPlaceholder) &&
                        senderMobileLive.value?.length!! > 0
            }
        } else {
            // Other codes need only a purpose and a source of funds picked; no typed field is
            // read.
            !remitPurposeSelected.value?.key.equals(selectPlaceholder) &&
                    !sourceOfFundsLive.value?.key.equals(selectPlaceholder)
        }

        // LiveData.setValue must run on the main thread, so this check must be called from there.
        combinedFormState.value = enabled
    }

    /**
     * Recomputes nextEnabledMediator with the same code and delivery-option split as the sender
     * check. The mobile number must be 6 to 16 digits: "97412345" passes, "+97412345" and "12345"
     * fail. In the non-"WILL_CALL" branch for code "76" the format is waived while selfFlag is
     * true, but the number must still be non-empty.
     */
    fun validateRecipientDetails() {
        val enabled = if (transactionCode == "76") {
            if (transactionType == "WILL_CALL") {
                beneficiaryNameLive.value?.length!! > 0 &&
                        !nationalityBenfLive.value?.key.equals(selectPlaceholder) &&
                        !dobLive.value?.equals(dateFormatPattern)!! &&
                        placeOfBirthLive.value?.length!! > 0 &&
                        Regex("^([a-zA-Z0-9\\s\\-&,]{2,80})$").matches(placeOfBirthLive.value ?: "") &&
                        !beneficiaryOccupationLive.value?.key.equals(selectPlaceholder) &&
                        !relationshipLive.value?.key.equals(selectPlaceholder) &&
                        beneficiaryMobileLive.value?.length!! > 0 &&
                        Regex("^[0-9]{6,16}$").matches(beneficiaryMobileLive.value ?: "")
            } else {
                fatherNameLive.value?.length!! > 0 &&
                        grandFatherNameLive.value?.length!! > 0 &&
                        Regex("^[a-zA-Z]{1}[a-zA-Z'\\s\\-&]{1,79}$").matches(grandFatherNameLive.value ?: "") &&
                        !dobLive.value?.equals(dateFormatPattern)!! &&
                        placeOfBirthLive.value?.length!! > 0 &&
                        Regex("^([a-zA-Z0-9\\s\\-&,]{2,80})$").matches(placeOfBirthLive.value ?: "") &&
                        !beneficiaryOccupationLive.value?.key.equals(selectPlaceholder) &&
                        !beneficiaryPrevOccupationLive.value?.key.equals(selectPlaceholder) &&
                        !relationshipLive.value?.key.equals(selectPlaceholder) &&
                        beneficiaryMobileLive.value?.length!! > 0 &&
                        (Regex("^[0-9]{6,16}$").matches(beneficiaryMobileLive.value ?: "") ||
                                (selfFlag.value ?: false))
            }
        } else {
            // Other codes need a picked date, a place of birth of 2 to 80 allowed characters, a
            // relationship and a nationality. The recipient's name and mobile are not read.
            !dobLive.value?.equals(dateFormatPattern)!! &&
                    placeOfBirthLive.value?.length!! > 0 &&
                    Regex("^([a-zA-Z0-9\\s\\-&,]{2,80})$").matches(placeOfBirthLive.value ?: "") &&
                    !relationshipLive.value?.key.equals(selectPlaceholder) &&
                    !nationalityBenfLive.value?.key.equals(selectPlaceholder)
        }

        nextEnabledMediator.value = enabled
    }

    /**
     * Asks sendMoneyUseCase for the state/province list of the given country. hasReceivers and
     * force go unchanged to ApiExecuteConfig together with this view model, which handles the
     * reply.
     */
    fun fetchStateProvinces(country: String, hasReceivers: Boolean, force: Boolean) {
        val hashMap = SendMoneyRequestHashMap.getstateProvincesRequestHashMap(country)
        sendMoneyUseCase.executeRequest(
            hashMap,
            ApiRequestType.STATEPROVINCES,
            ApiExecuteConfig(hasReceivers, this@SendMoneyInternationalViewModel3, force)
        )
    }

    /**
     * Can only turn the submit button on; nothing here hides it. For code "76" it needs selfFlag
     * false and the place-of-birth row shown, both read with !!. For other codes, when the reply
     * has a place of birth and the field is filled, the row is first hidden unless the code is
     * "80", and submit shows only if the row is still visible.
     */
    fun updateRelationshipSelection() {
        if (transactionCode == "76") {
            if (!selfFlag.value!!) {
                if (placeOfBirthVisibleLive.value!!) {
                    submitButtonVisibleLive.value = true
                }
            }
        } else {
            val info = additionalInfoLive.value
            val birth = info?.beneficiaryAdditionalInfo?.placeOfBirth
            if (!birth.isNullOrEmpty()) {
                if (!placeOfBirthLive.value.isNullOrEmpty()) {
                    placeOfBirthVisibleLive.value = (transactionCode == "80")
                    placeOfBirthNeededLive.value = (transactionCode == "80")
                }
            }

            if (placeOfBirthVisibleLive.value!!) {
                submitButtonVisibleLive.value = true
            }
        }
    }

    /**
     * Opens the recipient's birth-date picker. The default Locale of the whole process is set to
     * Arabic or English first, so the dialog built after it uses that language. DatePickerListener
     * gets the calendar, this view model and kind 0; the sender picker passes kind 1.
     */
    fun showDatePickerForDob(context: Context) {
        if (CommonUtils.isArabic) {
            Locale.setDefault(Locale("ar"))
        } else {
            Locale.setDefault(Locale.ENGLISH)
        }
        val calendar = Calendar.getInstance()
        // A set date is parsed as dd/MM/yyyy in English whatever default was just set. Text in
        // another form makes SimpleDateFormat.parse throw ParseException.
        if (!dobLive.value.equals(dateFormatPattern)) {
            val sdf: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            val date = sdf.parse(dobLive.value!!)!!
            calendar.timeInMillis = date.time
        }
        val cl = DatePickerListener(calendar, this@SendMoneyInternationalViewModel3, 0)

        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so no shift is applied.
        val picker: DatePickerDialog = DatePickerDialog(
            context,
            cl,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )

        // Latest selectable date lies about 18 years back
        picker.datePicker.maxDate = System.currentTimeMillis() - 568111536000L
        if (transactionCode == "76") {
            picker.show()
        } else {
            picker.show()
        }
    }

    /**
     * Fills nationalityOptions only when the reply has no beneficiary nationality, or there is no
     * reply yet. Without a country list it leaves the options unchanged. The list is cast to
     * ArrayList, so any other runtime type throws ClassCastException.
     */
    fun loadNationalityOptions() {
        val nationality = additionalInfoLive.value?.beneficiaryAdditionalInfo?.nationality
        if (nationality == null) {
            countriesResponse.value?.countries?.let { countries ->
                nationalityOptions.value = countries as ArrayList<CommonKeyValue>
            }
        }
    }

    /**
     * Marks the current relationship so the sheet opens with it picked. All rows are cleared, then
     * the first row whose key equals the current key, or contains it ignoring case, is set. Rows
     * are tested in order, so with current key "Son" an earlier "Grandson" row is the one marked.
     * The flags are written into the reply's own rows, and with no relationship reply null is
     * posted instead of a sheet.
     */
    fun loadRelationship() {
        val resp = relationshipOptions.value
        val list: BottomSheetData? = resp?.remitPurposeList?.apply {
            forEach { it.selected = false }
            firstOrNull {
                it.key == relationshipLive.value?.key || relationshipLive.value?.key?.let { key -> it.key.contains(key, true) } == true
            }?.selected = true
        }?.let {
            BottomSheetData(
                title = ooredooApplication.getString(R.string.txt_relationship),
                list = it
            )
        }
        // Set before posting: posting notifies observers at once, and setSelectedItem routes their
        // pick by this type.
        selectedScreenType = "RELATION_TO_RECEIVER"
        remitPurposeLive.value = list
    }

    /**
     * Opens the relationship sheet, on every call for code "80" and for other codes only when the
     * reply has no relationship.
     */
    fun loadRelationshipOrOccupation() {
        if (transactionCode == "80") {
            loadRelationship()
        } else {
            if (additionalInfoLive.value?.beneficiaryAdditionalInfo?.relationship == null) {
                loadRelationship()
            }
        }
    }

    /**
     * Writes one value to the six recipient row flags: false hides the rows a self transfer fills
     * from the sender, true shows them all again.
     */
    fun setSectionVisibility(visible: Boolean) {
        nameVisibleLive.value = visible
        fatherVisibleLive.value = visible
        grandFatherVisibleLive.value = visible
        dobVisibleLive.value = visible
        placeOfBirthNeededLive.value = visible
        placeOfBirthVisibleLive.value = visible
    }

    /**
     * Returns the recipient fields to their start values: empty text, placeholder selections, the
     * unset birth date and a false submitted flag. Each write reaches nextEnabledMediator through
     * its source where init added one.
     */
    fun resetFormFields() {
        beneficiaryNameLive.value = ""
        fatherNameLive.value = ""
        grandFatherNameLive.value = ""
        beneficiaryPrevOccupationLive.value = CommonKeyValue(selectPlaceholder, selectPlaceholder, "", false)
        nationalityBenfLive.value = CommonKeyValue(selectPlaceholder, selectPlaceholder, "", false)
        dobLive.value = dateFormatPattern
        placeOfBirthLive.value = ""
        beneficiaryOccupationLive.value = CommonKeyValue(selectPlaceholder, selectPlaceholder, "", false)
        relationshipLive.value = CommonKeyValue(selectPlaceholder, selectPlaceholder, "", false)
        beneficiaryMobileLive.value = ""
        beneficiaryIdFront.value = ""
        beneficiaryIdBack.value = ""
        isSubmittedLive.value = false
        beneficiaryDetailsTitleLive.value = ""
        beneficiarySubmittedMsgLive.value = ""
    }

    /**
     * Opens nothing when the reply already supplies the sender's source of funds. Marks the
     * current choice the way loadRelationship does, but with no options reply it posts an empty
     * BottomSheetData rather than null.
     */
    fun loadSourceOfFunds() {
        if (additionalInfoLive.value?.senderAdditionalInfoBean?.sourceOfFunds == null) {
            val resp = sourceOfFundsOptions.value
            val builder: BottomSheetData = resp?.remitPurposeList?.apply {
                forEach { it.selected = false }
                firstOrNull {
                    it.key == sourceOfFundsLive.value?.key || sourceOfFundsLive.value?.key?.let { key -> it.key.contains(key, true) } == true
                }?.selected = true
            }?.let {
                BottomSheetData(
                    title = ooredooApplication.getString(R.string.txt_source_of_funds),
                    list = it
                )
            } ?: BottomSheetData()
            selectedScreenType = "SOURCE_OF_FUNDS"
            getSourceOfFundsLive().value = builder
        }
    }

    /**
     * Builds the purpose sheet from purposeOfTxnState with the current purpose marked. Code "76"
     * posts it on every call. Other codes post it only when the reply has no purposeOfTxn, so a
     * purpose supplied by the server opens no sheet there.
     */
    fun loadPurposeOfTxn() {
        val resp = purposeOfTxnState.value
        val list: BottomSheetData = resp?.remitPurposeList?.apply {
            forEach { it.selected = false }
            firstOrNull {
                it.key == remitPurposeSelected.value?.key || remitPurposeSelected.value?.key?.let { key -> it.key.contains(key, true) } == true
            }?.selected = true
        }?.let {
            BottomSheetData(
                title = ooredooApplication.getString(R.string.txt_purpose_of_txn),
                list = it
            )
        } ?: BottomSheetData()
        if (transactionCode == "76") {
            selectedScreenType = "REM_PUR"
            getSourceOfFundsLive().value = list
        } else {
            if (additionalInfoLive.value?.purposeOfTxn == null) {
                selectedScreenType = "REM_PUR"
                getSourceOfFundsLive().value = list
            }
        }
    }

    /**
     * Reads the form fields with !!, so it must run after init and resetFormFields have set them;
     * a null one throws before any request is sent. A selection becomes request text by one rule:
     * the placeholder sends "", an exact "Other" key sends "OTHER-" plus its value, and any other
     * key goes as it is. For example, key "Other" with value "Nurse" gives "OTHER-Nurse", which
     * populateBeneficiaryFields splits back into key "Other" and value "Nurse".
     */
    fun updateAdditionalInfo() {
        // The session id is read from the notification data at the time of this call.
        val sessionId = VoucherSources.notificationData.sessionId
        val beneficiaryId = additionalInfoLive.value?.beneficiaryAdditionalInfo?.beneficiaryId.toString()
        val isSelf = selfFlag.value

        val purposeOfTxn = when (remitPurposeSelected.value!!.key) {
            selectPlaceholder -> ""
            "Other" -> "Other".uppercase(Locale.ROOT) + "-" + remitPurposeSelected.value!!.value
            else -> remitPurposeSelected.value!!.key
        }
        val occupation = when (senderOccupationLive.value!!.key) {
            selectPlaceholder -> ""
            "Other" -> "Other".uppercase(Locale.ROOT) + "-" + senderOccupationLive.value!!.value
            else -> senderOccupationLive.value!!.key
        }
        val prevOccupation = when (senderPrevOccupationLive.value!!.key) {
            selectPlaceholder -> ""
            "Other" -> "Other".uppercase(Locale.ROOT) + "-" + senderPrevOccupationLive.value!!.value
            else -> senderPrevOccupationLive.value!!.key
        }
        val sourceOfFunds = when (sourceOfFundsLive.value!!.key) {
            selectPlaceholder -> ""
            "Other" -> "Other".uppercase(Locale.ROOT) + "-" + sourceOfFundsLive.value!!.value
            else -> sourceOfFundsLive.value!!.key
        }
        val generalPurposeType = when (generalPurposeTypeLive.value!!.key) {
            selectPlaceholder -> ""
            "Other" -> "Other".uppercase(Locale.ROOT) + "-" + generalPurposeTypeLive.value!!.value
            else -> generalPurposeTypeLive.value!!.key
        }
        val relationship = when (relationshipLive.value!!.key) {
            selectPlaceholder -> ""
            "Other" -> "Other".uppercase(Locale.ROOT) + "-" + relationshipLive.value!!.value
            else -> relationshipLive.value!!.key
        }
        val beneficiaryOccupation = when (beneficiaryOccupationLive.value!!.key) {
            selectPlaceholder -> ""
            "Other" -> "Other".uppercase(Locale.ROOT) + "-" + beneficiaryOccupationLive.value!!.value
            else -> beneficiaryOccupationLive.value!!.key
        }
        val beneficiaryPrevOccupation = when (beneficiaryPrevOccupationLive.value!!.key) {
            selectPlaceholder -> ""
            "Other" -> "Other".uppercase(Locale.ROOT) + "-" + beneficiaryPrevOccupationLive.value!!.value
            else -> beneficiaryPrevOccupationLive.value!!.key
        }
        // Nationality has no "Other" form: its key is sent as it is, or "" for the placeholder.
        val beneficiaryNationality = if (nationalityBenfLive.value!!.key == selectPlaceholder) {
            ""
        } else {
            nationalityBenfLive.value!!.key
        }
        val dob = dobLive.value!!

        // The typed place of birth is replaced by the picked country's key when a country with a
        // non-empty key is selected. For example, typed "Doha" with a picked country keyed "QA"
        // sends "QA".
        var senderPlaceOfBirth: String = senderNationalityLive.value!!
        val senderBirthCountry = senderBirthCountryLive.value
        if (senderBirthCountry != null) {
            val key = senderBirthCountry.key
            if (!key.isNullOrEmpty()) {
                senderPlaceOfBirth = key
            }
        }

        var beneficiaryPlaceOfBirth: String = placeOfBirthLive.value!!
        val beneficiaryBirthCountry = beneficiaryBirthCountryLive.value
        if (beneficiaryBirthCountry != null) {
            val key = beneficiaryBirthCountry.key
            if (!key.isNullOrEmpty()) {
                beneficiaryPlaceOfBirth = key
            }
        }

        // Two sender blocks are built from the same values, and the cash one leaves out the
        // amount. Both go to updateMGAdditionalInfo with the recipient block.
        val senderInfo = AmlIrModelSenderInfo(
            senderFirstName.value!!,
            senderLastName.value!!,
            senderPlaceOfBirth,
            occupation,
            prevOccupation,
            sourceOfFunds,
            amountLive.value!!,
            generalPurposeType,
            senderIdFront.value!!,
            senderIdBack.value!!
        )
        val cashSenderInfo = AmlIrModelCashSenderInfo(
            senderFirstName.value!!,
            senderLastName.value!!,
            senderPlaceOfBirth,
            occupation,
            prevOccupation,
            sourceOfFunds,
            generalPurposeType,
            senderIdFront.value!!,
            senderIdBack.value!!
        )
        // The recipient block sends the beneficiaryId from the reply back with the encoded
        // selections and the ID images.
        val recipientInfo = AmlIrModelRecipientInfo(
            beneficiaryId,
            dob,
            beneficiaryMobileLive.value!!,
            relationship,
            beneficiaryPlaceOfBirth,
            beneficiaryNationality,
            beneficiaryOccupation,
            beneficiaryPrevOccupation,
            fatherNameLive.value!!,
            grandFatherNameLive.value!!,
            beneficiaryIdFront.value!!,
            beneficiaryIdBack.value!!
        )
        val hashMap = SendMoneyRequestHashMap.updateMGAdditionalInfo(
            sessionId,
            purposeOfTxn,
            beneficiaryId,
            isSelf,
            senderInfo,
            cashSenderInfo,
            recipientInfo,
            transactionType
        )
        // UpdateRequestConfigurator gets this view model to take the reply.
        sendMoneyUseCase.executeRequest(
            hashMap,
            ApiRequestType.UPDATEMGADDITIONALINFO,
            UpdateRequestConfigurator(this@SendMoneyInternationalViewModel3)
        )
    }

    /**
     * Copies the reply's beneficiary data into the recipient form and hides each row whose value
     * the server gave. Does nothing before a reply. beneficiaryAdditionalInfo is read without a
     * null check, so a reply must carry it. Fields the reply leaves null keep what they held,
     * which is why toggleSelfFlag clears the form before calling this.
     */
    fun populateBeneficiaryFields() {
        val info = additionalInfoLive.value
        info?.let {
            beneficiaryNameLive.value = it.beneficiaryAdditionalInfo.name
            nameVisibleLive.value = false

            // Both texts are formatted after the name is set, so they show the reply's name.
            beneficiaryDetailsTitleLive.value = String.format(
                ooredooApplication.getString(R.string.txt_recipient_details),
                beneficiaryNameLive.value
            )

            beneficiarySubmittedMsgLive.value = String.format(
                ooredooApplication.getString(R.string.txt_mg_addnl_info_submitted_msg_one),
                CommonUtils.getPiTypeName(ooredooApplication.applicationContext, transactionCode),
                beneficiaryNameLive.value
            )

            it.beneficiaryAdditionalInfo.fatherName?.let { fatherName ->
                fatherNameLive.value = fatherName
                fatherVisibleLive.value = false
            }

            it.beneficiaryAdditionalInfo.grandFatherName?.let { grandFatherName ->
                grandFatherNameLive.value = grandFatherName
                grandFatherVisibleLive.value = false
            }
            // The birth date arrives as milliseconds and is formatted with SLASH_DATE_MON_YEAR.
            // Its row stays shown except for code "76".
            it.beneficiaryAdditionalInfo.dob?.let { dob ->
                dobLive.value = CommonUtils.formatMillis(dob, DateFormatType.SLASH_DATE_MON_YEAR)
                dobVisibleLive.value = (transactionCode != "76")
            }
            // The place-of-birth rows stay shown for code "80" and are hidden for the others.
            it.beneficiaryAdditionalInfo.placeOfBirth?.let { placeOfBirth ->
                placeOfBirthLive.value = placeOfBirth
                placeOfBirthVisibleLive.value = (transactionCode == "80")
                placeOfBirthNeededLive.value = (transactionCode == "80")
            }
            it.beneficiaryAdditionalInfo.mobileNumber?.let { mobileNumber ->
                beneficiaryMobileLive.value = mobileNumber
            }

            it.beneficiaryAdditionalInfo.idFront?.let { idFront ->
                beneficiaryIdFront.value = idFront
            }
            it.beneficiaryAdditionalInfo.idBack?.let { idBack ->
                beneficiaryIdBack.value = idBack
            }
            // The nationality key doubles as its value here; selectNationality later swaps in the
            // matching country row.
            it.beneficiaryAdditionalInfo.nationality?.let { nationality ->
                nationalityBenfLive.value =
                    CommonKeyValue(nationality, nationality, "", false)
            }
            // Encoded values are split back. "OTHER-Nurse" becomes key "Other" and value "Nurse",
            // and text with no "-" gives an empty value. The prefix test ignores case.
            it.beneficiaryAdditionalInfo.occupation?.let { occupation ->
                if (occupation.startsWith("Other", true)) {
                    beneficiaryOccupationLive.value = CommonKeyValue(
                        "Other",
                        occupation.substringAfter("-", ""),
                        ""
                    )
                } else {
                    beneficiaryOccupationLive.value = CommonKeyValue(
                        occupation,
                        occupation,
                        ""
                    )
                }
            }

            it.beneficiaryAdditionalInfo.prevOccupation?.let { prevOccupation ->
                if (prevOccupation.startsWith("Other", true)) {
                    beneficiaryPrevOccupationLive.value = CommonKeyValue(
                        "Other",
                        prevOccupation.substringAfter("-", ""),
                        ""
                    )
                } else {
                    beneficiaryPrevOccupationLive.value = CommonKeyValue(
                        prevOccupation,
                        prevOccupation,
                        ""
                    )
                }
            }

            it.beneficiaryAdditionalInfo.relationship?.let { relationship ->
                if (relationship.startsWith("Other", true)) {
                    relationshipLive.value = CommonKeyValue(
                        "Other",
                        relationship.substringAfter("-", ""),
                        ""
                    )
                } else {
                    relationshipLive.value = CommonKeyValue(
                        relationship,
                        relationship,
                        ""
                    )
                }
            }
        }
    }

    /**
     * Replaces the nationality set by populateBeneficiaryFields with the country list's own row
     * whose key equals the reply's nationality; without a match the field is left as it is.
     * busyLive is set true on each call, whether a row matched or not.
     */
    fun selectNationality() {
        countriesResponse.value?.countries?.let { countries ->
            countries.firstOrNull {
                it.key == additionalInfoLive.value?.beneficiaryAdditionalInfo?.nationality
            }?.let { nationalityBenfLive.value = it }
        }
        busyLive.value = true
    }

    /**
     * Looks up both the current and the previous occupation in the one beneficiary occupation list
     * and stores each matching row. Keys compare exactly, so an encoded "OTHER-..." value finds no
     * row and keeps the split form.
     */
    fun selectOccupation() {
        val model = beneficiaryOccupationOptions.value
        model?.let { response ->
            response.remitPurposeList?.let { list ->
                list.firstOrNull { it.key == additionalInfoLive.value?.beneficiaryAdditionalInfo?.occupation }
                    ?.let { beneficiaryOccupationLive.value = it }
            }
            response.remitPurposeList?.let { list ->
                list.firstOrNull { it.key == additionalInfoLive.value?.beneficiaryAdditionalInfo?.prevOccupation }
                    ?.let { beneficiaryPrevOccupationLive.value = it }
            }
        }
    }

    /**
     * Stores the relationship list's row whose key equals the reply's relationship. Without a list
     * or a match, relationshipLive keeps its value.
     */
    fun selectRelationship() {
        val model = relationshipOptions.value
        model?.let { response ->
            response.remitPurposeList?.let { list ->
                list.firstOrNull {
                    it.key == additionalInfoLive.value?.beneficiaryAdditionalInfo?.relationship
                }?.let {
                    relationshipLive.value = it
                }
            }
        }
    }

    /** A dropdown row picked on the AML screens, as their list listeners hand it on: kept by the shown screen type. */
    fun onDropdownItemSelected(item: CommonKeyValue) = setSelectedItem(item)

    /**
     * Stores the picked row in the field of the sheet last opened, chosen by selectedScreenType;
     * an unknown type drops the pick. Names compare exactly, so the lower-case "nationality"
     * differs from "NATIONALITY_BENF". The loaders here set OCCUPATION, SOURCE_OF_FUNDS, REM_PUR,
     * RELATION_TO_RECEIVER and BENF_OCCUPATION; the other types match only when set through
     * selectedScreenType or bottomSheetType.
     */
    fun setSelectedItem(selectedItem: CommonKeyValue) {
        when (selectedScreenType) {
            "OCCUPATION_PREV" -> senderPrevOccupationLive.value = selectedItem
            "BENF_OCCUPATION" -> beneficiaryOccupationLive.value = selectedItem
            "RELATION_TO_RECEIVER" -> relationshipLive.value = selectedItem
            "nationality" -> nationalityLive.value = selectedItem
            "NATIONALITY_BENF" -> nationalityBenfLive.value = selectedItem
            "GENERAL_PURPOSE_TYPE" -> generalPurposeTypeLive.value = selectedItem
            "BENF_OCCUPATION_PREV" -> beneficiaryPrevOccupationLive.value = selectedItem
            "REM_PUR" -> remitPurposeSelected.value = selectedItem
            "OCCUPATION" -> senderOccupationLive.value = selectedItem
            "SOURCE_OF_FUNDS" -> sourceOfFundsLive.value = selectedItem
            else -> {}
        }
    }

    /**
     * Calls cancelJobs on the three use cases, then detaches the field sources from both gates.
     * MediatorLiveData.removeSource on a LiveData that was never added does nothing, so it covers
     * the fields of the branch init skipped.
     */
    override fun onCleared() {
        super.onCleared()

        this@SendMoneyInternationalViewModel3.sendMoneyUseCase.cancelJobs()
        this@SendMoneyInternationalViewModel3.commonUseCase.cancelJobs()
        this@SendMoneyInternationalViewModel3.amlUseCase.cancelJobs()

        combinedFormState.removeSource(recipientNameLive)
        combinedFormState.removeSource(senderFirstName)
        combinedFormState.removeSource(senderLastName)
        combinedFormState.removeSource(idIssueDateLive)
        combinedFormState.removeSource(senderNationalityLive)
        combinedFormState.removeSource(senderOccupationLive)
        combinedFormState.removeSource(senderPrevOccupationLive)
        combinedFormState.removeSource(remitPurposeSelected)
        combinedFormState.removeSource(sourceOfFundsLive)
        combinedFormState.removeSource(amountLive)
        combinedFormState.removeSource(generalPurposeTypeLive)
        combinedFormState.removeSource(senderMobileLive)
        combinedFormState.removeSource(nationalityLive)

        nextEnabledMediator.removeSource(beneficiaryNameLive)
        nextEnabledMediator.removeSource(fatherNameLive)
        nextEnabledMediator.removeSource(grandFatherNameLive)
        nextEnabledMediator.removeSource(dobLive)
        nextEnabledMediator.removeSource(placeOfBirthLive)
        nextEnabledMediator.removeSource(beneficiaryOccupationLive)
        nextEnabledMediator.removeSource(beneficiaryPrevOccupationLive)
        nextEnabledMediator.removeSource(beneficiaryMobileLive)
        nextEnabledMediator.removeSource(nationalityBenfLive)
        nextEnabledMediator.removeSource(relationshipLive)
    }

    /**
     * Sends the analytics event through commonUseCase with the current language from
     * getSelectedLanguage.
     */
    fun logScreenEvent(eventName: String?, id: String, screenName: String) {
        commonUseCase.sendEvent(eventName, id, getSelectedLanguage(), screenName)
    }

    /**
     * Flips between a self transfer and a separate recipient. Turning it on copies the sender's
     * fields into the recipient's and hides the rows. Turning it off shows the rows, clears them,
     * refills them from the reply and then swaps in the matching list rows; that order lets the
     * list rows replace the raw reply values. On both paths busyLive goes false first and true at
     * the end, the off path through selectNationality.
     */
    fun toggleSelfFlag() {
        selfFlag.value = !(selfFlag.value!!)
        busyLive.value = false
        if (selfFlag.value!!) {
            beneficiaryDetailsTitleLive.value = ooredooApplication.getString(R.string.txt_your_details)
            beneficiaryNameLive.value = recipientNameLive.value
            fatherNameLive.value = senderFirstName.value
            grandFatherNameLive.value = senderLastName.value
            dobLive.value = idIssueDateLive.value
            placeOfBirthLive.value = senderNationalityLive.value
            beneficiaryOccupationLive.value = senderOccupationLive.value
            beneficiaryPrevOccupationLive.value = senderPrevOccupationLive.value
            beneficiaryMobileLive.value = senderMobileLive.value
            // The sender's nationality becomes the recipient's, so a self transfer needs no second
            // pick.
            nationalityBenfLive.value = nationalityLive.value
            beneficiaryIdFront.value = senderIdFront.value
            beneficiaryIdBack.value = senderIdBack.value
            busyLive.value = true
            setSectionVisibility(false)
        } else {
            setSectionVisibility(true)
            resetFormFields()
            populateBeneficiaryFields()
            selectOccupation()
            selectRelationship()
            selectNationality()
        }
    }

    /**
     * Sets selfFlag from the relationship alone: true when its key is "Self" in any case, and
     * false otherwise, including a null key. It copies no fields; toggleSelfFlag does that.
     */
    fun updateSelfFlagFromRelationship(): Boolean {
        val isSelf = (relationshipLive.value?.key.equals("Self", true))
        selfFlag.value = isSelf
        return isSelf
    }

    /**
     * Opens nothing when the reply already supplies the sender's occupation. Otherwise it marks
     * the current choice like loadRelationship does, and posts an empty BottomSheetData when there
     * is no options reply.
     */
    fun loadOccupation() {
        if (additionalInfoLive.value?.senderAdditionalInfoBean?.occupation == null) {
            val model = occupationOptions.value
            val builder: BottomSheetData = model?.remitPurposeList?.apply {
                forEach { it.selected = false }
                firstOrNull {
                    it.key == senderOccupationLive.value?.key || senderOccupationLive.value?.key?.let { key -> it.key.contains(key, true) } == true
                }?.selected = true
            }?.let {
                BottomSheetData(
                    title = ooredooApplication.getString(R.string.txt_current_occupation),
                    list = it
                )
            } ?: BottomSheetData()
            selectedScreenType = "OCCUPATION"
            getSourceOfFundsLive().value = builder
        }
    }

    /**
     * Opens nothing for a self transfer, whose occupation came from the sender; selfFlag is read
     * with !!. Posts on remitPurposeLive, the recipient-side sheet.
     */
    fun loadBeneficiaryOccupation() {
        if (!selfFlag.value!!) {
            val model = beneficiaryOccupationOptions.value
            val builder: BottomSheetData = model?.remitPurposeList?.apply {
                forEach { it.selected = false }
                firstOrNull {
                    it.key == beneficiaryOccupationLive.value?.key ||
                            beneficiaryOccupationLive.value?.key?.let { key -> it.key.contains(key, true) } == true
                }?.selected = true
            }?.let {
                BottomSheetData(
                    title = ooredooApplication.getString(R.string.txt_current_occupation),
                    list = it
                )
            } ?: BottomSheetData()
            selectedScreenType = "BENF_OCCUPATION"
            remitPurposeLive.value = builder
        }
    }

    /**
     * Works like showDatePickerForDob, but for the sender's date in idIssueDateLive with listener
     * kind 1.
     */
    fun showDatePickerForSenderDob(context: Context) {
        if (CommonUtils.isArabic) {
            Locale.setDefault(Locale("ar"))
        } else {
            Locale.setDefault(Locale.ENGLISH)
        }
        val calendar = Calendar.getInstance()
        // While the date is still the unset text, the picker opens on today.
        if (!idIssueDateLive.value.equals(dateFormatPattern)) {
            val sdf: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            val date = sdf.parse(idIssueDateLive.value!!)!!
            calendar.timeInMillis = date.time
        }
        val cl = DatePickerListener(calendar, this@SendMoneyInternationalViewModel3, 1)

        val picker: DatePickerDialog = DatePickerDialog(
            context,
            cl,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )

        // Latest selectable date lies about 18 years back
        picker.datePicker.maxDate = System.currentTimeMillis() - 568111536000L
        picker.show()
    }

    /**
     * Builds the document list from the stored "idType" and the code. "7" asks for the two
     * passport pages, and any other value, including a missing preference read as "", asks for the
     * two QID sides. Code "76" then adds types 31 and 32, and other codes add 34, 31 and 32. For
     * example, code "80" with idType "2" gives 15, 16, 34, 31, 32.
     */
    fun loadDocumentTypes() {
        idType = sharedPref.preferences.getString("idType", "")
        val fileTypes = if (transactionCode == "76") {
            if (idType == "7") {
                listOf(
                    IndividualFileTypeHolder("17", "Passport First page"),
                    IndividualFileTypeHolder("18", "Passport Second page"),
                    IndividualFileTypeHolder("31", ""),
                    IndividualFileTypeHolder("32", "")
                )
            } else {
                listOf(
                    IndividualFileTypeHolder("15", "QID Front"),
                    IndividualFileTypeHolder("16", "QID Back"),
                    IndividualFileTypeHolder("31", ""),
                    IndividualFileTypeHolder("32", "")
                )
            }
        } else if (idType == "7") {
            listOf(
                IndividualFileTypeHolder("17", "Passport First page"),
                IndividualFileTypeHolder("18", "Passport Second page"),
                IndividualFileTypeHolder("34", ""),
                IndividualFileTypeHolder("31", ""),
                IndividualFileTypeHolder("32", "")
            )
        } else {
            listOf(
                IndividualFileTypeHolder("15", "QID Front"),
                IndividualFileTypeHolder("16", "QID Back"),
                IndividualFileTypeHolder("34", ""),
                IndividualFileTypeHolder("31", ""),
                IndividualFileTypeHolder("32", "")
            )
        }
        // associateBy returns a LinkedHashMap, a subclass of HashMap, so the cast holds. The map
        // is replaced, so holders kept from earlier uploads are dropped. Each holder starts with
        // the description and four empty strings.
        documentsMap = fileTypes.associateBy(
            { it.fileType },
            { DocumentsHolder(it.fileType, it.fileDesc, "", "", "", "", it.fileDesc) }
        ) as HashMap<String, DocumentsHolder>
        documentsLive.value = fileTypes
    }

    // ---- the document steps of the AML screens (AmlIrActivity, AmlIrDocsUploadFragment) ----

    /** Index into documentsLive of the document step shown; -1 before the first, -2 when done. */
    var selectedIndex = -1

    /** Only the ID documents are asked for (no beneficiary documents). */
    var isSimplifiedFlow = false

    /** The file type of the document step shown, "-2" when all are done. */
    var currentFileType: String? = null

    // The names of the uploaded documents, shown on the summary rows.
    val docFileNameA = MutableLiveData<String?>()
    val docFileNameB = MutableLiveData<String?>()
    val docFileNameC = MutableLiveData<String?>()
    val docFileNameD = MutableLiveData<String?>()
    val docFileNameE = MutableLiveData<String?>()

    // The exchange-house AML recipient form's binding (SendMoneyInternationalDetailsBinding) reads the
    // form under these names: the additional-info reply (its beneficiary part), the recipient's
    // nationality, the place-of-birth country (its field opens the place-of-birth search), the
    // transaction's pi type, the sender's date (its field opens showDatePicker) and the recipient's
    // birth date (dateOfBirth) with its lock from the reply, and the recipient step's check.
    val recipientCountryResponse: MutableLiveData<GetMGAdditionalInfoResponse> get() = recipientAdditionalInfo
    val siNationality: MutableLiveData<CommonKeyValue> get() = nationalityBenfLive
    val iCountryCode: MutableLiveData<CommonKeyValue> get() = beneficiaryBirthCountryLive
    val piType: String get() = transactionCode
    val dateFormat: MutableLiveData<String> get() = idIssueDateLive
    /**
     * dobClickable, valueField and veriSpinner are all the one dobEditable flag.
     */
    val dobClickable: MutableLiveData<Boolean> get() = dobEditable
    val valueField: MutableLiveData<Boolean> get() = dobEditable
    val veriSpinner: MutableLiveData<Boolean> get() = dobEditable
    val enableLive: MutableLiveData<Boolean> get() = nextEnabledMediator
    fun onCountryCodeClick() = showPlaceOfBirthOptions()
    fun onNationalityClick() = loadNationalityOptions()

    /** A tap on the recipient's birth date asks the form to open the date picker (it holds the context). */
    val dateOfBirthClick = MutableLiveData<Boolean>()
    fun onDateOfBirthClick() {
        dateOfBirthClick.value = true
    }

    /** The title of the document step shown. */
    val pageTitle = MutableLiveData<String>()

    /** The dates the date pickers fill: the recipient's birth date and the sender's one. */
    val primaryDateLiveData: MutableLiveData<String>
        get() = dobLive
    val secondaryDateLiveData: MutableLiveData<String>
        get() = idIssueDateLive

    /** The recipient's place of birth, under the name the document steps read it by. */
    val pobLive: MutableLiveData<String>
        get() = placeOfBirthLive

    /** Whether the document shown must be uploaded (it cannot be skipped). */
    var isRequired = false

    /**
     * The document step's state under the names its upload and skip taps read: the file type of the
     * document shown (null before one is shown, when both taps do nothing, as the screen's view event
     * waits for it), and its name as the upload request and the analytics key take it (screenType,
     * as the AML flow's upload sends it).
     */
    val selectedDocument: String? get() = fileType
    val amlSkipState: String? get() = fileType
    fun getDocumentName(): String = screenType

    /** The AML use case (its document upload), under the name the upload tap requests through. */
    val repository: AmlDataSource get() = amlUseCase

    /** logScreenEvent, under the name the upload tap calls it by. */
    fun trackScreenEvent(eventName: String?, id: String, screenName: String) = logScreenEvent(eventName, id, screenName)

    /** The picked image or PDF of the document shown, as base64, with its kind ("jpeg" or "pdf"). */
    var base64: String = ""
    var documentType: String = ""
    var contentType: String = ""
    var photoBitmap: Bitmap? = null

    val pdfNameLive = MutableLiveData("")
    /** The recipient's name from the additional-info reply (beneficiaryNameLive), as the ID steps name it. */
    val benfName: MutableLiveData<String> get() = beneficiaryNameLive

    /** The result of the last upload, and the upload screen's clicked view. */
    val fileUploadResult = lazy { MutableLiveData<FileUploadedResp?>() }
    /**
     * fileUploadResult is the Lazy holder itself, not a delegated property. documentLive reads its
     * value and creates the LiveData on first read, while uploadResultLazy hands out the holder.
     * clickedView and uploadStateLive work the same way.
     */
    val uploadResultLazy: Lazy<MutableLiveData<FileUploadedResp?>>
        get() = fileUploadResult
    val clickedView = lazy { MutableLiveData<View?>() }
    val documentLive: MutableLiveData<FileUploadedResp?>
        get() = fileUploadResult.value
    val uploadStateLive: MutableLiveData<View?>
        get() = clickedView.value

    /** Starts the request for the MG (IR) additional information. */
    fun executeApiRequestforAmlIr(map: HashMap<String, Any?>, type: ApiRequestType) {
        // The caller builds the map and picks the request type; ExecuteConfigF2 gets this view
        // model for the reply.
        sendMoneyUseCase.executeRequest(map, type, ExecuteConfigF2(this))
    }

    /** Starts the request for the exchange-house additional information. */
    fun executeApiRequestforAmlEh(map: HashMap<String, Any?>, type: ApiRequestType) {
        // Like the call above, but FetchRequestConfigurator takes the reply.
        sendMoneyUseCase.executeRequest(map, type, FetchRequestConfigurator(this))
    }

    /** Sends the additional information the screens collected. */
    fun submitAdditionalInfo() = updateAdditionalInfo()

    /** Keeps an uploaded document under its file type. */
    fun onFileUploadedSuccessfully(documentsHolder: DocumentsHolder) {
        // Replaces any holder kept for the same file type.
        documentsMap[documentsHolder.fileType] = documentsHolder
    }

    /** Whether the given content is the one stored for that document (the AML screen's rule: its stored base64). */
    fun isPicUploaded(docName: String, base64: String): Boolean {
        // A type with no holder, or with an empty stored base64, counts as not uploaded. Otherwise
        // the given base64 must equal the stored one exactly, so picking the same image again
        // yields true.
        val holder = documentsMap[docName] ?: return false
        return holder.base64.isNotEmpty() && holder.base64 == base64
    }

    /**
     * The static forms forward to the instance methods; fetchRemittancePurposeByOccupation calls
     * fetchRemittancePurposeOccupation directly.
     */
    companion object {
        // The view model's members under the static forms some callers use.
        fun updateSubmitEnabled(viewModel: SendMoneyInternationalViewModel3) = viewModel.updateSubmitEnabled()
        fun updateNextEnabled(viewModel: SendMoneyInternationalViewModel3) = viewModel.updateNextEnabled()
        fun fetchRemittancePurpose(type: String, viewModel: SendMoneyInternationalViewModel3) = viewModel.fetchRemittancePurpose(type)
        fun fetchRemittancePurposeByOccupation(type: String, viewModel: SendMoneyInternationalViewModel3) =
            viewModel.fetchRemittancePurposeOccupation(type)
    }
}
