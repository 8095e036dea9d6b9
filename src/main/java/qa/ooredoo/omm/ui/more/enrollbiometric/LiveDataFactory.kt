package qa.ooredoo.omm.ui.more.enrollbiometric

import androidx.lifecycle.MutableLiveData

/**
 * Each call returns a new, empty MutableLiveData (the states hold responses, statuses and flags). All suppliers behave the same, so calling one
 * twice never gives two holders that share a value.
 */
internal fun interface LiveDataFactory : () -> MutableLiveData<Any?> {
    companion object {
        val liveDataSupplier0 =
            LiveDataFactory { MutableLiveData() }
        val liveDataSupplier1 =
            LiveDataFactory { MutableLiveData() }
        val liveDataSupplier2 =
            LiveDataFactory { MutableLiveData() }
        val liveDataSupplier3 =
            LiveDataFactory { MutableLiveData() }
        val liveDataSupplier4 =
            LiveDataFactory { MutableLiveData() }
        val liveDataSupplier5 =
            LiveDataFactory { MutableLiveData() }
        val liveDataSupplier6 =
            LiveDataFactory { MutableLiveData() }
        val liveDataSupplier7 =
            LiveDataFactory { MutableLiveData() }
        val liveDataSupplier8 =
            LiveDataFactory { MutableLiveData() }
    }
}
