/*
 * Holds the state of one international top-up as mutable fields: the picked country, the product,
 * the transaction reply, a recent-beneficiary choice and scheduling data. A few properties are
 * only other names over stored fields, so writing through either name changes the same value.
 * Equality, hashing and printing cover a fixed set of 39 stored fields. They leave out
 * showOtpScreen and the last group of fields.
 */
package app.topup

import app.topup2.SchedulePayData

class ItuModel {

    /**
     * Every String field here starts as "" rather than null, so an unset value compares equal to
     * another unset one and needs no null check.
     */
    var isdCode: String = ""
    var countryName: String = ""
    var countryCode: String = ""
    var dataBundleSupports: Boolean = false
    var msisdnRegex: String = ""
    var countryId: String = ""
    /**
     * Backing store for logosUrl below; a null written through logosUrl is kept here as "".
     */
    var logosURL: String = ""
    var productDescription: String = ""

    /**
     * These transaction fields, like the country ones above, are all compared in equals and hashed
     * in hashCode, so setting one to a new value changes the model's equality and hash.
     */
    var payeeMsisdn: String = ""
    var payableAmount: String = ""
    var otpRequiredForTxn: Boolean = false
    var txnId: String = ""
    var shareText: String = ""
    var payerFee: String = ""
    var txnDate: String = ""
    var txnStatus: String = ""

    // product data
    var productName: String = ""
    var productType: String = ""
    var internationalTopUpType: String = ""
    var serviceId: String = ""
    var productId: String = ""
    var operatorId: String = ""
    var operator: String = ""
    var skuid: String = ""
    var validity: String = ""
    var wholesalePrice: String = ""
    var productValue: String = ""
    var incrementAmount: String = ""
    var minAmount: String = ""
    var maxAmount: String = ""
    var productCurrency: String = ""


    var isRecentBenfFlow: Boolean = false
    /**
     * Backing store for recipientNumber below; both names read and write this one value, and only
     * this spelling appears in equals, hashCode and toString.
     */
    var recepientNumber: String = ""
    var recentCountryName: String = ""
    var recentCountryCode: String = ""

    /** The recent beneficiary's number, under the name the screens read and write it by. */
    var recipientNumber: String
        get() = recepientNumber
        set(value) { recepientNumber = value }

    /** The operator logos' URL, under the name the screens write it by. */
    var logosUrl: String?
        get() = logosURL
        set(value) { logosURL = value ?: "" }

    /** The picked country's dialling code (the number's prefix), as the screens read it. */
    val countryDialCode: String get() = isdCode
    /**
     * countryDialCode, msisdnPrefix and payerMsisdn all read isdCode and have no setters, so
     * setting isdCode to "44" makes all three return "44".
     */
    val msisdnPrefix: String get() = isdCode
    /** The dialling code put before the payee's number in the pre-auth request. */
    val payerMsisdn: String get() = isdCode

    /**
     * destAmount, previousSelectedRadio and enteredAmount belong to the compared set, unlike the
     * fields that follow schedulePayData.
     */
    var destAmount: String = ""
    var previousSelectedRadio: String = ""
    var enteredAmount: String = ""
    /**
     * Each model builds its own SchedulePayData at construction; two models share one only if a
     * caller assigns the same instance to both.
     */
    var schedulePayData: SchedulePayData = SchedulePayData()

    /** What the top-up home sets when a number's product info has no product list (the flow goes on to the OTP with zero amounts). */
    var showOtpScreen: Boolean = false
    /**
     * mobileNo through denomination, like showOtpScreen, are not part of equals, hashCode or
     * toString, so two models that differ only in these compare equal and print alike.
     */
    var mobileNo: String = ""
    var retailerId: String = ""
    var dealerId: String = ""
    var dealerType: String = ""
    var denomination: String = ""


