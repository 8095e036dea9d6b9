package app.data.model

/**
 * The international-payment flow's shared state: one [IntlPaymentsData] that the flow's screens,
 * handlers and bindings fill in and read as the user goes from country to status screen.
 * `InternationalPaymentsViewModel.resetShahryBillData` resets it in place, so every name below
 * always points at the same object. The flow's fields are also reachable directly on this object.
 */
object CountryListProvider {
    /** Bundle key under which a screen of the flow is told what to show. */
    const val FRAGMENT_TYPE = "fragmentType"

    @JvmField val shahryBillData = IntlPaymentsData()
    @JvmField val instance = shahryBillData
    @JvmField val current = shahryBillData
    @JvmField val data = shahryBillData
    @JvmField val sharedData = shahryBillData
    @JvmField val paymentsData = shahryBillData
    @JvmField val intlPaymentsData = shahryBillData
    @JvmField val paymentDetails = shahryBillData
    @JvmField val paymentData = shahryBillData
    @JvmField val defaultPayments = shahryBillData

    val schedulePayData get() = shahryBillData.schedulePayData

    var spareValue by shahryBillData::spareValue
    var spareValue1 by shahryBillData::spareValue1
    var countryCode by shahryBillData::countryCode
    var selectedCategory by shahryBillData::selectedCategory
    var selectedProvider by shahryBillData::selectedProvider
    var selectedSSSProduct by shahryBillData::selectedSSSProduct
    var selectedCurrencyCode by shahryBillData::currencyCode
    var fieldData by shahryBillData::fieldData
    var fieldKeys by shahryBillData::fieldKeys
    var otpRequiredForTxn by shahryBillData::otpRequiredForTxn
    var txnId by shahryBillData::txnId
    /** The transaction's system id, kept as the flow's transaction id. */
    var systemId by shahryBillData::txnId
    var operatorId by shahryBillData::operatorId
    var productId by shahryBillData::productId
    var productName by shahryBillData::productName
    var productDesc by shahryBillData::productDesc
    var productValue by shahryBillData::productValue
    var wholesalePrice by shahryBillData::wholesalePrice
    var invokeStmtInquiry by shahryBillData::invokeStmtInquiry
    var partialPayment by shahryBillData::partialPayment
    var excessPayment by shahryBillData::excessPayment
    var exactPayment by shahryBillData::exactPayment
    var amountEditable by shahryBillData::amountEditable
    var pastDue by shahryBillData::pastDue
    var outstandingAmount by shahryBillData::outstandingAmount
    var referenceNumber by shahryBillData::referenceNumber
    var dueDate by shahryBillData::dueDate
    var statementDate by shahryBillData::statementDate
    var multiVariableProductsOpe by shahryBillData::multiVariableProductsOpe
    var prn by shahryBillData::prn
    var cardNumber by shahryBillData::cardNumber
    var billAmount by shahryBillData::billAmount
    /** The amount a statement says is due, kept as the bill amount. */
    var amountDue by shahryBillData::billAmount
    /** The statement inquiry's amount, read by the variable-amount screen as defaultAmount. */
    var paymentAmount by shahryBillData::defaultAmount
    var payerFee by shahryBillData::payerFee
    var accountIdValue by shahryBillData::accountIdValue
}
