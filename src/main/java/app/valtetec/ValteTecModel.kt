/*
 * Holds the mutable, serializable state of a sub-wallet flow: the customer's identity and QID
 * fields, photo paths and ids, the sub-wallet, pending-request, child and relationship lists, and
 * the flow's action and picked row. Screens and request builders share the same backing fields,
 * some under a second name through forwarding properties, so a write under either name is seen
 * under both. A few fields are private and can only be emptied from outside. equals, hashCode and
 * toString walk one shared field list in the same order, which leaves out the three KYC approval
 * fields.
 */
package app.valtetec

import java.io.Serializable
import qa.ooredoo.omm.data.model.responsemodel.ChildInfo
import qa.ooredoo.omm.data.model.responsemodel.CommonIdName
import qa.ooredoo.omm.data.model.responsemodel.ValteTec
import qa.ooredoo.omm.data.model.responsemodel.ValteTecRequests

/**
 * Java serialization writes every field, the lists' elements included, so ValteTec,
 * ValteTecRequests, ChildInfo and CommonIdName must be serializable for the model to be written,
 * and so must any object put in approvedKycData.
 */
class ValteTecModel : Serializable {
    /**
     * Every field keeps its initializer: empty strings, false flags, empty lists, valteTecReg true
     * and the picked position -1.
     */
    constructor()

    /** A sub-wallet row by its number alone (the list screen's row for a new sub-wallet, number "0"). */
    constructor(_valtetec_msisdn: String) {
        // Property initializers run before this body, so only msisdn differs from a no-argument
        // instance; for example ValteTecModel("0") has msisdn "0" and position -1.
        msisdn = _valtetec_msisdn
    }

    var customerId = ""
    var msisdn = ""
    var qid = ""
    var firstName = ""
    var middleName = ""
    var lastName = ""
    var dob = ""
    /**
     * Nullable like the other String? fields here; a null value hashes as 0 and prints as null.
     */
    var nationality: String?= ""
    /**
     * Outside its initializer only clearPassportNumber writes it, emptying it, yet it still takes
     * part in equals, hashCode and toString.
     */
    private var passportNumber = ""
    var qidExpiryDate = ""
    /**
     * Only resetValteTecReg writes this, and only to true, so within this class it never becomes
     * false.
     */
    var valteTecReg = true
        private set
    /**
     * Read from outside as isParentInitiated; nothing in this class writes it.
     */
    var parentInitiated = false
    var parentQid: String? = ""
    var relationship = ""
    var qidAttachmentFront = ""
    var qidAttachmentBack = ""
    /** The approval step's KYC reading (ValteTecApproveNavigationAction): the approved KYC data, whether the
     *  customer is a comprehensive-CDD one and the picture on file, which send the approval straight to the QID
     *  check. Nothing in the code sets them, so the approval starts with the front QID picture. */
    var approvedKycData: Any? = null
    var isComprehensiveCDDA = false
    var customerPicture = ""
    /**
     * The four lists are val, so their references never change and callers fill and clear them in
     * place.
     */
    val subWalletsList = arrayListOf<ValteTec>()
    /**
     * Declared nullable but initialized to a list and never reassigned, so within this class it is
     * never null.
     */
    val pendinSubWalletsList:ArrayList<ValteTecRequests>? = arrayListOf<ValteTecRequests>()
    val childInfoList = arrayListOf<ChildInfo>()
    val relationShipList = arrayListOf<CommonIdName>()
    var active = false
    /**
     * Also read and written as dailyLimit; monthlyLimit is a separate field.
     */
    var limit: String? = ""
    var subcriptionType: String?= ""
    var otp: String?= ""
    var parentCustomerId = ""
    var monthlyLimit :String?= ""
    /**
     * Added to the hash as the raw Int.
     */
    var pendingValteTecReqCount = 0
    var customerName = ""
    /**
     * Private like passportNumber: only clearCustomerMobileNumber writes it, and only to empty.
     */
    private var customerMobileNumber = ""
    /**
     * Read from outside as isQidAttachmentFlag; isComplete does not look at it, only at the front
     * and back paths.
     */
    var qidAttachmentFlag = false
    var requestId = ""
    var qidAttachmentFrontId = ""
    var qidAttachmentBackId = ""
    /**
     * The picked list row, -1 until one is picked; selectWallet and selectedIndex write it,
     * selectedIndex and selectedPosition read it. After selectWallet(2), items[2] is the picked
     * sub-wallet; at -1, indexing the list would throw.
     */
    var valtetecListPostion = -1
    /**
     * deactivate changes active only, leaving this field as it was.
     */
    var previousActiveStatus = false
    /**
     * Also read and written as action and returned by currentValue, holding values such as
     * "approve" or "limitset".
     */
    var navigationtype: String?= ""
    var creationDate = ""

