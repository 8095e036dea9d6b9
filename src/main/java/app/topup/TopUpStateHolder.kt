package app.topup

import app.topup2.SchedulePayData

/**
 * The international top-up flow's state, shared by its screens (country, number, products, review,
 * OTP, confirmation): one [ItuModel] that the screens fill step by step. The flat properties read
 * and write the model's fields under the names the review screen and the handlers use; a field the
 * model has not been given yet reads as empty ("" or false).
 */
object TopUpStateHolder {

    @JvmField
    var ituModel: ItuModel = ItuModel()

    var isRecentBenfFlow: Boolean
        get() = ituModel.isRecentBenfFlow
        set(value) { ituModel.isRecentBenfFlow = value }

    /** The top-up was started from a recent beneficiary (the recipient flow). */
    var recipientFlow: Boolean
        get() = ituModel.isRecentBenfFlow
        set(value) { ituModel.isRecentBenfFlow = value }

    var recentCountryName: String
        get() = ituModel.recentCountryName ?: ""
        set(value) { ituModel.recentCountryName = value }

    var recentCountryCode: String
        get() = ituModel.recentCountryCode ?: ""
        set(value) { ituModel.recentCountryCode = value }

    /** The recent beneficiary's number. */
    var recipientNumber: String
        get() = ituModel.recepientNumber ?: ""
        set(value) { ituModel.recepientNumber = value }

    /** Outside the recipient flow: the picked country's name, code and dialling code. */
    val payeeIdNumber: String get() = ituModel.countryName ?: ""
    val payeeCountryCode: String get() = ituModel.countryCode ?: ""
    val recipientName: String get() = ituModel.isdCode ?: ""

    var payeeMsisdn: String
        get() = ituModel.payeeMsisdn ?: ""
        set(value) { ituModel.payeeMsisdn = value }

    var internationalTopUpType: String
        get() = ituModel.internationalTopUpType ?: ""
        set(value) { ituModel.internationalTopUpType = value }

    var logosUrl: String
        get() = ituModel.logosURL ?: ""
        set(value) { ituModel.logosURL = value }

    var payableAmount: String
        get() = ituModel.payableAmount ?: ""
        set(value) { ituModel.payableAmount = value }

    var payerFee: String
        get() = ituModel.payerFee ?: ""
        set(value) { ituModel.payerFee = value }

    var productName: String
        get() = ituModel.productName ?: ""
        set(value) { ituModel.productName = value }

    var productCurrency: String
        get() = ituModel.productCurrency ?: ""
        set(value) { ituModel.productCurrency = value }

    var productValue: String
        get() = ituModel.productValue ?: ""
        set(value) { ituModel.productValue = value }

    var productDescription: String
        get() = ituModel.productDescription ?: ""
        set(value) { ituModel.productDescription = value }

    var validity: String
        get() = ituModel.validity ?: ""
        set(value) { ituModel.validity = value }

    var operator: String
        get() = ituModel.operator ?: ""
        set(value) { ituModel.operator = value }

    var skuid: String
        get() = ituModel.skuid ?: ""
        set(value) { ituModel.skuid = value }

    var productId: String
        get() = ituModel.productId ?: ""
        set(value) { ituModel.productId = value }

    var productType: String
        get() = ituModel.productType ?: ""
        set(value) { ituModel.productType = value }

    var operatorId: String
        get() = ituModel.operatorId ?: ""
        set(value) { ituModel.operatorId = value }

    /** The amount entered for a variable-amount product. */
    var amount: String
        get() = ituModel.enteredAmount ?: ""
        set(value) { ituModel.enteredAmount = value }

    var destinationAmount: String
        get() = ituModel.destAmount ?: ""
        set(value) { ituModel.destAmount = value }

    /** The product's service, named in the transaction events. */
    val serviceName: String get() = ituModel.productName ?: ""

    var minAmount: String
        get() = ituModel.minAmount ?: ""
        set(value) { ituModel.minAmount = value }

    var maxAmount: String
        get() = ituModel.maxAmount ?: ""
        set(value) { ituModel.maxAmount = value }

    var increment: String
        get() = ituModel.incrementAmount ?: ""
        set(value) { ituModel.incrementAmount = value }

    var otpRequired: Boolean
        get() = ituModel.otpRequiredForTxn
        set(value) { ituModel.otpRequiredForTxn = value }

    var txnTime: String
        get() = ituModel.txnDate ?: ""
        set(value) { ituModel.txnDate = value }

    var txnStatus: String
        get() = ituModel.txnStatus ?: ""
        set(value) { ituModel.txnStatus = value }

    var schedulePayData: SchedulePayData
        get() = ituModel.schedulePayData ?: SchedulePayData().also { ituModel.schedulePayData = it }
        set(value) { ituModel.schedulePayData = value }

    var countryName: String
        get() = ituModel.countryName
        set(value) { ituModel.countryName = value }

    var msisdnRegex: String
        get() = ituModel.msisdnRegex
        set(value) { ituModel.msisdnRegex = value }

    var previousSelectedRadio: String
        get() = ituModel.previousSelectedRadio
        set(value) { ituModel.previousSelectedRadio = value }

    var wholesalePrice: String
        get() = ituModel.wholesalePrice
        set(value) { ituModel.wholesalePrice = value }

    // The model's other fields under their own names, as the number screen resets them.
    var otpRequiredForTxn: Boolean
        get() = ituModel.otpRequiredForTxn
        set(value) { ituModel.otpRequiredForTxn = value }

    var txnId: String
        get() = ituModel.txnId
        set(value) { ituModel.txnId = value }

    var shareText: String
        get() = ituModel.shareText
        set(value) { ituModel.shareText = value }

    var txnDate: String
        get() = ituModel.txnDate
        set(value) { ituModel.txnDate = value }

    var serviceId: String
        get() = ituModel.serviceId
        set(value) { ituModel.serviceId = value }

    var incrementAmount: String
        get() = ituModel.incrementAmount
        set(value) { ituModel.incrementAmount = value }

    var destAmount: String
        get() = ituModel.destAmount
        set(value) { ituModel.destAmount = value }

    var enteredAmount: String
        get() = ituModel.enteredAmount
        set(value) { ituModel.enteredAmount = value }

    /** The OTP entered for the transaction. */
    var internationalTopUpOtp: String? = null

    /** Set when the product list is to be loaded again. */
    var isRefreshFlag: Boolean = false
}
