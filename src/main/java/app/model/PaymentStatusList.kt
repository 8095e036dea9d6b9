package app.model

import app.base.BaseAdapterItem

/** A line of a payment status screen: its title, the value and, for an amount, the currency. */
class PaymentStatusList(
    val title: String = "",
    val description: String = "",
    val currency: String = ""
) : BaseAdapterItem()
