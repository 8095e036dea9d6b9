/*
 * Holds six raw file byte arrays and compares them by content; the default data-class equality
 * would compare the arrays by reference.
 */
package io.talbevo.sdk

data class IdData(
    val sodFile: ByteArray,
    val dG1File: ByteArray,
    val dG2File: ByteArray,
    val dG11File: ByteArray,
    val dG12File: ByteArray,
    val dG14File: ByteArray
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as IdData

        if (!sodFile.contentEquals(other.sodFile)) return false
        if (!dG1File.contentEquals(other.dG1File)) return false
        if (!dG2File.contentEquals(other.dG2File)) return false
        if (!dG11File.contentEquals(other.dG11File)) return false
        if (!dG12File.contentEquals(other.dG12File)) return false
        if (!dG14File.contentEquals(other.dG14File)) return false

        return true
    }

    /**
     * Hashes only sodFile, dG1File and dG2File; objects that are equal still get the same hash,
     * because these three are among the compared fields.
     */
    override fun hashCode(): Int {
        var result = sodFile.contentHashCode()
        result = 31 * result + dG1File.contentHashCode()
        result = 31 * result + dG2File.contentHashCode()
        return result
    }
}
