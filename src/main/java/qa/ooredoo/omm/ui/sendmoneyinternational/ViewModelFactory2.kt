/*
 * Supplies thirty no-argument initializers, with ids 0 to 29, and each one returns a new empty
 * MutableLiveData whenever it is invoked. A shared instance can be invoked any number of times,
 * and each call produces a separate LiveData, so one initializer can serve several holders without
 * them sharing state.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.internal.Lambda

/**
 * Lazy initializer that creates an empty [MutableLiveData]; the shared instances differ only by [id].
 */
class ViewModelFactory2(arity: Int, val id: Int) :
    Lambda<MutableLiveData<Any?>>(arity), Function0<MutableLiveData<Any?>> {

    /**
     * Every branch, including else, does the same thing, so the result never depends on id; only
     * the identity of the initializer object differs.
     */
    override fun invoke(): MutableLiveData<Any?> = when (id) {
        // The new MutableLiveData starts without a value, so its value reads null until something
        // sets it.
        0 -> MutableLiveData()
        1 -> MutableLiveData()
        2 -> MutableLiveData()
        3 -> MutableLiveData()
        4 -> MutableLiveData()
        5 -> MutableLiveData()
        6 -> MutableLiveData()
        7 -> MutableLiveData()
        8 -> MutableLiveData()
        9 -> MutableLiveData()
        10 -> MutableLiveData()
        11 -> MutableLiveData()
        12 -> MutableLiveData()
        13 -> MutableLiveData()
        14 -> MutableLiveData()
        15 -> MutableLiveData()
        16 -> MutableLiveData()
        17 -> MutableLiveData()
        18 -> MutableLiveData()
        19 -> MutableLiveData()
        20 -> MutableLiveData()
        21 -> MutableLiveData()
        22 -> MutableLiveData()
        23 -> MutableLiveData()
        24 -> MutableLiveData()
        25 -> MutableLiveData()
        26 -> MutableLiveData()
        27 -> MutableLiveData()
        28 -> MutableLiveData()
        else -> MutableLiveData()
    }

    companion object {
        @JvmField val INITIALIZER_0 = ViewModelFactory2(0, 0)
        @JvmField val INITIALIZER_1 = ViewModelFactory2(0, 1)
        @JvmField val INITIALIZER_2 = ViewModelFactory2(0, 2)
        @JvmField val INITIALIZER_3 = ViewModelFactory2(0, 3)
        @JvmField val INITIALIZER_4 = ViewModelFactory2(0, 4)
        @JvmField val INITIALIZER_5 = ViewModelFactory2(0, 5)
        @JvmField val INITIALIZER_6 = ViewModelFactory2(0, 6)
        @JvmField val INITIALIZER_7 = ViewModelFactory2(0, 7)
        @JvmField val INITIALIZER_8 = ViewModelFactory2(0, 8)
        @JvmField val INITIALIZER_9 = ViewModelFactory2(0, 9)
        @JvmField val INITIALIZER_10 = ViewModelFactory2(0, 10)
        @JvmField val INITIALIZER_11 = ViewModelFactory2(0, 11)
        @JvmField val INITIALIZER_12 = ViewModelFactory2(0, 12)
        @JvmField val INITIALIZER_13 = ViewModelFactory2(0, 13)
        @JvmField val INITIALIZER_14 = ViewModelFactory2(0, 14)
        @JvmField val INITIALIZER_15 = ViewModelFactory2(0, 15)
        @JvmField val INITIALIZER_16 = ViewModelFactory2(0, 16)
        @JvmField val INITIALIZER_17 = ViewModelFactory2(0, 17)
        @JvmField val INITIALIZER_18 = ViewModelFactory2(0, 18)
        @JvmField val INITIALIZER_19 = ViewModelFactory2(0, 19)
        @JvmField val INITIALIZER_20 = ViewModelFactory2(0, 20)
        @JvmField val INITIALIZER_21 = ViewModelFactory2(0, 21)
        @JvmField val INITIALIZER_22 = ViewModelFactory2(0, 22)
        @JvmField val INITIALIZER_23 = ViewModelFactory2(0, 23)
        @JvmField val INITIALIZER_24 = ViewModelFactory2(0, 24)
        @JvmField val INITIALIZER_25 = ViewModelFactory2(0, 25)
        @JvmField val INITIALIZER_26 = ViewModelFactory2(0, 26)
        @JvmField val INITIALIZER_27 = ViewModelFactory2(0, 27)
        @JvmField val INITIALIZER_28 = ViewModelFactory2(0, 28)
        /**
         * Id 29 has no branch of its own and is served by else.
         */
        @JvmField val INITIALIZER_29 = ViewModelFactory2(0, 29)

        // The initializers under the names the view models take them by.
        @JvmField val factory6 = INITIALIZER_6
        /**
         * Each factoryN is the same object as INITIALIZER_N, not a copy, so either name yields
         * identical behaviour; only ids 6 through 17 have such an alias.
         */
        @JvmField val factory7 = INITIALIZER_7
        @JvmField val factory8 = INITIALIZER_8
        @JvmField val factory9 = INITIALIZER_9
        @JvmField val factory10 = INITIALIZER_10
        @JvmField val factory11 = INITIALIZER_11
        @JvmField val factory12 = INITIALIZER_12
        @JvmField val factory13 = INITIALIZER_13
        @JvmField val factory14 = INITIALIZER_14
        @JvmField val factory15 = INITIALIZER_15
        @JvmField val factory16 = INITIALIZER_16
        @JvmField val factory17 = INITIALIZER_17
    }
}
