package qa.ooredoo.omm.ui.util.spinpicker

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * To correct the vertical margin for the items at either end of the [RecyclerView].
 */
internal class SpinPickerItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // This is the layout-param height, so items are assumed to have a fixed pixel height. With
        // a parent of 300 and an item of 60, diff is 120.
        val itemViewHeight = view.layoutParams.height
        val parentViewHeight = parent.height
        // offset that lets the first and last items sit in the middle of the list
        val diff = (parentViewHeight - itemViewHeight) / 2

        when (parent.getChildAdapterPosition(view)) {
            // A list with one item only reaches this branch, so that item gets a top offset but no
            // bottom offset.
            0 -> {
                (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 0
                // The margin is zeroed first so the end gap comes from this offset alone.
                outRect.top = diff
            }

            else -> {
                val position = parent.getChildAdapterPosition(view)
                if (position == state.itemCount - 1) {
                    (view.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = 0
                    outRect.bottom = diff
                }
            }
        }
    }
}
