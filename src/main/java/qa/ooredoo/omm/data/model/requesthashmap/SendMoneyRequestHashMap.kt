/*
 * Builds the key-value request bodies for the international send-money flow: beneficiary creation
 * and validation for two recipient field models (MgField and EHField lists), AML additional info,
 * promo checks, pre-authorisation and authorisation, and lookups of countries, currencies,
 * delivery options, banks, branches, receipts and status. Every builder clears one shared map,
 * writes the same three header entries (origin "MAPP", traceNo from WalletProviders.deviceId, and
 * the cached AuditData), adds its own keys and returns that same map. Because each call empties
 * and refills the one instance, a caller must be done with a returned map before calling any other
 * builder here.
 */
package qa.ooredoo.omm.data.model.requesthashmap

import qa.ooredoo.omm.data.model.requestmodel.AmlEHModelRecipientInfo
import qa.ooredoo.omm.data.model.requestmodel.AmlEHModelSenderInfo
import qa.ooredoo.omm.data.model.responsemodel.AmlIrModelCashSenderInfo
import qa.ooredoo.omm.data.model.responsemodel.AmlIrModelRecipientInfo
import qa.ooredoo.omm.data.model.responsemodel.AmlIrModelSenderInfo
import qa.ooredoo.omm.data.model.responsemodel.EHField
import qa.ooredoo.omm.data.model.responsemodel.MgField
import qa.ooredoo.omm.ui.sendmoneyinternational.CapturedRecipientInfo

import rg.WalletProviders
import rg.CryptoUtils

object SendMoneyRequestHashMap {
    /**
     * Single map reused by every builder and returned to callers as-is. It is not a fresh map per
     * call, so a reference kept from one builder will show the keys of whichever builder ran last,
     * and keys from an earlier request never leak forward only because each builder calls clear()
     * first.
     */
    val requestHashMap = HashMap<String, Any?>()
    /**
     * Computed once, when the object is first accessed, and the same map reference is then placed
     * under "AuditData" in every request. Anything read inside CryptoUtils.buildDeviceInfo() is
     * therefore frozen at that first access.
     */
    val auditData: HashMap<String, String> = CryptoUtils.buildDeviceInfo()
    /**
     * Request for saving a beneficiary whose details come as an MgField list. The fields are
     * converted into a single "fieldValues" entry, and the currency and receive agent are joined
     * into one value, so currencyCode "USD" with reciverAgentId "42" is sent as "USD~42". isEdit
     * and otp are passed through unchanged as strings.
     */
    fun createBeneficiaryRequestHashMapDynamic(
        reciverAgentId: String,
        contryCode: String,
        doCode: String,
        currencyCode: String,
        isEdit: String,
        beneficiaryId: String,
        otp: String,
        relation: String,
        newRecipientFieldList: ArrayList<MgField>,
        alias: String,
    ): HashMap<String, Any?> {
        // The field list is converted before clear(), so the conversion result does not depend on
        // what the shared map held.
        val map = CryptoUtils.toFieldMap(newRecipientFieldList)
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["countryCode"] = contryCode
        requestHashMap["doCode"] = doCode
        requestHashMap["currencyCode"] = "$currencyCode~$reciverAgentId"
        requestHashMap["alias"] = alias
        requestHashMap["isEdit"] = isEdit
        requestHashMap["beneficiaryId"] = beneficiaryId
        requestHashMap["relation"] = relation
        requestHashMap["fieldValues"] = map
        requestHashMap["otp"] = otp
        return requestHashMap
    }


