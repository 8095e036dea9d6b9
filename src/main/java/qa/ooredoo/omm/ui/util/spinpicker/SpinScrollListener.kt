package qa.ooredoo.omm.ui.util.spinpicker

import androidx.recyclerview.widget.RecyclerView

/**
 * The wheel's scroll listener (kind 2 of app.scroll.RecyclerScrollListener, the listener merged from
 * several screens): when the wheel comes to rest it reads the picker's spin listener.
 */
class SpinScrollListener(private val recyclerView: SpinRecyclerView) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        (this.recyclerView.selectionListener as? SpinPickerBase)?.spinListener
    }
}
