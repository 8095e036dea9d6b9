package qa.ooredoo.omm.ui.exchangehouse

import androidx.lifecycle.x_2

/**
 * Each call returns a new x_2, so callers never share one instance.
 */
class LiveDataFactory2 : Function0<x_2<out Any?>> {
    override fun invoke(): x_2<out Any?> {
        return x_2<Any?>()
    }
}
