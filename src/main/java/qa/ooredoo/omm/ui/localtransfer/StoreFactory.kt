/*
 * Supplies factories: four create a new MutableLiveData with no value on each call, and SECOND is
 * a no-op returning Unit.
 */
package qa.ooredoo.omm.ui.localtransfer

import androidx.lifecycle.MutableLiveData

object StoreFactory {

    val FIRST: () -> MutableLiveData<Any?> = { MutableLiveData() }

    val SECOND: () -> Unit = {}

    val THIRD: () -> MutableLiveData<Any?> = { MutableLiveData() }

    val FOURTH: () -> MutableLiveData<Any?> = { MutableLiveData() }

    val FIFTH: () -> MutableLiveData<Any?> = { MutableLiveData() }
}
