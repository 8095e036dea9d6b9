package items

import app.base.BaseAdapterItem

/**
 * A promotion banner row of a list (the transfer methods' promotion); adapters tell banner rows
 * from the other rows by this type.
 */
abstract class PromoListItem : BaseAdapterItem()
