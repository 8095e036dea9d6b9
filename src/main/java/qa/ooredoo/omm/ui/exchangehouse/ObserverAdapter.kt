package qa.ooredoo.omm.ui.exchangehouse

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter(
    // Tells the call sites apart; every kind forwards to the same callback.
    val kind: Int,
    val callback: (Any?) -> Any?
) : Observer<Any?>, FunctionAdapter {

    /**
     * For a callback typed to the value it observes (a handler of a CommonResponse, a String,
     * ...): the observed value is handed to it as is.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(kind: Int, callback: Function1<Nothing, Any?>, typed: Unit = Unit) :
        this(kind, callback as (Any?) -> Any?)

    override fun getFunctionDelegate(): (Any?) -> Any? {
        return callback
    }

    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }

    /**
     * Equality ignores kind: adapters wrapping the same callback compare equal, and hashCode
     * follows the callback to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }
}