    /**
     * Compares the same 39 stored fields that hashCode folds, returning false at the first
     * difference; the alias properties need no checks because they only read fields compared here.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItuModel) return false

        if (isdCode != other.isdCode) return false
        if (countryName != other.countryName) return false
        if (countryCode != other.countryCode) return false
        if (dataBundleSupports != other.dataBundleSupports) return false
        if (msisdnRegex != other.msisdnRegex) return false
        if (countryId != other.countryId) return false
        if (payeeMsisdn != other.payeeMsisdn) return false
        if (payableAmount != other.payableAmount) return false
        if (otpRequiredForTxn != other.otpRequiredForTxn) return false
        if (txnId != other.txnId) return false
        if (shareText != other.shareText) return false
        if (payerFee != other.payerFee) return false
        if (txnDate != other.txnDate) return false
        if (txnStatus != other.txnStatus) return false
        if (validity != other.validity) return false
        if (productName != other.productName) return false
        if (productType != other.productType) return false
        if (internationalTopUpType != other.internationalTopUpType) return false
        if (serviceId != other.serviceId) return false
        if (productId != other.productId) return false
        if (operatorId != other.operatorId) return false
        if (operator != other.operator) return false
        if (skuid != other.skuid) return false
        if (wholesalePrice != other.wholesalePrice) return false
        if (productValue != other.productValue) return false
        if (incrementAmount != other.incrementAmount) return false
        if (minAmount != other.minAmount) return false
        if (maxAmount != other.maxAmount) return false
        if (productCurrency != other.productCurrency) return false
        if (isRecentBenfFlow != other.isRecentBenfFlow) return false
        if (recepientNumber != other.recepientNumber) return false
        if (recentCountryName != other.recentCountryName) return false
        if (recentCountryCode != other.recentCountryCode) return false
        if (logosURL != other.logosURL) return false
        if (productDescription != other.productDescription) return false
        if (destAmount != other.destAmount) return false
        if (previousSelectedRadio != other.previousSelectedRadio) return false
        if (enteredAmount != other.enteredAmount) return false
        // This last check defers to SchedulePayData's own equals.
        if (schedulePayData != other.schedulePayData) return false

        return true
    }

    /**
     * Starts from isdCode's hash. For each further field, in the same order as equals, it
     * multiplies by 31 and adds that field's hash, letting Int overflow wrap. A Boolean adds 1231
     * for true or 1237 for false. Matching equals field for field keeps equal models' hashes
     * equal.
     */
    override fun hashCode(): Int {
        // Since every hashed field is a var, changing one after the model is used as a key in a
        // hash-based map or set changes its hash there too.
        var result = isdCode!!.hashCode()
        result = 31 * result + countryName!!.hashCode()
        result = 31 * result + countryCode!!.hashCode()
        result = 31 * result + dataBundleSupports.hashCode()
        result = 31 * result + msisdnRegex!!.hashCode()
        result = 31 * result + countryId!!.hashCode()
        result = 31 * result + payeeMsisdn!!.hashCode()
        result = 31 * result + payableAmount!!.hashCode()
        result = 31 * result + otpRequiredForTxn.hashCode()
        result = 31 * result + txnId!!.hashCode()
        result = 31 * result + shareText!!.hashCode()
        result = 31 * result + payerFee!!.hashCode()
        result = 31 * result + txnDate!!.hashCode()
        result = 31 * result + txnStatus!!.hashCode()
        result = 31 * result + validity!!.hashCode()
        result = 31 * result + productName!!.hashCode()
        result = 31 * result + productType!!.hashCode()
        result = 31 * result + internationalTopUpType!!.hashCode()
        result = 31 * result + serviceId!!.hashCode()
        result = 31 * result + productId!!.hashCode()
        result = 31 * result + operatorId!!.hashCode()
        result = 31 * result + operator!!.hashCode()
        result = 31 * result + skuid!!.hashCode()
        result = 31 * result + wholesalePrice!!.hashCode()
        result = 31 * result + productValue!!.hashCode()
        result = 31 * result + incrementAmount!!.hashCode()
        result = 31 * result + minAmount!!.hashCode()
        result = 31 * result + maxAmount!!.hashCode()
        result = 31 * result + productCurrency!!.hashCode()
        result = 31 * result + isRecentBenfFlow.hashCode()
        result = 31 * result + recepientNumber!!.hashCode()
        result = 31 * result + recentCountryName!!.hashCode()
        result = 31 * result + recentCountryCode!!.hashCode()
        result = 31 * result + logosURL!!.hashCode()
        result = 31 * result + productDescription!!.hashCode()
        result = 31 * result + destAmount!!.hashCode()
        result = 31 * result + previousSelectedRadio!!.hashCode()
        result = 31 * result + enteredAmount!!.hashCode()
        result = 31 * result + schedulePayData!!.hashCode()
        return result
    }


    /**
     * Prints the same 39 fields as equals under their stored names, so recepientNumber and
     * logosURL appear rather than recipientNumber and logosUrl.
     */
    override fun toString(): String {
        return "ItuModel(isdCode=$isdCode, countryName=$countryName, countryCode=$countryCode, dataBundleSupports=$dataBundleSupports, msisdnRegex=$msisdnRegex, countryId=$countryId, payeeMsisdn=$payeeMsisdn, payableAmount=$payableAmount, otpRequiredForTxn=$otpRequiredForTxn, txnId=$txnId, shareText=$shareText, payerFee=$payerFee, txnDate=$txnDate, txnStatus=$txnStatus, validity=$validity, productName=$productName, productType=$productType, internationalTopUpType=$internationalTopUpType, serviceId=$serviceId, productId=$productId, operatorId=$operatorId, operator=$operator, skuid=$skuid, wholesalePrice=$wholesalePrice, productValue=$productValue, incrementAmount=$incrementAmount, minAmount=$minAmount, maxAmount=$maxAmount, productCurrency=$productCurrency, isRecentBenfFlow=$isRecentBenfFlow, recepientNumber=$recepientNumber, recentCountryName=$recentCountryName, recentCountryCode=$recentCountryCode, logosURL=$logosURL, productDescription=$productDescription, destAmount=$destAmount, previousSelectedRadio=$previousSelectedRadio, enteredAmount=$enteredAmount, schedulePayData=$schedulePayData)"
    }
}
