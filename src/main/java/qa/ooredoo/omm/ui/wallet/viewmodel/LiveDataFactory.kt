package qa.ooredoo.omm.ui.wallet.viewmodel

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.internal.Lambda

/**
 * Each invoke call builds a new MutableLiveData, so callers never share one instance. The variant is never
 * read, so all twenty-five companion instances behave identically. The arity is 0 because invoke
 * takes no arguments.
 */
class LiveDataFactory constructor(
    arity: Int,
    val variant: Int
) : Lambda<MutableLiveData<Any>>(arity), Function0<MutableLiveData<Any>> {

    override fun invoke(): MutableLiveData<Any> {
        return MutableLiveData()
    }

    companion object {
        val factory0 = LiveDataFactory(0, 0)
        val factory1 = LiveDataFactory(0, 1)
        val factory2 = LiveDataFactory(0, 2)
        val factory3 = LiveDataFactory(0, 3)
        val factory4 = LiveDataFactory(0, 4)
        val factory5 = LiveDataFactory(0, 5)
        val factory6 = LiveDataFactory(0, 6)
        val factory7 = LiveDataFactory(0, 7)
        val factory8 = LiveDataFactory(0, 8)
        val factory9 = LiveDataFactory(0, 9)
        val factory10 = LiveDataFactory(0, 10)
        val factory11 = LiveDataFactory(0, 11)
        val factory12 = LiveDataFactory(0, 12)
        val factory13 = LiveDataFactory(0, 13)
        val factory14 = LiveDataFactory(0, 14)
        val factory15 = LiveDataFactory(0, 15)
        val factory16 = LiveDataFactory(0, 16)
        val factory17 = LiveDataFactory(0, 17)
        val factory18 = LiveDataFactory(0, 18)
        val factory19 = LiveDataFactory(0, 19)
        val factory20 = LiveDataFactory(0, 20)
        val factory21 = LiveDataFactory(0, 21)
        val factory22 = LiveDataFactory(0, 22)
        val factory23 = LiveDataFactory(0, 23)
        val factory24 = LiveDataFactory(0, 24)
    }
}
