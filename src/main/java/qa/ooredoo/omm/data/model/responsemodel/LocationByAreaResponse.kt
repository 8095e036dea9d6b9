/*
 * Pairs a status with a nullable list of SsmLocation entries.
 */
package qa.ooredoo.omm.data.model.responsemodel

import app.base.BaseAdapterItem

/**
 * Both fields are var, and the class extends BaseAdapterItem so it can be used wherever that type
 * is expected.
 */
data class LocationByAreaResponse(
        var status: Status,
        var ssmLocation: List<SsmLocation>?
): BaseAdapterItem()
