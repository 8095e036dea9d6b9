package items

import app.base.BaseAdapterItem

/**
 * A section header row of a list (RecipientHeader, the transfer methods' headers); adapters tell
 * header rows from item rows by this type.
 */
abstract class BaseHeaderItem : BaseAdapterItem()
