/*
 * Supplies creation functions of type () -> Any, each yielding an empty MutableLiveData typed as
 * Any. Callers must cast the result to the type they post. Instances are shared through thirty
 * companion constants, numbered 0 to 29.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.lifecycle.MutableLiveData

/**
 * Every instance returns a new MutableLiveData<Any> on each call; kind is stored but invoke never reads it.
 */
class LiveDataFactory(val kind: Int) : () -> Any {
    /**
     * Nothing is cached. Two calls on the same instance give two separate MutableLiveData objects,
     * so a caller that needs one shared holder must keep the first.
     */
    override fun invoke(): Any {
        // The element type is erased at runtime, so a caller's cast to a specific MutableLiveData
        // type is unchecked. A wrong element type only fails later, when a value is read.
        return MutableLiveData<Any>()
    }

    companion object {
        /**
         * Because invoke ignores kind, every constant builds the same kind of object. The numbers
         * only tell the constants apart.
         */
        @JvmField val LIVE_DATA_0 = LiveDataFactory(0)
        @JvmField val LIVE_DATA_1 = LiveDataFactory(1)
        @JvmField val LIVE_DATA_2 = LiveDataFactory(2)
        @JvmField val LIVE_DATA_3 = LiveDataFactory(3)
        @JvmField val LIVE_DATA_4 = LiveDataFactory(4)
        @JvmField val LIVE_DATA_5 = LiveDataFactory(5)
        @JvmField val LIVE_DATA_6 = LiveDataFactory(6)
        @JvmField val LIVE_DATA_7 = LiveDataFactory(7)
        @JvmField val LIVE_DATA_8 = LiveDataFactory(8)
        @JvmField val LIVE_DATA_9 = LiveDataFactory(9)
        @JvmField val LIVE_DATA_10 = LiveDataFactory(10)
        @JvmField val LIVE_DATA_11 = LiveDataFactory(11)
        @JvmField val LIVE_DATA_12 = LiveDataFactory(12)
        @JvmField val LIVE_DATA_13 = LiveDataFactory(13)
        @JvmField val LIVE_DATA_14 = LiveDataFactory(14)
        @JvmField val LIVE_DATA_15 = LiveDataFactory(15)
        @JvmField val LIVE_DATA_16 = LiveDataFactory(16)
        @JvmField val LIVE_DATA_17 = LiveDataFactory(17)
        @JvmField val LIVE_DATA_18 = LiveDataFactory(18)
        @JvmField val LIVE_DATA_19 = LiveDataFactory(19)
        @JvmField val LIVE_DATA_20 = LiveDataFactory(20)
        @JvmField val LIVE_DATA_21 = LiveDataFactory(21)
        @JvmField val LIVE_DATA_22 = LiveDataFactory(22)
        @JvmField val LIVE_DATA_23 = LiveDataFactory(23)
        @JvmField val LIVE_DATA_24 = LiveDataFactory(24)
        @JvmField val LIVE_DATA_25 = LiveDataFactory(25)
        @JvmField val LIVE_DATA_26 = LiveDataFactory(26)
        @JvmField val LIVE_DATA_27 = LiveDataFactory(27)
        @JvmField val LIVE_DATA_28 = LiveDataFactory(28)
        @JvmField val LIVE_DATA_29 = LiveDataFactory(29)
    }
}
