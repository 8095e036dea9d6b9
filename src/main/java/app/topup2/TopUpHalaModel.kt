/*
 * Carries a Hala top-up's minimum and maximum amounts under a fixed kind, with value equality and
 * hashing over the kind and both amounts.
 */
package app.topup2

import items.TopUpBase

class TopUpHalaModel constructor(val minAmount: String, val maxAmount: String) :
    TopUpBase() {

    val topUpType = "HALA_TOPUP"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TopUpHalaModel) return false

        if (topUpType != other.topUpType) return false

        // The amounts compare as text, so "10" and "10.00" count as different.
        if (minAmount != other.minAmount) return false

        if (maxAmount != other.maxAmount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = topUpType.hashCode()
        result = 31 * result + minAmount.hashCode()
        result = 31 * result + maxAmount.hashCode()
        return result
    }

    override fun toString(): String {
        return "TopUpHalaModel(topUpType=$topUpType, minAmount=$minAmount, maxAmount=$maxAmount)"
    }

}
