/*
 * Holds one merchant entry from a response, covering its identity, contact and address details,
 * payment settings, authentication flags and smart-card limits.
 */
package qa.ooredoo.omm.data.model.responsemodel

/**
 * Every field except partialPaymentAllowed is a nullable String, so amounts, thresholds and flags
 * such as enabled come as text that callers must null-check and parse; partialPaymentAllowed
 * defaults to false when the constructor omits it.
 */
data class Merchant(
    val customerID: String?,
    val merchantId: String?,
    val thirdPartyMerchantId: String?,
    val merchantName: String?,
    val merchantType: String?,
    val fixedAmount: String?,
    val pointOfContactName: String?,
    val phoneNumber: String?,
    val glCode: String?,
    val houseNo: String?,
    val streetAddress: String?,
    val city: String?,
    val state: String?,
    val postalCode: String?,
    val txnCodeType: String?,
    val partialPaymentAllowed: Boolean = false,
    val paymentType: String?,
    val email: String?,
    val labelUniqueId: String?,
    val enabled: String?,
    val mpinAuthRequired: String?,
    val otpAuthRequired: String?,
    val userName: String?,
    val password: String?,
    val amntThreshouldForOTP: String?,
    val amntThreshouldForMpin: String?,
    val smartCardNoRegex: String?,
    val smartCardMinAmount: String?,
    val smartCardMaxAmount: String?,
)
