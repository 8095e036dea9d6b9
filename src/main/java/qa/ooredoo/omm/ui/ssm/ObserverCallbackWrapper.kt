/*
 * Wraps a function as a lifecycle Observer that passes each changed value straight to it and
 * exposes the function as its delegate.
 */
package qa.ooredoo.omm.ui.ssm

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverCallbackWrapper<T>(val variant: Int, val callback: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) = callback(value)

    override fun getFunctionDelegate(): (T) -> Unit = callback

    // Two adapters are equal when they wrap the same function.
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()

    /**
     * The hash comes from the wrapped function, which keeps hashing consistent with equals.
     */
    override fun hashCode(): Int = callback.hashCode()
}
