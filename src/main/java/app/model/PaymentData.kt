/*
 * Holds the state of one payment as it moves between screens: merchant, payee, amounts and
 * currencies, dates, status, chosen product, bill-inquiry results and dynamic entry fields. Almost
 * every value is a mutable property, and most are strings that default to empty or "0". Kotlin
 * code uses the properties directly, and Java-style get/set/is functions plus a few aliases
 * (price, productID, accountNumber, msisdn, vendorCode) read and write the same backing
 * properties. equals, hashCode and toString are written out by hand over the constructor
 * properties only, so a new constructor property has to be added to all three.
 */
package app.model

import app.base.BaseAdapterItem
import java.io.Serializable
import qa.ooredoo.omm.data.model.responsemodel.FieldListObj

/**
 * Every parameter has a default, so the no-argument form gives empty strings except "0" for
 * selectedDate, payerFee, outstandingAmount and both smart card amounts, 0 for statusId, 1 for
 * contributionMonths, true for amountEditable, and null only for fieldData. No serialVersionUID is
 * declared, so Java serialization derives one from the class's shape, and changing the members can
 * make previously serialized instances unreadable. Writing an instance only succeeds when the
 * FieldListObj and PaymentListHeadingSubHeading elements in its lists are themselves Serializable.
 */
class PaymentData(
    val merchantId: String = "",
    var merchantName: String = "",
    var payee: String = "",
    var isdCode: String = "",
    var billAmount: String = "",
    var billCurency: String? = "",
    var avalableBalance: String = "",
    var ocurring: String = "",
    var selectedDate: String = "0",
    var next_payment: String = "",
    var paymentType: String = "",
    var txnAmount: String = "",
    var txnCurrency: String? = "",
    var totalAmount: String = "",
    var requestDate: String = "",
    var txnDate: String = "",
    var status: String = "",
    var statusId: Int = 0,
    var serialNumber: String = "",
    var txnId: String? = "",
    var paymentDate: String = "",
    var newCard: Boolean = false,
    var cardNumber: String? = "",
    var payerFee: String = "0",
    var serviceId: String = "",
    var serviceName: String = "",
    var operatorId: String = "",
    var operatorName: String = "",
    var subHeading: String = "",
    var sparevalue: String = "",
    var sparevalue1: String = "",
    var sparevalue2: String = "",
    private var showImage: String = "",
    var product_id: String = "",
    var productDesc: String = "",
    var productName: String = "",
    var wholesalePrice: String = "",
    var productValue: String = "",
    var productType: String = "",
    var regex: String = "",
    private var payeeType: String = "",
    var countrycode: String = "",
    val smartCardMinAmount: String = "0",
    val smartCardMaxAmount: String = "0",
    var variableAmount: String? = "",

    var txnFee: String = "",
    var countryCurency: String? = "",
    var fieldLabel: String = "",
    val internationalPaymentOptionList: ArrayList<PaymentListHeadingSubHeading> = ArrayList(),
    private var billerId: String = "",
    private var billPayId: String = "",
    var otpRequiredForTxn: Boolean = false,
    var shareText: String = "",
    var serviceType: String = "",

    var fieldList: ArrayList<FieldListObj>? = ArrayList(),
    var fieldData: HashMap<String, String>? = null,
    var fieldKeys: String = "",

    var destCurrency: String = "",
    var skuid: String = "",
    var minAmount: String = "",
    var maxAmount: String = "",
    var incrementAmount: String = "",
    var country: String = "",
    var countryId: String = "",
    var topupType: String = "",
    var invokeStmtInquiry: Boolean = false,

    var partialPayment: Boolean = false,
    var excessPayment: Boolean = false,
    var exactPayment: Boolean = false,
    var amountEditable: Boolean = true,
    var pastDue: Boolean? = false,
    var outstandingAmount: String? = "0",
    var referenceNumber: String? = "",
    var dueDate: String? = "",
    var statementDate: String? = "",
    var fxRate: String? = "",

    var multiVariableProductsOpe: Boolean = false,

    var prn: Boolean = false,

    var contributionMonths: Int = 1,
    var enteredAmount: String = ""

) : BaseAdapterItem(), Serializable {
    /**
     * The merchant selections' form: merchant id and name, and the Karwa card's minimum and
     * maximum top-up amounts. The two masks tell which of the class's arguments are given, as the
     * default-argument constructor takes them: bits 0 and 1 of the first mask stand for the id and
     * name, bits 10 and 11 of the second for the two amounts; a cleared bit means "given".
     */
    constructor(
        merchantId: String?, mask0: Int, mask1: Int, merchantName: String?,
        smartCardMinAmount: String?, smartCardMaxAmount: String?
    ) : this(
        merchantId = if (mask0 and 1 == 0) merchantId ?: "" else "",
        merchantName = if (mask0 and 2 == 0) merchantName ?: "" else "",
        smartCardMinAmount = if (mask1 and (1 shl 10) == 0) smartCardMinAmount ?: "0" else "0",
        smartCardMaxAmount = if (mask1 and (1 shl 11) == 0) smartCardMaxAmount ?: "0" else "0"
    )

    // The properties under the Java-style accessor names callers use (setBillAmount(...),
    // getTxnId(), isPrn, ...); each reads or writes the property of the same name.
    @JvmName("getMerchantIdValue") fun getMerchantId(): String = merchantId
    // merchantId, smartCardMinAmount, smartCardMaxAmount and internationalPaymentOptionList get a
    // getter but no setter, because they are vals. The private showImage, payeeType, billerId and
    // billPayId get no accessor at all and can only be set through the primary constructor. Each
    // JvmName gives the function a JVM name that differs from the getter or setter that the
    // property itself generates, so the two do not clash. Kotlin callers still call these
    // functions by their plain names.
    @JvmName("getMerchantNameValue") fun getMerchantName(): String = merchantName
    @JvmName("setMerchantNameValue") fun setMerchantName(value: String) { merchantName = value }
    @JvmName("getPayeeValue") fun getPayee(): String = payee
    @JvmName("setPayeeValue") fun setPayee(value: String) { payee = value }
    @JvmName("getIsdCodeValue") fun getIsdCode(): String = isdCode
    @JvmName("setIsdCodeValue") fun setIsdCode(value: String) { isdCode = value }
    // From Java, passing null to a setter whose parameter is non-null, such as this one, throws a
    // NullPointerException at the call, because Kotlin checks non-null parameters on entry. Only
    // the setters typed String?, Boolean? or ArrayList? accept null.
    @JvmName("getBillAmountValue") fun getBillAmount(): String = billAmount
    @JvmName("setBillAmountValue") fun setBillAmount(value: String) { billAmount = value }
    @JvmName("getBillCurencyValue") fun getBillCurency(): String? = billCurency
    @JvmName("setBillCurencyValue") fun setBillCurency(value: String?) { billCurency = value }
    @JvmName("getAvalableBalanceValue") fun getAvalableBalance(): String = avalableBalance
    @JvmName("setAvalableBalanceValue") fun setAvalableBalance(value: String) { avalableBalance = value }
    @JvmName("getOcurringValue") fun getOcurring(): String = ocurring
    @JvmName("setOcurringValue") fun setOcurring(value: String) { ocurring = value }
    // selectedDate starts as "0" rather than empty, so a check for an empty string does not detect
    // that no date has been chosen.
    @JvmName("getSelectedDateValue") fun getSelectedDate(): String = selectedDate
    @JvmName("setSelectedDateValue") fun setSelectedDate(value: String) { selectedDate = value }
    @JvmName("getNext_paymentValue") fun getNext_payment(): String = next_payment
    @JvmName("setNext_paymentValue") fun setNext_payment(value: String) { next_payment = value }
    @JvmName("getPaymentTypeValue") fun getPaymentType(): String = paymentType
    @JvmName("setPaymentTypeValue") fun setPaymentType(value: String) { paymentType = value }
    @JvmName("getTxnAmountValue") fun getTxnAmount(): String = txnAmount
    @JvmName("setTxnAmountValue") fun setTxnAmount(value: String) { txnAmount = value }
    @JvmName("getTxnCurrencyValue") fun getTxnCurrency(): String? = txnCurrency
    @JvmName("setTxnCurrencyValue") fun setTxnCurrency(value: String?) { txnCurrency = value }
    @JvmName("getTotalAmountValue") fun getTotalAmount(): String = totalAmount
    @JvmName("setTotalAmountValue") fun setTotalAmount(value: String) { totalAmount = value }
    @JvmName("getRequestDateValue") fun getRequestDate(): String = requestDate
    @JvmName("setRequestDateValue") fun setRequestDate(value: String) { requestDate = value }
    @JvmName("getTxnDateValue") fun getTxnDate(): String = txnDate
    @JvmName("setTxnDateValue") fun setTxnDate(value: String) { txnDate = value }
    @JvmName("getStatusValue") fun getStatus(): String = status
    @JvmName("setStatusValue") fun setStatus(value: String) { status = value }
    // statusId starts at 0, and markSuccessful sets it to 1. It is independent of the status
    // string, and neither one updates the other.
    @JvmName("getStatusIdValue") fun getStatusId(): Int = statusId
    @JvmName("setStatusIdValue") fun setStatusId(value: Int) { statusId = value }
    @JvmName("getSerialNumberValue") fun getSerialNumber(): String = serialNumber
    @JvmName("setSerialNumberValue") fun setSerialNumber(value: String) { serialNumber = value }
    @JvmName("getTxnIdValue") fun getTxnId(): String? = txnId
    @JvmName("setTxnIdValue") fun setTxnId(value: String?) { txnId = value }
    @JvmName("getPaymentDateValue") fun getPaymentDate(): String = paymentDate
    @JvmName("setPaymentDateValue") fun setPaymentDate(value: String) { paymentDate = value }
    @JvmName("getNewCardValue") fun getNewCard(): Boolean = newCard
    @JvmName("setNewCardValue") fun setNewCard(value: Boolean) { newCard = value }
    // This Boolean property and the isNewCard() function below share one Kotlin name. The Property
    // and Value JVM names keep their getters apart, since both would otherwise compile to
    // isNewCard().
    @get:JvmName("isNewCardProperty") @set:JvmName("setIsNewCardProperty")
    var isNewCard: Boolean
        get() = newCard
        set(value) { newCard = value }
    // getNewCard(), the isNewCard property and isNewCard() all read newCard, and setNewCard and
    // the property setter both write it, so every path sees the same value.
    @JvmName("isNewCardValue") fun isNewCard(): Boolean = newCard
    @JvmName("getCardNumberValue") fun getCardNumber(): String? = cardNumber
    @JvmName("setCardNumberValue") fun setCardNumber(value: String?) { cardNumber = value }
    // payerFee defaults to "0" rather than empty, so arithmetic on an untouched instance parses a
    // zero fee.
    @JvmName("getPayerFeeValue") fun getPayerFee(): String = payerFee
    @JvmName("setPayerFeeValue") fun setPayerFee(value: String) { payerFee = value }
    @JvmName("getServiceIdValue") fun getServiceId(): String = serviceId
    @JvmName("setServiceIdValue") fun setServiceId(value: String) { serviceId = value }
    @JvmName("getServiceNameValue") fun getServiceName(): String = serviceName
    @JvmName("setServiceNameValue") fun setServiceName(value: String) { serviceName = value }
    @JvmName("getOperatorIdValue") fun getOperatorId(): String = operatorId
    @JvmName("setOperatorIdValue") fun setOperatorId(value: String) { operatorId = value }
    @JvmName("getOperatorNameValue") fun getOperatorName(): String = operatorName
    @JvmName("setOperatorNameValue") fun setOperatorName(value: String) { operatorName = value }
    @JvmName("getSubHeadingValue") fun getSubHeading(): String = subHeading
    @JvmName("setSubHeadingValue") fun setSubHeading(value: String) { subHeading = value }
    // sparevalue1 is also the storage behind the price alias. Setting price to null writes ""
    // here.
    @JvmName("getSparevalueValue") fun getSparevalue(): String = sparevalue
    @JvmName("setSparevalueValue") fun setSparevalue(value: String) { sparevalue = value }
    @JvmName("getSparevalue1Value") fun getSparevalue1(): String = sparevalue1
    @JvmName("setSparevalue1Value") fun setSparevalue1(value: String) { sparevalue1 = value }
    @JvmName("getSparevalue2Value") fun getSparevalue2(): String = sparevalue2
    @JvmName("setSparevalue2Value") fun setSparevalue2(value: String) { sparevalue2 = value }
    // product_id is shared with the productID and productId aliases, so a write through
    // setProduct_id, productID or the property is seen by all three.
    @JvmName("getProduct_idValue") fun getProduct_id(): String = product_id
    @JvmName("setProduct_idValue") fun setProduct_id(value: String) { product_id = value }
    @JvmName("getProductDescValue") fun getProductDesc(): String = productDesc
    @JvmName("setProductDescValue") fun setProductDesc(value: String) { productDesc = value }
    @JvmName("getProductNameValue") fun getProductName(): String = productName
    @JvmName("setProductNameValue") fun setProductName(value: String) { productName = value }
    @JvmName("getWholesalePriceValue") fun getWholesalePrice(): String = wholesalePrice
    @JvmName("setWholesalePriceValue") fun setWholesalePrice(value: String) { wholesalePrice = value }
    @JvmName("getProductValueValue") fun getProductValue(): String = productValue
    @JvmName("setProductValueValue") fun setProductValue(value: String) { productValue = value }
    @JvmName("getProductTypeValue") fun getProductType(): String = productType
    @JvmName("setProductTypeValue") fun setProductType(value: String) { productType = value }
    @JvmName("getRegexValue") fun getRegex(): String = regex
    @JvmName("setRegexValue") fun setRegex(value: String) { regex = value }
    /** The hint shown with the regex-checked entry field; the PRN path clears it with the regex. */
    var regexHint: String = ""
    // regexHint and billerRef have setter functions only and are read through their properties.
    // Like every other property declared in the class body, they are left out of equals, hashCode
    // and toString.
    @JvmName("setRegexHintValue") fun setRegexHint(value: String) { regexHint = value }
    /** The chosen product's biller reference; the provider choice (ReceiverCallbackAdapter kind 0) clears it with the rest. */
    var billerRef: String = ""
    @JvmName("setBillerRefValue") fun setBillerRef(value: String) { billerRef = value }
    @JvmName("getCountrycodeValue") fun getCountrycode(): String = countrycode
    @JvmName("setCountrycodeValue") fun setCountrycode(value: String) { countrycode = value }
    // The two smart card bounds are fixed at construction. Through the secondary constructor, a
    // set mask bit or a null argument leaves each bound at "0".
    @JvmName("getSmartCardMinAmountValue") fun getSmartCardMinAmount(): String = smartCardMinAmount
    @JvmName("getSmartCardMaxAmountValue") fun getSmartCardMaxAmount(): String = smartCardMaxAmount
    @JvmName("getVariableAmountValue") fun getVariableAmount(): String? = variableAmount
    @JvmName("setVariableAmountValue") fun setVariableAmount(value: String?) { variableAmount = value }
    @JvmName("getTxnFeeValue") fun getTxnFee(): String = txnFee
    @JvmName("setTxnFeeValue") fun setTxnFee(value: String) { txnFee = value }
    @JvmName("getCountryCurencyValue") fun getCountryCurency(): String? = countryCurency
    @JvmName("setCountryCurencyValue") fun setCountryCurency(value: String?) { countryCurency = value }
    @JvmName("getFieldLabelValue") fun getFieldLabel(): String = fieldLabel
    @JvmName("setFieldLabelValue") fun setFieldLabel(value: String) { fieldLabel = value }
    // This returns the stored list itself, not a copy. Adding or removing options through it
    // changes this object's equals and hashCode results.
    @JvmName("getInternationalPaymentOptionListValue") fun getInternationalPaymentOptionList(): ArrayList<PaymentListHeadingSubHeading> = internationalPaymentOptionList
    @JvmName("getOtpRequiredForTxnValue") fun getOtpRequiredForTxn(): Boolean = otpRequiredForTxn
    @JvmName("setOtpRequiredForTxnValue") fun setOtpRequiredForTxn(value: Boolean) { otpRequiredForTxn = value }
    // This follows the same property-and-function pairing as isNewCard. All four paths read or
    // write otpRequiredForTxn.
    @get:JvmName("isOtpRequiredForTxnProperty") @set:JvmName("setIsOtpRequiredForTxnProperty")
    var isOtpRequiredForTxn: Boolean
        get() = otpRequiredForTxn
        set(value) { otpRequiredForTxn = value }
    @JvmName("isOtpRequiredForTxnValue") fun isOtpRequiredForTxn(): Boolean = otpRequiredForTxn
    @JvmName("getShareTextValue") fun getShareText(): String = shareText
    @JvmName("setShareTextValue") fun setShareText(value: String) { shareText = value }
    @JvmName("getServiceTypeValue") fun getServiceType(): String = serviceType
    @JvmName("setServiceTypeValue") fun setServiceType(value: String) { serviceType = value }
    // fieldList starts as an empty list but can be set to null, while fieldData starts as null.
    // Callers must therefore handle null on both.
    @JvmName("getFieldListValue") fun getFieldList(): ArrayList<FieldListObj>? = fieldList
    @JvmName("setFieldListValue") fun setFieldList(value: ArrayList<FieldListObj>?) { fieldList = value }
    @JvmName("getFieldDataValue") fun getFieldData(): HashMap<String, String>? = fieldData
    @JvmName("setFieldDataValue") fun setFieldData(value: HashMap<String, String>?) { fieldData = value }
    @JvmName("getFieldKeysValue") fun getFieldKeys(): String = fieldKeys
    @JvmName("setFieldKeysValue") fun setFieldKeys(value: String) { fieldKeys = value }
    @JvmName("getDestCurrencyValue") fun getDestCurrency(): String = destCurrency
    @JvmName("setDestCurrencyValue") fun setDestCurrency(value: String) { destCurrency = value }
    @JvmName("getSkuidValue") fun getSkuid(): String = skuid
    @JvmName("setSkuidValue") fun setSkuid(value: String) { skuid = value }
    @JvmName("getMinAmountValue") fun getMinAmount(): String = minAmount
    @JvmName("setMinAmountValue") fun setMinAmount(value: String) { minAmount = value }
    @JvmName("getMaxAmountValue") fun getMaxAmount(): String = maxAmount
    @JvmName("setMaxAmountValue") fun setMaxAmount(value: String) { maxAmount = value }
    @JvmName("getIncrementAmountValue") fun getIncrementAmount(): String = incrementAmount
    @JvmName("setIncrementAmountValue") fun setIncrementAmount(value: String) { incrementAmount = value }
    @JvmName("getCountryValue") fun getCountry(): String = country
    @JvmName("setCountryValue") fun setCountry(value: String) { country = value }
    @JvmName("getCountryIdValue") fun getCountryId(): String = countryId
    @JvmName("setCountryIdValue") fun setCountryId(value: String) { countryId = value }
    @JvmName("getTopupTypeValue") fun getTopupType(): String = topupType
    @JvmName("setTopupTypeValue") fun setTopupType(value: String) { topupType = value }
    @JvmName("getInvokeStmtInquiryValue") fun getInvokeStmtInquiry(): Boolean = invokeStmtInquiry
    @JvmName("setInvokeStmtInquiryValue") fun setInvokeStmtInquiry(value: Boolean) { invokeStmtInquiry = value }
    // The is-properties and is-functions for invokeStmtInquiry, partialPayment, excessPayment,
    // exactPayment, amountEditable, multiVariableProductsOpe and prn repeat the isNewCard pattern
    // over their own field.
    @get:JvmName("isInvokeStmtInquiryProperty") @set:JvmName("setIsInvokeStmtInquiryProperty")
    var isInvokeStmtInquiry: Boolean
        get() = invokeStmtInquiry
        set(value) { invokeStmtInquiry = value }
    @JvmName("isInvokeStmtInquiryValue") fun isInvokeStmtInquiry(): Boolean = invokeStmtInquiry
    @JvmName("getPartialPaymentValue") fun getPartialPayment(): Boolean = partialPayment
    @JvmName("setPartialPaymentValue") fun setPartialPayment(value: Boolean) { partialPayment = value }
    @get:JvmName("isPartialPaymentProperty") @set:JvmName("setIsPartialPaymentProperty")
    var isPartialPayment: Boolean
        get() = partialPayment
        set(value) { partialPayment = value }
    @JvmName("isPartialPaymentValue") fun isPartialPayment(): Boolean = partialPayment
    @JvmName("getExcessPaymentValue") fun getExcessPayment(): Boolean = excessPayment
    @JvmName("setExcessPaymentValue") fun setExcessPayment(value: Boolean) { excessPayment = value }
    @get:JvmName("isExcessPaymentProperty") @set:JvmName("setIsExcessPaymentProperty")
    var isExcessPayment: Boolean
        get() = excessPayment
        set(value) { excessPayment = value }
    @JvmName("isExcessPaymentValue") fun isExcessPayment(): Boolean = excessPayment
    @JvmName("getExactPaymentValue") fun getExactPayment(): Boolean = exactPayment
    @JvmName("setExactPaymentValue") fun setExactPayment(value: Boolean) { exactPayment = value }
    @get:JvmName("isExactPaymentProperty") @set:JvmName("setIsExactPaymentProperty")
    var isExactPayment: Boolean
        get() = exactPayment
        set(value) { exactPayment = value }
    @JvmName("isExactPaymentValue") fun isExactPayment(): Boolean = exactPayment
    @JvmName("getAmountEditableValue") fun getAmountEditable(): Boolean = amountEditable
    @JvmName("setAmountEditableValue") fun setAmountEditable(value: Boolean) { amountEditable = value }
    // amountEditable is the only flag here that defaults to true. Code that builds a fixed-amount
    // payment must clear it explicitly.
    @get:JvmName("isAmountEditableProperty") @set:JvmName("setIsAmountEditableProperty")
    var isAmountEditable: Boolean
        get() = amountEditable
        set(value) { amountEditable = value }
    @JvmName("isAmountEditableValue") fun isAmountEditable(): Boolean = amountEditable
    @JvmName("getPastDueValue") fun getPastDue(): Boolean? = pastDue
    @JvmName("setPastDueValue") fun setPastDue(value: Boolean?) { pastDue = value }
    // Unlike the other flags, pastDue is a Boolean?, so both isPastDue forms return a nullable
    // value. A Kotlin caller must write isPastDue() == true instead of using the result directly
    // as a condition.
    @get:JvmName("isPastDueProperty") @set:JvmName("setIsPastDueProperty")
    var isPastDue: Boolean?
        get() = pastDue
        set(value) { pastDue = value }
    @JvmName("isPastDueValue") fun isPastDue(): Boolean? = pastDue
    // outstandingAmount defaults to "0" but is nullable. After setOutstandingAmount(null), a
    // caller that parses it has to handle null as well as "0".
    @JvmName("getOutstandingAmountValue") fun getOutstandingAmount(): String? = outstandingAmount
    @JvmName("setOutstandingAmountValue") fun setOutstandingAmount(value: String?) { outstandingAmount = value }
    @JvmName("getReferenceNumberValue") fun getReferenceNumber(): String? = referenceNumber
    @JvmName("setReferenceNumberValue") fun setReferenceNumber(value: String?) { referenceNumber = value }
    @JvmName("getDueDateValue") fun getDueDate(): String? = dueDate
    @JvmName("setDueDateValue") fun setDueDate(value: String?) { dueDate = value }
    @JvmName("getStatementDateValue") fun getStatementDate(): String? = statementDate
    @JvmName("setStatementDateValue") fun setStatementDate(value: String?) { statementDate = value }
    @JvmName("getFxRateValue") fun getFxRate(): String? = fxRate
    @JvmName("setFxRateValue") fun setFxRate(value: String?) { fxRate = value }
    @JvmName("getMultiVariableProductsOpeValue") fun getMultiVariableProductsOpe(): Boolean = multiVariableProductsOpe
    @JvmName("setMultiVariableProductsOpeValue") fun setMultiVariableProductsOpe(value: Boolean) { multiVariableProductsOpe = value }
    @get:JvmName("isMultiVariableProductsOpeProperty") @set:JvmName("setIsMultiVariableProductsOpeProperty")
    var isMultiVariableProductsOpe: Boolean
        get() = multiVariableProductsOpe
        set(value) { multiVariableProductsOpe = value }
    @JvmName("isMultiVariableProductsOpeValue") fun isMultiVariableProductsOpe(): Boolean = multiVariableProductsOpe
    @JvmName("getPrnValue") fun getPrn(): Boolean = prn
    @JvmName("setPrnValue") fun setPrn(value: Boolean) { prn = value }
    @get:JvmName("isPrnProperty") @set:JvmName("setIsPrnProperty")
    var isPrn: Boolean
        get() = prn
        set(value) { prn = value }
    @JvmName("isPrnValue") fun isPrn(): Boolean = prn
    // contributionMonths starts at 1, not 0, so an untouched instance counts as one month. A
    // multiplier using it therefore yields the amount once rather than zero.
    @JvmName("getContributionMonthsValue") fun getContributionMonths(): Int = contributionMonths
    @JvmName("setContributionMonthsValue") fun setContributionMonths(value: Int) { contributionMonths = value }
    @JvmName("getEnteredAmountValue") fun getEnteredAmount(): String = enteredAmount
    @JvmName("setEnteredAmountValue") fun setEnteredAmount(value: String) { enteredAmount = value }

    // The international payment screens' names. The amount list and the var-amount screen
    // (InternationalPaymentAmountListFragment, InternationalPaymentVarAmountFragment) keep the chosen
    // product's row values and the pre-auth's results here; the typed account is cardNumber, the
    // vendor the operator, the product product_id.
    /** The amount a reopened var-amount screen shows again; nothing sets it yet. */
    var previousAmount: String? = null
    // senderCharges, transactionId, startDate, endDate, statementUrl, excessAmount and trxid are
    // plain body properties. They travel with serialization but do not affect equality or the
    // hash.
    var senderCharges: String = ""
    var transactionId: String = ""
    var startDate: String = ""
    var endDate: String = ""
    var statementUrl: String = ""
    var excessAmount: String = ""
    // trxid, transactionId and txnId are three separate fields, and writing one leaves the other
    // two unchanged.
    var trxid: String? = ""
    /** The chosen product's price, which the review shows and adds the fee to as sparevalue1. */
    var price: String?
        get() = sparevalue1
        set(value) { sparevalue1 = value.orEmpty() }
    // Like price, productID never yields null even though it is typed String?. Setting it to null
    // stores "", and reading returns that "".
    var productID: String?
        get() = product_id
        set(value) { product_id = value.orEmpty() }
    // productId is a read-only view of the same product_id that productID writes.
    val productId: String get() = product_id
    // accountNumber and msisdn both read cardNumber, so setting the card number changes both. Both
    // return null after setCardNumber(null).
    val accountNumber: String? get() = cardNumber
    // vendorCode is read-only and follows operatorId. To change it, set the operator id.
    val vendorCode: String get() = operatorId
    val msisdn: String? get() = cardNumber

    // Only statusId changes here. status, txnId and the dates keep whatever they held, and the
    // object's hashCode changes because statusId is part of it.
    fun markSuccessful() {
        statusId = 1

    }

    // Two instances are equal when every primary-constructor property matches, including the
    // private ones. Body properties such as regexHint, billerRef and price's storage outside
    // sparevalue1 are not compared. super.equals is not called, so no state inherited from
    // BaseAdapterItem is compared either.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is-check admits subclasses, so a PaymentData and a subclass instance with the same
        // constructor values compare equal.
        if (other !is PaymentData) return false

        if (merchantId != other.merchantId) return false
        if (merchantName != other.merchantName) return false
        if (payee != other.payee) return false
        if (isdCode != other.isdCode) return false
        if (billAmount != other.billAmount) return false
        if (billCurency != other.billCurency) return false
        if (avalableBalance != other.avalableBalance) return false
        if (ocurring != other.ocurring) return false
        if (selectedDate != other.selectedDate) return false
        if (next_payment != other.next_payment) return false
        if (paymentType != other.paymentType) return false
        if (txnAmount != other.txnAmount) return false
        if (txnCurrency != other.txnCurrency) return false
        if (totalAmount != other.totalAmount) return false
        if (requestDate != other.requestDate) return false
        if (txnDate != other.txnDate) return false
        if (status != other.status) return false
        if (statusId != other.statusId) return false
        if (serialNumber != other.serialNumber) return false
        if (txnId != other.txnId) return false
        if (paymentDate != other.paymentDate) return false
        if (newCard != other.newCard) return false
        if (cardNumber != other.cardNumber) return false
        if (payerFee != other.payerFee) return false
        if (serviceId != other.serviceId) return false
        if (serviceName != other.serviceName) return false
        if (operatorId != other.operatorId) return false
        if (operatorName != other.operatorName) return false
        if (subHeading != other.subHeading) return false
        if (sparevalue != other.sparevalue) return false
        if (sparevalue1 != other.sparevalue1) return false
        if (sparevalue2 != other.sparevalue2) return false
        // showImage and payeeType are private but still compared, so instances that differ only in
        // those values are not equal.
        if (showImage != other.showImage) return false
        if (product_id != other.product_id) return false
        if (productDesc != other.productDesc) return false
        if (productName != other.productName) return false
        if (wholesalePrice != other.wholesalePrice) return false
        if (productValue != other.productValue) return false
        if (productType != other.productType) return false
        if (regex != other.regex) return false
        if (payeeType != other.payeeType) return false
        if (countrycode != other.countrycode) return false
        if (smartCardMinAmount != other.smartCardMinAmount) return false
        if (smartCardMaxAmount != other.smartCardMaxAmount) return false
        if (variableAmount != other.variableAmount) return false
        if (txnFee != other.txnFee) return false
        if (countryCurency != other.countryCurency) return false
        if (fieldLabel != other.fieldLabel) return false
        // ArrayList equality compares the elements in order using their own equals. The same
        // options in a different order make the instances unequal.
        if (internationalPaymentOptionList != other.internationalPaymentOptionList) return false
        if (billerId != other.billerId) return false
        if (billPayId != other.billPayId) return false
        if (otpRequiredForTxn != other.otpRequiredForTxn) return false
        if (shareText != other.shareText) return false
        if (serviceType != other.serviceType) return false
        // A null fieldList is not equal to an empty one. An instance whose list was set to null
        // differs from a fresh instance, which holds an empty list.
        if (fieldList != other.fieldList) return false
        // HashMap equality compares the entries regardless of insertion order, but a null
        // fieldData is still not equal to an empty map.
        if (fieldData != other.fieldData) return false
        if (fieldKeys != other.fieldKeys) return false
        if (destCurrency != other.destCurrency) return false
        if (skuid != other.skuid) return false
        if (minAmount != other.minAmount) return false
        if (maxAmount != other.maxAmount) return false
        if (incrementAmount != other.incrementAmount) return false
        if (country != other.country) return false
        if (countryId != other.countryId) return false
        if (topupType != other.topupType) return false
        if (invokeStmtInquiry != other.invokeStmtInquiry) return false
        if (partialPayment != other.partialPayment) return false
        if (excessPayment != other.excessPayment) return false
        if (exactPayment != other.exactPayment) return false
        if (amountEditable != other.amountEditable) return false
        // The nullable pastDue makes null and false two different states here.
        if (pastDue != other.pastDue) return false
        if (outstandingAmount != other.outstandingAmount) return false
        if (referenceNumber != other.referenceNumber) return false
        if (dueDate != other.dueDate) return false
        if (statementDate != other.statementDate) return false
        if (fxRate != other.fxRate) return false
        if (multiVariableProductsOpe != other.multiVariableProductsOpe) return false
        if (prn != other.prn) return false
        if (contributionMonths != other.contributionMonths) return false
        if (enteredAmount != other.enteredAmount) return false

        // Reaching this point means all the constructor properties matched.
        return true
    }

    // The hash folds the same constructor properties that equals compares, in declaration order,
    // using the multiply-by-31 scheme. This keeps equal instances hashing alike. Because all of
    // these properties are mutable, changing one while the instance is a key in a HashMap or an
    // element of a HashSet leaves it stored under its old hash.
    override fun hashCode(): Int {
        // The empty string hashes to 0, so a default instance starts at 0 here.
        var result = merchantId.hashCode()
        result = 31 * result + merchantName.hashCode()
        result = 31 * result + payee.hashCode()
        result = 31 * result + isdCode.hashCode()
        result = 31 * result + billAmount.hashCode()
        result = 31 * result + (billCurency?.hashCode() ?: 0)
        result = 31 * result + avalableBalance.hashCode()
        result = 31 * result + ocurring.hashCode()
        // For a default instance every earlier field hashes to 0, and "0" hashes to 48, so result
        // becomes 31 * 0 + 48 = 48 at this step. The next step, with an empty next_payment, gives
        // 31 * 48 + 0 = 1488.
        result = 31 * result + selectedDate.hashCode()
        result = 31 * result + next_payment.hashCode()
        result = 31 * result + paymentType.hashCode()
        result = 31 * result + txnAmount.hashCode()
        result = 31 * result + (txnCurrency?.hashCode() ?: 0)
        result = 31 * result + totalAmount.hashCode()
        result = 31 * result + requestDate.hashCode()
        result = 31 * result + txnDate.hashCode()
        result = 31 * result + status.hashCode()
        // Int fields are added as their raw value, so statusId 1 adds 1 where the default 0 adds
        // nothing.
        result = 31 * result + statusId
        result = 31 * result + serialNumber.hashCode()
        result = 31 * result + (txnId?.hashCode() ?: 0)
        result = 31 * result + paymentDate.hashCode()
        // On the JVM a Boolean hashes to 1231 for true and 1237 for false, so flipping newCard
        // changes the sum by 6 before the later multiplications.
        result = 31 * result + newCard.hashCode()
        result = 31 * result + (cardNumber?.hashCode() ?: 0)
        result = 31 * result + payerFee.hashCode()
        result = 31 * result + serviceId.hashCode()
        result = 31 * result + serviceName.hashCode()
        result = 31 * result + operatorId.hashCode()
        result = 31 * result + operatorName.hashCode()
        result = 31 * result + subHeading.hashCode()
        result = 31 * result + sparevalue.hashCode()
        result = 31 * result + sparevalue1.hashCode()
        result = 31 * result + sparevalue2.hashCode()
        result = 31 * result + showImage.hashCode()
        result = 31 * result + product_id.hashCode()
        result = 31 * result + productDesc.hashCode()
        result = 31 * result + productName.hashCode()
        result = 31 * result + wholesalePrice.hashCode()
        result = 31 * result + productValue.hashCode()
        result = 31 * result + productType.hashCode()
        result = 31 * result + regex.hashCode()
        result = 31 * result + payeeType.hashCode()
        result = 31 * result + countrycode.hashCode()
        result = 31 * result + smartCardMinAmount.hashCode()
        result = 31 * result + smartCardMaxAmount.hashCode()
        result = 31 * result + (variableAmount?.hashCode() ?: 0)
        result = 31 * result + txnFee.hashCode()
        result = 31 * result + (countryCurency?.hashCode() ?: 0)
        result = 31 * result + fieldLabel.hashCode()
        // ArrayList's hash combines the elements' hashes in order, starting from 1 for an empty
        // list.
        result = 31 * result + internationalPaymentOptionList.hashCode()
        result = 31 * result + billerId.hashCode()
        result = 31 * result + billPayId.hashCode()
        result = 31 * result + otpRequiredForTxn.hashCode()
        result = 31 * result + shareText.hashCode()
        result = 31 * result + serviceType.hashCode()
        // A null fieldList contributes 0 but an empty list contributes 1, which matches equals
        // treating the two as different.
        result = 31 * result + (fieldList?.hashCode() ?: 0)
        // A null fieldData and an empty map both contribute 0 here. Equals still tells them apart,
        // and an equal hash for unequal objects is allowed.
        result = 31 * result + (fieldData?.hashCode() ?: 0)
        result = 31 * result + fieldKeys.hashCode()
        result = 31 * result + destCurrency.hashCode()
        result = 31 * result + skuid.hashCode()
        result = 31 * result + minAmount.hashCode()
        result = 31 * result + maxAmount.hashCode()
        result = 31 * result + incrementAmount.hashCode()
        result = 31 * result + country.hashCode()
        result = 31 * result + countryId.hashCode()
        result = 31 * result + topupType.hashCode()
        result = 31 * result + invokeStmtInquiry.hashCode()
        result = 31 * result + partialPayment.hashCode()
        result = 31 * result + excessPayment.hashCode()
        result = 31 * result + exactPayment.hashCode()
        result = 31 * result + amountEditable.hashCode()
        result = 31 * result + (pastDue?.hashCode() ?: 0)
        result = 31 * result + (outstandingAmount?.hashCode() ?: 0)
        result = 31 * result + (referenceNumber?.hashCode() ?: 0)
        result = 31 * result + (dueDate?.hashCode() ?: 0)
        result = 31 * result + (statementDate?.hashCode() ?: 0)
        result = 31 * result + (fxRate?.hashCode() ?: 0)
        result = 31 * result + multiVariableProductsOpe.hashCode()
        result = 31 * result + prn.hashCode()
        // contributionMonths is added raw, so its default of 1 adds 1 at this step.
        result = 31 * result + contributionMonths
        result = 31 * result + enteredAmount.hashCode()
        // Int arithmetic wraps silently on overflow, so the result can be any Int, negative
        // included. This does not break the hash contract.
        return result
    }

    // Prints every primary-constructor property, including the private ones, in declaration order,
    // and leaves out the body properties. Nullable values print as "null".
    override fun toString(): String {
        // The values are joined as-is, with no quoting or escaping. A value that contains ", " or
        // "=" cannot be told apart from the separators in the output.
        return "PaymentData(" +
                "merchantId=$merchantId, " +
                "merchantName=$merchantName, " +
                "payee=$payee, " +
                "isdCode=$isdCode, " +
                "billAmount=$billAmount, " +
                "billCurency=$billCurency, " +
                "avalableBalance=$avalableBalance, " +
                "ocurring=$ocurring, " +
                "selectedDate=$selectedDate, " +
                "next_payment=$next_payment, " +
                "paymentType=$paymentType, " +
                "txnAmount=$txnAmount, " +
                "txnCurrency=$txnCurrency, " +
                "totalAmount=$totalAmount, " +
                "requestDate=$requestDate, " +
                "txnDate=$txnDate, " +
                "status=$status, " +
                "statusId=$statusId, " +
                "serialNumber=$serialNumber, " +
                "txnId=$txnId, " +
                "paymentDate=$paymentDate, " +
                "newCard=$newCard, " +
                "cardNumber=$cardNumber, " +
                "payerFee=$payerFee, " +
                "serviceId=$serviceId, " +
                "serviceName=$serviceName, " +
                "operatorId=$operatorId, " +
                "operatorName=$operatorName, " +
                "subHeading=$subHeading, " +
                "sparevalue=$sparevalue, " +
                "sparevalue1=$sparevalue1, " +
                "sparevalue2=$sparevalue2, " +
                "showImage=$showImage, " +
                "product_id=$product_id, " +
                "productDesc=$productDesc, " +
                "productName=$productName, " +
                "wholesalePrice=$wholesalePrice, " +
                "productValue=$productValue, " +
                "productType=$productType, " +
                "regex=$regex, " +
                "payeeType=$payeeType, " +
                "countrycode=$countrycode, " +
                "smartCardMinAmount=$smartCardMinAmount, " +
                "smartCardMaxAmount=$smartCardMaxAmount, " +
                "variableAmount=$variableAmount, " +
                "txnFee=$txnFee, " +
                "countryCurency=$countryCurency, " +
                "fieldLabel=$fieldLabel, " +
                "internationalPaymentOptionList=$internationalPaymentOptionList, " +
                "billerId=$billerId, " +
                "billPayId=$billPayId, " +
                "otpRequiredForTxn=$otpRequiredForTxn, " +
                "shareText=$shareText, " +
                "serviceType=$serviceType, " +
                "fieldList=$fieldList, " +
                "fieldData=$fieldData, " +
                "fieldKeys=$fieldKeys, " +
                "destCurrency=$destCurrency, " +
                "skuid=$skuid, " +
                "minAmount=$minAmount, " +
                "maxAmount=$maxAmount, " +
                "incrementAmount=$incrementAmount, " +
                "country=$country, " +
                "countryId=$countryId, " +
                "topupType=$topupType, " +
                "invokeStmtInquiry=$invokeStmtInquiry, " +
                "partialPayment=$partialPayment, " +
                "excessPayment=$excessPayment, " +
                "exactPayment=$exactPayment, " +
                "amountEditable=$amountEditable, " +
                "pastDue=$pastDue, " +
                "outstandingAmount=$outstandingAmount, " +
                "referenceNumber=$referenceNumber, " +
                "dueDate=$dueDate, " +
                "statementDate=$statementDate, " +
                "fxRate=$fxRate, " +
                "multiVariableProductsOpe=$multiVariableProductsOpe, " +
                "prn=$prn, " +
                "contributionMonths=$contributionMonths, " +
                "enteredAmount=$enteredAmount" +
                ")"
    }
}
