/*
 * Creates a new, empty MutableLiveData each time it is invoked, typed as LiveData of any value so
 * that one class can serve every holder. The twenty companion instances behave the same, and each
 * call on any of them returns a distinct holder, so a caller that needs shared state must keep the
 * returned object rather than invoke a factory again.
 */
package qa.ooredoo.omm.ui.urbanpoint.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlin.jvm.internal.Lambda

internal class LiveDataFactory : Lambda<LiveData<*>>(0), () -> LiveData<*> {
    /**
     * The new holder has no value set, so observers receive nothing until a value is posted.
     */
    override fun invoke(): LiveData<*> = MutableLiveData<Any?>()

    companion object {
        @JvmField val factory0 = LiveDataFactory()
        @JvmField val factory1 = LiveDataFactory()
        @JvmField val factory2 = LiveDataFactory()
        @JvmField val factory3 = LiveDataFactory()
        @JvmField val factory4 = LiveDataFactory()
        @JvmField val factory5 = LiveDataFactory()
        @JvmField val factory6 = LiveDataFactory()
        @JvmField val factory7 = LiveDataFactory()
        @JvmField val factory8 = LiveDataFactory()
        @JvmField val factory9 = LiveDataFactory()
        @JvmField val factory10 = LiveDataFactory()
        @JvmField val factory11 = LiveDataFactory()
        @JvmField val factory12 = LiveDataFactory()
        @JvmField val factory13 = LiveDataFactory()
        @JvmField val factory14 = LiveDataFactory()
        @JvmField val factory15 = LiveDataFactory()
        @JvmField val factory16 = LiveDataFactory()
        @JvmField val factory17 = LiveDataFactory()
        @JvmField val factory18 = LiveDataFactory()
        @JvmField val factory19 = LiveDataFactory()
    }
}
