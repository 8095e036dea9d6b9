package qa.ooredoo.omm.ui.common

import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * Wraps [action] so that it runs at once and further calls are ignored until [delayMillis] has
 * passed (see DebounceHandler).
 */
@Suppress("UNCHECKED_CAST")
fun <T> debounce(delayMillis: Long, scope: CoroutineScope, action: (T) -> Unit): (Any?) -> Unit =
    DebounceHandler(Ref.ObjectRef(), scope, action as (Any?) -> Unit, delayMillis)
