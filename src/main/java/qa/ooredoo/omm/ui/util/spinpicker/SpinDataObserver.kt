package qa.ooredoo.omm.ui.util.spinpicker

import androidx.recyclerview.widget.RecyclerView

/**
 * Watches the wheel's adapter: when its items change, the selection is taken again from the row in
 * the middle.
 */
class SpinDataObserver(private val recyclerView: SpinRecyclerView) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        recyclerView.post { recyclerView.syncCurrentPosition() }
    }
}
