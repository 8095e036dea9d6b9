package qa.ooredoo.omm.ui.localtransfer

import kotlin.lazy
import androidx.lifecycle.MutableLiveData
import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.requesthashmap.LocalTransferRequestHashMap
import qa.ooredoo.omm.ui.sendmoneyinternational.CapturedRecipientInfo
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.LocalTransferUseCase

class LocalTransferViewModel(val localTransferUseCase: LocalTransferUseCase) :
    BaseViewModel() {

    val addBeneficiaryResult = BeneficiaryResultStore(StoreFactory.THIRD)
    val updateBeneficiaryResult = BeneficiaryResultStore(StoreFactory.FIFTH)
    val commonResult = BeneficiaryResultStore(StoreFactory.FOURTH)
    val uiState by lazy { lazy { MutableLiveData<Any>() } }

    /**
     * Cancels the use case's jobs so their callbacks stop firing after this view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        localTransferUseCase.cancelJobs()
    }

    /**
     * Sends a tracking event for the given screen through the use case.
     */
    fun trackEvent(action: String, id: String, screenName: String) {
        // The event is sent with the language held in BaseViewModel.
        localTransferUseCase.sendEvent(action, id, getSelectedLanguage(), screenName);
    }


    /** The nickname the last add or update was sent with (the recipient screen shows it afterwards). */
    var beneficiaryName: String = ""

    /** The bank picked on the select-bank screen. */
    private val selectedBank = MutableLiveData<String>()

    fun bankListLiveData(): MutableLiveData<String> = selectedBank

    /** Loads the banks a local recipient can be added for; the list reaches uiState. */
    fun initBankSelection() {
        showProgressBar(true, false)
        localTransferUseCase.execute(
            LocalTransferRequestHashMap.commonRequestHashMap(),
            ApiRequestType.GETBANKLIST,
            BankListRequest(this)
        )
    }

    /** Adds the local recipient the form describes. */
    fun addBeneficiary(data: BeneFetchById) {
        beneficiaryName = data.nickName ?: ""
        val info = data.toRecipientInfo()
        addBeneficiaryResult.expect(null, info.payee)
        showProgressBar(true, true)
        localTransferUseCase.execute(
            LocalTransferRequestHashMap.addUpdateBeneficiaryRequestHashMap(info),
            ApiRequestType.ADDBENEFICIARY,
            AddBeneficiaryRequest(this, info)
        )
    }

    /** Renames a saved local recipient (the nickname is sent as its alias). */
    fun updateBeneficiary(data: BeneficiaryData) {
        beneficiaryName = data.beneficiaryName ?: ""
        val info = CapturedRecipientInfo(
            payee = data.recpientNumber, bankName = data.bankName, alias = beneficiaryName,
            pid = data.beneficiaryId ?: ""
        )
        updateBeneficiaryResult.expect(data.currentScreenName, info.payee)
        showProgressBar(true, false)
        localTransferUseCase.execute(
            LocalTransferRequestHashMap.addUpdateBeneficiaryRequestHashMap(info),
            ApiRequestType.UPDATEBENEFICIARY,
            UpdateBeneficiaryRequest(this, false)
        )
    }
}
