package qa.ooredoo.omm.ui.util.spinpicker

import android.view.ViewTreeObserver

/**
 * Waits, layout pass after layout pass, until the smooth scroll has brought row index to the middle
 * of the wheel; then it stops listening, takes that row as the selection and runs the completion.
 */
class LayoutListener(
    private val recyclerView: SpinRecyclerView,
    private val index: Int,
    private val completion: (() -> Unit)?
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (recyclerView.findCenteredPosition() == index) {
            recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            recyclerView.syncCurrentPosition()
            completion?.invoke()
        }
    }
}
