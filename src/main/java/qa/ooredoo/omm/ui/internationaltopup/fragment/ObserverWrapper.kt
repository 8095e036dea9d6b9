package qa.ooredoo.omm.ui.internationaltopup.fragment

import androidx.lifecycle.Observer

/**
 * An Observer that hands each value to [block] (the screens' result callbacks, each a function of
 * the value it expects); [kind] is the arity tag the callers pass along.
 */
class ObserverWrapper(val kind: Int, private val block: Function1<*, *>) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        (block as (Any?) -> Any?).invoke(value)
    }
}
