package app.timing

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import qa.ooredoo.omm.ui.common.DebounceHandler

/**
 * Wraps action so that it runs at once on a call and ignores further calls until delayMillis has
 * passed; the wait runs as a job in scope.
 */
@Suppress("UNCHECKED_CAST")
fun <T> debounce(delayMillis: Long, scope: CoroutineScope, action: (T) -> Unit): (T) -> Unit {
    val debounceJob = Ref.ObjectRef<Job?>()
    return DebounceHandler(debounceJob, scope, action as (Any?) -> Unit, delayMillis)
}
