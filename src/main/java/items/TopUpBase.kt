package items

import app.base.BaseAdapterItem

/**
 * A top-up row of a list (the fixed denominations, the variable-amount and Hala top-up models, a
 * wallet parent row); adapters tell top-up rows from the other rows by this type.
 */
abstract class TopUpBase : BaseAdapterItem()
