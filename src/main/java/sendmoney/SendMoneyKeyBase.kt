package sendmoney

import app.base.BaseAdapterItem

/**
 * The row that closes a list of transfer methods (the send-money key row the FX-rate list appends
 * after its sections, FxRateSendMoneyKey); adapters tell it from the other rows by this type.
 */
abstract class SendMoneyKeyBase : BaseAdapterItem()
