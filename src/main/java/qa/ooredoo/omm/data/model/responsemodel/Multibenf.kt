/*
 * Holds one record of defaulted fields, so it can be built with no arguments; it extends
 * BaseAdapterItem and is marked Serializable.
 */
package qa.ooredoo.omm.data.model.responsemodel

import app.base.BaseAdapterItem
import java.io.Serializable

/**
 * Only the last two fields accept null, yet they default to empty strings; every field is var, so
 * equals and hashCode follow later changes.
 */
data class Multibenf(
    var pid: Long = 0,
    var piType: Int = 0,
    var exchangeHouse: String = "",

    var exchangeHouseDesc: String = "",
    var deliveryOption: String = "",
    var deliveryOptionDesc: String = "",
    var amlStatus: String = "",
    var rejectedReason: String = "",
    var alias: String = "",
    var receiveAgentId: String? = "",
    var receiveAgentAbbr: String? = ""
) : BaseAdapterItem(), Serializable
