/*
 * Carries one wallet's status, identifiers, balance and limit strings, opt-out choices, and flags
 * for which profile fields are still required, as a single value object.
 */
package qa.ooredoo.omm.data.model.responsemodel

/**
 * As a data class, its equality, hashCode and copy cover every constructor property. Only optedOut
 * and isHouseNumberRequired are var, so those two can change in place. Defaults apply only when an
 * argument is omitted, so a nullable flag passed as null stays null.
 */
data class WalletInfoResponse(

    val status: Status,

    val walletId: String,

    val iban: String,

    val isPayrollUser: Boolean,

    val cardWithDrawalFlag: Boolean,

    val withDrawalFlagLastUpdated: Long,

    var optedOut: Boolean,

    val isAddressChangeRequired: Boolean,

    val email: String?,

    val isGenderRequired: Boolean,

    val isOccupationRequired: Boolean,

    val walletType: String,

    var isHouseNumberRequired: Boolean,

    val isStreetNameRequired: Boolean,

    val houseNumber: String,

    val streetName: String,

    val maxWalBalnce: String,

    val customerWalletType: String?,

    val exchangeRateOptOut: Boolean,

    val offersPromoOptOut: Boolean,

    val senderInfoRequired: Boolean,

    val isReferralInvite: Boolean = false,

    val invitedCustomerName: String?,

    val invitedCustomerId: String?,

    val senderAdditionalInfoReq: Boolean?= false,

    val additionalInfoSkippable: Boolean? = true,

    val cardStatus: String?,

    val nonOoredooNumber: Boolean?= false,

    val allowOldCustomerQRCode: Boolean?= true,

    val miniWalletMigrationAllowed: Boolean?= false,

    val basicWalletLoginAllowed: Boolean?,

    val fullWalletDailyLimit: String?,

    val fullWalletMonthlyLimit: String?,

)
