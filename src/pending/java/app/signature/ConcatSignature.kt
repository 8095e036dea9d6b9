/*
 * Signature keyed by a name and a descriptor, with equality and hash taken over both fields.
 */
package app.signature

import member.Signature

public class ConcatSignature(
    val name: String,
    val desc: String
) : Signature(7) {
    public override operator fun equals(other: Any?): Boolean = this === other ||
            (other is ConcatSignature && name == other.name && desc == other.desc)

    public override fun hashCode(): Int = name.hashCode() * 31 +
            desc.hashCode()

    /**
     * With no separator, "ab" plus "c" and "a" plus "bc" give the same string, although the two
     * objects are not equal.
     */
    override fun asString(): String = name + desc
}
