/*
 * Provides prebuilt zero-argument factories for the view model's LiveData holders, each typed to
 * the value it will carry; a caller invokes one to get a new, empty MutableLiveData.
 */
package qa.ooredoo.omm.ui.internationaltopup.viewmodel

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.GetRemittanceTransactionResponse

/**
 * Zero-argument factory that returns a fresh MutableLiveData<T> on every call; arity 0 matches the () ->
 * MutableLiveData<T> signature.
 */
class LiveDataFactory<T>(arity: Int, @JvmField val variant: Int) :
    Lambda<MutableLiveData<T>>(arity), () -> MutableLiveData<T> {
    /**
     * No initial value is set, so the holder reports null until setValue or postValue runs.
     */
    override fun invoke() = MutableLiveData<T>()

    companion object {
        // Type arguments are erased at runtime, so all twelve instances build the same
        // MutableLiveData class and differ only in declared type and variant number.
        @JvmField val VARIANT_0 = LiveDataFactory<Any>(0, 0)
        @JvmField val VARIANT_1 = LiveDataFactory<String>(0, 1)
        @JvmField val VARIANT_2 = LiveDataFactory<Double>(0, 2)
        @JvmField val VARIANT_3 = LiveDataFactory<MutableList<*>>(0, 3)
        @JvmField val VARIANT_4 = LiveDataFactory<Boolean>(0, 4)
        @JvmField val VARIANT_5 = LiveDataFactory<Boolean>(0, 5)
        @JvmField val VARIANT_6 = LiveDataFactory<Boolean>(0, 6)
        @JvmField val VARIANT_7 = LiveDataFactory<Any>(0, 7)
        @JvmField val VARIANT_8 = LiveDataFactory<Any>(0, 8)
        @JvmField val VARIANT_9 = LiveDataFactory<Any>(0, 9)
        @JvmField val VARIANT_10 = LiveDataFactory<Any>(0, 10)
        @JvmField val VARIANT_11 = LiveDataFactory<GetRemittanceTransactionResponse>(0, 11)
    }
}
