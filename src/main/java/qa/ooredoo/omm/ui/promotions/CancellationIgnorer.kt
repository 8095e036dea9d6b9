/*
 * A cancellation callback that ignores the exception and returns with no effect.
 */
package qa.ooredoo.omm.ui.promotions

import java.util.concurrent.CancellationException

//class: CancellationIgnorer
object CancellationIgnorer : Function1<CancellationException, Unit> {
    override fun invoke(throwable: CancellationException) {
        return
    }
}
