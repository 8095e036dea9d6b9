package qa.ooredoo.omm.ui.recipientmanagement.viewmodel

import androidx.lifecycle.x_2
import kotlin.jvm.internal.Lambda

class LiveDataFactory(arity: Int, val type: Int) : Lambda<x_2<Any>>(arity),
    () -> x_2<Any> {
    // Both variants create a fresh holder; the type only tells the two shared instances apart
    override fun invoke(): x_2<Any> {
        return when (type) {
            0 -> x_2()
            else -> x_2()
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
