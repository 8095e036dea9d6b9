package qa.ooredoo.omm.data.model.responsemodel

import app.base.BaseAdapterItem

/**
 * A product row of the international payments product screen (IntlPaymentsProductFragment): the id sent
 * back when it is picked and the pattern its amount entry follows.
 */
class MPRechargeProductList(
    var productId: String = "",
    var regex: String = ""
) : BaseAdapterItem()
