/*
 * Turns touches on RecyclerView rows into callbacks on one of two listener kinds, chosen by the
 * constructor used. Each event over a row is fed to a GestureDetector built with
 * RecyclerLongPressListener. When the detector reports that it handled the event, the row view and
 * its position go to the listener. Events are only watched and never intercepted, so the
 * RecyclerView keeps scrolling and dispatching as usual.
 */
package qa.ooredoo.omm.ui.common

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.ViewPositionListener

class RecyclerItemClickListener : RecyclerView.SimpleOnItemTouchListener {

    /**
     * Receives only events that land on a child view, because the null check on the row runs first
     * and short-circuits the call.
     */
    val gestureDetector: GestureDetector
    /**
     * Typed Any? so that either listener kind fits. A null listener matches neither branch, and
     * touches are then ignored.
     */
    val clickListener: Any?

    constructor(
        context: Context,
        recyclerView: RecyclerView,
        clickListener: ViewPositionListener?
    ) {
        this.clickListener = clickListener
        // 1 selects the ViewPositionListener variant of the gesture listener
        gestureDetector =
            GestureDetector(context, RecyclerLongPressListener(recyclerView, this, 1))
    }

    constructor(
        context: Context,
        recyclerView: RecyclerView,
        clickListener: OnItemLongClickListener?
    ) {
        this.clickListener = clickListener
        // 0 selects the OnItemLongClickListener variant of the gesture listener
        gestureDetector =
            GestureDetector(context, RecyclerLongPressListener(recyclerView, this, 0))
    }

    /** A row tap handed in as a lambda (view, position), as the list screens write it: told as a ViewPositionListener. */
    constructor(context: Context, recyclerView: RecyclerView, onItemClick: (View, Int) -> Unit) :
        this(context, recyclerView, ViewPositionListener { view, position -> onItemClick(view, position) })

    override fun onInterceptTouchEvent(view: RecyclerView, event: MotionEvent): Boolean {
       if(clickListener is ViewPositionListener) {
           val childView = view.findChildViewUnder(event.x, event.y)
           if (childView != null && gestureDetector.onTouchEvent(event)) {
               // getChildAdapterPosition can give RecyclerView.NO_POSITION (-1) for a row whose
               // adapter position is not known.
               clickListener.onPositionSelected(childView, view.getChildAdapterPosition(childView))
           }
       }
        else if(clickListener is OnItemLongClickListener){
           val childView = view.findChildViewUnder(event.x, event.y)
           if (childView != null && gestureDetector.onTouchEvent(event)) {
               val vh: RecyclerView.ViewHolder? = view.getChildViewHolder(childView)
               clickListener.onItemLongClick(
                   childView,
                   if (vh != null) vh.absoluteAdapterPosition else -1
               )
           }
       }
        // Returning false leaves the gesture with the RecyclerView, so it never routes later
        // events to onTouchEvent below.
        return false
    }

    override fun onTouchEvent(view: RecyclerView, motionEvent: MotionEvent) {}

    /** The row-tap listener its callers hand in: a ViewPositionListener told through onItemClick. */
    interface OnItemClickListener : ViewPositionListener {
        fun onItemClick(view: View, position: Int)

        /**
         * No-op by default, and onInterceptTouchEvent never calls it.
         */
        fun onLongItemClick(view: View, position: Int) {}

        override fun onPositionSelected(view: View, position: Int) = onItemClick(view, position)
    }
}
