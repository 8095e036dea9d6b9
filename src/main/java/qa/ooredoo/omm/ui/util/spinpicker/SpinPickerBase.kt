/*
 * Base for a picker that wraps one SpinRecyclerView and maps its raw adapter positions to item
 * indices. In circular mode, positions run far past the item count. The selected index is then the
 * position modulo the count, and selections are made relative to the current position.
 * SpinRecyclerView reads spinListener when the centred position settles.
 */
package qa.ooredoo.omm.ui.util.spinpicker

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class SpinPickerBase(context: Context, attrs: AttributeSet?, i: Int) : FrameLayout(context, attrs, i), SpinPositionListener {

    internal var spinListener: ConfirmClickAction? = null

    fun getRecyclerView(): SpinRecyclerView = recyclerViewLazy

    /**
     * Because of this cast, only a SpinPickerView can create the recycler; any other subclass
     * fails here with ClassCastException.
     */
    private val recyclerViewLazy by lazy(
        RecyclerFactory(
            context,
            this as SpinPickerView
        )
    )

    /**
     * Forces the lazy delegate so the recycler becomes a child during construction. This block
     * must stay below the delegate because initializers run in order.
     */
    init {
        getRecyclerView()
    }

    fun getSelectedIndex(): Int {
        var currentPosition = getRecyclerView().currentPosition
        if ((getRecyclerView().adapter as? SpinPickerBaseAdapter<*, *>)?.circular == true) {
            val size = (getRecyclerView().adapter as? SpinPickerBaseAdapter<*, *>)?.items?.size ?: 0
            // For example, with 5 items position 1073741822 gives index 2; with no items the index
            // is -1.
            currentPosition = if (size > 0) currentPosition % size else -1
        }
        return currentPosition.toInt()
    }

    fun <Element, ViewHolder : SpinViewHolder> setAdapter(adapter: SpinPickerBaseAdapter<Element, ViewHolder>) {
        getRecyclerView().setAdapter(adapter)
    }

    fun setCircular(circular: Boolean) {
        // The index is read before the mode changes, because the modulo mapping depends on the old
        // mode.
        val previousSelectedIndex = getSelectedIndex()
        (getRecyclerView().adapter as? SpinPickerBaseAdapter<*, *>)?.let {
            if (it.circular != circular) {
                it.circular = circular
                it.notifyDataSetChanged()
            }
        }
        val listener = CircularSwitchCompletion(this)
        if (circular) {
            val size = (getRecyclerView().adapter as? SpinPickerBaseAdapter<*, *>)?.items?.size ?: 0
            if (size > 0) {
                // Far offset that is a whole multiple of the item count
                val mid = 1073741823 / size * size
                getRecyclerView().selectIndex(
                    mid + previousSelectedIndex,
                    listener
                )
            } else {
                getRecyclerView().selectIndex(
                    previousSelectedIndex,
                    listener
                )
            }
        } else {
            getRecyclerView().selectIndex(
                previousSelectedIndex,
                listener
            )
        }
    }

    override fun setHapticFeedbackEnabled(enabled: Boolean) {
        super.setHapticFeedbackEnabled(enabled)
        getRecyclerView().isHapticFeedbackEnabled = enabled
    }

    fun setSelectedIndex(i: Int) {
        // In circular mode the move is relative: at position 1073741822 (index 2 of 5), asking for
        // index 4 scrolls to 1073741824, next to the current row, not to position 4.
        val position = if ((getRecyclerView().adapter as? SpinPickerBaseAdapter<*, *>)?.circular == true) i - getSelectedIndex() + getRecyclerView().currentPosition else i
        getRecyclerView().selectIndex(position, null)
    }

    fun setSpinListener(listener: ConfirmClickAction) {
        spinListener = listener
    }
}
