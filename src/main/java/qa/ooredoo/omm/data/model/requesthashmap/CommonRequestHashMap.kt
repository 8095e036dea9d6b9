/*
 * Builds the parameter maps sent with the wallet's API requests, one builder per request type.
 * Every builder clears the single shared map, puts the common keys "origin" (always "MAPP"),
 * "traceNo" (read from WalletProviders.deviceId) and "AuditData", then adds its own keys and
 * returns that same map instance. getAppVersionRequestHashMap is the only builder that assigns a
 * fresh UUID to WalletProviders.deviceId, so requests built after it carry that new trace number
 * until it is called again. Key spelling and case differ from one builder to another (for example
 * "Amount" here, "amount" there), so keep each key exactly as written.
 */
package qa.ooredoo.omm.data.model.requesthashmap

import rg.CryptoUtils
import rg.WalletProviders
import java.util.UUID

object CommonRequestHashMap {

    // Shared by every builder below: each call clears and refills it, so a returned map is only valid until the next call.
    private val requestHashMap = HashMap<String, Any>()
    /**
     * Computed once, when the object is first initialised, and never recomputed by any builder
     * here, so every map carries the same device-info value for the life of the process.
     */
    val auditData = CryptoUtils.buildDeviceInfo()


    /**
     * Produces three map shapes depending on txnId and payeeType. For example, txnId "" gives
     * Remarks "" and PayeeType, with no otp. txnId "55" with payeeType "ACCT" gives otp,
     * externalTxnId "55", payerFee, Remarks and PayeeType. txnId "55" with any other payeeType
     * gives otp and txnId "55" only. payerFee is sent only in the second shape.
     */
    fun authPreAuthRequstHashMap(payee:String, amount: String,
                                 payeeFirstName:String, payeeLastName:String,
                                 payeeType:String,txnId:String,payerFee:String ,otp:String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap.put("origin","MAPP")
        requestHashMap.put("traceNo", WalletProviders.deviceId)
        requestHashMap.put("AuditData",auditData)
        requestHashMap.put("Payee",payee)
        requestHashMap.put("Amount",amount)
        requestHashMap.put("PayeeFirstName",payeeFirstName)
        requestHashMap.put("PayeeLastName",payeeLastName)
        // An empty txnId marks the first step, so the otp argument is ignored and no transaction
        // id key is added.
        if (txnId == "") {
            requestHashMap.put("Remarks", "")
            requestHashMap.put("PayeeType",payeeType)
        }else{
            requestHashMap.put("otp",otp)
            // Only "ACCT" and "MSISDN" send the id under "externalTxnId" with payerFee and
            // PayeeType. Every other payee type sends it as plain "txnId" and leaves out PayeeType
            // and Remarks.
            if (payeeType == "ACCT" || payeeType == "MSISDN") {
                requestHashMap.put("externalTxnId",txnId)
                requestHashMap.put("payerFee",payerFee)
                requestHashMap.put("Remarks", "")
                requestHashMap.put("PayeeType",payeeType)
            } else {
                requestHashMap.put("txnId",txnId)
            }
        }
        return requestHashMap
    }

