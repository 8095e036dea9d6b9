/*
 * Holds six byte arrays and overrides equals, hashCode and toString, because the data-class
 * versions would compare and print the arrays by reference instead of by content.
 */
package io.talbevo.sdk

internal data class IdData constructor (
    val sodFile: ByteArray,
    val dG1File: ByteArray,
    val dG2File: ByteArray,
    val dG11File: ByteArray,
    val dG12File: ByteArray,
    val dG14File: ByteArray
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class before the cast below; null or any other type is
        // unequal.
        if (javaClass != other?.javaClass) return false

        other as IdData

        // Arrays are compared by content, so two instances built from separate but identical
        // arrays are equal.
        if (!sodFile.contentEquals(other.sodFile)) return false
        if (!dG1File.contentEquals(other.dG1File)) return false
        if (!dG2File.contentEquals(other.dG2File)) return false
        if (!dG11File.contentEquals(other.dG11File)) return false
        if (!dG12File.contentEquals(other.dG12File)) return false
        if (!dG14File.contentEquals(other.dG14File)) return false

        return true
    }

    // Only the first three files contribute to the hash
    override fun hashCode(): Int {
        // Hashing a subset of the arrays that equals compares still gives equal objects equal
        // hashes; objects that differ only in the last three arrays collide.
        var result = sodFile.contentHashCode()
        result = 31 * result + dG1File.contentHashCode()
        result = 31 * result + dG2File.contentHashCode()
        return result
    }

    override fun toString(): String {
        // Prints every byte of all six arrays, so the string grows with the array sizes.
        return "IdData(sodFile=${sodFile.contentToString()}, dG1File=${dG1File.contentToString()}, " +
            "dG2File=${dG2File.contentToString()}, dG11File=${dG11File.contentToString()}, " +
            "dG12File=${dG12File.contentToString()}, dG14File=${dG14File.contentToString()})"
    }
}
