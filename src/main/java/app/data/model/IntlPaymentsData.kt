/*
 * Holds the mutable state of one international payment as it moves from screen to screen. That
 * state covers the country, category, provider and product choices, the amount bounds and exchange
 * rate, the entered field values, the statement-inquiry results, the schedule and the transaction
 * outcome. Every constructor property has a default, so an empty instance can be made first and
 * filled in step by step. The body adds aliases that read or write the same objects, so amountDue
 * and defaultAmount, scheduleInfo.startDate and schedulePayData.paymentDate, and service,
 * provider, fieldValues, txtPayForm and countries stay in step with their sources. The
 * hand-written equals, hashCode and toString cover only the constructor properties.
 */
package app.data.model

import app.topup2.SchedulePayData
import qa.ooredoo.omm.data.model.responsemodel.FieldListObj
import qa.ooredoo.omm.data.model.responsemodel.RecipientCountries
import qa.ooredoo.omm.data.model.responsemodel.ScheduledFieldList
import qa.ooredoo.omm.data.model.responsemodel.TFServices
import qa.ooredoo.omm.data.model.responsemodel.VaribaleProducts

/**
 * Amounts, bounds and ids are kept as strings, and the class never parses them. A few start at "0"
 * rather than empty (minVarAmount, maxVarAmount, txnId, qarAmount, payerFee, outstandingAmount),
 * so parsing an untouched instance gives zero for those, while the empty ones do not parse as
 * numbers. amountEditable starts true and contributionMonths starts at 1. Every property is a var
 * and equality and hashing read them, so changing a property changes hashCode; an instance should
 * not be mutated while it is held in a hash-based set or used as a map key.
 */
