package qa.ooredoo.omm.ui.cashin

import androidx.lifecycle.MutableLiveData

/**
 * Creates the LiveData instances; the last variant starts with 0.
 */
class LiveDataFactory(
    private val variant: Int,
) : Function0<MutableLiveData<Any?>> {
    /**
     * Variants 0 to 5 start with no value, so observers get nothing until one is set; variant 6
     * and above start at 0L.
     */
    override fun invoke(): MutableLiveData<Any?> = when (variant) {
        0, 1, 2, 3, 4, 5 -> MutableLiveData()
        else -> MutableLiveData(0L)
    }

    companion object {
        val liveDataFactory0 = LiveDataFactory(0)
        val liveDataFactory1 = LiveDataFactory(1)
        val liveDataFactory2 = LiveDataFactory(2)
        val liveDataFactory3 = LiveDataFactory(3)
        val liveDataFactory4 = LiveDataFactory(4)
        val liveDataFactory5 = LiveDataFactory(5)
        val liveDataFactory6 = LiveDataFactory(6)
    }
}
