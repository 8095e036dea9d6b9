package qa.ooredoo.omm.ui.internationalpayments.viewmodel

import kotlin.Function1
import java.util.concurrent.CancellationException

class CancellationHandler(val i: Int) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        // Only casts. Any other argument type throws ClassCastException; otherwise nothing
        // happens.
        p1 as CancellationException
    }

}
