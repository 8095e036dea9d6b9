package qa.ooredoo.omm.ui.util

import androidx.recyclerview.widget.RecyclerView

/**
 * Gives the list [bottomDp] dp of room under its last row (the list scrolls into the padding), so
 * the last section can be scrolled up under the tabs and clears the views floating over the list.
 */
fun RecyclerView.addBottomPadding(bottomDp: Int) {
    clipToPadding = false
    setPadding(paddingLeft, paddingTop, paddingRight, (bottomDp * resources.displayMetrics.density).toInt())
}