    /**
     * payType defaults to "FIXED" when the caller omits it. The payee argument is sent under the
     * "identification" key.
     */
    fun billPayAddSchedulesRequestHashMap(billerId: String, payee:String, date: String, amount: String,
                                          otp:String,payType: String ="FIXED") : HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap.put("origin","MAPP")
        requestHashMap.put("traceNo", WalletProviders.deviceId)
        requestHashMap.put("AuditData",auditData)
        requestHashMap.put("billerId",billerId)
        requestHashMap.put("identification",payee)
        // "qid" is always sent as an empty string, both here and in the update builder.
        requestHashMap.put("qid","")
        requestHashMap.put("paymentDate",date)
        requestHashMap.put("payType",payType)
        requestHashMap.put("amount",amount)
        requestHashMap.put("otp",otp)
        return requestHashMap
    }

    /**
     * Holds the same keys as billPayAddSchedulesRequestHashMap plus billPayId, but payType has no
     * default and must be passed.
     */
    fun billPayUpdateSchedulesRequestHashMap(billPayId:String, billerId: String, payee:String, paymentDate: String, payType: String, amount: String,
                                             otp:String) : HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap.put("origin","MAPP")
        requestHashMap.put("traceNo", WalletProviders.deviceId)
        requestHashMap.put("AuditData",auditData)
        requestHashMap.put("billPayId",billPayId)
        requestHashMap.put("billerId",billerId)
        requestHashMap.put("identification",payee)
        requestHashMap.put("qid","")
        requestHashMap.put("paymentDate",paymentDate)
        requestHashMap.put("payType",payType)
        requestHashMap.put("amount",amount)
        requestHashMap.put("otp",otp)
        return requestHashMap
    }

    /**
     * ratingConfigId (Int) and actionValue (Long) go into the map as numbers, not strings, which
     * is why the map's value type is Any.
     */
    fun captureAppRatingRequestHashMap(experience: String, ratingConfigId:Int, comments:String, actionId:String, actionValue:Long): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap.put("origin","MAPP")
        requestHashMap.put("traceNo", WalletProviders.deviceId)
        requestHashMap.put("AuditData",auditData)
        requestHashMap.put("experience", experience)
        requestHashMap.put("ratingConfigId", ratingConfigId)
        requestHashMap.put("comments", comments)
        requestHashMap.put("actionId",actionId)
        requestHashMap.put("actionValue",actionValue)
        return requestHashMap
    }

    fun changePinRequestHashMap(oldPin:String, newPin:String, otp:String , mobileNo:String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap.put("origin","MAPP")
        requestHashMap.put("traceNo", WalletProviders.deviceId)
        requestHashMap.put("AuditData", auditData)
        requestHashMap.put("oldPIN",oldPin)
        requestHashMap.put("newPIN",newPin)
        // The "otp" key is left out entirely when otp is empty, rather than being sent as "".
        if (otp != ""){
            requestHashMap.put("otp",otp)
        }
        requestHashMap.put("msisdn",mobileNo)
        return requestHashMap
    }

    /**
     * The PIN goes under "credential" and the mobile number under "identification". Both touch-ID
     * flags are fixed at false in this builder.
     */
    fun checkLoginCredentialRequestHashMap(mobileNo:String, mPin:String, language: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap.put("origin","MAPP")
        requestHashMap.put("traceNo",WalletProviders.deviceId)
        requestHashMap.put("AuditData",auditData)
        requestHashMap.put("identification",mobileNo)
        requestHashMap.put("credential",mPin)
        requestHashMap.put("isLoginViaTouchId",false)
        requestHashMap.put("isTouchIdEnrollment",false)
        // Only "Arabic" or "ar" gives "Arabic". Any other value, including "" or "AR", falls back
        // to "English".
        if (language == "Arabic"||language == "ar") {
            requestHashMap.put("language","Arabic")
        }else{
            requestHashMap.put("language","English")
        }
        return requestHashMap
    }

    /**
     * The transaction id is stored as a Long under "txnId", unlike the String ids used by the
     * other builders.
     */
    fun commonGetTxnStatusHashMap(transactionId: Long): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap.put("origin","MAPP")
        requestHashMap.put("traceNo",WalletProviders.deviceId)
        requestHashMap.put("AuditData",auditData)
        requestHashMap.put("txnId",transactionId)
        return requestHashMap
    }

    /**
     * osName and versionNumber are fixed literals here. The same "3.3.01" value is repeated in the
     * C2A OTP and app-version builders, so a version change has to be made in all three places.
     */
    fun exchgHouseFieldsHashMap(channelId: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap.put("origin","MAPP")
        requestHashMap.put("traceNo", WalletProviders.deviceId)
        requestHashMap.put("AuditData", auditData)
        requestHashMap.put("osName","ANDROID")
        requestHashMap.put("versionNumber","3.3.01")
        requestHashMap.put("channelId",channelId)
        return requestHashMap
    }

    fun generateAddBenfOtpRequestHashMap(otpType:String,countryNmae:String, firstName :String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap.put("origin","MAPP")
        requestHashMap.put("traceNo",WalletProviders.deviceId)
        requestHashMap.put("AuditData",auditData)
        requestHashMap.put("otpType",otpType)
        // The argument is spelled countryNmae, but it is sent under the correctly spelled
        // "countryName" key.
        requestHashMap.put("countryName", countryNmae)
        requestHashMap.put("firstName", firstName)
        return requestHashMap
    }

    /**
     * The beneficiary name bnfName is sent under "firstName".
     */
    fun generateFirstTimeC2AOTPRequestHashMap(bnfName:String,countryName:String,amount:String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap.put("origin","MAPP")
        requestHashMap.put("traceNo",WalletProviders.deviceId)
        requestHashMap.put("AuditData",auditData)
        requestHashMap.put("osName","ANDROID")
        requestHashMap.put("versionNumber", "3.3.01")
        requestHashMap.put("firstName", bnfName)
        requestHashMap.put("countryName", countryName)
        requestHashMap.put("amount", amount)
        return requestHashMap
    }

    fun generateHalaTopupOtpRequestHashMap(otpType:String,amount:String, payee :String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap.put("origin","MAPP")
        requestHashMap.put("traceNo",WalletProviders.deviceId)
        requestHashMap.put("AuditData",auditData)
        requestHashMap.put("otpType",otpType)
        requestHashMap.put("amount",amount)
        requestHashMap.put("Payee", payee)
        return requestHashMap
    }

    fun generateLoginOTPRequestHashMap(mobileNo:String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap.put("origin","MAPP")
        requestHashMap.put("traceNo",WalletProviders.deviceId)
        requestHashMap.put("AuditData",auditData)
        requestHashMap.put("identification",mobileNo)
        return requestHashMap
    }

    fun generateOtherBankOtpRequestHashMap(otpType:String,amount: String,bankName:String ,iban:String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap.put("origin","MAPP")
        requestHashMap.put("traceNo",WalletProviders.deviceId)
        requestHashMap.put("AuditData",auditData)
        requestHashMap.put("otpType",otpType)
        requestHashMap.put("amount",amount)
        requestHashMap.put("bankName", bankName)
        requestHashMap.put("iban",iban)
        return requestHashMap
    }

    fun generateOtpRequestHashMap(otpType: String,amount: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap.put("origin","MAPP")
        requestHashMap.put("traceNo",WalletProviders.deviceId)
        requestHashMap.put("AuditData",auditData)
        requestHashMap.put("otpType",otpType)
        // When amount is empty, no "amount" key is added. The OTP request then carries only
        // otpType besides the common keys.
        if (amount.isNotEmpty())
            requestHashMap.put("amount",amount)
        return requestHashMap
    }

    fun generateQNBOtpRequestHashMap(otpType:String,amount:String,payee:String): HashMap<String,Any> {
        requestHashMap.clear()
        requestHashMap.put("origin","MAPP")
        requestHashMap.put("traceNo", WalletProviders.deviceId)
        requestHashMap.put("AuditData", auditData)
        requestHashMap.put("otpType", otpType)
        requestHashMap.put("amount", amount)
        requestHashMap.put("Payee", payee)
        return requestHashMap
    }

    fun getAppVersionRequestHashMap(): HashMap<String, Any> {
        // Starts a new trace number used by the requests that follow
        WalletProviders.deviceId = UUID.randomUUID().toString()
        requestHashMap.clear()
        // The order of the put calls does not matter, because a HashMap does not keep insertion
        // order.
        requestHashMap.put("osName","ANDROID")
        requestHashMap.put("origin","MAPP")
        // This reads the value assigned just above, so this request already carries the new trace
        // number. Every other builder reads WalletProviders.deviceId without changing it.
        requestHashMap.put("traceNo", WalletProviders.deviceId)
        requestHashMap.put("AuditData",auditData)
        requestHashMap.put("versionNumber","3.3.01")
        return requestHashMap
    }

    /**
     * Builds exactly the same three common keys as getCommonRequestHashMap.
     */
    fun getAreasForAddressRequestHashMap(): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap.put("origin","MAPP")
        requestHashMap.put("traceNo", WalletProviders.deviceId)
        requestHashMap.put("AuditData",auditData)
        return requestHashMap
    }

    /**
     * Use this for requests that need only the common keys. It holds no call-specific data.
     */
    fun getCommonRequestHashMap(): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap.put("origin","MAPP")
        requestHashMap.put("traceNo", WalletProviders.deviceId)
        requestHashMap.put("AuditData",auditData)
        return requestHashMap
    }

    fun getConfigValueRequestHashMap(prefKey: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap.put("origin","MAPP")
        requestHashMap.put("traceNo", WalletProviders.deviceId)
        requestHashMap.put("AuditData",auditData)
        requestHashMap.put("prefKey",prefKey)
        return requestHashMap
    }

    fun getCustomerProfileInfoRequestHashMap(msisdn: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap.put("origin","MAPP")
        requestHashMap.put("traceNo", WalletProviders.deviceId)
        requestHashMap.put("AuditData", auditData)
        requestHashMap.put("msisdn",msisdn)
        return requestHashMap
    }

    fun getDenominationRequestHashMap(denominationType:String, payeeMsisdn: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap.put("origin","MAPP")
        requestHashMap.put("traceNo", WalletProviders.deviceId)
        requestHashMap.put("AuditData",auditData)
        requestHashMap.put("denominationType",denominationType)
        requestHashMap.put("payeeMsisdn",payeeMsisdn)
        return requestHashMap
    }

    fun  getFieldRequestHashMap(contryCode:String,doCode:String,currencyCode:String,dssOption:String,receiveAgentID:String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap.put("origin","MAPP")
        requestHashMap.put("traceNo", WalletProviders.deviceId)
        requestHashMap.put("AuditData",auditData)
        requestHashMap.put("countryCode",contryCode)
        requestHashMap.put("doCode",doCode)
        // The currency and the agent are joined with "~". For example, "INR" and "7" give "INR~7".
        // receiveAgentID is also sent on its own under the next key.
        requestHashMap.put("currencyCode","$currencyCode~$receiveAgentID")
        requestHashMap.put("dssOption",dssOption)
        requestHashMap.put("receiveAgentID",receiveAgentID)
        return requestHashMap
    }

    fun getFxRateBySendAmountRequestHashMap(sendAmount: String, receiveCountry: String, currency: String, deliveryoption:String, serviceProvider: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap.put("origin","MAPP")
        requestHashMap.put("traceNo", WalletProviders.deviceId)
        requestHashMap.put("AuditData",auditData)
        requestHashMap.put("sendAmount",sendAmount)
        requestHashMap.put("receiveCountry",receiveCountry)
        requestHashMap.put("currency",currency)
        // The key is all lower case ("deliveryoption"), unlike "deliveryOption" in
        // getRemittancePurposeRequestHashMap.
        requestHashMap.put("deliveryoption",deliveryoption)
        requestHashMap.put("serviceProvider",serviceProvider)
        return requestHashMap
    }

    fun getIRTxnHistoryNotificationRequestHashMap(fromDate: String, toDate: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap.put("origin","MAPP")
        requestHashMap.put("traceNo", WalletProviders.deviceId)
        requestHashMap.put("AuditData",auditData)
        requestHashMap.put("fromDate",fromDate)
        requestHashMap.put("toDate",toDate)
        return requestHashMap
    }

    fun getIcbPromoByIdRequestHashMap(promoId: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap.put("origin","MAPP")
        requestHashMap.put("traceNo", WalletProviders.deviceId)
        requestHashMap.put("AuditData",auditData)
        requestHashMap.put("promoId",promoId)
        return requestHashMap
    }

    fun getLookupsRequestHashMap(lookupName: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap.put("origin","MAPP")
        requestHashMap.put("traceNo", WalletProviders.deviceId)
        requestHashMap.put("AuditData",auditData)
        requestHashMap.put("lookupName",lookupName)
        return requestHashMap
    }

    /**
     * The default "" leaves out the "txnType" key, so a caller with no transaction type gets only
     * the common keys.
     */
    fun getRecentBeneficiariesRequestHashMap(txnType:String = ""): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap.put("origin","MAPP")
        requestHashMap.put("traceNo", WalletProviders.deviceId)
        requestHashMap.put("AuditData",auditData)
        if(txnType.isNotEmpty())
            requestHashMap.put("txnType",txnType)
        return requestHashMap
    }

    fun getRemittancePurposeOccupationRequestHashMap(purposeType: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap.put("origin","MAPP")
        requestHashMap.put("traceNo", WalletProviders.deviceId)
        requestHashMap.put("AuditData",auditData)
        requestHashMap.put("purposeType",purposeType)
        return  requestHashMap
    }

    /**
     * The keys depend on purposeType and piType. "BENF_OCCUPATION" sends no piType. "REM_PUR" with
     * piType "76" sends piType and deliveryOption. "REM_PUR" with piType "12" sends piType only.
     * channelId is added only when it is non-empty, and its default is "".
     */
    fun getRemittancePurposeRequestHashMap(purposeType:String, piType: String, deliveryOption: String,channelId:String=""): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap.put("origin","MAPP")
        requestHashMap.put("traceNo", WalletProviders.deviceId)
        requestHashMap.put("AuditData",auditData)
        requestHashMap.put("purposeType",purposeType)
        if(purposeType != "BENF_OCCUPATION") {
            requestHashMap.put("piType",piType)
        }
        // deliveryOption is ignored for every other combination of purposeType and piType, even
        // when it is non-empty.
        if(purposeType == "REM_PUR" && piType == "76") {
            requestHashMap.put("deliveryOption", deliveryOption)
        }
        if(channelId.isNotEmpty())
            requestHashMap.put("channelId",channelId)
        return  requestHashMap
    }

    fun getSystemDownTimeRequestHashMap(systemId:String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap.put("origin","MAPP")
        requestHashMap.put("traceNo", WalletProviders.deviceId)
        requestHashMap.put("AuditData", auditData)
        requestHashMap.put("systemId",systemId)
        return requestHashMap
    }

    fun getTopRemittanceCountriesRequestHashMap(nationality: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap.put("origin","MAPP")
        requestHashMap.put("traceNo", WalletProviders.deviceId)
        requestHashMap.put("AuditData", auditData)
        requestHashMap.put("nationality",nationality)
        return requestHashMap
    }

    /**
     * All thirteen fields are put unconditionally, so empty strings are sent as "" rather than
     * being left out.
     */
    fun updateCustomerKYCDataRequestHashMap(email:String, gender: String, occupation: String,
                                            city:String, houseNumber:String, streetName:String, sourceOfIncome:String,
                                            salaryRange:String, employerCategory:String, jobTitle:String, sponsorName:String,
                                            sponsorAddress:String,placeOfBirth:String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap.put("origin","MAPP")
        requestHashMap.put("traceNo", WalletProviders.deviceId)
        requestHashMap.put("AuditData",auditData)
        requestHashMap.put("email", email)
        requestHashMap.put("gender", gender)
        requestHashMap.put("occupation", occupation)
        requestHashMap.put("city", city)
        requestHashMap.put("houseNumber", houseNumber)
        requestHashMap.put("streetName",streetName)
        requestHashMap.put("sourceOfIncome",sourceOfIncome)
        requestHashMap.put("salaryRange",salaryRange)
        requestHashMap.put("employerCategory", employerCategory)
        requestHashMap.put("jobTitle", jobTitle)
        requestHashMap.put("sponsorName", sponsorName)
        requestHashMap.put("sponsorAddress",sponsorAddress)
        requestHashMap.put("placeOfBirth",placeOfBirth)
        return requestHashMap
    }

    fun updateReferralInviteRequestHashMap(referralId: String,status: String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap.put("origin","MAPP")
        requestHashMap.put("traceNo", WalletProviders.deviceId)
        requestHashMap.put("AuditData",auditData)
        // referralId is sent under "invitedCustomerId", not under a referral key.
        requestHashMap.put("invitedCustomerId",referralId)
        requestHashMap.put("status",status)
        return requestHashMap
    }

    fun validateSubscriptionRequestHashMap(msisdn:String): HashMap<String, Any> {
        requestHashMap.clear()
        requestHashMap.put("origin","MAPP")
        requestHashMap.put("traceNo", WalletProviders.deviceId)
        requestHashMap.put("AuditData",auditData)
        requestHashMap.put("msisdn",msisdn)
        return requestHashMap
    }


    /** The stores or service machines of one area (the area picked on the locator screen). */
    fun getLocationByAreaRequestHashMap(areaId: Int): HashMap<String, Any> {
        // areaId is stored as an Int value, not converted to a string.
        requestHashMap.clear()
        requestHashMap.put("origin","MAPP")
        requestHashMap.put("traceNo", WalletProviders.deviceId)
        requestHashMap.put("AuditData",auditData)
        requestHashMap.put("areaId",areaId)
        return requestHashMap
    }
}
