/*
 * Serializable three-value holder with data-class equality, and its toString prints values such as
 * (1, a, true).
 */
package app.util.tuple

import java.io.Serializable

data class ObjectTriple<out A, out B, out C>(
    val first: A,
    val second: B,
    val third: C
) : Serializable {
    override fun toString(): String = "($first, $second, $third)"
}