    /**
     * Same key set as createBeneficiaryRequestHashMapDynamic, but country, delivery option,
     * currency, agent, alias and beneficiary id are read from a CapturedRecipientInfo, and isEdit
     * goes into the map as a Boolean rather than a String.
     */
    fun createBeneficiaryRequestHashMapDynamicOTP(
        isEdit: Boolean,
        otp: String,
        relation: String,
        newRecipientFieldList: ArrayList<MgField>,
        additionalInfo: CapturedRecipientInfo
    ): HashMap<String, Any?> {
        val map = CryptoUtils.toFieldMap(newRecipientFieldList)
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["countryCode"] = additionalInfo.countryCode
        requestHashMap["doCode"] = additionalInfo.deliveryOption
        // Joins currency and receive agent with "~", exactly as the string-parameter variant does,
        // so both paths produce the same format.
        requestHashMap["currencyCode"] = "${additionalInfo.currencyCode}~${additionalInfo.receiveAgentId}"
        requestHashMap["alias"] = additionalInfo.alias
        requestHashMap["isEdit"] = isEdit
        // The beneficiary id sent here is the pid of the captured info.
        requestHashMap["beneficiaryId"] = additionalInfo.pid
        requestHashMap["relation"] = relation
        requestHashMap["fieldValues"] = map
        requestHashMap["otp"] = otp
        return requestHashMap
    }


    /**
     * Beneficiary save request for the EHField model. Here the country value is sent under
     * "corridorId" rather than "countryCode", and channelId, beneficiaryId and isAddInfo are
     * added; there is no doCode, currency or relation key.
     */
    fun createBeneficiaryRequestHashMapOtherEH(
        channelId: String, contryCode: String,
        isEdit: String, otp: String,
        newrecipientEHFieldList: ArrayList<EHField>,
        alias: String, beneficiaryId: String, isAddInfo: String,
    ): HashMap<String, Any?> {

        // EHField lists use their own converter, toEhFieldMap, rather than toFieldMap.
        val map = CryptoUtils.toEhFieldMap(newrecipientEHFieldList)
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["corridorId"] = contryCode
        requestHashMap["alias"] = alias
        requestHashMap["isEdit"] = isEdit
        requestHashMap["fieldValues"] = map
        requestHashMap["otp"] = otp
        requestHashMap["channelId"] = channelId
        requestHashMap["beneficiaryId"] = beneficiaryId
        requestHashMap["isAddInfo"] = isAddInfo
        return requestHashMap

    }

