package qa.ooredoo.omm.ui.localtransfer

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import qa.ooredoo.omm.data.model.responsemodel.AddBeneficiaryResponse
import qa.ooredoo.omm.data.model.responsemodel.UpdateBeneficiaryResponse
import qa.ooredoo.omm.ui.sendmoneyinternational.CapturedRecipientInfo

/*
 * The local-transfer screens' own request and result holders, written from their callers
 * (WhoIsRecipientFragment, SelectBankFragment and LocalTransferViewModel).
 */

/** The select-bank screen's view model is the local-transfer view model under the names its callbacks use. */
typealias UiStateViewModel = LocalTransferViewModel
typealias SelectBankViewModel = LocalTransferViewModel

/** The bank-list request's callbacks under the names BankListRequest sets them by. */
typealias BankListSuccessCallback = BankListCallback
typealias AlertDialogCallback = LocalTransferErrorHandler

/** A local recipient as the recipient form sends it to be added. */
data class BeneFetchById(
    val payeeCode: String = "",
    val payee: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val bankName: String = "",
    val description: String? = null,
    val nickName: String? = null,
    val mobileNo: String = "",
    val ibanNo: String = "",
    val address: String = "",
    val benificaryId: String = "",
    val recepientNumber: String = "",
    val bankId: String = ""
) {
    fun toRecipientInfo(): CapturedRecipientInfo = CapturedRecipientInfo(
        fName = firstName, lName = lastName, payee = ibanNo.ifEmpty { payee }, address = address, bankName = bankName, bankId = bankId,
        alias = nickName ?: "", pid = benificaryId, isMobile = payee == mobileNo && ibanNo.isEmpty()
    )
}

/** A saved local recipient's new nickname, as the recipient screen's done action sends it. */
data class BeneficiaryData(
    val currentScreenName: String? = null,
    val mobileNumber: String = "",
    val recpientNumber: String = "",
    val bankName: String = "",
    val beneficiaryId: String? = null,
    val beneficiaryName: String? = null
)

/** A saved beneficiary as the add result lists it: the number it pays and its id. */
data class SavedBeneficiary(val recipientMobile: String?, val recipientId: String?)

/** What an add or update hands back to the recipient screen. */
data class BeneficiaryResult(val currentScreenName: String?, val beneList: List<SavedBeneficiary>)

/**
 * One result of the local-transfer view model: `value` is the live data the request callbacks set
 * the backend's reply on; `observe` hands the screen that reply as a [BeneficiaryResult], with the
 * screen the request was made from and the beneficiary it saved.
 */
class BeneficiaryResultStore(create: () -> MutableLiveData<Any?>) {
    val value: MutableLiveData<Any?> by lazy(create)
    private var screenName: String? = null
    private var payee: String? = null

    fun expect(screenName: String?, payee: String?) {
        this.screenName = screenName
        this.payee = payee
    }

    fun observe(owner: LifecycleOwner, onResult: (BeneficiaryResult) -> Unit) {
        value.observe(owner) { reply ->
            val id = when (reply) {
                is AddBeneficiaryResponse -> reply.beneficiaryId
                is UpdateBeneficiaryResponse -> reply.beneficiaryId
                else -> null
            }
            val saved = if (id != null) listOf(SavedBeneficiary(payee, id)) else emptyList()
            onResult(BeneficiaryResult(screenName, saved))
        }
    }
}

/** The bank-list call under the name the select-bank screen makes it by. */
fun app.usecase.LocalTransferUseCase.fetchBankList(
    request: HashMap<String, Any>,
    requestType: app.network.ApiRequestType,
    useCaseEvent: (qa.ooredoo.omm.domain.base.UseCaseCallbacks) -> Unit
) = execute(request, requestType, useCaseEvent)