    // The flags under the names the request builders and screens read them by.
    val isValteTecReg get() = valteTecReg
    val isQidAttachmentFlag get() = qidAttachmentFlag



    /**
     * Clears only active; the lists and previousActiveStatus stay as they are.
     */
    fun deactivate() {
        active = false
    }

    fun clearCustomerMobileNumber() {
        customerMobileNumber = ""
    }

    fun clearPassportNumber() {
        passportNumber = ""
    }

    fun resetValteTecReg() {
        valteTecReg = true
    }

    // ---- more: the fields under the names the sub-wallet screens read them by.
    /** The daily limit chosen on the limits screen (kept in [limit]). */
    var dailyLimit: String?
        get() = limit
        set(value) { limit = value }

    /** The flow's action ("approve", "limitset"), kept in [navigationtype]. */
    var action: String?
        get() = navigationtype
        set(value) { navigationtype = value }

    /** The position of the sub-wallet picked in the list, kept in [valtetecListPostion]. */
    var selectedIndex: Int
        get() = valtetecListPostion
        set(value) { valtetecListPostion = value }

    /** The flow's action (the limit screen's menu hides Cancel for "limitset"). */
    fun currentValue(): String? = navigationtype

    /** A sub-wallet row picked in the list: its detail screen reads the position back. */
    fun selectWallet(position: Int) {
        valtetecListPostion = position
    }

    /**
     * subWallets and items both return subWalletsList itself, not a copy, so a change through any
     * of the three names shows under the others.
     */
    val subWallets: ArrayList<ValteTec> get() = subWalletsList

    /** The sub-wallets and the picked row as the limit screen's confirm reads them (flowSubLimit). */
    val items: ArrayList<ValteTec> get() = subWalletsList
    /**
     * Same value as selectedIndex; -1 when no row is picked.
     */
    val selectedPosition: Int get() = valtetecListPostion

    /**
     * Forwards to subcriptionType, so both names read and write one field.
     */
    var subscriptionType: String?
        get() = subcriptionType
        set(value) { subcriptionType = value }

    val isParentInitiated: Boolean get() = parentInitiated

    /** Both sides of the QID are photographed. */
    fun isComplete(): Boolean = qidAttachmentFront.isNotEmpty() && qidAttachmentBack.isNotEmpty()

