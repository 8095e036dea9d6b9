/*
 * Produces a new, empty MutableLiveData each time it is invoked. The kind value picks a branch,
 * but every branch, else included, builds the same MutableLiveData<Any>. The ten shared instances
 * in the companion therefore differ only in their kind.
 */
package qa.ooredoo.omm.ui.fxrate

import androidx.lifecycle.MutableLiveData

class MutableLiveDataFactory(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // A fresh instance is returned on each call, so two holders built by the same factory
        // never share a value or observers.
        return when (kind) {
            0 -> MutableLiveData<Any>()
            1 -> MutableLiveData<Any>()
            2 -> MutableLiveData<Any>()
            3 -> MutableLiveData<Any>()
            4 -> MutableLiveData<Any>()
            5 -> MutableLiveData<Any>()
            6 -> MutableLiveData<Any>()
            7 -> MutableLiveData<Any>()
            8 -> MutableLiveData<Any>()
            else -> MutableLiveData<Any>()
        }
    }

    /**
     * Kinds 0 to 9 are pre-built once and reused, so callers never need to construct their own
     * factory.
     */
    companion object {
        val MUTABLE_LIVE_DATA_0 = MutableLiveDataFactory(0)

        val MUTABLE_LIVE_DATA_1 = MutableLiveDataFactory(1)

        val MUTABLE_LIVE_DATA_2 = MutableLiveDataFactory(2)

        val MUTABLE_LIVE_DATA_3 = MutableLiveDataFactory(3)

        val MUTABLE_LIVE_DATA_4 = MutableLiveDataFactory(4)

        val MUTABLE_LIVE_DATA_5 = MutableLiveDataFactory(5)

        val MUTABLE_LIVE_DATA_6 = MutableLiveDataFactory(6)

        val MUTABLE_LIVE_DATA_7 = MutableLiveDataFactory(7)

        val MUTABLE_LIVE_DATA_8 = MutableLiveDataFactory(8)

        val MUTABLE_LIVE_DATA_9 = MutableLiveDataFactory(9)
    }
}
