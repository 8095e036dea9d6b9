/*
 * Bundles six byte arrays under the names shown. It overrides equals, hashCode and toString,
 * because the data class defaults would treat arrays by identity. Two instances are equal only
 * when all six arrays match byte for byte.
 */
package io.talbevo.sdk

data class PassportData(
    val sodFile: ByteArray,
    val dG1File: ByteArray,
    val dG2File: ByteArray,
    val dG11File: ByteArray,
    val dG12File: ByteArray,
    val dG14File: ByteArray
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any other type, or null, is unequal. null's javaClass is null, so the check fails.
        if (javaClass != other?.javaClass) return false

        other as PassportData

        if (!sodFile.contentEquals(other.sodFile)) return false
        if (!dG1File.contentEquals(other.dG1File)) return false
        if (!dG2File.contentEquals(other.dG2File)) return false
        if (!dG11File.contentEquals(other.dG11File)) return false
        if (!dG12File.contentEquals(other.dG12File)) return false
        if (!dG14File.contentEquals(other.dG14File)) return false

        return true
    }

    override fun hashCode(): Int {
        // The content hashes are combined with the usual factor of 31 in a fixed field order,
        // which keeps the hash consistent with equals.
        var result = sodFile.contentHashCode()
        result = 31 * result + dG1File.contentHashCode()
        result = 31 * result + dG2File.contentHashCode()
        result = 31 * result + dG11File.contentHashCode()
        result = 31 * result + dG12File.contentHashCode()
        result = 31 * result + dG14File.contentHashCode()
        return result
    }

    override fun toString(): String {
        // Prints every byte of every array, so the string grows with the size of the data.
        return "PassportData(sodFile=${sodFile.contentToString()}, dG1File=${dG1File.contentToString()}, " +
            "dG2File=${dG2File.contentToString()}, dG11File=${dG11File.contentToString()}, " +
            "dG12File=${dG12File.contentToString()}, dG14File=${dG14File.contentToString()})"
    }
}
