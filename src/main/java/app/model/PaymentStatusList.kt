package app.model

import app.base.BaseAdapterItem

/** A line of a payment status screen: its title, the value and, for an amount, the currency. */
class PaymentStatusList(
    title: String = "",
    description: String = "",
    currency: String = ""
) : BaseAdapterItem() {
    /** The three values under the names the status row's binding (DomesticWorkerItemBinding2) reads. */
    @JvmField val denominationValue = title
    @JvmField val denominationDescription = description
    @JvmField val denominationAmount = currency
}
