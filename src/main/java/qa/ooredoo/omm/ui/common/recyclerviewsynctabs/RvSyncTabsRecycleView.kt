package qa.ooredoo.omm.ui.common.recyclerviewsynctabs

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The sectioned list under a row of tabs (notifications, recipients, FX rates, top-ups, transfer
 * methods): a vertical list whose section header (view type [HEADER_VIEW_TYPE]) stays pinned at the
 * top while its section scrolls under it. [TabSyncMediator] keeps the tabs and the list in step.
 */
class RvSyncTabsRecycleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var pinnedHeaders: PinnedHeaderDecoration? = null

    /** Shows the adapter's rows with their section headers pinned. */
    fun setPinnedAdapter(pinnedAdapter: Adapter<*>?) {
        if (layoutManager == null) layoutManager = LinearLayoutManager(context)
        adapter = pinnedAdapter
        if (pinnedHeaders == null) {
            pinnedHeaders = PinnedHeaderDecoration().also { addItemDecoration(it) }
        }
    }

    companion object {
        /** The view type of a section header row. */
        const val HEADER_VIEW_TYPE = 0

        /** The adapter position of the header of the section that holds [position], or -1. */
        fun headerPositionFor(adapter: Adapter<*>, position: Int): Int {
            var index = position
            while (index >= 0) {
                if (adapter.getItemViewType(index) == HEADER_VIEW_TYPE) return index
                index--
            }
            return -1
        }
    }

    /** Draws the current section's header over the top of the list. */
    private class PinnedHeaderDecoration : ItemDecoration() {
        private var holder: ViewHolder? = null
        private var boundPosition = -1
        private var observed: Adapter<*>? = null

        /**
         * New rows (the section adapters replace them all at once) may hold another header at the
         * bound position, so it is bound again.
         */
        private val rowsReplaced = object : AdapterDataObserver() {
            override fun onChanged() { boundPosition = -1 }
        }

        override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: State) {
            val adapter = parent.adapter ?: return
            val first = parent.getChildAt(0) ?: return
            val firstPosition = parent.getChildAdapterPosition(first)
            if (firstPosition == NO_POSITION) return
            val headerPosition = headerPositionFor(adapter, firstPosition)
            if (headerPosition < 0) return
            val header = headerView(parent, adapter, headerPosition)
            // The next section's header pushes the pinned one up as it arrives.
            var offset = 0
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                val position = parent.getChildAdapterPosition(child)
                if (position > headerPosition && position != NO_POSITION &&
                    adapter.getItemViewType(position) == HEADER_VIEW_TYPE && child.top < header.height
                ) {
                    offset = child.top - header.height
                    break
                }
            }
            canvas.save()
            canvas.translate(0f, offset.toFloat())
            header.draw(canvas)
            canvas.restore()
        }

        @Suppress("UNCHECKED_CAST")
        private fun headerView(parent: RecyclerView, adapter: Adapter<*>, position: Int): View {
            val typed = adapter as Adapter<ViewHolder>
            if (observed !== adapter) {
                observed?.unregisterAdapterDataObserver(rowsReplaced)
                adapter.registerAdapterDataObserver(rowsReplaced)
                observed = adapter
                holder = null
                boundPosition = -1
            }
            val current = holder ?: typed.createViewHolder(parent, HEADER_VIEW_TYPE).also { holder = it }
            if (boundPosition != position) {
                typed.bindViewHolder(current, position)
                boundPosition = position
            }
            val view = current.itemView
            val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
            val params = view.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            view.measure(
                ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, params.width),
                ViewGroup.getChildMeasureSpec(heightSpec, 0, params.height)
            )
            view.layout(parent.paddingLeft, 0, parent.paddingLeft + view.measuredWidth, view.measuredHeight)
            return view
        }
    }
}
