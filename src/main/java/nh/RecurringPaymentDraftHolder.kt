package nh

/**
 * The recurring payment being edited, as the schedule screen is to start from it: copied from the
 * schedule's details just before that screen opens. [active] says a draft is held.
 */
object RecurringPaymentDraftHolder {
    var active: Boolean = false
    var scheduleId: String = ""
    var billerId: String = ""
    var identification: String = ""
    var amount: String = ""
    /** The payment day's digits only ("15th" gives "15"). */
    var paymentDayDigits: String = ""
    var paymentDay: String = ""
    var nextPaymentDate: String = ""
    var countryCode: String = ""
}
