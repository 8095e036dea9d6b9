/*
 * Runs the action, waits the delay, then clears the job reference so that DebounceHandler accepts
 * the next call.
 */
package qa.ooredoo.omm.ui.common

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

suspend inline fun debounceSuspendAction(
    crossinline action: (Any?) -> Unit,
    param: Any?,
    delayMillis: Long,
    debounceJob: Ref.ObjectRef<Job?>
) {
    action(param)
    delay(delayMillis)
    debounceJob.element = null
}
