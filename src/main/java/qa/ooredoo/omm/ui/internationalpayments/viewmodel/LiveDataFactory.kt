/*
 * Creates an empty MutableLiveData on each call. Every value of i, listed or not, gives the same
 * kind of object, so i does not change the result.
 */
package qa.ooredoo.omm.ui.internationalpayments.viewmodel

import androidx.lifecycle.MutableLiveData
import kotlin.Function0

class LiveDataFactory(val i: Int) : Function0<Any> {

    /**
     * A new instance is returned each time, so a caller that needs one shared LiveData must keep
     * the first result.
     */
    override fun invoke(): Any {
        return when (i) {
            0 -> MutableLiveData<Any>()
            1 -> MutableLiveData<Any>()
            2 -> MutableLiveData<Any>()
            3 -> MutableLiveData<Any>()
            4 -> MutableLiveData<Any>()
            5 -> MutableLiveData<Any>()
            6 -> MutableLiveData<Any>()
            7 -> MutableLiveData<Any>()
            8 -> MutableLiveData<Any>()
            9 -> MutableLiveData<Any>()
            10 -> MutableLiveData<Any>()
            11 -> MutableLiveData<Any>()
            12 -> MutableLiveData<Any>()
            13 -> MutableLiveData<Any>()
            else -> MutableLiveData<Any>()
        }
    }

}
