/*
 * Wraps a thrown exception so that a failure can be stored or serialized. Two wrappers are equal
 * when their exceptions are equal, and the hash code is the exception's hash code.
 */
package app.util.tuple

import java.io.Serializable

class ResultFailure(exception: Throwable) :Serializable {
    @JvmField
    val exception: Throwable=exception
    override fun equals(other: Any?): Boolean = other is ResultFailure && exception == other.exception

    override fun hashCode(): Int = exception.hashCode()

    override fun toString(): String = "Failure($exception)"

}
