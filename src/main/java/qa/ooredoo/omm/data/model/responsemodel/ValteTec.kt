package qa.ooredoo.omm.data.model.responsemodel

import app.base.BaseAdapterItem
import java.io.Serializable

/**
 * Serializing fails unless Status is also serializable; valteTecName, limit and monthlyLimit may
 * be null.
 */
data class ValteTec(
    var status: Status, var valtetecId: Long, var customerId: Long,
    var mobileNumber: String, var valteTecName: String?, var active: Boolean,
    var limit: String?, var monthlyLimit: String?,
    var relationshipName: String,var valteTecQid: String
) : Serializable, BaseAdapterItem()
