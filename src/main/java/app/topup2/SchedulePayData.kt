package app.topup2

import app.util.CommonUtils
import app.util.DateFormatType
import java.io.Serializable

/**
 * Serializable with no explicit serialVersionUID, so adding, removing or retyping a field changes
 * the computed UID and previously serialized instances no longer deserialize.
 */
class SchedulePayData(
    val id: String = "",
    var msisdn: String = "",
    val billerId: String = "",
    val payType: String = "",
    val payTypeLbl: String = "",
    var amount: String = "0",
    var paymentDay: String = "",
    var paymentDate: String = "",
    var nextPaymentDate: String? = "",
    var isScheduleAfterTxn: Boolean = false,
    val isOwnNumber: Boolean = false,
    val isEditSchedulePay: Boolean = false,
    val isdCode: String = ""
) : Serializable {

    private val customerId: String = ""
    private val qid: String = ""
    var dateCreation: String = ""
    private val schedulePayType: String = ""
    var occurrenceMsg: String = ""
    var payerFee: String = "0"
    var isReviewEdit: Boolean = false

    // ---- more: the top-up screens' forms of a new schedule. The Hala confirm step's: the payee, the
    // top-up kind as the biller, FIXED or an open amount as the pay type, and whether the payee is the
    // customer's own number. The top-up home's: the subscriber's number, the top-up kind, the recharge
    // category as the pay type, the amount and the dialling code (this schedule keeps no product
    // number, recharge id, job, offering, index or FTTH/HBB flags).
    constructor(payinAccount: String, serviceType: String, paymentMode: String, currentMode: Boolean) :
        this(msisdn = payinAccount, billerId = serviceType, payType = paymentMode, isOwnNumber = currentMode)

    constructor(
        subscriberMsisdn: String?, productMsisdn: String?, topupType: String, rechargeCategory: String,
        rechargeId: String?, amount: String?, jobId: String?, offeringId: String?, rechargeIndex: Int?,
        isFtth: Boolean, isHBB: Boolean, isOwnNumberHBB: Boolean, isdCode: String
    ) : this(msisdn = subscriberMsisdn ?: "", billerId = topupType, payType = rechargeCategory,
        amount = amount ?: "0", isdCode = isdCode)

    // ---- more: the schedule-pay OTP step's code, and the code and tries left of a refused one
    // (nothing sets those two yet).
    var otpCode: String = ""
    private var otpErrorCode: String = ""
    private var otpTriesLeft: Int = 0
    fun getErrorCode(): String = otpErrorCode
    fun getRemainingTries(): Int = otpTriesLeft

    // ---- more: the schedule-pay review's rows: the payee's alias (none kept: the number is shown)
    // and number, the amount, the bill (the pay type's label) and biller (no name kept: billerId is
    // a code such as HALA_TOPUP, not a name), how often (the occurrence
    // text), and the first and last payment in epoch milliseconds: the calendar's start date and its
    // last-debit date (nextPaymentDate), both kept in the date picker's form ("15 January, 2027").
    private var targetAlias: String = ""
    fun getmTargetAlias(): String = targetAlias
    fun getCustomerNumber(): String = msisdn
    @JvmName("amountText")
    fun getAmount(): String = amount
    fun getBillName(): String = payTypeLbl
    fun getBillerName(): String = ""
    fun getFrequency(): String = occurrenceMsg
    fun getStartAt(): Long = CommonUtils.toMillisString(paymentDate, DateFormatType.DATE_MON_YEAR).toLong()
    fun getEndAt(): Long = CommonUtils.toMillisString(nextPaymentDate ?: "", DateFormatType.DATE_MON_YEAR).toLong()

    /**
     * One-way switch; nothing in this class sets the flag back to false.
     */
    fun enableScheduleAfterTxn() {
        isScheduleAfterTxn = true
    }

    // The schedule as the international payment screens read and set it: its occurrence text,
    // the next payment's date ("15 Jan 2027"), whether scheduling after the payment is on, and a
    // reset to an empty schedule.
    fun getOccurrence(): String = occurrenceMsg

    fun getScheduleText(): String = nextPaymentDate ?: ""

    fun isEnabled(): Boolean = isScheduleAfterTxn

    @JvmName("isScheduleAfterTxnValue")
    fun isScheduleAfterTxn(): Boolean = isScheduleAfterTxn

    @JvmName("setOccurrenceMsgValue")
    fun setOccurrenceMsg(value: String) {
        occurrenceMsg = value
    }

    @JvmName("setPaymentDateValue")
    fun setPaymentDate(value: String) {
        paymentDate = value
    }

    // The schedule as the international top-up screens read and set it (as the top-up schedule
    // calendar does): the biller, whether a schedule is being edited (an existing recurring one, or
    // from the review screen), its day of month, its start date (the next payment's date, which
    // the calendar's last-debit pick sets), the occurrence text, edit mode and a reset.
    @JvmName("billerIdValue")
    fun getBillerId(): String = billerId

    fun isScheduled(): Boolean = isEditSchedulePay || isReviewEdit

    fun isRecurring(): Boolean = isEditSchedulePay

    // The same four as properties, as the international payments calendar reads its pay form.
    val isScheduled: Boolean @JvmName("scheduledForm") get() = isScheduled()
    val isRecurring: Boolean @JvmName("recurringForm") get() = isRecurring()
    val dayOfMonth: String @JvmName("dayOfMonthForm") get() = getDayOfMonth()
    val startDate: String? @JvmName("startDateForm") get() = getStartDate()

    fun getDayOfMonth(): String = paymentDay

    fun getStartDate(): String? = nextPaymentDate

    fun getOccurringText(): String = occurrenceMsg

    @JvmName("nextPaymentDateText")
    fun getNextPaymentDate(): String = nextPaymentDate ?: ""

    fun setLastPayDebit(date: String) {
        nextPaymentDate = date
    }

    fun setEditMode(isEdit: Boolean) {
        isReviewEdit = isEdit
    }

    fun clear() = reset()

    fun reset() {
        amount = "0"
        paymentDay = ""
        paymentDate = ""
        nextPaymentDate = ""
        isScheduleAfterTxn = false
        dateCreation = ""
        occurrenceMsg = ""
        payerFee = "0"
        isReviewEdit = false
    }

    /**
     * Equality covers every field, including the mutable vars and the private ones. Amounts and
     * fees are compared as text, so "5" and "5.0" differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SchedulePayData) return false

        if (id != other.id) return false

        if (customerId != other.customerId) return false

        if (msisdn != other.msisdn) return false

        if (billerId != other.billerId) return false

        if (qid != other.qid) return false

        if (payType != other.payType) return false

        if (payTypeLbl != other.payTypeLbl) return false

        if (amount != other.amount) return false

        if (paymentDay != other.paymentDay) return false

        if (dateCreation != other.dateCreation) return false

        if (paymentDate != other.paymentDate) return false

        if (nextPaymentDate != other.nextPaymentDate) return false

        if (isScheduleAfterTxn != other.isScheduleAfterTxn) return false

        if (isOwnNumber != other.isOwnNumber) return false

        if (isEditSchedulePay != other.isEditSchedulePay) return false

        if (schedulePayType != other.schedulePayType) return false

        if (occurrenceMsg != other.occurrenceMsg) return false

        if (isdCode != other.isdCode) return false

        if (payerFee != other.payerFee) return false

        if (isReviewEdit != other.isReviewEdit) return false

        return true
    }

    /**
     * The hash includes mutable fields, so changing msisdn, amount or another var after using an
     * instance as a hash set element or map key makes it unfindable. Keep this field list in step
     * with equals.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + customerId.hashCode()
        result = 31 * result + msisdn.hashCode()
        result = 31 * result + billerId.hashCode()
        result = 31 * result + qid.hashCode()
        result = 31 * result + payType.hashCode()
        result = 31 * result + payTypeLbl.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + paymentDay.hashCode()
        result = 31 * result + dateCreation.hashCode()
        result = 31 * result + paymentDate.hashCode()
        result = 31 * result + (nextPaymentDate?.hashCode() ?: 0)
        result = 31 * result + isScheduleAfterTxn.hashCode()
        result = 31 * result + isOwnNumber.hashCode()
        result = 31 * result + isEditSchedulePay.hashCode()
        result = 31 * result + schedulePayType.hashCode()
        result = 31 * result + occurrenceMsg.hashCode()
        result = 31 * result + isdCode.hashCode()
        result = 31 * result + payerFee.hashCode()
        result = 31 * result + isReviewEdit.hashCode()
        return result
    }

    override fun toString(): String {
        return "SchedulePayData(id=$id, customerId=$customerId, msisdn=$msisdn, billerId=$billerId, qid=$qid," +
            " payType=$payType, payTypeLbl=$payTypeLbl, amount=$amount, paymentDay=$paymentDay," +
            " dateCreation=$dateCreation, paymentDate=$paymentDate, nextPaymentDate=$nextPaymentDate," +
            " isScheduleAfterTxn=$isScheduleAfterTxn, isOwnNumber=$isOwnNumber," +
            " isEditSchedulePay=$isEditSchedulePay, schedulePayType=$schedulePayType," +
            " occurrenceMsg=$occurrenceMsg, isdCode=$isdCode, payerFee=$payerFee, isReviewEdit=$isReviewEdit)"
    }
}
