/*
 * Holds one service entry's country, currency, naming and logo details as mutable strings that
 * default to empty, so it can be built field by field for adapter lists.
 */
package qa.ooredoo.omm.data.model.responsemodel

import app.base.BaseAdapterItem

data class TFServices(
        var serviceId: String = "",
        var countryId: String = "",
        var countryName: String = "",
        var serviceType: String = "",
        var serviceName: String = "",
        var currencyCode: String = "",
        var countryCode: String = "",
        var logosUrl: String = "",
        var newServiceName: String = ""
) : BaseAdapterItem()
