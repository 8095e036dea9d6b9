/*
 * Creates a new, empty MutableLiveData of Any on each call.
 */
package qa.ooredoo.omm.ui.topuprevamp

import androidx.lifecycle.MutableLiveData

object LiveDataFactory : () -> MutableLiveData<Any> {
    override operator fun invoke() = MutableLiveData<Any>()
}
