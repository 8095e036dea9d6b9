/*
 * Returns a new, empty MutableLiveData on each invoke and serves as the lazy initializer for
 * responseLiveData.
 */
package qa.ooredoo.omm.ui.apprating

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.internal.Lambda

object LiveDataFactory : Lambda<MutableLiveData<Any?>>(0), () -> MutableLiveData<Any?> {
    override fun invoke(): MutableLiveData<Any?> {
        return MutableLiveData()
    }
}
