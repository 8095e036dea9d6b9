/*
 * Holds eight byte arrays, the last one optional, and overrides the generated equals and hashCode,
 * which would compare arrays by reference, so instances with equal bytes are equal and hash alike.
 */
package io.talbevo.sdk

data class NldDLData(
    val comFile: ByteArray,
    val sodFile: ByteArray,
    val dG1File: ByteArray,
    val dG5File: ByteArray,
    val dG6File: ByteArray,
    val dG12File: ByteArray,
    val dG13File: ByteArray,
    val dG14File: ByteArray?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NldDLData

        if (!comFile.contentEquals(other.comFile)) return false
        if (!sodFile.contentEquals(other.sodFile)) return false
        if (!dG1File.contentEquals(other.dG1File)) return false
        if (!dG5File.contentEquals(other.dG5File)) return false
        if (!dG6File.contentEquals(other.dG6File)) return false
        if (!dG12File.contentEquals(other.dG12File)) return false
        if (!dG13File.contentEquals(other.dG13File)) return false
        // dG14File may be null: two nulls count as equal, and a null against a non-null array
        // counts as different.
        if (dG14File != null) {
            if (other.dG14File == null) return false
            if (!dG14File.contentEquals(other.dG14File)) return false
        } else if (other.dG14File != null) return false

        return true
    }

    /**
     * Folds each content hash with the factor 31 in field order to match equals; a null dG14File
     * adds 0, and Int overflow wraps.
     */
    override fun hashCode(): Int {
        var result = comFile.contentHashCode()
        result = 31 * result + sodFile.contentHashCode()
        result = 31 * result + dG1File.contentHashCode()
        result = 31 * result + dG5File.contentHashCode()
        result = 31 * result + dG6File.contentHashCode()
        result = 31 * result + dG12File.contentHashCode()
        result = 31 * result + dG13File.contentHashCode()
        result = 31 * result + (dG14File?.contentHashCode() ?: 0)
        return result
    }
}
