/*
 * Supplies empty MutableLiveData<Any> holders as lazy initializers; each call returns a new
 * holder, so properties sharing one constant still get separate objects.
 */
package qa.ooredoo.omm.ui.scanandpay.othermerchants

import androidx.lifecycle.MutableLiveData

internal class LiveDataFactory constructor(private val index:Int) : () -> MutableLiveData<Any>{
    override fun invoke(): MutableLiveData<Any> {
        return MutableLiveData<Any>()
    }

    /**
     * Shared instances numbered 0 to 15, passed to lazy(...) by the view models' holder
     * properties.
     */
    companion object {
        val LIVE_DATA_0 = LiveDataFactory(0)
        val LIVE_DATA_1 = LiveDataFactory(1)
        val LIVE_DATA_2 = LiveDataFactory(2)
        val LIVE_DATA_3 = LiveDataFactory(3)
        val LIVE_DATA_4 = LiveDataFactory(4)
        val LIVE_DATA_5 = LiveDataFactory(5)
        val LIVE_DATA_6 = LiveDataFactory(6)
        val LIVE_DATA_7 = LiveDataFactory(7)
        val LIVE_DATA_8 = LiveDataFactory(8)
        val LIVE_DATA_9 = LiveDataFactory(9)
        val LIVE_DATA_10 = LiveDataFactory(10)
        val LIVE_DATA_11 = LiveDataFactory(11)
        val LIVE_DATA_12 = LiveDataFactory(12)
        val LIVE_DATA_13 = LiveDataFactory(13)
        val LIVE_DATA_14 = LiveDataFactory(14)
        val LIVE_DATA_15 = LiveDataFactory(15)
    }
}
