/*
 * Gesture listener for a RecyclerView that takes single taps and turns a long press into a
 * callback on the item under the finger; type picks the callback interface and the position
 * source.
 */
package qa.ooredoo.omm.ui.common

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RecyclerLongPressListener(
    val recyclerView: RecyclerView,
    val listener: RecyclerView.OnItemTouchListener?,
    val type: Int
) : GestureDetector.SimpleOnGestureListener() {


    /**
     * Returns true for every type, so single taps are always reported as handled.
     */
    override fun onSingleTapUp(event: MotionEvent): Boolean {
        when(type) {
            0 -> {return true}
            else -> {return true}
        }
    }

    /**
     * listener must be a RecyclerItemClickListener or the cast throws; nothing happens when no
     * child lies under the press or clickListener is null.
     */
    override fun onLongPress(event: MotionEvent) {
        when(type) {
            0 -> {
                // Type 0 needs clickListener to be an OnItemLongClickListener and reports
                // absoluteAdapterPosition.
                val view: View? = this@RecyclerLongPressListener.recyclerView.findChildViewUnder(event.x, event.y)
                if (view != null && (listener as RecyclerItemClickListener).clickListener != null) {
                    val holder = recyclerView.getChildViewHolder(view)
                    if (holder != null) {
                        ((listener as RecyclerItemClickListener).clickListener as OnItemLongClickListener).onItemLongClick(view, holder.absoluteAdapterPosition)
                    }
                }
            }
            else -> {
                // Other types call onLongItemClick only when clickListener is a
                // RecyclerItemClickListener.OnItemClickListener, and pass getChildAdapterPosition.
                val view: View? = this@RecyclerLongPressListener.recyclerView.findChildViewUnder(event.x, event.y)
                if (view != null && (listener as RecyclerItemClickListener).clickListener != null) {
                    ((listener as RecyclerItemClickListener).clickListener as? RecyclerItemClickListener.OnItemClickListener)?.onLongItemClick(view, recyclerView.getChildAdapterPosition(view))
                }
            }
        }
    }
}
