package qa.ooredoo.omm.ui.urbanpoint.fragment

import androidx.lifecycle.Observer
import kotlin.Function1
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards each value to the wrapped function; every kind behaves the same.
class FunctionWrapper<T>(@JvmField val kind: Int, @JvmField val function: Function1<T, *>) : FunctionAdapter, Observer<T> {
    /** The form its callers use without a kind. */
    constructor(function: Function1<T, *>) : this(0, function)

    override fun getFunctionDelegate(): Function1<T, *> {
        return function
    }

    /**
     * Equality and hash use only the wrapped function, so two wrappers around one function are
     * equal whatever their kind.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(value: T) {
        function.invoke(value)
    }
}
