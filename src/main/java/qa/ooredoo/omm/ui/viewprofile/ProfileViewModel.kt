/*
 * Holds the state of the profile screen as LiveData and StateFlow fields, many of which are
 * exposed again under other names through getters that return the same instance. Thirteen
 * MutableStateFlows feed nested combine calls, whose validator objects all receive this view
 * model, and the result is published as combinedState. openLookupPicker turns a loaded lookup list
 * into bottom-sheet data, marking the current selection, and publishes it to lookupPickerState.
 * updateExpiryText formats the stored ID expiry as an "expires" or "expired" text. The companion
 * functions send profile and lookup requests through commonUseCase, and onCleared cancels its
 * jobs.
 */
package qa.ooredoo.omm.ui.viewprofile

import androidx.lifecycle.MutableLiveData
import app.ekyc.model.BottomSheetData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import app.network.ApiRequestType
import android.app.Application
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.data.model.responsemodel.CustomerProfileResponse
import qa.ooredoo.omm.data.model.responsemodel.GetLookupsResponse
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.ApiRequestHandler
import app.util.CommonUtils

/**
 * application supplies the string resources for picker titles and expiry texts; commonUseCase runs
 * every request and is cancelled in onCleared.
 */
class ProfileViewModel(
    val application: Application, val commonUseCase: ApiRequestHandler,
) : BaseViewModel() {
    /**
     * Backing value for both fieldsInitialized and isRefreshing, so the two always read the same
     * boolean.
     */
    var flag = false
    /**
     * Each "by lazy" LiveData is created on first access, and that one instance is then shared by
     * every reader and writer, including every alias declared below.
     */
    val statusLiveData by lazy { MutableLiveData<Any?>() }
    val lookupLiveData by lazy { MutableLiveData<Any?>() }
    val occupationLiveData by lazy { MutableLiveData<String>() }
    val employerCategoryLiveData by lazy { MutableLiveData<String>() }
    val genderLiveData by lazy { MutableLiveData<String>() }
    /**
     * A separate instance from isOtherEnabled; the picker branches and the otherEnabledLiveData
     * and isEditable aliases all read isOtherEnabled, not this field.
     */
    val isOtherEnabledLiveData by lazy { MutableLiveData(false) }
    /**
     * updateExpiryText writes its result here on every call, including an empty string.
     */
    val expiryLiveDataGetter by lazy { MutableLiveData<String>() }                  //expiry date text observer
    val showLookupPicker by lazy { MutableLiveData<Unit>() }
    val lookupStatusLiveData by lazy { MutableLiveData("") }
    val errorMessageLiveData by lazy { MutableLiveData<Unit>() }
    val genderLookup by lazy { MutableLiveData<ArrayList<CommonKeyValue>?>() }        //get gender list
    val occupationLookup by lazy { MutableLiveData<GetLookupsResponse?>() }            //get occupation list
    val cityLookup by lazy { MutableLiveData<ArrayList<CommonKeyValue>?>() }        //get city list
    val sourceOfIncomeLookup by lazy { MutableLiveData<GetLookupsResponse?>() }              //get source of income list
    val salaryRangeLookup by lazy { MutableLiveData<GetLookupsResponse?>() }          //get salary range list
    val employerCategoryLookup by lazy { MutableLiveData<GetLookupsResponse?>() }     //get employer category list
    /**
     * Only openLookupPicker writes this in the code shown, and only with non-null sheet data.
     */
    val lookupPickerState by lazy { MutableLiveData<BottomSheetData?>() }    //lookup picker state
    val genderSelection by lazy { MutableLiveData<CommonKeyValue?>() }           //gender
    val occupationSelection by lazy { MutableLiveData<CommonKeyValue?>() }       //occupation
    val cityLiveSource by lazy { MutableLiveData<CommonKeyValue?>() }      //city
    /**
     * Starts as "" rather than null. NoSpaceFirstFieldHandler writes "" on each rejected input,
     * and a LiveData set notifies observers even when the value does not change.
     */
    val spaceErrorMessage by lazy { MutableLiveData("") }
    val secondSpaceErrorMessage by lazy { MutableLiveData<String>() }
    val employerLiveData by lazy { MutableLiveData<Any?>() }
    val incomeLiveData by lazy { MutableLiveData<Any?>() }
    val birthPlaceLiveData by lazy { MutableLiveData<Any?>() }
    val addressLiveData by lazy { MutableLiveData<Any?>() }
    val nameLiveData by lazy { MutableLiveData<Any?>() }
    val postalCodeLiveData by lazy { MutableLiveData<String?>() }
    /**
     * The "sourceOfIncome" picker marks its selected item by this field's key, and
     * sourceOfIncomeLiveData, fifthSelectionLiveData and sourceOfIncome all return this same
     * instance.
     */
    val salaryRangeSelection by lazy { MutableLiveData<CommonKeyValue?>() }   //selected source of income object
    /**
     * Created eagerly (not lazy). The "salaryRange" picker compares against this field's key, and
     * it only opens when that key is empty or the other gate is open.
     */
    val salaryRangeSelectedValue = MutableLiveData<CommonKeyValue?>()          //selected salary range object
    /**
     * Read the same way by the "employerCategory" picker branch; also exposed directly as the
     * employerCategory field.
     */
    val employerCategorySelectedValue = MutableLiveData<CommonKeyValue?>()  //selected employer category object

    val expiryText by lazy { MutableLiveData<String?>() }
    val occupationErrorText by lazy { MutableLiveData<String?>() }
    val genderErrorText by lazy { MutableLiveData<String?>() }
    val profileLoading by lazy { MutableLiveData(false) }
    val cityErrorText by lazy { MutableLiveData<String?>() }
    val profileVisible by lazy { MutableLiveData<String?>() }
    val nameLookupEnabled by lazy { MutableLiveData<String?>() }
    /**
     * Starts as "" and is also served as tenthFieldError.
     */
    val mobileNumberText by lazy { MutableLiveData<String?>("") }
    val employerErrorText by lazy { MutableLiveData<String?>() }
    val salaryRangeErrorText by lazy { MutableLiveData<String?>() }
    /**
     * Starts as "" and is also served as secondFieldError.
     */
    val sourceOfIncomeText by lazy { MutableLiveData<String?>("") }
    val lookupErrorText by lazy { MutableLiveData<String?>() }

    //state flows for flow.combine
    val firstNameState = MutableStateFlow("")
    /**
     * Every state flow starts with a value (empty strings or empty key-value triples), so combine
     * can produce a first result as soon as it is collected. A MutableStateFlow skips a value
     * equal to its current one, so setting an unchanged value does not rerun validation.
     */
    val genderState = MutableStateFlow(CommonKeyValue("", "", ""))
    val occupationState = MutableStateFlow(CommonKeyValue("", "", ""))
    val cityState = MutableStateFlow(CommonKeyValue("", "", ""))
    val lastNameState = MutableStateFlow("")
    val middleNameState = MutableStateFlow("")
    val employerState = MutableStateFlow(CommonKeyValue("", "", ""))
    val salaryRangeState = MutableStateFlow(CommonKeyValue("", "", ""))
    val sourceOfIncomeState = MutableStateFlow(CommonKeyValue("", "", ""))
    val emailState = MutableStateFlow("")
    val mobileState = MutableStateFlow("")
    val addressState = MutableStateFlow("")
    val postalCodeState = MutableStateFlow("")

    /**
     * Empty until the first sheet is published; openLookupPicker updates it only together with
     * lookupPickerState.
     */
    var lastPickerKey = ""
    /**
     * Must be declared above flowCombined, because a bound reference such as
     * validateFieldsCoroutine::invoke takes the instance at the moment it is created, and
     * properties initialise top to bottom.
     */
    private val validateFieldsCoroutine = ValidateFieldsCoroutine(this)
    /**
     * Combines five flows with a five-argument transform. A change to any of gender, occupation,
     * city, last name or middle name reruns validateFieldsCoroutine with the latest value of all
     * five.
     */
    private val flowCombined = combine(
        genderState,
        occupationState,
        cityState,
        lastNameState,
        middleNameState,
        validateFieldsCoroutine::invoke
    )
    /**
     * The validator instance itself serves as the three-argument transform over the employer,
     * salary range and source of income states.
     */
    private val secondCombined = combine(
        employerState,
        salaryRangeState,
        sourceOfIncomeState,
        RequiredSourceFieldsValidator(this)
    )
    /**
     * Declared after the two groups above but before combinedState, which takes a bound reference
     * to it.
     */
    private val validateFieldsContinuation = ValidateFieldsContinuation(this)

    /**
     * Joins three inner flows (the first group of five, the five text states below and the three
     * source states) through one ValidationResultCombiner instance. The flow is cold: nothing is
     * validated until a collector subscribes, and each collector runs its own pipeline. An update
     * to any one of the thirteen states recomputes only its own inner group, then the combiner
     * runs again with the latest result of the other two.
     */
    val combinedState = combine(
        flowCombined, combine(
            firstNameState,
            emailState,
            mobileState,
            addressState,
            postalCodeState,
            validateFieldsContinuation::invoke
        ),
        secondCombined,
        ValidationResultCombiner()::invoke
    )


    // ---- wallethome: the profile fields under the names the screen, its handlers and the save menu
    // use. The save request (updateCustomerKYCDataRequestHashMap) tells what each one holds. ----
    /** The email. */
    val salaryRangeLiveData by lazy { MutableLiveData<String?>() }
    /** The house number. */
    val spaceErrorLiveData by lazy { MutableLiveData<String>() }
    /** The job title. */
    val expiryLiveData by lazy { MutableLiveData<String>() }
    /**
     * These getters return the existing instance rather than a copy, so a write through any alias
     * reaches observers registered under every other name for it.
     */
    val genderSelectionLiveData get() = genderSelection
    val occupationSelectionLiveData get() = occupationSelection
    val cityLiveData get() = cityLiveSource
    /** The street name. */
    val streetAddressLiveData get() = genderLiveData
    val sourceOfIncomeLiveData get() = salaryRangeSelection
    /**
     * Same object as postalCodeLiveData, thirdFieldInput and sponsorName.
     */
    val sponsorNameLiveData get() = postalCodeLiveData
    val sponsorAddressLiveData get() = occupationLiveData
    val placeOfBirthLiveData get() = employerCategoryLiveData
    /** A matched lookup value turns the "other" gate of the pickers off. */
    val otherEnabledLiveData get() = isOtherEnabled
    /**
     * The raw gender lookup list, and also the list whose items openLookupPicker marks as
     * selected.
     */
    val genderListLiveData get() = genderLookup
    /** The lookup sheet to show (openLookupPicker sets it). */
    val dropDownLiveData get() = lookupPickerState
    /** The sponsor check box: the sponsor labels replace the employer ones. */
    val sponsorFlagLiveData by lazy { MutableLiveData(false) }

    // The screen's inputs, in the order it observes them.
    fun emailLiveData() = salaryRangeLiveData
    /**
     * The function genderLiveData() returns the gender selection, while the property
     * genderLiveData (without parentheses) is the separate String LiveData; Kotlin lets both names
     * exist side by side.
     */
    fun genderLiveData() = genderSelection
    fun firstSelectionLiveData() = occupationSelection
    fun secondSelectionLiveData() = cityLiveSource
    fun firstFieldInput() = spaceErrorLiveData
    /**
     * This reads the String property genderLiveData, not the function of the same name.
     */
    fun secondFieldInput() = genderLiveData
    fun thirdSelectionLiveData() = employerCategorySelectedValue
    /**
     * Declared as getters rather than functions, so the screen reads them without parentheses.
     */
    val fourthSelectionLiveData get() = salaryRangeSelectedValue
    val fifthSelectionLiveData get() = salaryRangeSelection
    fun lastNameInput() = expiryLiveData
    fun thirdFieldInput() = postalCodeLiveData
    fun fourthFieldInput() = occupationLiveData
    fun firstNameInput() = employerCategoryLiveData
    fun isCheckedLiveData() = sponsorFlagLiveData
    /**
     * Reading the lazy property declared below from inside a function is fine: the property is
     * only resolved when the function is called, after construction.
     */
    fun isNonQatariLiveData() = nonQatariLiveData
    /**
     * Has no initial value, so it reads null until something sets it.
     */
    val nonQatariLiveData by lazy { MutableLiveData<Boolean>() }

    // What the screen shows about the customer.
    val profileLetterLiveData by lazy { MutableLiveData<String>() }
    /**
     * None of these customer display fields has an initial value; they hold null until the profile
     * response is applied.
     */
    val customerFirstNameLiveData by lazy { MutableLiveData<String>() }
    val customerLastNameLiveData by lazy { MutableLiveData<String>() }
    val customerFullNameLiveData by lazy { MutableLiveData<String>() }
    val msisdnLiveData by lazy { MutableLiveData<String>() }
    val idNumberLiveData by lazy { MutableLiveData<String>() }
    val walletTypeLiveData by lazy { MutableLiveData<String>() }

    /** The loaded profile (ProfileResponseHandler), and the answer to a save (WalletInfoResponseHandler). */
    val profileLiveData by lazy { MutableLiveData<CustomerProfileResponse>() }
    /**
     * Same instance as profileLiveData.
     */
    val profileFetchLiveData get() = profileLiveData
    val profileUpdateLiveData by lazy { MutableLiveData<CommonResponse>() }

    // The field errors the validators write.
    val genderErrorLiveData get() = genderErrorText
    val occupationErrorLiveData get() = occupationErrorText
    /**
     * These error holders start as null, which the employer handler treats as "no error" and so
     * disables the error display.
     */
    val locationErrorLiveData by lazy { MutableLiveData<String?>() }
    val houseNumberErrorLiveData by lazy { MutableLiveData<String?>() }
    val addressErrorLiveData by lazy { MutableLiveData<String?>() }
    val emailErrorText by lazy { MutableLiveData<String?>() }

    // The same thirteen field errors in the order the screen observes them, each shown on its
    // field's layout (the binding's layouts in the generated, alphabetical order of their ids).
    val firstFieldError get() = salaryRangeErrorText
    val secondFieldError get() = sourceOfIncomeText
    val thirdFieldError get() = emailErrorText
    val fourthFieldError get() = genderErrorText
    val fifthFieldError get() = occupationErrorText
    val sixthFieldError get() = employerErrorText
    val seventhFieldError get() = houseNumberErrorLiveData
    /**
     * The eighth error slot is the same object as profileVisible.
     */
    val eighthFieldError get() = profileVisible
    val ninthFieldError get() = cityErrorText
    val tenthFieldError get() = mobileNumberText
    val eleventhFieldError get() = nameLookupEnabled
    val twelfthFieldError get() = locationErrorLiveData
    val thirteenthFieldError get() = addressErrorLiveData

    /** Set once the screen has seeded every field; only then do empty fields count as missing. */
    var fieldsInitialized: Boolean
        get() = flag
        set(value) { flag = value }
    /**
     * Reads the same flag that fieldsInitialized sets, so it becomes true as soon as the fields
     * are marked initialized.
     */
    val isRefreshing: Boolean get() = flag

    /** After the ID data is stored, the expiry text is worked out again. */
    fun initFields() = updateExpiryText()
    /**
     * Both initFields and refreshProfileState only recompute the expiry text, so any change to
     * updateExpiryText affects both entry points.
     */
    fun refreshProfileState() = updateExpiryText()
    // ---- end wallethome ----

    // The fields under the names the profile binding (ViewProfileBinding) and its text listeners
    // read them by; the header's title is the initials, its subtitle the full name.
    @JvmField val titleLiveData = lazy { profileLetterLiveData }
    @JvmField val subtitleLiveData = lazy { customerFullNameLiveData }
    @JvmField val firstNameLiveData = lazy { customerFirstNameLiveData }
    @JvmField val lastNameLiveData = lazy { customerLastNameLiveData }
    @JvmField val mobileNumLiveData = lazy { msisdnLiveData }
    @JvmField val qidNumberLiveData = lazy { idNumberLiveData }
    /**
     * Exposed directly as fields (not wrapped in Lazy), because these two selections are created
     * eagerly.
     */
    @JvmField val employerCategory = employerCategorySelectedValue
    @JvmField val salaryRange = salaryRangeSelectedValue
    /**
     * Plain getters: each returns the same instance as its counterpart above.
     */
    val email get() = salaryRangeLiveData
    val gender get() = genderSelection
    val occupation get() = occupationSelection
    val city get() = cityLiveSource
    val houseNum get() = spaceErrorLiveData
    val streetNum get() = streetAddressLiveData
    val sourceOfIncome get() = salaryRangeSelection
    val jobTitle get() = expiryLiveData
    val sponsorName get() = sponsorNameLiveData
    val sponsorAddress get() = sponsorAddressLiveData
    val placeOfBirth get() = placeOfBirthLiveData
    /**
     * The JVM getter is renamed to getIsSponsor instead of Kotlin's default isSponsor for an
     * "is"-prefixed property.
     */
    @get:JvmName("getIsSponsor") val isSponsor get() = sponsorFlagLiveData
    /** The pickers' "other" gate: the chevrons show while it is open. */
    @get:JvmName("getIsEditable") val isEditable get() = isOtherEnabled
    /** A picker field's tap: opens its lookup sheet. */
    fun showLookupPicker(pickerKey: String) = openLookupPicker(pickerKey)

    val expiryLiveDataHolder by lazy { MutableLiveData<String?>() }
    /**
     * Defaults to false. While it stays false, the occupation, employer category and salary range
     * sheets open only when their current selection has an empty key.
     */
    val isOtherEnabled by lazy { MutableLiveData(false) }


    /**
     * Builds sheet data for a known picker key, or null when the key is unknown, its lookup has
     * not loaded, or the gate keeps the sheet closed. Only non-null data is published. For
     * example, "occupationList" with a selected key "A" and the gate closed yields null, so no
     * sheet appears; with key "" the sheet opens. A null selection also yields null, because a
     * null key makes isEmpty() == true false.
     */
    fun openLookupPicker(pickerKey: String) {
        val data = when (pickerKey) {
            "city" -> {
                val cityList = cityLookup.value
                // The selected flags are written on the cached list's own items, so they persist
                // there. An item is marked only when its key equals the current selection's key.
                cityList?.forEach { value -> value.selected = value.key == cityLiveSource.value?.key }
                cityList?.let {
                    BottomSheetData(
                        application.getString(R.string.choose_city),
                        list = it
                    )
                }
            }

            "gender" -> {
                val itemsList = genderLookup.value
                itemsList?.forEach { value -> value.selected = value.key == genderSelection.value?.key }
                itemsList?.let {
                    BottomSheetData(
                        application.getString(R.string.choose_gender),
                        list = it
                    )
                }
            }


            "occupationList" -> {
                occupationLookup.value?.lookups?.let {
                    it.forEach { value -> value.selected = value.key == occupationSelection.value?.key }
                    // If there is no selection, or its key is non-empty, the sheet opens only
                    // while isOtherEnabled is true.
                    if ((occupationSelection.value?.key?.isEmpty() == true) || (isOtherEnabled.value == true)) BottomSheetData(
                        application.getString(R.string.choose_occupation),
                        list = it
                    ) else null
                }
            }

            "employerCategory" -> {
                employerCategoryLookup.value?.lookups?.let {
                    it.forEach { value -> value.selected = value.key == employerCategorySelectedValue.value?.key }
                    if ((employerCategorySelectedValue.value?.key?.isEmpty() == true) || (isOtherEnabled.value == true)) BottomSheetData(
                        application.getString(R.string.txt_choose_employer_category),
                        list = it
                    ) else null
                }
            }

            "salaryRange" -> {
                salaryRangeLookup.value?.lookups?.let {
                    it.forEach { value -> value.selected = value.key == salaryRangeSelectedValue.value?.key }
                    if ((salaryRangeSelectedValue.value?.key?.isEmpty() == true) || (isOtherEnabled.value == true)) BottomSheetData(
                        application.getString(R.string.txt_choose_salary_range),
                        list = it
                    ) else null
                }
            }

            "sourceOfIncome" -> {
                sourceOfIncomeLookup.value?.lookups?.let {
                    // This branch has no other-gate check, so it always opens once the source of
                    // income lookup has loaded, and it marks items against salaryRangeSelection.
                    it.forEach { value ->
                        value.selected = value.key == salaryRangeSelection.value?.key
                    }
                    BottomSheetData(
                        application.getString(R.string.txt_choose_source_of_income),
                        list = it
                    )
                }
            }

            else -> null
        }
        // An unknown or blocked key leaves both lastPickerKey and the current sheet state
        // unchanged.
        data?.let {
            lastPickerKey = pickerKey
            lookupPickerState.value = it
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Called after the base class cleanup, so the use case's jobs are cancelled when this view
        // model is cleared.
        commonUseCase.cancelJobs()
    }

    fun updateExpiryText() {
        // SharedPreferences returns the default 0 when no "idExpiry" is stored, and 0 produces an
        // empty expiry text.
        val expiryInMillis = sharedPref.preferences.getLong("idExpiry", 0L)
        val expiryText = if (expiryInMillis == 0L) ""
        else {
            var formattedDate = ""
            val currentMillis = Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis
            // Integer division truncates toward zero. Expiry 36 hours ahead gives 1 day; 12 hours
            // past gives 0, which still counts as "expires"; 40 days ahead matches neither branch,
            // so the text stays "".
            val days: Long = (expiryInMillis - currentMillis) / 1000 / 60 / 60 / 24
            // No zone is set on the formatter, so it uses the device default. With Locale.ENGLISH
            // the pattern gives three space-separated parts: day without padding, full month name,
            // and year.
            val dateString = SimpleDateFormat("d MMMM yyyy", Locale.ENGLISH).format(Date(expiryInMillis))
            val result = dateString.split(" ")

            // The pattern normally yields exactly three parts; any other split count gives an
            // empty text.
            if (result.size == 3) {
                if (days in 0..30) {
                    // The resource template receives three arguments: the day plus CommonUtils'
                    // suffix for that day number, the month name, and the year.
                    formattedDate = String.format(
                        application.getString(R.string.expires_on_date),
                        result[0] + CommonUtils.getDayOfMonthSuffix(result[0].toInt()), result[1], result[2]
                    )
                } else if (days < 0) {
                    formattedDate = String.format(
                        application.getString(R.string.expired_on_date),
                        result[0] + CommonUtils.getDayOfMonthSuffix(result[0].toInt()), result[1], result[2]
                    )
                }
            } else {
                formattedDate = ""
            }
            formattedDate
        }
        // Written on every call, so an empty result clears any text shown before.
        expiryLiveDataGetter.value = expiryText
    }

    companion object {
        /**
         * Uses the stored "msisdnLastLoggedIn" value, or an empty string when it is absent. The
         * response is handled by a RequestConfigurer bound to this view model.
         */
        fun fetchCustomerProfile(viewModel: ProfileViewModel) {
            val requestHashMap = CommonRequestHashMap.getCustomerProfileInfoRequestHashMap(
                viewModel.sharedPref.getString("msisdnLastLoggedIn") ?: ""
            )
            viewModel.commonUseCase.executeRequest(
                requestHashMap,
                ApiRequestType.GETCUSTOMERPROFILEINFO,
                RequestConfigurer(viewModel)
            )
        }

        /**
         * The same key goes into both the request and its LookupRequestConfigurer, so the response
         * handler knows which lookup it answers.
         */
        fun fetchLookups(key: String, viewModel: ProfileViewModel) {
            val requestHashMap = CommonRequestHashMap.getLookupsRequestHashMap(key)
            viewModel.commonUseCase.executeRequest(
                requestHashMap,
                ApiRequestType.GETLOOKUPS,
                LookupRequestConfigurer(key, viewModel)
            )
        }
    }
}
