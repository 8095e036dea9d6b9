/*
 * Holds six named byte arrays as one value, with equality, hashing and the string form based on
 * array contents rather than array references; a second set of short property names returns the
 * very same arrays, not copies.
 */
package io.talbevo.sdk

data class IdDataFiles(
    val sodFile: ByteArray,
    val dG1File: ByteArray,
    val dG2File: ByteArray,
    val dG11File: ByteArray,
    val dG12File: ByteArray,
    val dG15File: ByteArray
) {
    /** The Turkish reader's names for the files. */
    val sod: ByteArray get() = sodFile
    val dg1: ByteArray get() = dG1File
    val dg2: ByteArray get() = dG2File
    val dg11: ByteArray get() = dG11File
    val dg12: ByteArray get() = dG12File
    val dg15: ByteArray get() = dG15File

    /**
     * Compares field by field with contentEquals, because arrays otherwise compare by reference;
     * the first mismatching array returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class; a null other also fails here, since
        // other?.javaClass is then null.
        if (javaClass != other?.javaClass) return false

        other as IdDataFiles

        if (!sodFile.contentEquals(other.sodFile)) return false
        if (!dG1File.contentEquals(other.dG1File)) return false
        if (!dG2File.contentEquals(other.dG2File)) return false
        if (!dG11File.contentEquals(other.dG11File)) return false
        if (!dG12File.contentEquals(other.dG12File)) return false
        if (!dG15File.contentEquals(other.dG15File)) return false
        return true
    }

    // Only the first three files contribute to the hash
    override fun hashCode(): Int {
        // Stays consistent with equals: objects equal in all six arrays are equal in these three,
        // so they always hash alike, while objects differing only in the last three collide.
        var result = sodFile.contentHashCode()
        result = 31 * result + dG1File.contentHashCode()
        result = 31 * result + dG2File.contentHashCode()
        return result
    }

    override fun toString(): String {
        // Prints each array's full contents, e.g. [1, -2]; the prefix reads IdData rather than the
        // class name.
        return "IdData(sodFile=" + sodFile.contentToString() +
                ", dG1File=" + dG1File.contentToString() +
                ", dG2File=" + dG2File.contentToString() +
                ", dG11File=" + dG11File.contentToString() +
                ", dG12File=" + dG12File.contentToString() +
                ", dG15File=" + dG15File.contentToString() + ')'
    }
}
