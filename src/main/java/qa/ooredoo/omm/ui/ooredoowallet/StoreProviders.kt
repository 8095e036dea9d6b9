/*
 * Zero-argument function objects that build a new MutableLiveData on each call when kind is 0 or
 * 1, and return Unit for any other kind; the companion exposes one shared instance for each of the
 * three kinds.
 */
package qa.ooredoo.omm.ui.ooredoowallet

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.internal.Lambda

/**
 * arity is passed to Lambda; all three companion instances pass 0, which matches Function0.
 */
class StoreProviders(arity: Int, val kind: Int) : Lambda<Any>(arity), Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            // A fresh instance is built on every invoke, so two calls never return the same
            // LiveData.
            0 -> MutableLiveData<Any>()
            1 -> MutableLiveData<Any>()
            else -> Unit
        }
    }

    companion object{
        @JvmField
        val FIRST_LIVE_DATA_FACTORY = StoreProviders(0, 0)

        @JvmField
        val SECOND_LIVE_DATA_FACTORY = StoreProviders(0, 1)

        @JvmField
        val EMPTY_ACTION = StoreProviders(0, 2)
    }
}
