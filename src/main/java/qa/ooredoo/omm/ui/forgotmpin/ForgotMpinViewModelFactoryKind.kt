package qa.ooredoo.omm.ui.forgotmpin

import androidx.lifecycle.MutableLiveData

// Initializers for the lazily created LiveData holders of the forgot-MPIN view models
enum class ForgotMpinViewModelFactoryKind : () -> MutableLiveData<Any> {
    STATE_ZERO,
        STATE_ONE,
    STATE_TWO,
    STATE_THREE,
    STATE_FOUR;

    /**
     * Every constant creates a new empty MutableLiveData, so the constants differ only in
     * identity.
     */
    override fun invoke(): MutableLiveData<Any> = MutableLiveData()
}
