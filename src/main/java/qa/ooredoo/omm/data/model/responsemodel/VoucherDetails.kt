/*
 * Holds one voucher's serial, number, amount, status and timestamps as an adapter list item that
 * can be Java-serialized.
 */
package qa.ooredoo.omm.data.model.responsemodel

import app.base.BaseAdapterItem
import java.io.Serializable

/**
 * Every field is var, so an instance can change after construction; the four date fields are
 * nullable Long values.
 */
data class VoucherDetails(
    var voucherSerialNumber: String,
    var voucherNumber: String?,
    var voucherAmount: Int,
    var txnId: Long,
    var voucherStatusId: Int,
    var customerId: String?,
    var requestDate: Long?,
    var expiryDate: Long?,
    var creationDate: Long?,
    var lastUpdatedDate: Long?,
    var voucherStatusDesc: String
) : BaseAdapterItem(), Serializable
