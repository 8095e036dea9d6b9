package qa.ooredoo.omm.ui.exchangehouse

import androidx.lifecycle.MutableLiveData

/**
 * Each call returns a new MutableLiveData, so callers never share one instance.
 */
class LiveDataFactory2 : Function0<MutableLiveData<out Any?>> {
    override fun invoke(): MutableLiveData<out Any?> {
        return MutableLiveData<Any?>()
    }
}
