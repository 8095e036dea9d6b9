/*
 * Describes a top-up header row by its kind and label, both of which may be null, with value
 * equality on the two.
 */
package app.topup2

import items.BaseHeaderItem

class TopUpHeader constructor(val topUpType: String?, val topUpLabel: String?) :
    BaseHeaderItem() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TopUpHeader) return false

        if (topUpType != other.topUpType) return false

        if (topUpLabel != other.topUpLabel) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, so a header with both fields null hashes to 0 and equals any
        // other such header.
        var result = topUpType?.hashCode() ?: 0
        result = 31 * result + (topUpLabel?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TopUpHeader(topUpType=$topUpType, topUpLabel=$topUpLabel)"
    }

}
