/*
 * Pairs a mutable status with an optional, replaceable list of VirtualCard entries.
 */
package qa.ooredoo.omm.data.model.responsemodel

import java.io.Serializable

data class GetAllVirtualCardResponse(
    var status: Status,
    var vcList: List<VirtualCard>?
) : Serializable
