package qa.ooredoo.omm.ui.base

import java.util.concurrent.CancellationException

/**
 * The shared empty callbacks: a sheet button or close action with nothing to do, and the cancel
 * handler of a request whose cancellation needs no handling. Each named instance is the one its
 * callers pass.
 */
class PresetCallback private constructor() : () -> Unit, (CancellationException) -> Unit {

    override fun invoke() {
    }

    override fun invoke(cancellation: CancellationException) {
    }

    companion object {
        @JvmField val DEFAULT = PresetCallback()
        @JvmField val INSTANCE = PresetCallback()
        @JvmField val closeAction = PresetCallback()
        @JvmField val defaultCallback = PresetCallback()
        @JvmField val dismissAction = PresetCallback()
        @JvmField val noOp = PresetCallback()
        @JvmField val onClose = PresetCallback()
        @JvmField val onDismiss = PresetCallback()
        @JvmField val presetB = PresetCallback()
        @JvmField val presetC = PresetCallback()
        @JvmField val presetG = PresetCallback()
        @JvmField val presetL = PresetCallback()
        @JvmField val presetM = PresetCallback()
        @JvmField val secondaryAction = PresetCallback()
        @JvmField val tertiaryAction = PresetCallback()
    }
}