    /**
     * Compares each backing field in turn and returns at the first mismatch; approvedKycData,
     * isComprehensiveCDDA and customerPicture are not compared, so two models differing only there
     * are equal. The lists compare element by element through ArrayList.equals, so the elements'
     * own equals decides.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValteTecModel) return false

        if (customerId != other.customerId) return false
        if (msisdn != other.msisdn) return false
        if (qid != other.qid) return false
        if (firstName != other.firstName) return false
        if (middleName != other.middleName) return false
        if (lastName != other.lastName) return false
        if (dob != other.dob) return false
        if (nationality != other.nationality) return false
        if (passportNumber != other.passportNumber) return false
        if (qidExpiryDate != other.qidExpiryDate) return false
        if (valteTecReg != other.valteTecReg) return false
        if (parentInitiated != other.parentInitiated) return false
        if (parentQid != other.parentQid) return false
        if (relationship != other.relationship) return false
        if (qidAttachmentFront != other.qidAttachmentFront) return false
        if (qidAttachmentBack != other.qidAttachmentBack) return false
        if (subWalletsList != other.subWalletsList) return false
        if (pendinSubWalletsList != other.pendinSubWalletsList) return false
        if (childInfoList != other.childInfoList) return false
        if (relationShipList != other.relationShipList) return false
        if (active != other.active) return false
        if (limit != other.limit) return false
        if (subcriptionType != other.subcriptionType) return false
        if (otp != other.otp) return false
        if (parentCustomerId != other.parentCustomerId) return false
        if (monthlyLimit != other.monthlyLimit) return false
        if (pendingValteTecReqCount != other.pendingValteTecReqCount) return false
        if (customerName != other.customerName) return false
        if (customerMobileNumber != other.customerMobileNumber) return false
        if (qidAttachmentFlag != other.qidAttachmentFlag) return false
        if (requestId != other.requestId) return false
        if (qidAttachmentFrontId != other.qidAttachmentFrontId) return false
        if (qidAttachmentBackId != other.qidAttachmentBackId) return false
        if (valtetecListPostion != other.valtetecListPostion) return false
        if (previousActiveStatus != other.previousActiveStatus) return false
        if (navigationtype != other.navigationtype) return false
        if (creationDate != other.creationDate) return false

        return true
    }

    /**
     * Folds the same fields as equals, in the same order, as result = 31 * result + field hash, so
     * equal models hash alike; Int overflow simply wraps. In a fresh model each empty string adds
     * 0 and each empty list adds 1. Every field is mutable, so changing one after the model is
     * stored in a hash-based set or map changes its hash.
     */
    override fun hashCode(): Int {
        var result = customerId.hashCode()
        result = 31 * result + msisdn.hashCode()
        result = 31 * result + qid.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + middleName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + dob.hashCode()
        result = 31 * result + (nationality?.hashCode() ?: 0)
        result = 31 * result + passportNumber.hashCode()
        result = 31 * result + qidExpiryDate.hashCode()
        result = 31 * result + valteTecReg.hashCode()
        result = 31 * result + parentInitiated.hashCode()
        result = 31 * result + (parentQid?.hashCode() ?: 0)
        result = 31 * result + relationship.hashCode()
        result = 31 * result + qidAttachmentFront.hashCode()
        result = 31 * result + qidAttachmentBack.hashCode()
        result = 31 * result + subWalletsList.hashCode()
        result = 31 * result + (pendinSubWalletsList?.hashCode() ?: 0)
        result = 31 * result + childInfoList.hashCode()
        result = 31 * result + relationShipList.hashCode()
        result = 31 * result + active.hashCode()
        result = 31 * result + (limit?.hashCode() ?: 0)
        result = 31 * result + (subcriptionType?.hashCode() ?: 0)
        result = 31 * result + (otp?.hashCode() ?: 0)
        result = 31 * result + parentCustomerId.hashCode()
        result = 31 * result + (monthlyLimit?.hashCode() ?: 0)
        result = 31 * result + pendingValteTecReqCount
        result = 31 * result + customerName.hashCode()
        result = 31 * result + customerMobileNumber.hashCode()
        result = 31 * result + qidAttachmentFlag.hashCode()
        result = 31 * result + requestId.hashCode()
        result = 31 * result + qidAttachmentFrontId.hashCode()
        result = 31 * result + qidAttachmentBackId.hashCode()
        // The position goes in raw, so the default -1 adds -1.
        result = 31 * result + valtetecListPostion
        result = 31 * result + previousActiveStatus.hashCode()
        result = 31 * result + (navigationtype?.hashCode() ?: 0)
        result = 31 * result + creationDate.hashCode()
        return result
    }

    /**
     * Prints the same fields as equals, private ones such as passportNumber and
     * customerMobileNumber included, and leaves out the three KYC approval fields.
     */
    override fun toString(): String {
        return "ValteTecModel(customerId=$customerId, msisdn=$msisdn, qid=$qid, firstName=$firstName, middleName=$middleName, lastName=$lastName, dob=$dob, nationality=$nationality, passportNumber=$passportNumber, qidExpiryDate=$qidExpiryDate, valteTecReg=$valteTecReg, parentInitiated=$parentInitiated, parentQid=$parentQid, relationship=$relationship, qidAttachmentFront=$qidAttachmentFront, qidAttachmentBack=$qidAttachmentBack, subWalletsList=$subWalletsList, pendinSubWalletsList=$pendinSubWalletsList, childInfoList=$childInfoList, relationShipList=$relationShipList, active=$active, limit=$limit, subcriptionType=$subcriptionType, otp=$otp, parentCustomerId=$parentCustomerId, monthlyLimit=$monthlyLimit, pendingValteTecReqCount=$pendingValteTecReqCount, customerName=$customerName, customerMobileNumber=$customerMobileNumber, qidAttachmentFlag=$qidAttachmentFlag, requestId=$requestId, qidAttachmentFrontId=$qidAttachmentFrontId, qidAttachmentBackId=$qidAttachmentBackId, valtetecListPostion=$valtetecListPostion, previousActiveStatus=$previousActiveStatus, navigationtype=$navigationtype, creationDate=$creationDate)"
    }

}
