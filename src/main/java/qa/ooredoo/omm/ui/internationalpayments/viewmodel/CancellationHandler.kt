/*
 * Callback that receives a use case's cancellation value and only casts it to
 * CancellationException. It changes no state and reports nothing. Its behaviour does not depend on
 * i, so all fifteen shared instances, and any new one, act the same.
 */
package qa.ooredoo.omm.ui.internationalpayments.viewmodel

import kotlin.Function1
import java.util.concurrent.CancellationException

class CancellationHandler(val i: Int) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        // A value of any other type makes the cast throw ClassCastException. So does null, because
        // the target type is non-null.
        p1 as CancellationException
    }


    // The instances the requests of the international payments screens hand in.
    companion object {
        @JvmField val HANDLER_1 = CancellationHandler(1)
        @JvmField val HANDLER_2 = CancellationHandler(2)
        @JvmField val HANDLER_3 = CancellationHandler(3)
        @JvmField val HANDLER_4 = CancellationHandler(4)
        @JvmField val HANDLER_5 = CancellationHandler(5)
        @JvmField val HANDLER_6 = CancellationHandler(6)
        @JvmField val HANDLER_7 = CancellationHandler(7)
        @JvmField val HANDLER_8 = CancellationHandler(8)
        @JvmField val HANDLER_9 = CancellationHandler(9)
        @JvmField val HANDLER_10 = CancellationHandler(10)
        @JvmField val HANDLER_11 = CancellationHandler(11)
        @JvmField val HANDLER_12 = CancellationHandler(12)
        @JvmField val HANDLER_13 = CancellationHandler(13)
        @JvmField val HANDLER_14 = CancellationHandler(14)
        @JvmField val HANDLER_15 = CancellationHandler(15)
    }
}
