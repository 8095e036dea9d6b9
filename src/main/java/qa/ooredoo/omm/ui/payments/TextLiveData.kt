package qa.ooredoo.omm.ui.payments

import androidx.lifecycle.MutableLiveData

/** Typed text as LiveData whose value reads "" until something is set (the payments screen's payee number). */
class TextLiveData(initial: String = "") : MutableLiveData<String>(initial) {
    override fun getValue(): String = super.getValue() ?: ""
}
