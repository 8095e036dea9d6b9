package qa.ooredoo.omm.ui.payments

import androidx.lifecycle.x_2

class LiveDataFactory(
    private val id: Int
) : () -> x_2<Any>{
    /**
     * The id never changes the result. Every id, unknown ones included, yields a new instance on
     * each call.
     */
    override fun invoke(): x_2<Any> {
        return when (id) {
            0 -> x_2()
            1 -> x_2()
            else -> x_2()
        }
    }

    companion object {
        val LIVE_DATA_PRIMARY = LiveDataFactory(0)
        val LIVE_DATA_SECONDARY = LiveDataFactory(1)
        val LIVE_DATA_TERTIARY = LiveDataFactory(2)
    }
}
