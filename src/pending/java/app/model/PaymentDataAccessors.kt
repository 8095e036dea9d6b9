package app.model

import qa.ooredoo.omm.data.model.responsemodel.FieldListObj

/*
 * PaymentData under the Java-style accessor names its callers use (setBillAmount(...),
 * getTxnId(), isPrn, ...): each reads or writes the property of the same name.
 */

fun PaymentData.getMerchantId(): String = merchantId
fun PaymentData.getMerchantName(): String = merchantName
fun PaymentData.setMerchantName(value: String) { merchantName = value }
fun PaymentData.getPayee(): String = payee
fun PaymentData.setPayee(value: String) { payee = value }
fun PaymentData.getIsdCode(): String = isdCode
fun PaymentData.setIsdCode(value: String) { isdCode = value }
fun PaymentData.getBillAmount(): String = billAmount
fun PaymentData.setBillAmount(value: String) { billAmount = value }
fun PaymentData.getBillCurency(): String? = billCurency
fun PaymentData.setBillCurency(value: String?) { billCurency = value }
fun PaymentData.getAvalableBalance(): String = avalableBalance
fun PaymentData.setAvalableBalance(value: String) { avalableBalance = value }
fun PaymentData.getOcurring(): String = ocurring
fun PaymentData.setOcurring(value: String) { ocurring = value }
fun PaymentData.getSelectedDate(): String = selectedDate
fun PaymentData.setSelectedDate(value: String) { selectedDate = value }
fun PaymentData.getNext_payment(): String = next_payment
fun PaymentData.setNext_payment(value: String) { next_payment = value }
fun PaymentData.getPaymentType(): String = paymentType
fun PaymentData.setPaymentType(value: String) { paymentType = value }
fun PaymentData.getTxnAmount(): String = txnAmount
fun PaymentData.setTxnAmount(value: String) { txnAmount = value }
fun PaymentData.getTxnCurrency(): String? = txnCurrency
fun PaymentData.setTxnCurrency(value: String?) { txnCurrency = value }
fun PaymentData.getTotalAmount(): String = totalAmount
fun PaymentData.setTotalAmount(value: String) { totalAmount = value }
fun PaymentData.getRequestDate(): String = requestDate
fun PaymentData.setRequestDate(value: String) { requestDate = value }
fun PaymentData.getTxnDate(): String = txnDate
fun PaymentData.setTxnDate(value: String) { txnDate = value }
fun PaymentData.getStatus(): String = status
fun PaymentData.setStatus(value: String) { status = value }
fun PaymentData.getStatusId(): Int = statusId
fun PaymentData.setStatusId(value: Int) { statusId = value }
fun PaymentData.getSerialNumber(): String = serialNumber
fun PaymentData.setSerialNumber(value: String) { serialNumber = value }
fun PaymentData.getTxnId(): String? = txnId
fun PaymentData.setTxnId(value: String?) { txnId = value }
fun PaymentData.getPaymentDate(): String = paymentDate
fun PaymentData.setPaymentDate(value: String) { paymentDate = value }
fun PaymentData.getNewCard(): Boolean = newCard
fun PaymentData.setNewCard(value: Boolean) { newCard = value }
@get:JvmName("isNewCardProperty") @set:JvmName("setNewCardProperty")
var PaymentData.isNewCard: Boolean
    get() = newCard
    set(value) { newCard = value }
