/*
 * Adapts a one-argument function into a LiveData Observer that forwards each value to it, taking
 * equality and hash from the wrapped function.
 */
package qa.ooredoo.omm.ui.paysalary

import androidx.lifecycle.Observer
import kotlin.Function1
import kotlin.jvm.internal.FunctionAdapter

// Every id behaves the same: the callback is forwarded unchanged.
class CallbackAdapter<A>(val id: Int, val callback: Function1<A, Unit>) : Observer<A>, FunctionAdapter {
    override fun onChanged(value: A) {
        callback.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // Matches any observer adapter that exposes the same function, whatever its id.
        return other is Observer<*> && other is FunctionAdapter && this.callback == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return this.callback.hashCode()
    }

    override fun getFunctionDelegate(): Function1<A, Unit> {
        return this.callback
    }
}
