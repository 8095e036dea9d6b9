package qa.ooredoo.omm.ui.util.spinpicker

/**
 * Calls `j0()` on the recycler view of [base].
 */
class SpinPickerResetAction(
    private val base: SpinPickerBase
) : () -> Unit {

    /**
     * recyclerView is read from base on each call, so the instance current at call time is used.
     */
    override fun invoke() {
        base.recyclerView.j0()
    }
}
