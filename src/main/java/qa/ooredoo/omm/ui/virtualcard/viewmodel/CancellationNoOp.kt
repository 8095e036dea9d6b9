/*
 * Provides a cancellation handler that accepts a CancellationException, ignores it and returns
 * Unit, so a cancelled use case changes nothing on screen. The companion holds fifteen prebuilt
 * instances, noOpCancel0 to noOpCancel14, which the setup classes assign to
 * UseCaseCallbacks.onCancel. The class has no state, so every instance behaves the same and any of
 * them can be shared.
 */
package qa.ooredoo.omm.ui.virtualcard.viewmodel

import kotlin.jvm.internal.Lambda
import java.util.concurrent.CancellationException

class CancellationNoOp : Lambda<Unit>(1), (CancellationException) -> Unit {
    companion object {

        @JvmField val noOpCancel0 = CancellationNoOp()
    
        @JvmField val noOpCancel1 = CancellationNoOp()
    
        @JvmField val noOpCancel2 = CancellationNoOp()
    
        @JvmField val noOpCancel3 = CancellationNoOp()
    
        @JvmField val noOpCancel4 = CancellationNoOp()
    
        @JvmField val noOpCancel5 = CancellationNoOp()
    
        @JvmField val noOpCancel6 = CancellationNoOp()
    
        @JvmField val noOpCancel7 = CancellationNoOp()
    
        @JvmField val noOpCancel8 = CancellationNoOp()
    
        @JvmField val noOpCancel9 = CancellationNoOp()
    
        @JvmField val noOpCancel10 = CancellationNoOp()
    
        @JvmField val noOpCancel11 = CancellationNoOp()
    
        @JvmField val noOpCancel12 = CancellationNoOp()
    
        @JvmField val noOpCancel13 = CancellationNoOp()
    
        @JvmField val noOpCancel14 = CancellationNoOp()
    }
    /**
     * Swallows the exception: it is not rethrown, logged or passed on.
     */
    override fun invoke(it: CancellationException) = Unit
}
