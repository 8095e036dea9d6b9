/*
 * Serializable two-value holder whose toString prints both values in parentheses, such as (1, a).
 */
package app.util.tuple

import java.io.Serializable

data class ObjectPair<out A, out B>(val first: A, val second: B) : Serializable {
    override fun toString(): String = "($first, $second)"
}
