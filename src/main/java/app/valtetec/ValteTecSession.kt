package app.valtetec

import qa.ooredoo.omm.data.model.responsemodel.ChildInfo
import qa.ooredoo.omm.data.model.responsemodel.CommonIdName
import qa.ooredoo.omm.data.model.responsemodel.ValteTec
import qa.ooredoo.omm.data.model.responsemodel.ValteTecRequests

/**
 * The sub-wallet (ValteTec) flow's shared state for the running app: one [ValteTecModel] that the
 * list, create, approve and review screens fill in and read, plus the reject reasons. The screens
 * name the model `valteTecModel`, `model`, `state`, `instance` and `data`; all are the same one.
 */
object ValteTecSession {
    @JvmStatic
    var valteTecModel = ValteTecModel()

    val model: ValteTecModel get() = valteTecModel
    val state: ValteTecModel get() = valteTecModel
    val instance: ValteTecModel get() = valteTecModel
    val data: ValteTecModel get() = valteTecModel

    /** Reasons offered when a sub-wallet request is rejected or a sub-wallet turned off. */
    val reasonList = arrayListOf<CommonIdName>()

    fun getCurrent(): ValteTecModel = valteTecModel

    /** Starts a new flow: a fresh model (the reasons stay, they do not depend on the flow). */
    fun reset() {
        valteTecModel = ValteTecModel()
    }

    /** Leaves the sub-wallet screens: a fresh model and no reasons kept. */
    fun clear() {
        reset()
        reasonList.clear()
    }

    val subWalletsList: ArrayList<ValteTec> get() = valteTecModel.subWalletsList
    fun getSubWallets(): ArrayList<ValteTec> = valteTecModel.subWalletsList

    val pendingSubWalletsList: ArrayList<ValteTecRequests>? get() = valteTecModel.pendinSubWalletsList

    val childInfoList: ArrayList<ChildInfo> get() = valteTecModel.childInfoList
    fun childInfoList(): ArrayList<ChildInfo> = valteTecModel.childInfoList
    fun getChildInfos(): ArrayList<ChildInfo> = valteTecModel.childInfoList

    fun commonIdNameList(): ArrayList<CommonIdName> = valteTecModel.relationShipList
    fun getCommonIdNames(): ArrayList<CommonIdName> = valteTecModel.relationShipList

    var msisdn: String
        get() = valteTecModel.msisdn
        set(value) { valteTecModel.msisdn = value }

    var parentCustomerId: String
        get() = valteTecModel.parentCustomerId
        set(value) { valteTecModel.parentCustomerId = value }

    var parentInitiated: Boolean
        get() = valteTecModel.parentInitiated
        set(value) { valteTecModel.parentInitiated = value }

    @JvmName("updateParentCustomerId")
    fun setParentCustomerId(id: String) { valteTecModel.parentCustomerId = id }

    @JvmName("updateParentInitiated")
    fun setParentInitiated(initiated: Boolean) { valteTecModel.parentInitiated = initiated }

    fun setCustomerId(id: String) { valteTecModel.customerId = id }

    fun saveQid(qid: String) { valteTecModel.qid = qid }

    fun saveCreationDate(date: String) { valteTecModel.creationDate = date }

    /** The flow's action ("approve" sends the review and submit screens down the approval path). */
    fun setAction(action: String) { valteTecModel.navigationtype = action }

    /** The KYC answer for the QID fills in the name; until then it is not loaded. */
    fun isKycLoaded(): Boolean = valteTecModel.firstName.isNotEmpty()

    fun getPendingRequestCount(): Int = valteTecModel.pendingValteTecReqCount
    fun setPendingRequestCount(count: Int) { valteTecModel.pendingValteTecReqCount = count }
    fun setPendingApprovalCount(count: Int) { valteTecModel.pendingValteTecReqCount = count }
}
