/*
 * Returns a new, empty MutableLiveData on each call. The five companion instances differ only in
 * their case index, and every branch of the when builds the same kind of object.
 */
package qa.ooredoo.omm.ui.amlflow

import androidx.lifecycle.MutableLiveData

class LiveDataProvider(private val caseIndex: Int) : () -> MutableLiveData<Any?> {

    companion object {
        val factory0 = LiveDataProvider(0)
        val factory1 = LiveDataProvider(1)
        val factory2 = LiveDataProvider(2)
        val factory3 = LiveDataProvider(3)
        val factory4 = LiveDataProvider(4)
    }

    override fun invoke(): MutableLiveData<Any?> {
        return when (caseIndex) {
            0 -> MutableLiveData()
            1 -> MutableLiveData()
            2 -> MutableLiveData()
            3 -> MutableLiveData()
            else -> MutableLiveData()
        }
    }
}
