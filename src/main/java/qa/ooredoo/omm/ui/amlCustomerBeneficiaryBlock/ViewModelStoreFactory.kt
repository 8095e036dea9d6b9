package qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock

import androidx.lifecycle.MutableLiveData
import kotlin.Function0
import kotlin.jvm.internal.Lambda

// Lazy initializer that creates a fresh live data holder for every variant.
class ViewModelStoreFactory(arity: Int, @JvmField val variant: Int) : Lambda<Any>(arity),
    Function0<Any> {
    /**
     * Each call builds a new object, so a shared store instance never hands back the same result
     * twice.
     */
    override fun invoke(): Any {
        return when (variant) {
            0 -> MutableLiveData<Any>()
            1 -> MutableLiveData<Any>()
            2 -> MutableLiveData<Any>()
            3 -> MutableLiveData<Any>()
            else -> MutableLiveData<Any>()
        }
    }

    /**
     * Shared instances, all with arity 0 to fit Function0; store4 goes through the else
     * branch.
     */
    companion object {
        @JvmField
        val store0: ViewModelStoreFactory = ViewModelStoreFactory(0, 0)
        @JvmField
        val store1: ViewModelStoreFactory = ViewModelStoreFactory(0, 1)
        @JvmField
        val store2: ViewModelStoreFactory = ViewModelStoreFactory(0, 2)
        @JvmField
        val store3: ViewModelStoreFactory = ViewModelStoreFactory(0, 3)
        @JvmField
        val store4: ViewModelStoreFactory = ViewModelStoreFactory(0, 4)
    }
}
