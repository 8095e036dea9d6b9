/*
 * Describes one country as an adapter list item; only titleInfo has a default, empty.
 */
package qa.ooredoo.omm.data.model.responsemodel

import app.base.BaseAdapterItem

data class Countries(
    var countryCode: String,

    var countryName: String,

    var isdCode: String,
    var titleInfo: String = "",
    var isoCode2: String
) : BaseAdapterItem()
