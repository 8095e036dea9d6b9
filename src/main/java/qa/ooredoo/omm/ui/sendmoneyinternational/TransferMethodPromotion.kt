/*
 * List item holding an optional promotion type and title together with an untyped promotion list.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import items.PromoListItem
import qa.ooredoo.omm.data.model.responsemodel.PromoDOType

data class TransferMethodPromotion(val promotionDoType: PromoDOType?, val promotionDoTitle: String?, val promotionList: List<*>) : PromoListItem()
