/*
 * Supplies empty MutableLiveData holders through a no-argument function. The kind value only
 * labels the four shared instances and does not change what invoke returns.
 */
package qa.ooredoo.omm.ui.ekyc.viewmodel

import androidx.lifecycle.MutableLiveData

// Every variant creates a new MutableLiveData instance.
class ViewModelFactory(val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return MutableLiveData<Any?>()
    }

    companion object {
        val Factory0 = ViewModelFactory(0)
        val Factory1 = ViewModelFactory(1)
        val Factory2 = ViewModelFactory(2)
        val Factory3 = ViewModelFactory(3)
    }
}
