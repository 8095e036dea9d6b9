package qa.ooredoo.omm.ui.recipientmanagement.viewmodel

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.internal.Lambda

class LiveDataFactory(arity: Int, val type: Int) : Lambda<MutableLiveData<Any>>(arity),
    () -> MutableLiveData<Any> {
    // Both variants create a fresh holder; the type only tells the two shared instances apart
    override fun invoke(): MutableLiveData<Any> {
        return when (type) {
            0 -> MutableLiveData()
            else -> MutableLiveData()
        }
    }

    /**
     * Each factory is passed to lazy, so every view model builds its own holder on first read.
     */
    companion object {
        val beneficiaryFactory = LiveDataFactory(0, 0)
        val recipientFactory = LiveDataFactory(0, 1)
    }
}
