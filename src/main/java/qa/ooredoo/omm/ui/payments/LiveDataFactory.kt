/*
 * Supplies a fresh, empty MutableLiveData<Any> on each call. The three shared instances differ
 * only in id, and every id yields the same kind of object.
 */
package qa.ooredoo.omm.ui.payments

import androidx.lifecycle.MutableLiveData

class LiveDataFactory(
    private val id: Int
) : () -> MutableLiveData<Any>{
    override fun invoke(): MutableLiveData<Any> {
        return when (id) {
            0 -> MutableLiveData()
            1 -> MutableLiveData()
            else -> MutableLiveData()
        }
    }

    companion object {
        val LIVE_DATA_PRIMARY = LiveDataFactory(0)
        val LIVE_DATA_SECONDARY = LiveDataFactory(1)
        val LIVE_DATA_TERTIARY = LiveDataFactory(2)
    }
}
