/*
 * Models one notification row built from six constructor strings, with icon, time, AML status,
 * delivery option and pi type fixed at -1 or empty. Getters expose only the constructor values.
 * Equality, hashing and the text form all use the eleven private fields and leave out amount.
 */
package app.base

import java.io.Serializable
import items.BaseNotificationItem

class NotificationRecyclerViewData(title:String, description:String, initials:String,
                                   txnId:String, notifyType:String, isActive:String) :
        BaseNotificationItem(), Serializable {

    private var title: String
    private var description: String
    private var initials: String
    private var icon : Int
    private var time: String
    private var txnId: String
    private var notifyType: String
    private var isActive: String
    private var amlStatus: String
    private var deliveryOption: String
    private var benfPiType: String

    init {
        this.title = title
        this.description = description
        this.initials = initials
        // No member here ever changes these five defaults, so every instance has icon -1 and empty
        // time, AML status, delivery option and pi type.
        this.icon = -1
        this.time = ""
        this.txnId = txnId
        this.notifyType = notifyType
        this.isActive = isActive
        this.amlStatus = ""
        this.deliveryOption = ""
        this.benfPiType = ""
    }

    /** The amount the notification row's status text shows (NotificationItemBinding); no reply fills it yet. */
    var amount: String? = null

    fun getInitials() = initials

    fun getIsActive() = isActive

    fun getDescription() = description

    fun getNotifyType() = notifyType

    fun getTitle() = title

    fun getTxnId() = txnId

    /**
     * amount is left out, so two rows that differ only in amount compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationRecyclerViewData) return false
        return title == other.title &&
            description == other.description &&
            initials == other.initials &&
            icon == other.icon &&
            time == other.time &&
            txnId == other.txnId &&
            notifyType == other.notifyType &&
            isActive == other.isActive &&
            amlStatus == other.amlStatus &&
            deliveryOption == other.deliveryOption &&
            benfPiType == other.benfPiType
    }

    override fun hashCode(): Int {
        // Folds fields in the same order as equals: each step multiplies by 31 and adds the next
        // hash, so a title hashing to 97 followed by a description hashing to 98 gives 31 * 97 +
        // 98 = 3105 before the rest.
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + initials.hashCode()
        result = 31 * result + icon
        result = 31 * result + time.hashCode()
        result = 31 * result + txnId.hashCode()
        result = 31 * result + notifyType.hashCode()
        result = 31 * result + isActive.hashCode()
        result = 31 * result + amlStatus.hashCode()
        result = 31 * result + deliveryOption.hashCode()
        result = 31 * result + benfPiType.hashCode()
        return result
    }

    override fun toString(): String =
        "NotificationRecyclerViewData(title=$title, description=$description, initials=$initials, " +
            "icon=$icon, time=$time, txnId=$txnId, notifyType=$notifyType, isActive=$isActive, " +
            "amlStatus=$amlStatus, deliveryOption=$deliveryOption, benfPiType=$benfPiType)"
}
