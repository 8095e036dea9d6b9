/*
 * Supplies zero-argument factory objects that each produce a new MutableLiveData with no value set
 * when invoked. The class extends the Kotlin Lambda base with the given arity and also implements
 * () -> Any?, so an instance can be passed wherever a no-argument producer is expected. The
 * companion holds thirty prebuilt instances whose kinds run from 0 to 29, all created with arity
 * 0. Because every branch of invoke builds the same thing, these instances differ only in identity
 * and in the kind they store.
 */
package qa.ooredoo.omm.ui.viewprofile

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.internal.Lambda

/**
 * Zero-argument function whose invoke calls MutableLiveData() for every kind. Kinds 0 to 28 each have a branch
 * and any other value goes to else, but all paths are identical. So the kind never changes what
 * invoke returns.
 */
class LifecycleObjectFactory(arity: Int, val kind: Int) : Lambda<Any?>(arity), () -> Any? {
    /**
     * Each call constructs a new holder, so two calls on the same instance return two distinct
     * objects that share no value and no observers; a caller that needs one shared holder must
     * keep the first result.
     */
    override fun invoke(): Any? = when (kind) {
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
        28 -> MutableLiveData<Any?>()
        else -> MutableLiveData<Any?>()
    }

    /**
     * Created once when the companion is initialized and reusable freely, since invoke keeps no
     * state between calls.
     */
    companion object {
        /**
         * The first argument is the arity, 0 to match the parameterless invoke, and the second is
         * the kind.
         */
        @JvmField val lifecycleFactory0: LifecycleObjectFactory = LifecycleObjectFactory(0, 0)
        @JvmField val lifecycleFactory1: LifecycleObjectFactory = LifecycleObjectFactory(0, 1)
        @JvmField val lifecycleFactory2: LifecycleObjectFactory = LifecycleObjectFactory(0, 2)
        @JvmField val lifecycleFactory3: LifecycleObjectFactory = LifecycleObjectFactory(0, 3)
        @JvmField val lifecycleFactory4: LifecycleObjectFactory = LifecycleObjectFactory(0, 4)
        @JvmField val lifecycleFactory5: LifecycleObjectFactory = LifecycleObjectFactory(0, 5)
        @JvmField val lifecycleFactory6: LifecycleObjectFactory = LifecycleObjectFactory(0, 6)
        @JvmField val lifecycleFactory7: LifecycleObjectFactory = LifecycleObjectFactory(0, 7)
        @JvmField val lifecycleFactory8: LifecycleObjectFactory = LifecycleObjectFactory(0, 8)
        @JvmField val lifecycleFactory9: LifecycleObjectFactory = LifecycleObjectFactory(0, 9)
        @JvmField val lifecycleFactory10: LifecycleObjectFactory = LifecycleObjectFactory(0, 10)
        @JvmField val lifecycleFactory11: LifecycleObjectFactory = LifecycleObjectFactory(0, 11)
        @JvmField val lifecycleFactory12: LifecycleObjectFactory = LifecycleObjectFactory(0, 12)
        @JvmField val lifecycleFactory13: LifecycleObjectFactory = LifecycleObjectFactory(0, 13)
        @JvmField val lifecycleFactory14: LifecycleObjectFactory = LifecycleObjectFactory(0, 14)
        @JvmField val lifecycleFactory15: LifecycleObjectFactory = LifecycleObjectFactory(0, 15)
        @JvmField val lifecycleFactory16: LifecycleObjectFactory = LifecycleObjectFactory(0, 16)
        @JvmField val lifecycleFactory17: LifecycleObjectFactory = LifecycleObjectFactory(0, 17)
        @JvmField val lifecycleFactory18: LifecycleObjectFactory = LifecycleObjectFactory(0, 18)
        @JvmField val lifecycleFactory19: LifecycleObjectFactory = LifecycleObjectFactory(0, 19)
        @JvmField val lifecycleFactory20: LifecycleObjectFactory = LifecycleObjectFactory(0, 20)
        @JvmField val lifecycleFactory21: LifecycleObjectFactory = LifecycleObjectFactory(0, 21)
        @JvmField val lifecycleFactory22: LifecycleObjectFactory = LifecycleObjectFactory(0, 22)
        @JvmField val lifecycleFactory23: LifecycleObjectFactory = LifecycleObjectFactory(0, 23)
        @JvmField val lifecycleFactory24: LifecycleObjectFactory = LifecycleObjectFactory(0, 24)
        @JvmField val lifecycleFactory25: LifecycleObjectFactory = LifecycleObjectFactory(0, 25)
        @JvmField val lifecycleFactory26: LifecycleObjectFactory = LifecycleObjectFactory(0, 26)
        @JvmField val lifecycleFactory27: LifecycleObjectFactory = LifecycleObjectFactory(0, 27)
        @JvmField val lifecycleFactory28: LifecycleObjectFactory = LifecycleObjectFactory(0, 28)
        /**
         * Kind 29 has no branch of its own, so this is the only prebuilt instance that reaches the
         * else branch.
         */
        @JvmField val lifecycleFactory29: LifecycleObjectFactory = LifecycleObjectFactory(0, 29)
    }
}
