/*
 * Signature keyed by a name and a descriptor, with equality and hash over both fields, rendered as
 * name, colon, descriptor; for example "run" and "()V" give "run:()V".
 */
package app.signature

import member.Signature

public class QualifiedSignature(
    val name: String,
    val desc: String
) : Signature(7) {
    public override operator fun equals(other: Any?): Boolean = this === other ||
            (other is QualifiedSignature &&
                name == other.name &&
                desc == other.desc)

    public override fun hashCode(): Int = name.hashCode() * 31 +
            desc.hashCode()

    override fun asString(): String = name + ":" + desc
}
