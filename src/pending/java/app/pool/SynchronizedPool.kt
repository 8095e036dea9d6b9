package app.pool

/**
 * Calls to acquire and release made through this class are serialized on one shared lock.
 */
class SynchronizedPool(maxPoolSize: Int) : Pool(maxPoolSize) {

    val lock = Any()  // Unique lock instance

    override fun acquire(): Any? {
        synchronized(lock) {  // Synchronize on the lock object
            return super.acquire()
        }
    }

    override fun release(instance: Any): Boolean {
        synchronized(lock) {  // Synchronize on the lock object
            return super.release(instance)
        }
    }
}
