/*
 * Wraps an action so that a call runs it at once in a coroutine on the given scope. Further calls
 * are dropped until debounceSuspendAction clears the shared job reference after the delay.
 */
package qa.ooredoo.omm.ui.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Runs [action] at once and ignores further calls until [delayMillis] has passed.
 */
class DebounceHandler(
    private val debounceJob: Ref.ObjectRef<Job?>,
    private val scope: CoroutineScope,
    private val action: (Any?) -> Unit,
    private val delayMillis: Long
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // A non-null job means a run or its waiting time is still pending. Every handler built
        // with the same reference is throttled together.
        if (debounceJob.element == null) {
            debounceJob.element = scope.launch {
                debounceSuspendAction(action, p1, delayMillis, debounceJob)
            }
        }
    }
}
