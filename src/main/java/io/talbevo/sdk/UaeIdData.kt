/*
 * Holds eight raw byte-array files read from a card and gives the data class equality and hashing
 * based on their contents.
 */
package io.talbevo.sdk

data class UaeIdData(
    val dg1File: ByteArray,
    val dg2File: ByteArray,
    val dG3File: ByteArray,
    val dG5File: ByteArray,
    val dG6File: ByteArray,
    val dG7File: ByteArray,
    val app2DG2File: ByteArray,
    val app2DG3File: ByteArray
) {
    /**
     * Arrays would otherwise compare by reference. contentEquals compares each pair element by
     * element, and the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null or any other class returns false here before the cast below.
        if (javaClass != other?.javaClass) return false

        other as UaeIdData

        if (!dg1File.contentEquals(other.dg1File)) return false
        if (!dg2File.contentEquals(other.dg2File)) return false
        if (!dG3File.contentEquals(other.dG3File)) return false
        if (!dG5File.contentEquals(other.dG5File)) return false
        if (!dG6File.contentEquals(other.dG6File)) return false
        if (!dG7File.contentEquals(other.dG7File)) return false
        if (!app2DG2File.contentEquals(other.app2DG2File)) return false
        if (!app2DG3File.contentEquals(other.app2DG3File)) return false

        return true
    }

    /**
     * Folds each array's content hash in field order with a multiplier of 31. For example, hashes
     * 1 and 2 give 31*1+2 = 33 before the next field is added.
     */
    override fun hashCode(): Int {
        var result = dg1File.contentHashCode()
        result = 31 * result + dg2File.contentHashCode()
        result = 31 * result + dG3File.contentHashCode()
        result = 31 * result + dG5File.contentHashCode()
        result = 31 * result + dG6File.contentHashCode()
        result = 31 * result + dG7File.contentHashCode()
        result = 31 * result + app2DG2File.contentHashCode()
        result = 31 * result + app2DG3File.contentHashCode()
        return result
    }
}
