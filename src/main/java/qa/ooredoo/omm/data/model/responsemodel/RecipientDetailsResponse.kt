/*
 * Holds one recipient-details reply: country, currency, delivery option, identity, bank, limits,
 * compliance and attachment fields, plus a Status and a list of RecipientFields. Most fields are
 * nullable strings, so readers must handle absent values, while the four Boolean flags default to
 * false when not supplied. Two computed properties return the instance itself, so every view of
 * the reply shares one mutable object.
 */
package qa.ooredoo.omm.data.model.responsemodel

/**
 * Every property but promoCode is var and can be changed in place; equals, hashCode and copy cover
 * only constructor properties, not the two getters. minTxnAmount and maxTxnAmount are strings, so
 * comparing amounts needs parsing first.
 */
data class RecipientDetailsResponse(
        var status: Status,
        var countryCode: String?,
        var countryName: String?,
        var currencyCode: String?,
        var currencyName: String?,
        var receiveAgentID: String?,
        var deliveryOption: String?,
        var doName: String?,
        var mgFieldBeanLst: List<RecipientFields>,
        var alias: String?,
        var dob: String?,
        var nationality: String?,
        var nationalityCountry: String?,
        var placeOfBirth: String?,
        var relationship: String?,
        var bankName: String?,
        var branchName: String?,
        var channelId: String?,
        var benfAuthenticated: Boolean = false,
        var directToAdd: Boolean = false,
        var addInfoRequired: Boolean = false,
        var isdCode: String?,
        var serviceProvider: String?,
        var benfMobNumber: String?,
        var minTxnAmount: String?,
        var maxTxnAmount: String?,
        var active: String?,
        var mgErrorMessage: String?,
        var receiverAddress: String?,
        var receiverCity: String?,
        var receiverPhone: String?,
        var alertId: String?,
        var amlStatus: String?,
        var occupation: String?,
        var txnPurpose: String?,
        var dateOfBirth: String?,
        var rejectReason: String?,
        var origin: String?,
        var idPasFrontAttachment: String?,
        var idPasBackAttachment: String?,
        var idNationalityAttachment: String?,
        var additionalDocsReq: String?,
        var documentType: String?,
        var beneficiaryName: String?,
        var feeRange: String?,
        var remarks: String?,
        var exchangeHouse: String?,
        var benfInfoRequired: Boolean = false,
        var validatedBeneficiaryName: String?,
        var receiveAgentAbbr: String?,
        val promoCode: String?
) {
    /**
     * The reply as the international review binds it: the transaction's detail and its beneficiary's
     * are this recipient-details reply itself (RecipientDetailsResponseHandler posts it on cashInState).
     */
    val transactionDetail: RecipientDetailsResponse get() = this
    // Since this getter returns the same object, setting beneficiaryName through beneficiaryDetil
    // also changes what transactionDetail shows.
    val beneficiaryDetil: RecipientDetailsResponse get() = this
}
