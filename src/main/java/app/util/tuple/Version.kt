/*
 * Packs a major.minor.patch version into one Int, so that comparison, equality and hashing each
 * reduce to a single integer operation.
 */
package app.util.tuple

class Version(val major: Int, val minor: Int, val patch: Int) : Comparable<Version> {
    val packedVersion: Int

    init {
        // Each part must fit in 8 bits, or an IllegalArgumentException is thrown. This keeps the
        // packed parts from overlapping.
        require(major in 0..255 && minor in 0..255 && patch in 0..255) { "Version components are out of range: $major.$minor.$patch" }
        // For example, 1.9.20 packs to 65536 + 2304 + 20 = 67860.
        packedVersion = (major shl 16) + (minor shl 8) + patch
    }

    override fun compareTo(other: Version): Int {
        // The subtraction cannot overflow because packed values stay below 2^24.
        return packedVersion - other.packedVersion
    }

    override fun equals(other: Any?): Boolean {
        return other === this || other is Version && packedVersion == other.packedVersion
    }

    override fun hashCode(): Int {
        return packedVersion
    }

    override fun toString(): String {
        return "$major.$minor.$patch"
    }

    companion object {
        @JvmField
        val CURRENT = Version(1, 9, 20)
    }
}
