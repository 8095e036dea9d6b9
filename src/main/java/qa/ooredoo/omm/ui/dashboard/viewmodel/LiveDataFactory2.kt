/*
 * A Function0 whose invoke returns a new MutableLiveData on every call, with 27 shared instances
 * numbered 0 to 26 in the companion. The id is stored but invoke never reads it, so every slot
 * behaves the same and the number only tells the instances apart. Because each call builds a new
 * object, invoking one slot twice gives two unrelated LiveData.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import androidx.lifecycle.MutableLiveData

// Every slot hands out a fresh, empty LiveData for a lazily created property.
class LiveDataFactory2(val id: Int) : Function0<Any?> {

    /**
     * The value is built as MutableLiveData<Any> and returned as Any?, so the caller must cast it
     * to the LiveData type it expects.
     */
    override fun invoke(): Any? {
        return MutableLiveData<Any>()
    }

    companion object {
        val liveDataSlot0 = LiveDataFactory2(0)
        val liveDataSlot1 = LiveDataFactory2(1)
        val liveDataSlot2 = LiveDataFactory2(2)
        val liveDataSlot3 = LiveDataFactory2(3)
        val liveDataSlot4 = LiveDataFactory2(4)
        val liveDataSlot5 = LiveDataFactory2(5)
        val liveDataSlot6 = LiveDataFactory2(6)
        val liveDataSlot7 = LiveDataFactory2(7)
        val liveDataSlot8 = LiveDataFactory2(8)
        val liveDataSlot9 = LiveDataFactory2(9)
        val liveDataSlot10 = LiveDataFactory2(10)
        val liveDataSlot11 = LiveDataFactory2(11)
        val liveDataSlot12 = LiveDataFactory2(12)
        val liveDataSlot13 = LiveDataFactory2(13)
        val liveDataSlot14 = LiveDataFactory2(14)
        val liveDataSlot15 = LiveDataFactory2(15)
        val liveDataSlot16 = LiveDataFactory2(16)
        val liveDataSlot17 = LiveDataFactory2(17)
        val liveDataSlot18 = LiveDataFactory2(18)
        val liveDataSlot19 = LiveDataFactory2(19)
        val liveDataSlot20 = LiveDataFactory2(20)
        val liveDataSlot21 = LiveDataFactory2(21)
        val liveDataSlot22 = LiveDataFactory2(22)
        val liveDataSlot23 = LiveDataFactory2(23)
        val liveDataSlot24 = LiveDataFactory2(24)
        val liveDataSlot25 = LiveDataFactory2(25)
        val liveDataSlot26 = LiveDataFactory2(26)
    }
}
