package app.util.reflect

import java.lang.reflect.Method

/**
 * Resolves `Throwable.addSuppressed(Throwable)` once through reflection.
 */
object SuppressedExceptionSupport {
    /** `Throwable.addSuppressed(Throwable)` reflected method, or null when not present. */
    val addSuppressedMethod = findByName("addSuppressed")

    /**
     * Public methods are matched by name and by a single Throwable parameter, so overloads with
     * other signatures are skipped. When nothing matches, the result is null.
     */
    private fun findByName(name: String): Method? {
        val methods = Throwable::class.java.methods
        for (m in methods) {
            if (m.name == name) {
                val sig = m.parameterTypes
                if (sig.size == 1 && sig[0] == Throwable::class.java) {
                    return m
                }
            }
        }
        return null
    }
}
