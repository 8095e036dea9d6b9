package app.model2

import qa.ooredoo.omm.data.model.responsemodel.DomesticWorkers

/**
 * All properties are mutable and have defaults, so an empty instance can be filled in step by
 * step. copy() is shallow: both ArrayLists stay shared with the original.
 */
data class PaySalaryData(
    var customerId: String = "",
    var dwCustomerId: String = "",
    var dwName: String = "",
    var amount: String = "",
    var scheduledate: String? = null,
    var nextPaymentDate: String? = null,
    var dwMsisdn: String = "",
    var dwIdNumber: String = "",
    var dwIdType: Int = 0,
    var dwId: Long = 0,
    var isAddWorker: Boolean = false,
    var isProfile: Boolean = false,
    var isAddDwScheduled: Boolean = false,
    var isProfileScheduled: Boolean = false,
    var countryCode: String = "",
    var currency: String = "",
    var processType: String = "",
    var salaryHistory: ArrayList<Any> = arrayListOf(),
    var domesticWorkers: ArrayList<DomesticWorkers> = arrayListOf(),
    var selectedDomesticWorker: DomesticWorkers? = null,
    var payerFee: String = "",
    var totalTxnAmnt: String = "",
    var loginMsisdn: String = "",
    var txnTime: String = "",
    var remarks: String = "",
    var otpRequiredForTxn: Boolean = false,
    var shareText: String = "",
    var isCreationStatus: Boolean = false,
    var isRegisteredDw: Boolean = false
) {
    // ---- more: the review screen's edit actions read these: the amount step was not shown (so
    // editing the salary opens it afresh), and one more step sits on the back stack above the
    // worker's steps.
    var isAmountScreenSkipped: Boolean = false
    var hasExtraScreen: Boolean = false

    // ---- more: the worker picked on the salary list (-1: one just added), the limits of its salary
    // payments, and the limit message the amount step's tooltip shows (set by nothing yet).
    var workerPosition: Int = 0
    val upToLimits: ArrayList<qa.ooredoo.omm.ui.paysalary.UpToLimits> = arrayListOf()
    var upToMessage: String = ""

    // ---- more: the payment's note and reference, which the amount step's clear buttons empty
    // (EnterAmountBinding7 reads them as fields); nothing else sets them.
    @JvmField var note: String = ""
    @JvmField var reference: String = ""

    // ---- more: what the review's details binding (PaySalaryDetailsBinding) shows: the worker is one
    // of the customer's (not being added), and whether its salary and its details are filled in.
    fun isWorkerAdded(): Boolean = !isAddWorker
    fun hasSalaryDetails(): Boolean = amount.isNotEmpty()
    fun hasWorkerDetails(): Boolean = dwName.isNotEmpty()

    // ---- more: fields under the names the salary screens also use.
    var scheduleDate: String?
        get() = scheduledate
        set(value) { scheduledate = value }

    var totalTxnAmount: String
        get() = totalTxnAmnt
        set(value) { totalTxnAmnt = value }

    var profile: Boolean
        @JvmName("getProfileFlag") get() = isProfile
        @JvmName("setProfileFlag") set(value) { isProfile = value }

    var profileScheduled: Boolean
        @JvmName("getProfileScheduledFlag") get() = isProfileScheduled
        @JvmName("setProfileScheduledFlag") set(value) { isProfileScheduled = value }

    var registeredDw: Boolean
        @JvmName("getRegisteredDwFlag") get() = isRegisteredDw
        @JvmName("setRegisteredDwFlag") set(value) { isRegisteredDw = value }
}
