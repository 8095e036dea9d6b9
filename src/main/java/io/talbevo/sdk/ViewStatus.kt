/*
 * Pairs a loading step with the error that ended it, if any.
 */
package io.talbevo.sdk

data class ViewStatus(
    val step: LoadState,
    val error: Throwable?=null
) {
    override fun toString(): String = "Status(step=$step, error=$error)"
}
