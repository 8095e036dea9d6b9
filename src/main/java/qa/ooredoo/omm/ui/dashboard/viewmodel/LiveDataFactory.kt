/*
 * Produces empty MutableLiveData holders through a no-argument function type. Every index branch,
 * and else, builds a new MutableLiveData<Any?>, so the stored index never changes the result and
 * the thirty companion instances behave alike. Each call returns a distinct holder, so sharing a
 * factory does not share its LiveData.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * The return type is Any?, so a caller must cast the result to MutableLiveData before observing or
 * setting it.
 */
class LiveDataFactory(private val index: Int): () -> Any? {
    /**
     * A MutableLiveData built with no argument holds no value, so its value reads as null until
     * something sets it.
     */
    override fun invoke(): Any? = when (index) {
        0 -> MutableLiveData<Any?>()
        1 -> MutableLiveData<Any?>()
        2 -> MutableLiveData<Any?>()
        3 -> MutableLiveData<Any?>()
        4 -> MutableLiveData<Any?>()
        5 -> MutableLiveData<Any?>()
        6 -> MutableLiveData<Any?>()
        7 -> MutableLiveData<Any?>()
        8 -> MutableLiveData<Any?>()
        9 -> MutableLiveData<Any?>()
        10 -> MutableLiveData<Any?>()
        11 -> MutableLiveData<Any?>()
        12 -> MutableLiveData<Any?>()
        13 -> MutableLiveData<Any?>()
        14 -> MutableLiveData<Any?>()
        15 -> MutableLiveData<Any?>()
        16 -> MutableLiveData<Any?>()
        17 -> MutableLiveData<Any?>()
        18 -> MutableLiveData<Any?>()
        19 -> MutableLiveData<Any?>()
        20 -> MutableLiveData<Any?>()
        21 -> MutableLiveData<Any?>()
        22 -> MutableLiveData<Any?>()
        23 -> MutableLiveData<Any?>()
        24 -> MutableLiveData<Any?>()
        25 -> MutableLiveData<Any?>()
        26 -> MutableLiveData<Any?>()
        27 -> MutableLiveData<Any?>()
        // Index 28 is the last explicit branch; 29 and any other value fall to else with the same
        // outcome.
        28 -> MutableLiveData<Any?>()
        else -> MutableLiveData<Any?>()
    }


    /**
     * LIVE_DATA_0 to LIVE_DATA_29 are created once with the companion; LIVE_DATA_29 is the only
     * one that hits else. For example, invoking it twice yields two separate MutableLiveData
     * objects.
     */
    companion object {
        val LIVE_DATA_0: LiveDataFactory = LiveDataFactory(0)
        val LIVE_DATA_1: LiveDataFactory = LiveDataFactory(1)
        val LIVE_DATA_2: LiveDataFactory = LiveDataFactory(2)
        val LIVE_DATA_3: LiveDataFactory = LiveDataFactory(3)
        val LIVE_DATA_4: LiveDataFactory = LiveDataFactory(4)
        val LIVE_DATA_5: LiveDataFactory = LiveDataFactory(5)
        val LIVE_DATA_6: LiveDataFactory = LiveDataFactory(6)
        val LIVE_DATA_7: LiveDataFactory = LiveDataFactory(7)
        val LIVE_DATA_8: LiveDataFactory = LiveDataFactory(8)
        val LIVE_DATA_9: LiveDataFactory = LiveDataFactory(9)
        val LIVE_DATA_10: LiveDataFactory = LiveDataFactory(10)
        val LIVE_DATA_11: LiveDataFactory = LiveDataFactory(11)
        val LIVE_DATA_12: LiveDataFactory = LiveDataFactory(12)
        val LIVE_DATA_13: LiveDataFactory = LiveDataFactory(13)
        val LIVE_DATA_14: LiveDataFactory = LiveDataFactory(14)
        val LIVE_DATA_15: LiveDataFactory = LiveDataFactory(15)
        val LIVE_DATA_16: LiveDataFactory = LiveDataFactory(16)
        val LIVE_DATA_17: LiveDataFactory = LiveDataFactory(17)
        val LIVE_DATA_18: LiveDataFactory = LiveDataFactory(18)
        val LIVE_DATA_19: LiveDataFactory = LiveDataFactory(19)
        val LIVE_DATA_20: LiveDataFactory = LiveDataFactory(20)
        val LIVE_DATA_21: LiveDataFactory = LiveDataFactory(21)
        val LIVE_DATA_22: LiveDataFactory = LiveDataFactory(22)
        val LIVE_DATA_23: LiveDataFactory = LiveDataFactory(23)
        val LIVE_DATA_24: LiveDataFactory = LiveDataFactory(24)
        val LIVE_DATA_25: LiveDataFactory = LiveDataFactory(25)
        val LIVE_DATA_26: LiveDataFactory = LiveDataFactory(26)
        val LIVE_DATA_27: LiveDataFactory = LiveDataFactory(27)
        val LIVE_DATA_28: LiveDataFactory = LiveDataFactory(28)
        val LIVE_DATA_29: LiveDataFactory = LiveDataFactory(29)
    }
}
