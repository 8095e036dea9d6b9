/*
 * Describes one payment customer entry with customer, merchant and third-party ids plus an active
 * flag; Serializable allows Java serialization, and BaseAdapterItem allows adapter list use.
 */
package qa.ooredoo.omm.data.model.responsemodel

import app.base.BaseAdapterItem
import java.io.Serializable

data class PaymentCustomerDetails(
    var customerId: String,
    var merchantId: String,
    var merchantName: String,
    var labelName: String,
    var thirdPartyId: String,
    var active: Boolean
) : BaseAdapterItem(), Serializable
