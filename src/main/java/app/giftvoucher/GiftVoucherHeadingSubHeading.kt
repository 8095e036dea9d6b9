/*
 * Holds one label-and-amounts row for an adapter list, with every amount and currency kept as a
 * string that defaults to empty. The companion invoke takes the screen-side argument names and
 * maps them onto the constructor fields. equals, hashCode and toString are written out by hand
 * over the same eight properties in the same order, so two rows built from equal strings compare
 * and hash as equal.
 */
package app.giftvoucher

import app.base.BaseAdapterItem

class GiftVoucherHeadingSubHeading(
    val label: String,
    val senderValue: String = "",
    val receiverValue: String = "",
    val amount: String = "",
    val fee: String = "",
    val senderCurrency: String = "",
    val receiverCurrency: String = ""
) : BaseAdapterItem() {

    /**
     * Declared in the body rather than the constructor, so it is empty on every instance, yet it
     * still takes part in equals, hashCode and toString.
     */
    val value: String = ""

    /**
     * Callers reach invoke by passing heading = and value = as named arguments, since no
     * constructor has parameters with those names.
     */
    companion object {
        /**
         * A review row as the gift-voucher screens build it: [heading] over [value] (the receiver
         * amount on the exchange-rate row), with the sender side as [fromAmount] in [fromCurrency].
         */
        operator fun invoke(
            heading: String,
            value: String,
            fromAmount: String = "",
            fromCurrency: String = "",
            currency: String = "",
            amount: String = "",
            fee: String = ""
        ) = GiftVoucherHeadingSubHeading(
            label = heading,
            senderValue = fromAmount,
            receiverValue = value,
            amount = amount,
            fee = fee,
            senderCurrency = fromCurrency,
            receiverCurrency = currency
        )
    }

    /**
     * Compares by content, so a rebuilt row with the same strings counts as equal to the old one,
     * whether it came from the constructor or from invoke.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GiftVoucherHeadingSubHeading) return false

        if (label != other.label) return false
        if (value != other.value) return false
        if (senderValue != other.senderValue) return false
        if (receiverValue != other.receiverValue) return false
        if (amount != other.amount) return false
        if (fee != other.fee) return false
        if (senderCurrency != other.senderCurrency) return false
        if (receiverCurrency != other.receiverCurrency) return false

        return true
    }

    /**
     * Uses every property that equals compares, so equal rows always hash the same; each step is
     * result = 31 * result + the next field's hash.
     */
    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + senderValue.hashCode()
        result = 31 * result + receiverValue.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + fee.hashCode()
        result = 31 * result + senderCurrency.hashCode()
        result = 31 * result + receiverCurrency.hashCode()
        return result
    }

    override fun toString(): String =
        "GiftVoucherHeadingSubHeading(" +
                "label=$label, " +
                "value=$value, " +
                "senderValue=$senderValue, " +
                "receiverValue=$receiverValue, " +
                "amount=$amount, " +
                "fee=$fee, " +
                "senderCurrency=$senderCurrency, " +
                "receiverCurrency=$receiverCurrency)"


}
