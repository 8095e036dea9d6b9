/*
 * Carries a response status and a nullable area list, as an adapter item.
 */
package qa.ooredoo.omm.data.model.responsemodel

import app.base.BaseAdapterItem

data class SsmAreasResponse(
    var status : Status,
    var ssmAreas : List<SsmAreas>?

) : BaseAdapterItem()
