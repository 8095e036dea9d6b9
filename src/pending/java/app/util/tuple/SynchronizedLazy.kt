/*
 * Computes a value on first access under a lock and then caches it. Later reads of the volatile
 * field skip the lock. The initializer is dropped after use so that whatever it captured can be
 * freed. Serialization stores the computed value.
 */
package app.util.tuple

import java.io.Serializable

class SynchronizedLazy<out T : Any>(initializer: () -> T) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    @Volatile private var _value: Any? = EventQueueWriter.UNINITIALIZED
    private val lock = this

    override val value: T
        get() {
            val _v1 = _value
            if (_v1 !== EventQueueWriter.UNINITIALIZED) {
                @Suppress("UNCHECKED_CAST") return _v1 as T
            }

            return synchronized(lock) {
                // The value is checked again under the lock because another thread may have
                // finished initializing between the first read and acquiring the lock.
                val _v2 = _value
                if (_v2 !== EventQueueWriter.UNINITIALIZED) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    // If the initializer throws, _value keeps its marker and the initializer is
                    // kept, so the next access retries.
                    val typedValue = initializer!!()
                    _value = typedValue
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = _value !== EventQueueWriter.UNINITIALIZED
    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    /**
     * Serializing forces initialization and writes an InitializedValue that holds only the result.
     */
    private fun writeReplace(): Any = InitializedValue(value)
}
