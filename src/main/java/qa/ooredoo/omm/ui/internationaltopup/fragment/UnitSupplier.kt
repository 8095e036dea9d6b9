/*
 * A function of no arguments that does nothing, shared through DEFAULT.
 */
package qa.ooredoo.omm.ui.internationaltopup.fragment

class UnitSupplier : Function0<Unit> {
    override fun invoke() {}

    companion object {
        @JvmField
        val DEFAULT: UnitSupplier = UnitSupplier()
    }
}
