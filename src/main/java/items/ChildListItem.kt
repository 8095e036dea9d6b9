package items

import app.base.BaseAdapterItem

/**
 * A child row under a group row of a list (a wallet provider's delivery option under its wallet
 * group); adapters tell child rows from the other rows by this type.
 */
abstract class ChildListItem : BaseAdapterItem()
