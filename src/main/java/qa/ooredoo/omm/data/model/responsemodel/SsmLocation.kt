/*
 * Holds one location, keyed by a string identifier, as an adapter item.
 */
package qa.ooredoo.omm.data.model.responsemodel

import app.base.BaseAdapterItem

data class SsmLocation(
    var locationId: String,
    var locationName: String
)  :  BaseAdapterItem()
