/*
 * Supplies new MutableLiveData<Any> holders through a no-argument function type, so an instance
 * can be passed wherever a () -> MutableLiveData<Any> is expected. The class keeps no state, so
 * the twenty-one companion instances, liveDataFactory0 to liveDataFactory20, are interchangeable.
 * Reusing one of them across callers is fine because each call allocates its own holder.
 */
package qa.ooredoo.omm.ui.virtualcard.viewmodel

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.internal.Lambda

/**
 * Zero-argument factory. Every invoke builds a new MutableLiveData<Any>, so callers that share one factory
 * instance never share the object it returns.
 */
class LiveDataFactory : Lambda<MutableLiveData<Any>>(0), () -> MutableLiveData<Any> {
    companion object {

        @JvmField val liveDataFactory0 = LiveDataFactory()
    
        @JvmField val liveDataFactory1 = LiveDataFactory()
    
        @JvmField val liveDataFactory2 = LiveDataFactory()
    
        @JvmField val liveDataFactory3 = LiveDataFactory()
    
        @JvmField val liveDataFactory4 = LiveDataFactory()
    
        @JvmField val liveDataFactory5 = LiveDataFactory()
    
        @JvmField val liveDataFactory6 = LiveDataFactory()
    
        @JvmField val liveDataFactory7 = LiveDataFactory()
    
        @JvmField val liveDataFactory8 = LiveDataFactory()
    
        @JvmField val liveDataFactory9 = LiveDataFactory()
    
        @JvmField val liveDataFactory10 = LiveDataFactory()
    
        @JvmField val liveDataFactory11 = LiveDataFactory()
    
        @JvmField val liveDataFactory12 = LiveDataFactory()
    
        @JvmField val liveDataFactory13 = LiveDataFactory()
    
        @JvmField val liveDataFactory14 = LiveDataFactory()
    
        @JvmField val liveDataFactory15 = LiveDataFactory()
    
        @JvmField val liveDataFactory16 = LiveDataFactory()
    
        @JvmField val liveDataFactory17 = LiveDataFactory()
    
        @JvmField val liveDataFactory18 = LiveDataFactory()
    
        @JvmField val liveDataFactory19 = LiveDataFactory()
    
        @JvmField val liveDataFactory20 = LiveDataFactory()
    }
    /**
     * The new holder starts with no value set, so its observers receive nothing until the first
     * setValue or postValue.
     */
    override fun invoke() = MutableLiveData<Any>()
}
