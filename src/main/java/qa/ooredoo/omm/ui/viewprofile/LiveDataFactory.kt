/*
 * Returns a new, empty MutableLiveData<Any?> on each call, wherever a () -> MutableLiveData
 * producer is expected. The factoryId picks a branch in invoke, but every branch, else included,
 * builds the same object, so ids 0 to 13 and any other value behave the same. The companion keeps
 * one shared factory per id, and sharing a factory never shares a holder.
 */
package qa.ooredoo.omm.ui.viewprofile

import androidx.lifecycle.MutableLiveData

class LiveDataFactory(
    private val factoryId: Int
) : () -> MutableLiveData<Any?> {
    override fun invoke(): MutableLiveData<Any?> {
        // Each call makes a fresh holder whose value starts null; for example, calling Factory3
        // twice yields two separate objects.
        return when (factoryId) {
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
            else -> MutableLiveData<Any?>()
        }
    }

    companion object {
        @JvmField
        val Factory0 = LiveDataFactory(0)
        @JvmField
        val Factory1 = LiveDataFactory(1)
        @JvmField
        val Factory2 = LiveDataFactory(2)
        @JvmField
        val Factory3 = LiveDataFactory(3)
        @JvmField
        val Factory4 = LiveDataFactory(4)
        @JvmField
        val Factory5 = LiveDataFactory(5)
        @JvmField
        val Factory6 = LiveDataFactory(6)
        @JvmField
        val Factory7 = LiveDataFactory(7)
        @JvmField
        val Factory8 = LiveDataFactory(8)
        @JvmField
        val Factory9 = LiveDataFactory(9)
        @JvmField
        val Factory10 = LiveDataFactory(10)
        @JvmField
        val Factory11 = LiveDataFactory(11)
        @JvmField
        val Factory12 = LiveDataFactory(12)
        @JvmField
        val Factory13 = LiveDataFactory(13)
    }
}
