/*
 * Supplies thirty interchangeable factories for untyped MutableLiveData. Each constant is itself a
 * function, so it can be passed straight to lazy or to any other () -> MutableLiveData<Any>
 * parameter. Each call returns a new instance with no value set.
 */
package qa.ooredoo.omm.ui.payments

import androidx.lifecycle.MutableLiveData

/**
 * Initializers that each create a new [MutableLiveData].
 * Passed to LazyFactory.create to build lazily created LiveData properties.
 */
enum class LiveDataInitializer : () -> MutableLiveData<Any> {
    /**
     * The constants differ only in name, so the constant a property uses does not change what it
     * gets back.
     */
    LIVE_DATA_0,
    LIVE_DATA_1,
    LIVE_DATA_2,
    LIVE_DATA_3,
    LIVE_DATA_4,
    LIVE_DATA_5,
    LIVE_DATA_6,
    LIVE_DATA_7,
    LIVE_DATA_8,
    LIVE_DATA_9,
    LIVE_DATA_10,
    LIVE_DATA_11,
    LIVE_DATA_12,
    LIVE_DATA_13,
    LIVE_DATA_14,
    LIVE_DATA_15,
    LIVE_DATA_16,
    LIVE_DATA_17,
    LIVE_DATA_18,
    LIVE_DATA_19,
    LIVE_DATA_20,
    LIVE_DATA_21,
    LIVE_DATA_22,
    LIVE_DATA_23,
    LIVE_DATA_24,
    LIVE_DATA_25,
    LIVE_DATA_26,
    LIVE_DATA_27,
    LIVE_DATA_28,
    LIVE_DATA_29;

    /**
     * Because this when is an expression over the enum, it must cover every constant, so a new
     * constant without a branch fails to compile. Each call builds a new object, so an instance is
     * shared only when the caller caches it, as lazy does.
     */
    override fun invoke(): MutableLiveData<Any> = when (this) {
        LIVE_DATA_0  -> MutableLiveData()
        LIVE_DATA_1  -> MutableLiveData()
        LIVE_DATA_2  -> MutableLiveData()
        LIVE_DATA_3  -> MutableLiveData()
        LIVE_DATA_4  -> MutableLiveData()
        LIVE_DATA_5  -> MutableLiveData()
        LIVE_DATA_6  -> MutableLiveData()
        LIVE_DATA_7  -> MutableLiveData()
        LIVE_DATA_8  -> MutableLiveData()
        LIVE_DATA_9  -> MutableLiveData()
        LIVE_DATA_10 -> MutableLiveData()
        LIVE_DATA_11 -> MutableLiveData()
        LIVE_DATA_12 -> MutableLiveData()
        LIVE_DATA_13 -> MutableLiveData()
        LIVE_DATA_14 -> MutableLiveData()
        LIVE_DATA_15 -> MutableLiveData()
        LIVE_DATA_16 -> MutableLiveData()
        LIVE_DATA_17 -> MutableLiveData()
        LIVE_DATA_18 -> MutableLiveData()
        LIVE_DATA_19 -> MutableLiveData()
        LIVE_DATA_20 -> MutableLiveData()
        LIVE_DATA_21 -> MutableLiveData()
        LIVE_DATA_22 -> MutableLiveData()
        LIVE_DATA_23 -> MutableLiveData()
        LIVE_DATA_24 -> MutableLiveData()
        LIVE_DATA_25 -> MutableLiveData()
        LIVE_DATA_26 -> MutableLiveData()
        LIVE_DATA_27 -> MutableLiveData()
        LIVE_DATA_28 -> MutableLiveData()
        LIVE_DATA_29 -> MutableLiveData()
    }
}