    /**
     * Submits AML additional info for an EH transaction: both info objects are stored as objects,
     * not flattened, so their shape in the request is decided by whatever serialises this map.
     */
    fun updateEHAdditionalInfo(
        txnId: String, purposeOfTxn: String, beneficiaryId: String,
        senderInfo: AmlEHModelSenderInfo,
        beneficiaryInfo: AmlEHModelRecipientInfo,
        isSelf: Boolean,
    ): HashMap<String, Any?> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["txnId"] = txnId
        requestHashMap["purposeOfTxn"] = purposeOfTxn
        requestHashMap["beneficiaryId"] = beneficiaryId
        requestHashMap["senderInfo"] = senderInfo
        requestHashMap["beneficiaryInfo"] = beneficiaryInfo
        requestHashMap["isSelf"] = isSelf
        return requestHashMap
    }


    /**
     * Submits AML additional info for an MG transaction. Both sender info objects must be
     * supplied, but only one is sent: the delivery option decides which one ends up under
     * "senderInfo".
     */
    fun updateMGAdditionalInfo(
        txnId: String, purposeOfTxn: String, beneficiaryId: String, isSelf: Boolean?,
        senderInfo: AmlIrModelSenderInfo, senderInfoCash: AmlIrModelCashSenderInfo,
        beneficiaryInfo: AmlIrModelRecipientInfo,
        deliveryOption: String,
    ): HashMap<String, Any?> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["txnId"] = txnId
        requestHashMap["purposeOfTxn"] = purposeOfTxn
        requestHashMap["beneficiaryId"] = beneficiaryId
        // The !! throws a NullPointerException when isSelf is null; by then the map has already
        // been cleared and partly filled, so the shared map is left holding a partial request.
        requestHashMap["isSelf"] = isSelf!!

        // Exact, case-sensitive comparison: "WILL_CALL" selects the cash sender info, while any
        // other value, including "will_call" or an empty string, sends the regular sender info.
        if (deliveryOption.equals("WILL_CALL")) {

            requestHashMap["senderInfo"] = senderInfoCash

        } else {
            requestHashMap["senderInfo"] = senderInfo
        }

        requestHashMap["beneficiaryInfo"] = beneficiaryInfo

        return requestHashMap
    }


    /**
     * Validation counterpart of createBeneficiaryRequestHashMapDynamic: it sends the same
     * beneficiary keys and the same "currency~agent" format, but leaves out relation and otp.
     */
    fun validateBeneficiaryRequestHashMapDynamic(
        newRecipientFieldList: ArrayList<MgField>,
        contryCode: String,
        isEdit: String, doCode: String, currencyCode: String,
        beneficiaryId: String, reciverAgentId: String,
        alias: String
    ): HashMap<String, Any?> {
        val map = CryptoUtils.toFieldMap(newRecipientFieldList)
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["countryCode"] = contryCode
        requestHashMap["isEdit"] = isEdit
        requestHashMap["doCode"] = doCode
        requestHashMap["alias"] = alias
        requestHashMap["fieldValues"] = map
        requestHashMap["currencyCode"] = "$currencyCode~$reciverAgentId"
        requestHashMap["beneficiaryId"] = beneficiaryId
        return requestHashMap
    }


    /**
     * Validation counterpart of createBeneficiaryRequestHashMapOtherEH: same keys, including
     * "corridorId" for the country, but without otp.
     */
    fun validateBeneficiaryOtherExchangeHouseRequestHashMap(
        alias: String, newrecipientEHFieldList: ArrayList<EHField>,
        contryCode: String, isEdit: String, channelId: String, beneficiaryId: String, isAddInfo: String
    ): HashMap<String, Any?> {
        val map = CryptoUtils.toEhFieldMap(newrecipientEHFieldList)
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["corridorId"] = contryCode
        requestHashMap["isEdit"] = isEdit
        requestHashMap["channelId"] = channelId
        requestHashMap["alias"] = alias
        requestHashMap["fieldValues"] = map
        requestHashMap["beneficiaryId"] = beneficiaryId
        requestHashMap["isAddInfo"] = isAddInfo

        return requestHashMap
    }


    /**
     * Fetches MG additional info for one transaction; only the header and txnId are sent.
     */
    fun getMGAdditionalInfoRequestHashMap(txnId: String): HashMap<String, Any?> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["txnId"] = txnId
        return requestHashMap
    }

    /**
     * Promo check with typed values: pid is stored as a Long, piType as an Int and amount as a
     * Double, whereas preAuthRequestHashMap and authRequestHashMap store the same concepts as
     * Strings.
     */
    fun checkPromoCodeForTxnRequestHashMap(
        pid: Long,
        piType: Int,
        amount: Double,
        promoCode: String,
    ): HashMap<String, Any?> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["pid"] = pid
        requestHashMap["piType"] = piType
        requestHashMap["amount"] = amount
        requestHashMap["promoCode"] = promoCode
        return requestHashMap
    }

    /**
     * Pre-authorisation request. pid, piType, amount, purpose, area and sourceOfFunds are always
     * sent; the promo lists and receiver address fields are sent only for one piType, so for other
     * types those arguments are accepted and ignored.
     */
    fun preAuthRequestHashMap(
        pid: String,
        piType: String,
        amount: String,
        promoList: Array<String>,
        invalidPromoList: Array<String>,
        purpose: String,
        area: String,
        sourceOfFunds: String,
        receiverAddress: String,
        receiverCity: String,
        receiverPhone: String,
        houseNumber: String,
        streetName: String,
        promoCode: String = ""
    ): HashMap<String, Any?> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["pid"] = pid
        requestHashMap["piType"] = piType
        requestHashMap["amount"] = amount
        requestHashMap["purpose"] = purpose
        requestHashMap["area"] = area
        requestHashMap["sourceOfFunds"] = sourceOfFunds
        // String comparison on piType: only exactly "76" adds the seven extra entries. For
        // example, piType "76" with promoCode left at its default produces the header, the six
        // base keys and these seven, but no "promoCode".
        if (piType.equals("76")) {
            requestHashMap["PromoList"] = promoList
            requestHashMap["InvalidPromoList"] = invalidPromoList
            requestHashMap["receiverAddress"] = receiverAddress
            requestHashMap["receiverCity"] = receiverCity
            requestHashMap["receiverPhone"] = receiverPhone
            requestHashMap["houseNumber"] = houseNumber
            requestHashMap["streetName"] = streetName
        }
        // promoCode defaults to an empty string, and an empty code means the key is left out
        // entirely rather than sent blank.
        if (promoCode.isNotEmpty()) {
            requestHashMap["promoCode"] = promoCode
        }
        return requestHashMap
    }

    /**
     * Authorisation request carrying the quoted amounts, fee, rate, promo lists, purpose and
     * source-of-funds details together with the otp. The receiverAmount parameter is written under
     * the key "receiveAmount".
     */
    fun authRequestHashMap(
        pid: String,
        piType: String,
        amount: String,
        promoList: Array<String>,
        invalidPromoList: Array<String>,
        purpose: String,
        receiverAmount: String,
        sourceOfFunds: String,
        feeAmount: String,
        exchangeRate: String,
        purposeOthers: String,
        otp: String,
        sourceOfFundsOthers: String,
        txnId: String,
        senderServiceUse: String
    ): HashMap<String, Any?> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["pid"] = pid
        requestHashMap["piType"] = piType
        requestHashMap["amount"] = amount
        requestHashMap["receiveAmount"] = receiverAmount
        requestHashMap["feeAmount"] = feeAmount
        requestHashMap["exchangeRate"] = exchangeRate
        requestHashMap["InvalidPromoList"] = invalidPromoList
        requestHashMap["PromoList"] = promoList
        requestHashMap["purpose"] = purpose
        requestHashMap["purposeOthers"] = purposeOthers
        requestHashMap["sourceOfFunds"] = sourceOfFunds
        requestHashMap["otp"] = otp
        requestHashMap["sourceOfFundsOthers"] = sourceOfFundsOthers
        // txnId arrives as a String but is sent as a Long; a value that does not parse, such as ""
        // or "12a", throws NumberFormatException after the earlier keys are already in the shared
        // map.
        requestHashMap["txnId"] = txnId.toLong()

        // As in preAuthRequestHashMap, only piType exactly "76" adds an extra key, here
        // senderServiceUse.
        if (piType.equals("76")) {
            requestHashMap["senderServiceUse"] = senderServiceUse
        }

        return requestHashMap
    }

    /**
     * Agent location lookup keyed by country code and delivery option.
     */
    fun getKeyAgentLocationURLHashMap(countryCode: String, deliveryOption: String): HashMap<String, Any?> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["countryCode"] = countryCode
        requestHashMap["deliveryOption"] = deliveryOption
        return requestHashMap
    }

    /**
     * Receipt request for a transaction; txnId is sent as a Long and the "email" key is always
     * present.
     */
    fun getRemittanceReceiptRequestHashMap(txnId: Long): HashMap<String, Any?> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["txnId"] = txnId
        requestHashMap["email"] = ""
        return requestHashMap
    }

    /**
     * Delivery option lookup; promoFlag defaults to false and is sent under "icbPromoRequired".
     */
    fun getDeliveryOptionListRequestHashMap(
        countryCode: String,
        currencyCode: String,
        promoFlag: Boolean = false
    ): HashMap<String, Any?> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["countryCode"] = countryCode
        requestHashMap["currencyCode"] = currencyCode
        requestHashMap["icbPromoRequired"] = promoFlag
        return requestHashMap
    }

    /**
     * pid is declared nullable, but the !! on it throws a NullPointerException for null after the
     * header and alias have already been written.
     */
    fun getRecipientDetailsRequestHashMap(pid: String?, piType: String, alias: String): HashMap<String, Any?> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["alias"] = alias
        requestHashMap["pid"] = pid!!
        requestHashMap["piType"] = piType
        return requestHashMap
    }

    fun getRecipientCountryListRequestHashMap(customerId: String, nationality: String): HashMap<String, Any?> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["customerId"] = customerId
        requestHashMap["nationality"] = nationality
        return requestHashMap
    }

    /**
     * An empty country code means no filter keys are added, so only the header is sent. Any other
     * value, for example "IN", adds beneficiaryType "INTL_TRNSF" together with
     * beneficiaryCountryCode "IN".
     */
    fun getRecipientListRequestHashMap(selectedCountryCode: String): HashMap<String, Any?> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData

        if(!selectedCountryCode.equals("")) {
            requestHashMap["beneficiaryType"] = "INTL_TRNSF"
            requestHashMap["beneficiaryCountryCode"] = selectedCountryCode
        }

        return requestHashMap
    }

    /**
     * Status lookup; the transaction id parameter is sent under "txnId" as a Long.
     */
    fun getTxnStatusHashMap(transactionId: Long): HashMap<String, Any?> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["txnId"] = transactionId
        return requestHashMap
    }

    fun getstateProvincesRequestHashMap(country: String): HashMap<String, Any?> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["country"] = country
        return requestHashMap
    }

    fun updateEmailRequestHashMap(email: String): HashMap<String, Any?> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["email"] = email
        return requestHashMap
    }

    /**
     * Branch lookup by bank name and district name.
     */
    fun getBangladeshBranchRequestHashMap(bankName: String, districtName: String): HashMap<String, Any?> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["bankName"] = bankName
        requestHashMap["districtName"] = districtName
        return requestHashMap
    }
    /**
     * Bank branch lookup by a single ifsc value.
     */
    fun getBankBranchByIfscRequestHashMap(ifsc: String): HashMap<String, Any?> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["ifsc"] = ifsc
        return requestHashMap
    }
    /**
     * Bank and branch lookup by a single routing number.
     */
    fun getBankAndBranchByRoutingNumberRequestHashMap(routingNo: String): HashMap<String, Any?> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["routingNo"] = routingNo
        return requestHashMap
    }


    /**
     * Exchange-house branch lookup, scoped by channelId and bankCode.
     */
    fun exchgHouseBankBranchesRequestHashMap(channelId: String, bankCode: String): HashMap<String, Any?> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["channelId"] = channelId
        requestHashMap["bankCode"] = bankCode
        return requestHashMap
    }

    /**
     * Exchange-house bank lookup, scoped by channelId and a bank name.
     */
    fun exchgHouseBanksRequestHashMap(channelId: String, bankName: String): HashMap<String, Any?> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["channelId"] = channelId
        requestHashMap["bankName"] = bankName
        return requestHashMap
    }

    /**
     * Third level of the bank, state, city and branch lookup chain: it needs all three earlier
     * selections, as getCitiesRequestHashMap needs bank and state and getStateRequestHashMap needs
     * the bank only.
     */
    fun getBranchRequestHashMap(bankName: String, state: String, city: String): HashMap<String, Any?> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["bankName"] = bankName
        requestHashMap["state"] = state
        requestHashMap["city"] = city
        return requestHashMap
    }

    fun getCitiesRequestHashMap(bankName: String, state: String): HashMap<String, Any?> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["bankName"] = bankName
        requestHashMap["state"] = state
        return requestHashMap
    }

    fun getStateRequestHashMap(bankName: String): HashMap<String, Any?> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["bankName"] = bankName
        return requestHashMap
    }
    /**
     * Currency lookup for one country code.
     */
    fun getCurrencyListRequestHashMap(countryCode: String): HashMap<String, Any?> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["countryCode"] = countryCode
        return requestHashMap
    }
    /**
     * Header-only request. Every other builder writes the same three header lines itself rather
     * than calling this one, so a change to the header has to be repeated in each builder.
     */
    fun getCommonRequestHashMap(): HashMap<String, Any?> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        return requestHashMap
    }

    /**
     * Account validation request: the account number is sent together with the channelId that
     * scopes it.
     */
    fun validateAccountRequestHashMap(accountNumber: String, channelId: String): HashMap<String, Any?> {
        requestHashMap.clear()
        requestHashMap["origin"] = "MAPP"
        requestHashMap["traceNo"] = WalletProviders.deviceId
        requestHashMap["AuditData"] = auditData
        requestHashMap["channelId"] = channelId
        requestHashMap["accountNumber"] = accountNumber
        return requestHashMap
    }
}
