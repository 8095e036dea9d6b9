/*
 * Supplies new MutableLiveData instances through a no-argument function type. Each of the 27
 * shared factory instances, indexed 0 to 26, returns a fresh MutableLiveData<Any> on every call.
 * The index only tells the factories apart and does not change what is built. Callers receive the
 * result typed as Any and must cast it themselves.
 */
package qa.ooredoo.omm.ui.login

import androidx.lifecycle.MutableLiveData

/**
 * index is read only by invoke, and values outside 0 to 25, such as 26 for FACTORY_26, land on the
 * else branch.
 */
class LiveDataFactory(private val index: Int) : () -> Any {
    /**
     * The factories are created once when the companion is initialised and are shared, so every
     * use of FACTORY_3 is the same object, yet each invoke still builds a distinct LiveData.
     */
    companion object {
        val FACTORY_0 = LiveDataFactory(0)
        val FACTORY_1 = LiveDataFactory(1)
        val FACTORY_2 = LiveDataFactory(2)
        val FACTORY_3 = LiveDataFactory(3)
        val FACTORY_4 = LiveDataFactory(4)
        val FACTORY_5 = LiveDataFactory(5)
        val FACTORY_6 = LiveDataFactory(6)
        val FACTORY_7 = LiveDataFactory(7)
        val FACTORY_8 = LiveDataFactory(8)
        val FACTORY_9 = LiveDataFactory(9)
        val FACTORY_10 = LiveDataFactory(10)
        val FACTORY_11 = LiveDataFactory(11)
        val FACTORY_12 = LiveDataFactory(12)
        val FACTORY_13 = LiveDataFactory(13)
        val FACTORY_14 = LiveDataFactory(14)
        val FACTORY_15 = LiveDataFactory(15)
        val FACTORY_16 = LiveDataFactory(16)
        val FACTORY_17 = LiveDataFactory(17)
        val FACTORY_18 = LiveDataFactory(18)
        val FACTORY_19 = LiveDataFactory(19)
        val FACTORY_20 = LiveDataFactory(20)
        val FACTORY_21 = LiveDataFactory(21)
        val FACTORY_22 = LiveDataFactory(22)
        val FACTORY_23 = LiveDataFactory(23)
        val FACTORY_24 = LiveDataFactory(24)
        val FACTORY_25 = LiveDataFactory(25)
        val FACTORY_26 = LiveDataFactory(26)
    }

    /**
     * A new holder is returned on each call: two calls on FACTORY_0 give two unrelated
     * MutableLiveData objects, neither with a value set.
     */
    override fun invoke(): Any {
        return when (index) {
            0 -> MutableLiveData<Any>()
            1 -> MutableLiveData<Any>()
            2 -> MutableLiveData<Any>()
            3 -> MutableLiveData<Any>()
            4 -> MutableLiveData<Any>()
            5 -> MutableLiveData<Any>()
            6 -> MutableLiveData<Any>()
            7 -> MutableLiveData<Any>()
            8 -> MutableLiveData<Any>()
            9 -> MutableLiveData<Any>()
            10 -> MutableLiveData<Any>()
            11 -> MutableLiveData<Any>()
            12 -> MutableLiveData<Any>()
            13 -> MutableLiveData<Any>()
            14 -> MutableLiveData<Any>()
            15 -> MutableLiveData<Any>()
            16 -> MutableLiveData<Any>()
            17 -> MutableLiveData<Any>()
            18 -> MutableLiveData<Any>()
            19 -> MutableLiveData<Any>()
            20 -> MutableLiveData<Any>()
            21 -> MutableLiveData<Any>()
            22 -> MutableLiveData<Any>()
            23 -> MutableLiveData<Any>()
            24 -> MutableLiveData<Any>()
            25 -> MutableLiveData<Any>()
            else -> MutableLiveData<Any>()
        }
    }
}