fun PaymentData.isNewCard(): Boolean = newCard
fun PaymentData.getCardNumber(): String? = cardNumber
fun PaymentData.setCardNumber(value: String?) { cardNumber = value }
fun PaymentData.getPayerFee(): String = payerFee
fun PaymentData.setPayerFee(value: String) { payerFee = value }
fun PaymentData.getServiceId(): String = serviceId
fun PaymentData.setServiceId(value: String) { serviceId = value }
fun PaymentData.getServiceName(): String = serviceName
fun PaymentData.setServiceName(value: String) { serviceName = value }
fun PaymentData.getOperatorId(): String = operatorId
fun PaymentData.setOperatorId(value: String) { operatorId = value }
fun PaymentData.getOperatorName(): String = operatorName
fun PaymentData.setOperatorName(value: String) { operatorName = value }
fun PaymentData.getSubHeading(): String = subHeading
fun PaymentData.setSubHeading(value: String) { subHeading = value }
fun PaymentData.getSparevalue(): String = sparevalue
fun PaymentData.setSparevalue(value: String) { sparevalue = value }
fun PaymentData.getSparevalue1(): String = sparevalue1
fun PaymentData.setSparevalue1(value: String) { sparevalue1 = value }
fun PaymentData.getSparevalue2(): String = sparevalue2
fun PaymentData.setSparevalue2(value: String) { sparevalue2 = value }
fun PaymentData.getProduct_id(): String = product_id
fun PaymentData.setProduct_id(value: String) { product_id = value }
fun PaymentData.getProductDesc(): String = productDesc
fun PaymentData.setProductDesc(value: String) { productDesc = value }
fun PaymentData.getProductName(): String = productName
fun PaymentData.setProductName(value: String) { productName = value }
fun PaymentData.getWholesalePrice(): String = wholesalePrice
fun PaymentData.setWholesalePrice(value: String) { wholesalePrice = value }
fun PaymentData.getProductValue(): String = productValue
fun PaymentData.setProductValue(value: String) { productValue = value }
fun PaymentData.getProductType(): String = productType
fun PaymentData.setProductType(value: String) { productType = value }
fun PaymentData.getRegex(): String = regex
fun PaymentData.setRegex(value: String) { regex = value }
fun PaymentData.getCountrycode(): String = countrycode
fun PaymentData.setCountrycode(value: String) { countrycode = value }
fun PaymentData.getSmartCardMinAmount(): String = smartCardMinAmount
fun PaymentData.getSmartCardMaxAmount(): String = smartCardMaxAmount
fun PaymentData.getVariableAmount(): String? = variableAmount
fun PaymentData.setVariableAmount(value: String?) { variableAmount = value }
fun PaymentData.getTxnFee(): String = txnFee
fun PaymentData.setTxnFee(value: String) { txnFee = value }
fun PaymentData.getCountryCurency(): String? = countryCurency
fun PaymentData.setCountryCurency(value: String?) { countryCurency = value }
fun PaymentData.getFieldLabel(): String = fieldLabel
fun PaymentData.setFieldLabel(value: String) { fieldLabel = value }
fun PaymentData.getInternationalPaymentOptionList(): ArrayList<PaymentListHeadingSubHeading> = internationalPaymentOptionList
fun PaymentData.getOtpRequiredForTxn(): Boolean = otpRequiredForTxn
fun PaymentData.setOtpRequiredForTxn(value: Boolean) { otpRequiredForTxn = value }
@get:JvmName("isOtpRequiredForTxnProperty") @set:JvmName("setOtpRequiredForTxnProperty")
var PaymentData.isOtpRequiredForTxn: Boolean
    get() = otpRequiredForTxn
    set(value) { otpRequiredForTxn = value }
fun PaymentData.isOtpRequiredForTxn(): Boolean = otpRequiredForTxn
fun PaymentData.getShareText(): String = shareText
fun PaymentData.setShareText(value: String) { shareText = value }
fun PaymentData.getServiceType(): String = serviceType
fun PaymentData.setServiceType(value: String) { serviceType = value }
fun PaymentData.getFieldList(): ArrayList<FieldListObj>? = fieldList
fun PaymentData.setFieldList(value: ArrayList<FieldListObj>?) { fieldList = value }
fun PaymentData.getFieldData(): HashMap<String, String>? = fieldData
fun PaymentData.setFieldData(value: HashMap<String, String>?) { fieldData = value }
fun PaymentData.getFieldKeys(): String = fieldKeys
fun PaymentData.setFieldKeys(value: String) { fieldKeys = value }
fun PaymentData.getDestCurrency(): String = destCurrency
fun PaymentData.setDestCurrency(value: String) { destCurrency = value }
fun PaymentData.getSkuid(): String = skuid
fun PaymentData.setSkuid(value: String) { skuid = value }
fun PaymentData.getMinAmount(): String = minAmount
fun PaymentData.setMinAmount(value: String) { minAmount = value }
fun PaymentData.getMaxAmount(): String = maxAmount
fun PaymentData.setMaxAmount(value: String) { maxAmount = value }
fun PaymentData.getIncrementAmount(): String = incrementAmount
fun PaymentData.setIncrementAmount(value: String) { incrementAmount = value }
fun PaymentData.getCountry(): String = country
fun PaymentData.setCountry(value: String) { country = value }
fun PaymentData.getCountryId(): String = countryId
fun PaymentData.setCountryId(value: String) { countryId = value }
fun PaymentData.getTopupType(): String = topupType
fun PaymentData.setTopupType(value: String) { topupType = value }
fun PaymentData.getInvokeStmtInquiry(): Boolean = invokeStmtInquiry
fun PaymentData.setInvokeStmtInquiry(value: Boolean) { invokeStmtInquiry = value }
@get:JvmName("isInvokeStmtInquiryProperty") @set:JvmName("setInvokeStmtInquiryProperty")
var PaymentData.isInvokeStmtInquiry: Boolean
    get() = invokeStmtInquiry
    set(value) { invokeStmtInquiry = value }
