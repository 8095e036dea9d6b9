/*
 * Supplies a new, empty MutableLiveData<Any> on each call. Every id yields the same kind of fresh
 * object, including any id outside 0 to 4, which falls to the else branch. The six shared
 * suppliers therefore differ only in their stored id.
 */
package qa.ooredoo.omm.ui.more.settings

import androidx.lifecycle.MutableLiveData

class LiveDataSupplier(
    private val id: Int
) : Function0<MutableLiveData<Any>> {

    override fun invoke(): MutableLiveData<Any> {

        // The result does not depend on the id.
        return when (id) {

            0 -> MutableLiveData()
            1 -> MutableLiveData()
            2 -> MutableLiveData()
            3 -> MutableLiveData()
            4 -> MutableLiveData()
            else -> MutableLiveData()
        }
    }

    companion object {
        val FIRST_SUPPLIER = LiveDataSupplier(0)
        val SECOND_SUPPLIER = LiveDataSupplier(1)
        val THIRD_SUPPLIER = LiveDataSupplier(2)
        val FOURTH_SUPPLIER = LiveDataSupplier(3)
        val FIFTH_SUPPLIER = LiveDataSupplier(4)
        val SIXTH_SUPPLIER = LiveDataSupplier(5)
    }
}
