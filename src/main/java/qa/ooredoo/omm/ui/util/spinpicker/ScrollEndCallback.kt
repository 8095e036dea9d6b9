/*
 * Ends a programmatic scroll by clearing the recycler's isProgrammaticScroll flag, then runs the
 * optional completion.
 */
package qa.ooredoo.omm.ui.util.spinpicker

class ScrollEndCallback(
    private val recyclerView: SpinRecyclerView,
    private val completion: (() -> Unit)?
) : Function0<Unit> {
    override fun invoke() {
        recyclerView.isProgrammaticScroll = false
        completion?.invoke()
    }
}
