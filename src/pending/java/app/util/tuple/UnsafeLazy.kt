/*
 * Computes a value on first access and caches it, without any synchronization, unlike
 * SynchronizedLazy.
 */
package app.util.tuple

import java.io.Serializable

class UnsafeLazy<out T : Any>(initializer: () -> T) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    private var _value: Any? = EventQueueWriter.UNINITIALIZED

    override val value: T
        get() {
            if (_value === EventQueueWriter.UNINITIALIZED) {
                // If this throws, _value keeps the marker and the initializer stays set, so the
                // next access calls it again.
                _value = initializer!!()
                initializer = null
            }
            @Suppress("UNCHECKED_CAST")
            return _value as T
        }

    override fun isInitialized(): Boolean = _value !== EventQueueWriter.UNINITIALIZED
    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    /**
     * Serializing forces initialization and writes an InitializedValue that holds only the result.
     */
    private fun writeReplace(): Any = InitializedValue(value)
}