fun PaymentData.isInvokeStmtInquiry(): Boolean = invokeStmtInquiry
fun PaymentData.getPartialPayment(): Boolean = partialPayment
fun PaymentData.setPartialPayment(value: Boolean) { partialPayment = value }
@get:JvmName("isPartialPaymentProperty") @set:JvmName("setPartialPaymentProperty")
var PaymentData.isPartialPayment: Boolean
    get() = partialPayment
    set(value) { partialPayment = value }
fun PaymentData.isPartialPayment(): Boolean = partialPayment
fun PaymentData.getExcessPayment(): Boolean = excessPayment
fun PaymentData.setExcessPayment(value: Boolean) { excessPayment = value }
@get:JvmName("isExcessPaymentProperty") @set:JvmName("setExcessPaymentProperty")
var PaymentData.isExcessPayment: Boolean
    get() = excessPayment
    set(value) { excessPayment = value }
fun PaymentData.isExcessPayment(): Boolean = excessPayment
fun PaymentData.getExactPayment(): Boolean = exactPayment
fun PaymentData.setExactPayment(value: Boolean) { exactPayment = value }
@get:JvmName("isExactPaymentProperty") @set:JvmName("setExactPaymentProperty")
var PaymentData.isExactPayment: Boolean
    get() = exactPayment
    set(value) { exactPayment = value }
fun PaymentData.isExactPayment(): Boolean = exactPayment
fun PaymentData.getAmountEditable(): Boolean = amountEditable
fun PaymentData.setAmountEditable(value: Boolean) { amountEditable = value }
@get:JvmName("isAmountEditableProperty") @set:JvmName("setAmountEditableProperty")
var PaymentData.isAmountEditable: Boolean
    get() = amountEditable
    set(value) { amountEditable = value }
fun PaymentData.isAmountEditable(): Boolean = amountEditable
fun PaymentData.getPastDue(): Boolean? = pastDue
fun PaymentData.setPastDue(value: Boolean?) { pastDue = value }
@get:JvmName("isPastDueProperty") @set:JvmName("setPastDueProperty")
var PaymentData.isPastDue: Boolean?
    get() = pastDue
    set(value) { pastDue = value }
fun PaymentData.isPastDue(): Boolean? = pastDue
fun PaymentData.getOutstandingAmount(): String? = outstandingAmount
fun PaymentData.setOutstandingAmount(value: String?) { outstandingAmount = value }
fun PaymentData.getReferenceNumber(): String? = referenceNumber
fun PaymentData.setReferenceNumber(value: String?) { referenceNumber = value }
fun PaymentData.getDueDate(): String? = dueDate
fun PaymentData.setDueDate(value: String?) { dueDate = value }
fun PaymentData.getStatementDate(): String? = statementDate
fun PaymentData.setStatementDate(value: String?) { statementDate = value }
fun PaymentData.getFxRate(): String? = fxRate
fun PaymentData.setFxRate(value: String?) { fxRate = value }
fun PaymentData.getMultiVariableProductsOpe(): Boolean = multiVariableProductsOpe
fun PaymentData.setMultiVariableProductsOpe(value: Boolean) { multiVariableProductsOpe = value }
@get:JvmName("isMultiVariableProductsOpeProperty") @set:JvmName("setMultiVariableProductsOpeProperty")
var PaymentData.isMultiVariableProductsOpe: Boolean
    get() = multiVariableProductsOpe
    set(value) { multiVariableProductsOpe = value }
fun PaymentData.isMultiVariableProductsOpe(): Boolean = multiVariableProductsOpe
fun PaymentData.getPrn(): Boolean = prn
fun PaymentData.setPrn(value: Boolean) { prn = value }
@get:JvmName("isPrnProperty") @set:JvmName("setPrnProperty")
var PaymentData.isPrn: Boolean
    get() = prn
    set(value) { prn = value }
fun PaymentData.isPrn(): Boolean = prn
fun PaymentData.getContributionMonths(): Int = contributionMonths
fun PaymentData.setContributionMonths(value: Int) { contributionMonths = value }
fun PaymentData.getEnteredAmount(): String = enteredAmount
fun PaymentData.setEnteredAmount(value: String) { enteredAmount = value }