class IntlPaymentsData(
    var subHeading:String="",
    var spareValue:String="",
    var spareValue1:String="",
    var spareValue2:String="",
    var isdCode:String="",

    var countryId:String="",
    var countryName:String="",
    var countryCode:String="",
    var country:String="",

    var selectedCategory:TFServices=TFServices(),
    var providersList: ArrayList<RecipientCountries> = ArrayList(),
    var fixedValueProductList:ArrayList<RecipientCountries> = ArrayList(),
    var variableValueProductList:ArrayList<VaribaleProducts> = ArrayList(),
    var selectedProvider:RecipientCountries=RecipientCountries(),
    var selectedFixedValueProduct:RecipientCountries=RecipientCountries(),
    var selectedSSSProduct:VaribaleProducts=VaribaleProducts(),
    var selectedVariableValueProduct:VaribaleProducts=VaribaleProducts(),
    var minVarAmount:String="0",
    var maxVarAmount:String="0",
    var minAmount:String="",
    var maxAmount:String="",
    var destCurrency:String="",
    var currencyCode:String="",
    var incrementAmount:String="",
    var exchangeRate:Double=0.0,
    var regex:String = "",
    // dynamic fields
    var fieldLabel: String = "",
    var fieldData: HashMap<String, String> = HashMap(),
    var fieldList: ArrayList<FieldListObj>? = ArrayList(),
    var scheduledFieldList: ScheduledFieldList? = ScheduledFieldList(),
    var fieldKeys: String = "",
    var recipientNumber: String = "",
    var topupType: String = "",
    var otpRequiredForTxn: Boolean = false,
    var txnId: String = "0",
    var txnRef: String = "",
    var txnAmount: String = "",
    var txnDate: String = "",
    var txnCurrency: String? = "",
    var enteredVarAmount:String = "",
    var qarAmount: String = "0",
    var skuid: String = "",
    var operatorId:String = "",
    var operatorName:String = "",
    var productId:String = "",
    var productName:String = "",
    var productDesc:String = "",
    var productType:String = "",
    var wholesalePrice:String = "",
    var productValue:String = "",
    var invokeStmtInquiry: Boolean = false,
    var partialPayment: Boolean = false,
    var excessPayment: Boolean = false,
    var exactPayment: Boolean = false,
    var amountEditable: Boolean = true,
    var pastDue: Boolean? = false,
    var outstandingAmount: String?= "0",
    var referenceNumber: String?= "",
    var dueDate: String? = "",
    var statementDate: String? = "",
    var fxRate: String?= "",
    var multiVariableProductsOpe: Boolean = false,
    var prn: Boolean = false,
    var contributionMonths: Int = 1,
    var enteredAmount: String = "",
    var cardNumber: String? = "",
    var billAmount:String = "",
    var billCurrency: String? = "",
    var status: String = "",
    var statusId: Int = 0,
    var shareText: String = "",
    var payerFee: String = "0",
    var accountIdLabel: String = "",
    var accountIdValue: String = "",
    var schedulePayData: SchedulePayData = SchedulePayData()

){

    /** Set once the statement inquiry's amount has been verified for this payment. */
    var isStatementVerified: Boolean = false

    /** The amount the payee receives, in the product currency (status screen). */
    var destAmount: String = ""

    /** The exchange rate as text, under the name the review screen's exchange-rate row reads it by. */
    val exchangeAmount: String get() = exchangeRate.toString()

    /** The amount a statement inquiry returned, prefilled on the variable-amount screen ("0" when none). */
    var defaultAmount: String = "0"
    /** The product picked on the product screen (IntlPaymentsProductFragment) and its "min:max" amount bounds. */
    var selectedProduct: qa.ooredoo.omm.data.model.responsemodel.MPRechargeProductList? = null
    // minMaxString is a plain string with no link to minAmount, maxAmount, minVarAmount or
    // maxVarAmount, and nothing here derives one from another, so whoever sets the bounds must
    // keep them consistent.
    var minMaxString: String = ""
    /** A message waiting to be shown on the var-amount screen; an empty one opens the keyboard there. Nothing sets it yet. */
    var pendingMessage: String? = null
    /** The schedule under the name the calendar screen reads it by (its pay form: day, start date, scheduled, recurring). */
    val txtPayForm: SchedulePayData get() = schedulePayData
    /** The same amount under the name the product screen's statement observer sets it by. */
    var amountDue: String
        get() = defaultAmount
        set(value) { defaultAmount = value }

    // ---- The scheduled payment's submit (OtpSubmitClickAction) reads the payment under these names.
    /** The schedule: its start is the first payment date the schedule step sets; its frequency. */
    val scheduleInfo = ScheduleInfo()

    // Declared inner so each ScheduleInfo reaches the schedulePayData of the payment that created
    // it; scheduleInfo is a val, so one ScheduleInfo lasts for the whole payment.
    inner class ScheduleInfo {
        // Has no storage of its own: it reads and writes the paymentDate of whatever object
        // schedulePayData holds at the time of the call. After schedulePayData is replaced,
        // startDate reports the new object's date. Setting startDate to "X" and then reading
        // schedulePayData.paymentDate gives "X".
        var startDate: String
            get() = schedulePayData.paymentDate
            set(value) { schedulePayData.paymentDate = value }
        // Unlike startDate, frequency is stored only here, not in schedulePayData, and it takes
        // part in none of equals, hashCode or toString, so two payments that differ only in
        // frequency compare equal.
        var frequency: String = ""
    }

    /** The chosen service (the category: its type and id). */
    val service: TFServices get() = selectedCategory

    /** The chosen provider (its id and name). */
    val provider: RecipientCountries get() = selectedProvider
    // Both read selectedProvider on each call, so replacing selectedProvider changes what
    // providerId and providerName return, with no copy to update.
    val providerId: String get() = selectedProvider.id
    val providerName: String get() = selectedProvider.name

    /** The values entered in the provider's fields, by field id. */
    val fieldValues: HashMap<String, String> get() = fieldData

    // These three are body properties like isStatementVerified, destAmount, defaultAmount,
    // selectedProduct, minMaxString and pendingMessage. None of them can be passed to the
    // constructor, each takes its initial value on every new instance, and all are left out of
    // equals, hashCode and toString.
    var remarks: String? = null
    var customerName: String = ""
    var customerMobile: String = ""

    // Two instances are equal when every constructor property is equal, checked in declaration
    // order with a return of false at the first difference. Body properties are ignored, so
    // payments that differ only in remarks or destAmount compare equal. A property added here must
    // also be added to hashCode.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntlPaymentsData) return false
        if (subHeading != other.subHeading) return false
        if (spareValue != other.spareValue) return false
        if (spareValue1 != other.spareValue1) return false
        if (spareValue2 != other.spareValue2) return false
        if (isdCode != other.isdCode) return false
        if (countryId != other.countryId) return false
        if (countryName != other.countryName) return false
        if (countryCode != other.countryCode) return false
        if (country != other.country) return false
        if (selectedCategory != other.selectedCategory) return false
        // ArrayList equality compares sizes and then elements in order using the element types'
        // own equals, so the same products in a different order make two payments unequal.
        if (providersList != other.providersList) return false
        if (fixedValueProductList != other.fixedValueProductList) return false
        if (variableValueProductList != other.variableValueProductList) return false
        if (selectedProvider != other.selectedProvider) return false
        if (selectedFixedValueProduct != other.selectedFixedValueProduct) return false
        if (selectedSSSProduct != other.selectedSSSProduct) return false
        if (selectedVariableValueProduct != other.selectedVariableValueProduct) return false
        if (minVarAmount != other.minVarAmount) return false
        if (maxVarAmount != other.maxVarAmount) return false
        if (minAmount != other.minAmount) return false
        if (maxAmount != other.maxAmount) return false
        if (destCurrency != other.destCurrency) return false
        if (currencyCode != other.currencyCode) return false
        if (incrementAmount != other.incrementAmount) return false
        // compareTo is used instead of != on the Double, which treats two NaN rates as equal and
        // 0.0 and -0.0 as different. This matches Double.hashCode in hashCode below, so equal
        // objects always get equal hashes; with != an instance holding NaN would be unequal to a
        // field-by-field copy of itself.
        if (exchangeRate.compareTo(other.exchangeRate) != 0) return false
        if (regex != other.regex) return false
        if (fieldLabel != other.fieldLabel) return false
        // HashMap equality compares entries regardless of insertion order, so a map holding a=1
        // and b=2 equals one filled as b=2 then a=1.
        if (fieldData != other.fieldData) return false
        // fieldList and scheduledFieldList are nullable, and != is null-safe here: two nulls
        // compare equal, and null against an empty list is unequal.
        if (fieldList != other.fieldList) return false
        if (scheduledFieldList != other.scheduledFieldList) return false
        if (fieldKeys != other.fieldKeys) return false
        if (recipientNumber != other.recipientNumber) return false
        if (topupType != other.topupType) return false
        if (otpRequiredForTxn != other.otpRequiredForTxn) return false
        if (txnId != other.txnId) return false
        if (txnRef != other.txnRef) return false
        if (txnAmount != other.txnAmount) return false
        if (txnDate != other.txnDate) return false
        if (txnCurrency != other.txnCurrency) return false
        if (enteredVarAmount != other.enteredVarAmount) return false
        if (qarAmount != other.qarAmount) return false
        if (skuid != other.skuid) return false
        if (operatorId != other.operatorId) return false
        if (operatorName != other.operatorName) return false
        if (productId != other.productId) return false
        if (productName != other.productName) return false
        if (productDesc != other.productDesc) return false
        if (productType != other.productType) return false
        if (wholesalePrice != other.wholesalePrice) return false
        if (productValue != other.productValue) return false
        if (invokeStmtInquiry != other.invokeStmtInquiry) return false
        if (partialPayment != other.partialPayment) return false
        if (excessPayment != other.excessPayment) return false
        if (exactPayment != other.exactPayment) return false
        if (amountEditable != other.amountEditable) return false
        // pastDue is a nullable Boolean, so null, false and true are three distinct values in this
        // comparison.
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
        if (cardNumber != other.cardNumber) return false
        if (billAmount != other.billAmount) return false
        if (billCurrency != other.billCurrency) return false
        if (status != other.status) return false
        if (statusId != other.statusId) return false
        if (shareText != other.shareText) return false
        if (payerFee != other.payerFee) return false
        if (accountIdLabel != other.accountIdLabel) return false
        if (accountIdValue != other.accountIdValue) return false
        // schedulePayData is compared through SchedulePayData's own equals, so whether two
        // schedules match is decided by that class.
        if (schedulePayData != other.schedulePayData) return false
        return true
    }

    // Folds the same properties, in the same order as equals, by multiplying by 31 and adding each
    // hash, starting from subHeading's hash rather than a constant seed. Int overflow wraps
    // silently, which does no harm for a hash. For example, with subHeading and spareValue both
    // "", each hashes to 0, so result is still 0 after the second step.
    override fun hashCode(): Int {
        var result = subHeading.hashCode()
        result = 31 * result + spareValue.hashCode()
        result = 31 * result + spareValue1.hashCode()
        result = 31 * result + spareValue2.hashCode()
        result = 31 * result + isdCode.hashCode()
        result = 31 * result + countryId.hashCode()
        result = 31 * result + countryName.hashCode()
        result = 31*result+countryCode.hashCode()
        result = 31*result+country.hashCode()
        result = 31 * result + selectedCategory.hashCode()
        result=31* result +providersList.hashCode()
        result=31* result +fixedValueProductList.hashCode()
        result=31* result +variableValueProductList.hashCode()
        result=31*result+selectedProvider.hashCode()
        result=31*result+selectedFixedValueProduct.hashCode()
        result=31*result+selectedSSSProduct.hashCode()
        result=31* result +selectedVariableValueProduct.hashCode()
        result=31*result+minVarAmount.hashCode()
        result=31*result+maxVarAmount.hashCode()
        result=31*result+minAmount.hashCode()
        result=31*result+maxAmount.hashCode()
        result=31*result+destCurrency.hashCode()
        result=31*result+currencyCode.hashCode()
        result=31*result+incrementAmount.hashCode()
        // Double.hashCode works from the value's bits, the same notion of equality that compareTo
        // uses in equals.
        result=31*result+exchangeRate.hashCode()
        result=31*result+regex.hashCode()
        result=31*result+fieldLabel.hashCode()
        result=31*result+fieldData.hashCode()
        // On nullable properties, Kotlin's hashCode() extension returns 0 for null, so this line
        // and the other nullable ones need no null check.
        result=31*result+fieldList.hashCode()
        result=31*result+scheduledFieldList.hashCode()
        result=31*result+fieldKeys.hashCode()
        result=31*result+recipientNumber.hashCode()
        result=31*result+topupType.hashCode()
        result=31*result+otpRequiredForTxn.hashCode()
        result=31*result+txnId.hashCode()
        result=31*result+txnRef.hashCode()
        result=31*result+txnAmount.hashCode()
        result=31*result+txnDate.hashCode()
        result=31*result+txnCurrency.hashCode()
        result=31*result+enteredVarAmount.hashCode()
        result = 31 * result + qarAmount.hashCode()
        result = 31 * result + skuid.hashCode()
        result = 31 * result + operatorId.hashCode()
        result = 31 * result + operatorName.hashCode()
        result = 31 * result + productId.hashCode()
        result = 31 * result + productName.hashCode()
        result = 31 * result + productDesc.hashCode()
        result = 31 * result + productType.hashCode()
        result = 31 * result + wholesalePrice.hashCode()
        result = 31 * result + productValue.hashCode()
        result = 31 * result + invokeStmtInquiry.hashCode()
        result = 31 * result + partialPayment.hashCode()
        result = 31 * result + excessPayment.hashCode()
        result = 31 * result + exactPayment.hashCode()
        result = 31 * result + amountEditable.hashCode()
        result = 31 * result + pastDue.hashCode()
        result = 31 * result + outstandingAmount.hashCode()
        result = 31 * result + referenceNumber.hashCode()
        result = 31 * result + dueDate.hashCode()
        result = 31 * result + statementDate.hashCode()
        result = 31 * result + fxRate.hashCode()
        result = 31 * result + multiVariableProductsOpe.hashCode()
        result = 31 * result + prn.hashCode()
        result = 31 * result + contributionMonths.hashCode()
        result = 31 * result + enteredAmount.hashCode()
        result = 31 * result + cardNumber.hashCode()
        result=31*result+billAmount.hashCode()

        result=31*result+billCurrency.hashCode()
        result=31*result+status.hashCode()
        result=31*result+statusId.hashCode()
        result=31*result+shareText.hashCode()
        result=31*result+payerFee.hashCode()
        result=31*result+accountIdLabel.hashCode()
        result=31*result+accountIdValue.hashCode()
        result=31*result+schedulePayData.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints every constructor property, including whole lists and maps, so the text grows
        // with large product lists; body properties are not printed. Labels mostly match property
        // names, but spareValue prints as sparevalue, productId as product_id and billCurrency as
        // billCurency, so logs must be searched by the printed label.
        return "IntlPaymentsData(subHeading=$subHeading, sparevalue=$spareValue" +
                ", sparevalue1=$spareValue1" +
                ", sparevalue2=$spareValue2" +
                ", isdCode=$isdCode" +
                ", countryId=$countryId" +
                ", countryName=$countryName" +
                ", countryCode=$countryCode" +
                ", country=$country" +
                ", selectedCategory=$selectedCategory" +
                ", providersList=$providersList" +
                ", fixedValueProductList=$fixedValueProductList" +
                ", variableValueProductList=$variableValueProductList" +
                ", selectedProvider=$selectedProvider" +
                ", selectedFixedValueProduct=$selectedFixedValueProduct" +
                ", selectedSSSProduct=$selectedSSSProduct" +
                ", selectedVariableValueProduct=$selectedVariableValueProduct" +
                ", minVarAmount=$minVarAmount" +
                ", maxVarAmount=$maxVarAmount" +
                ", minAmount=$minAmount" +
                ", maxAmount=$maxAmount" +
                ", destCurrency=$destCurrency" +
                ", currencyCode=$currencyCode" +
                ", incrementAmount=$incrementAmount" +
                ", exchangeRate=$exchangeRate" +
                ", regex=$regex" +
                ", fieldLabel=$fieldLabel" +
                ", fieldData=$fieldData" +
                ", fieldList=$fieldList" +
                ", scheduledFieldList=$scheduledFieldList" +
                ", fieldKeys=$fieldKeys" +
                ", recipientNumber=$recipientNumber" +
                ", topupType=$topupType" +
                ", otpRequiredForTxn=$otpRequiredForTxn" +
                ", txnId=$txnId" +
                ", txnRef=$txnRef" +
                ", txnAmount=$txnAmount" +
                ", txnDate=$txnDate" +
                ", txnCurrency=$txnCurrency" +
                ", enteredVarAmount=$enteredVarAmount" +
                ", qarAmount=$qarAmount" +
                ", skuid=$skuid" +
                ", operatorId=$operatorId" +
                ", operatorName=$operatorName" +
                ", product_id=$productId" +
                ", productName=$productName" +
                ", productDesc=$productDesc" +
                ", productType=$productType" +
                ", wholesalePrice=$wholesalePrice" +
                ", productValue=$productValue" +
                ", invokeStmtInquiry=$invokeStmtInquiry" +
                ", partialPayment=$partialPayment" +
                ", excessPayment=$excessPayment" +
                ", exactPayment=$exactPayment" +
                ", amountEditable=$amountEditable" +
                ", pastDue=$pastDue" +
                ", outstandingAmount=$outstandingAmount" +
                ", referenceNumber=$referenceNumber" +
                ", dueDate=$dueDate" +
                ", statementDate=$statementDate" +
                ", fxRate=$fxRate" +
                ", multiVariableProductsOpe=$multiVariableProductsOpe" +
                ", prn=$prn" +
                ", contributionMonths=$contributionMonths" +
                ", enteredAmount=$enteredAmount" +
                ", cardNumber=$cardNumber" +
                ", billAmount=$billAmount" +
                ", billCurency=$billCurrency" +
                ", status=$status" +
                ", statusId=$statusId" +
                ", shareText=$shareText" +
                ", payerFee=$payerFee" +
                ", accountIdLabel=$accountIdLabel" +
                ", accountIdValue=$accountIdValue" +
                ", schedulePayData=$schedulePayData" +
                ")"
    }

    /** The fixed-value products under the name the product search (FieldTextWatcher PRODUCT_SEARCH) filters by name and spare value. */
    val countries: ArrayList<RecipientCountries> get() = fixedValueProductList
}
