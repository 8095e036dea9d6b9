/*
 * Holds the state of an additional-information form in which the user picks a source of funds, a
 * remittance purpose and a sender service use from server-loaded lists shown in a bottom sheet.
 * fetchRemittancePurposes sends a purpose request built from the form's payment-instrument type
 * and delivery option. loadPurposeItems turns one loaded list into bottom-sheet content and
 * records which dropdown is open. onItemSelected then writes the pick into that dropdown's
 * selection or posts a validation error, so loadPurposeItems must run before a pick is reported.
 * The three selection flows feed combinedState, which recomputes whenever any one of them gets a
 * new value.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.ekyc.model.BottomSheetData
import app.usecase.ApiRequestHandler
import app.usecase.LocalTransferUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import app.network.ApiRequestType
import android.app.Application
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.data.model.responsemodel.GetRemittancePurposeRelationshipResponse
import qa.ooredoo.omm.ui.base.BaseViewModel

/**
 * Both use cases are cancelled in onCleared, and the application supplies the localized titles for
 * the sheets and error states.
 */
class RemittancePurposeViewModel(
    private val commonUseCase: ApiRequestHandler,
    val localTransferUseCase: LocalTransferUseCase,
    private val ooredooApplication: Application
) : BaseViewModel() {
    /** The local-transfer use case, under the name the additional-information screen asks its purposes through. */
    val repository: LocalTransferUseCase get() = localTransferUseCase

    /**
     * Each list response is created on first access and is read through its remitPurposeList by
     * loadPurposeItems and updateSelections.
     */
    val sourceOfFundsResponse by lazy { MutableLiveData<GetRemittancePurposeRelationshipResponse>() }
    val remPurResponse by lazy { MutableLiveData<GetRemittancePurposeRelationshipResponse>() }
    val senderServiceResponse by lazy { MutableLiveData<GetRemittancePurposeRelationshipResponse>() }
    val receiverTypeResponse by lazy { MutableLiveData<qa.ooredoo.omm.data.model.responsemodel.Status>() }

    /**
     * The property formDataState already compiles to a JVM getter named getFormDataState(), so
     * this function needs another JVM name to avoid a clashing signature; Kotlin callers still
     * call it getFormDataState().
     */
    @JvmName("formDataStateOf")
    fun getFormDataState(): MutableLiveData<CapturedRecipientInfo> = formDataState
    val formDataState by lazy { MutableLiveData<CapturedRecipientInfo>() }

    /**
     * This has the same JVM-name clash as formDataStateOf, here with the getter of
     * amountTypeState.
     */
    @JvmName("amountTypeStateOf")
    fun getAmountTypeState(): MutableLiveData<String> = amountTypeState
    /**
     * Compared with "enter_amount_other" to choose between the two purpose titles.
     */
    val amountTypeState by lazy { MutableLiveData<String>() }

    val transactionTypeResponse by lazy { MutableLiveData<CapturedRecipientInfo>() }

    // Current selections
    val selectedSourceOfFunds = MutableLiveData(CommonKeyValue("", "", ""))
    val selectedRemPur = MutableLiveData(CommonKeyValue("", "", ""))
    val selectedSenderService = MutableLiveData(CommonKeyValue("", "", ""))

    // State flows for combine()
    val sourceOfFundsFlow = MutableStateFlow(CommonKeyValue("", "", ""))
    /**
     * combinedState observes only these three flows and not the LiveData selections, so a value
     * set only in selectedRemPur does not reach it.
     */
    val remPurFlow = MutableStateFlow(CommonKeyValue("", "", ""))
    val senderServiceFlow = MutableStateFlow(CommonKeyValue("", "", ""))

    // The same values under the names the purpose handlers reach them by.
    val additionalInfo: MutableLiveData<CapturedRecipientInfo> get() = formDataState
    val remitPurposeResponse: MutableLiveData<GetRemittancePurposeRelationshipResponse> get() = remPurResponse
    val senderServiceUseResponse: MutableLiveData<GetRemittancePurposeRelationshipResponse> get() = senderServiceResponse
    val selectedRemitPurpose: MutableLiveData<CommonKeyValue> get() = selectedRemPur
    val selectedServiceUse: MutableLiveData<CommonKeyValue> get() = selectedSenderService
    /**
     * Sends the same request as fetchRemittancePurposes, and the bundle is passed on under the
     * name intent.
     */
    fun getRemittancePurposes(propertyKey: String?, channelId: String, intent: Bundle) =
        fetchRemittancePurposes(propertyKey, channelId, intent)

    // Key of the dropdown whose bottom sheet is open
    var currentDropdownKey = ""

    /**
     * Receives the sheet content built by loadPurposeItems, while validationErrorState receives
     * the rejection built by onItemSelected.
     */
    val purposeUiState by lazy { MutableLiveData<BottomSheetData>() }
    val validationErrorState by lazy { MutableLiveData<BottomSheetData>() }

    // Combined state of the three selection flows
    val combinedState = combine(
        sourceOfFundsFlow, remPurFlow, senderServiceFlow,
        ValidateFieldsCoroutine(this)::invoke
    )

    /** Recipient details cached from an earlier pass of the form, which the screen restores; nothing caches one yet. */
    val cachedDataState = MutableStateFlow<CapturedRecipientInfo?>(null)

    /** Takes the cached details as the form's and selects their saved keys in the lists already loaded. */
    fun updateSelections(info: CapturedRecipientInfo) {
        formDataState.value = info
        // A list that has not loaded yet, or that has no entry with the saved key, leaves that
        // selection as it was; only the first matching entry is taken.
        sourceOfFundsResponse.value?.remitPurposeList?.firstOrNull { it.key == info.sourceOfFunds }?.let { selectedSourceOfFunds.value = it }
        remPurResponse.value?.remitPurposeList?.firstOrNull { it.key == info.purpose }?.let { selectedRemPur.value = it }
        senderServiceResponse.value?.remitPurposeList?.firstOrNull { it.key == info.serviceUse }?.let { selectedSenderService.value = it }
    }

    /** The combined state (whether the three selections are complete), under the name the screen's collector reads. */
    val uiStateFlow get() = combinedState

    /** Sends an analytics event (the additional-information screen's view event) with the selected language. */
    fun trackEvent(eventName: String?, id: String) {
        // The last argument is always an empty string.
        commonUseCase.sendEvent(eventName, id, getSelectedLanguage(), "")
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the outstanding work of both use cases once the ViewModel is cleared.
        commonUseCase.cancelJobs()
        localTransferUseCase.cancelJobs()
    }
    fun fetchRemittancePurposes(propertyKey: String?, channelId: String, bundle: Bundle) {
        // piType and deliveryOption come from the current form data, so a call made before
        // formDataState is set sends empty strings for both; a null propertyKey likewise becomes
        // an empty purpose type.
        val piType = getFormDataState().value?.piType ?: ""
        val purposeRequestMap = CommonRequestHashMap.getRemittancePurposeRequestHashMap(
            purposeType = propertyKey.orEmpty(),
            piType = piType,
            deliveryOption = getFormDataState().value?.deliveryOption ?: "",
            channelId = channelId
        )

        // The block handed to executeRequest receives this ViewModel, the bundle, the channel, the
        // purpose type and piType, so the code handling the response can reach the state held
        // here.
        commonUseCase.executeRequest(
            requestMap = purposeRequestMap,
            apiRequestType = ApiRequestType.GETREMITTANCEPURPOSE,
            setupUseCase = ExecuteRequestBlock(
                purposeType = propertyKey.orEmpty(),
                viewModel = this,
                intent = bundle,
                channelId = channelId,
                piType = piType
            )
        )
    }

    /**
     * Marks the item whose key equals the current selection, working in place on the loaded list,
     * and sets strSpare1 to "1" on the last item before publishing the list. For example, with
     * keys A, B and C and B selected, only B gets isSelected true and C gets strSpare1 "1". An
     * unknown dropdown key, or a list that has not loaded, gives an empty BottomSheetData.
     */
    fun loadPurposeItems(dropdownKey: String) {
        val bottomSheetData = when (dropdownKey) {
            "SOURCE_OF_FUNDS" -> {
                sourceOfFundsResponse.value?.remitPurposeList?.let { remitPurposeList ->
                    remitPurposeList.forEach { bean ->
                        bean.isSelected = bean.key == selectedSourceOfFunds.value?.key
                    }
                    if (remitPurposeList.isNotEmpty()) {
                        // Only the last item's strSpare1 is written here; earlier items keep
                        // whatever value they already had.
                        remitPurposeList[remitPurposeList.size - 1].strSpare1 = "1"
                    }
                    BottomSheetData(
                        title = ooredooApplication.getString(
                            R.string.additional_information_source_of_funds
                        ),
                        list = remitPurposeList,
                    )
                } ?: BottomSheetData()
            }

            "REM_PUR" -> {
                remPurResponse.value?.remitPurposeList?.let { remitPurposeList ->
                    remitPurposeList.forEach { bean ->
                        bean.isSelected = bean.key == selectedRemPur.value?.key
                    }
                    if (remitPurposeList.isNotEmpty()) {
                        remitPurposeList[remitPurposeList.size - 1].strSpare1 = "1"
                    }
                    // The title depends on amountTypeState: "enter_amount_other" gives the short
                    // purpose title, while any other value, or null, gives the
                    // purpose-of-remittance title.
                    BottomSheetData(
                        title = ooredooApplication.getString(
                            if (getAmountTypeState().value == "enter_amount_other") R.string.additional_information_purpose else R.string.additional_information_purpose_of_remittance
                        ),
                        list = remitPurposeList,
                    )
                } ?: BottomSheetData()
            }

            "SENDER_SERVICE_USE" -> {
                senderServiceResponse.value?.remitPurposeList?.let { remitPurposeList ->
                    remitPurposeList.forEach { bean ->
                        bean.isSelected = bean.key == selectedSenderService.value?.key
                    }
                    if (remitPurposeList.isNotEmpty()) {
                        remitPurposeList[remitPurposeList.size - 1].strSpare1 = "1"
                    }
                    BottomSheetData(
                        title = ooredooApplication.getString(
                            R.string.txt_sender_service_use_mg
                        ),
                        list = remitPurposeList,
                    )
                } ?: BottomSheetData()
            }

            else -> BottomSheetData()
        }
        // Track which dropdown is open so onItemSelected knows which selection to update.
        currentDropdownKey = dropdownKey
        // currentDropdownKey is set even when the sheet content is empty, so a later
        // onItemSelected still targets the dropdown that was last asked for.
        purposeUiState.value = bottomSheetData
    }

    /**
     * In effect, the check rejects a key that starts with "Other", in any letter case, whose value
     * is empty or is the placeholder "Other (please specify)". For example, key "other" with value
     * "" is rejected, while key "OTHER" with value "Gift" is stored in the open dropdown's
     * selection. If currentDropdownKey matches none of the three keys, nothing is stored.
     */
    fun onItemSelected(selected: CommonKeyValue) {
        // Guard: reject an "Other" item whose value was not specified.
        if (selected.key.startsWith("Other", true) &&
            (!selected.key.startsWith("Other", true) || selected.value.length <= 0 || selected.value == "Other (please specify)")
        ) {
            // Build error state for the appropriate dropdown key.
            val context = ooredooApplication.applicationContext
            // The error title matches the open dropdown's sheet title, including the amount-type
            // choice for REM_PUR, and an unknown key gives an empty title.
            val title = when (currentDropdownKey) {
                "SOURCE_OF_FUNDS"    -> context.getString(R.string.additional_information_source_of_funds)
                "REM_PUR"            -> context.getString(
                    if (getAmountTypeState().value == "enter_amount_other")
                        R.string.additional_information_purpose
                    else
                        R.string.additional_information_purpose_of_remittance
                )
                "SENDER_SERVICE_USE" -> context.getString(R.string.txt_sender_service_use_mg)
                else                 -> ""
            }
            validationErrorState.value = BottomSheetData(
                title = title,
                type = currentDropdownKey,
                rejectedReason = "InValid Data"
            )
            // Returning here leaves the previous selection in place.
            return
        }

        // Update the selection LiveData for the open dropdown.
        when (currentDropdownKey) {
            "SOURCE_OF_FUNDS"    -> selectedSourceOfFunds.value = selected
            "REM_PUR"            -> selectedRemPur.value = selected
            "SENDER_SERVICE_USE" -> selectedSenderService.value = selected
        }
    }

}
