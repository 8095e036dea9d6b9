/*
 * Factory that returns a new, empty MutableLiveData<Boolean?> on each call, whatever `cases`
 * holds, because the when has only an else branch. The companion keeps ten shared instances built
 * with 0 through 9, and all of them create the same kind of store.
 */
package qa.ooredoo.omm.ui.more.recurringpayments

import androidx.lifecycle.MutableLiveData

class StoreFactory(
    private val cases: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when(cases) {
            else -> MutableLiveData<Boolean?>()
        }
    }

    companion object {
        @JvmField
        val factory0 = StoreFactory(0)
        @JvmField
        val factory1 = StoreFactory(1)
        @JvmField
        val factory2 = StoreFactory(2)
        @JvmField
        val factory3 = StoreFactory(3)
        @JvmField
        val factory4 = StoreFactory(4)
        @JvmField
        val factory5 = StoreFactory(5)
        @JvmField
        val factory6 = StoreFactory(6)
        @JvmField
        val factory7 = StoreFactory(7)
        @JvmField
        val factory8 = StoreFactory(8)
        @JvmField
        val factory9 = StoreFactory(9)
    }

}
