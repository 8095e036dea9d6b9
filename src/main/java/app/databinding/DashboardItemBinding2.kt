/*
 * Shows one row's heading text and logo and makes the row's container clickable, copying the
 * values from the heading item into those views when a rebind runs. setVariable and invalidateAll
 * record dirty bits under the object's lock and request a rebind. executeBindings later reads and
 * clears those bits in one locked step and updates only the views the bits cover. A click on the
 * container comes back through the ClickCallback into onItemClick, which forwards it to the item's
 * own listener along with the item's adapter position.
 */
package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.contract.ItemClickCallback
import app.model.PaymentListHeadingSubHeading
import androidx.databinding.adapters.TextViewBindingAdapter
import com.bumptech.glide.UiBindingHelper
import com.google.android.material.datepicker.ClickCallback

/**
 * Binds one PaymentListHeadingSubHeading row, and both variant branches behave the same. Bit 1
 * means headingItem was set through variable id 6. Bit 2 is set by invalidateAll() and is the only bit that
 * attaches the click listener.
 */
class DashboardItemBinding2(
    var variant: Int,
    view: View,
    val imageView: ImageView,
    val textView: TextView,
    bindingComponent: Any?
) : androidx.databinding.ViewDataBinding(view, 0, bindingComponent), ItemClickCallback {

    /**
     * Read by executeBindings and onItemClick. While it is null, a rebind sets the image to
     * resource 0 and clears the text, and clicks do nothing.
     */
    var headingItem: PaymentListHeadingSubHeading? = null
    /**
     * Pending dirty bits. Every read and write happens inside synchronized(this), so a setter and
     * a rebind never see a half-updated value. The private constructor sets it to -1 first, and
     * invalidateAll then replaces that with 2.
     */
    var mDirtyFlags: Long = 0
    /**
     * Assigned only in the private constructor, from binding slot 0. The rebind dereferences it
     * with !! whenever bit 2 is set.
     */
    var container: ConstraintLayout? = null
    /**
     * Built with this binding as its first argument. The rebind passes it with !! to
     * setDebouncedClickListener on bit 2, so it must be assigned before the first rebind.
     */
    var clickCallback: ClickCallback? = null

    /**
     * Takes slot 1 as the image and slot 2 as the text for the primary constructor, then sets slot
     * 0 as the container and nulls the tags of all three views.
     */
    private constructor(variant: Int, view: View, bindings: Array<Any?>) : this(
        variant,
        view,
        bindings[1] as ImageView,
        bindings[2] as TextView,
        null
    ) {
        mDirtyFlags = -1
        imageView.tag = null
        container = bindings[0] as ConstraintLayout
        container?.tag = null
        textView.tag = null

        setRootTag(view)

        // Created before invalidateAll(), because the rebind that call schedules sees bit 2 and
        // needs a non-null callback.
        clickCallback = ClickCallback(this, 1, 1)
        invalidateAll()
    }

    /**
     * Any variant other than 1 becomes 0. For example, variant 5 gives 0 and goes through the
     * private helpers.
     */
    constructor(view: View, variant: Int) : this(
        if (variant == 1) 1 else 0,
        view,
        bindViews(view)
    )

    /**
     * Takes and clears the bits in one locked step, so a bit set after the read waits for the next
     * rebind instead of being lost. Mask 3 covers both an item change and a full invalidate, so
     * either one refreshes the image and text.
     */
    private fun updateImageAndText() {
        val dirty: Long
        synchronized(this) {
            dirty = mDirtyFlags
            mDirtyFlags = 0
        }

        val item = headingItem
        var title: String? = null
        var imageRes: Int = 0

        if (dirty and 0x3L != 0L && item != null) {
            title = item.heading
            imageRes = item.logo
        }
        if (dirty and 0x3L != 0L) {
            imageView.setImageResource(imageRes)
            TextViewBindingAdapter.setText(textView, title)
        }
        // Setting a new item (bit 1 only) leaves the listener that is already attached in place.
        if (dirty and 0x2L != 0L) UiBindingHelper.setDebouncedClickListener(container!!, clickCallback!!)
    }
    /**
     * Returns true while any bit is still waiting, and reads it under the same lock the setters
     * use.
     */
    private fun hasPendingUpdates(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0.toLong()) return true
        }
        return false
    }
    /**
     * Replaces the bits instead of ORing them, so a pending bit 1 is dropped. Bit 2 alone still
     * passes every mask-3 check, so the image and text are refreshed anyway.
     */
    private fun markDirty() {
        synchronized(this) { mDirtyFlags = 0x2L }
        requestRebind()
    }
    /**
     * Only id 6 is accepted, and the cast allows null. ORing bit 1 keeps a pending invalidate. Any
     * other id changes nothing and returns false.
     */
    private fun setItemInternal(variableId: Int, value: Any?): Boolean {
        if (6 == variableId) {
            headingItem = value as PaymentListHeadingSubHeading?
            synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
            notifyPropertyChanged(6)
            requestRebind()
            return true
        } else {
            return false
        }
    }
    /**
     * Ignores the position argument and uses the adapterPosition stored on the item. Nothing
     * happens when there is no item or the item has no listener.
     */
    override fun onItemClick(sourceView: View, position: Int) {
        when (variant) {
            1 -> {
                val item = headingItem
                if (item != null) {
                    val callback = item.onListItemViewClickListener
                    callback?.onPositionClick(sourceView, item.adapterPosition)
                }
            }

            else -> {
                val item = headingItem
                if (item != null) {
                    val callback = item.onListItemViewClickListener
                    callback?.onPositionClick(sourceView, item.adapterPosition)
                }
            }
        }
    }

    override fun invalidateAll() {
        when (variant) {
            1 -> {
                synchronized(this) { mDirtyFlags = 0x2L }
                requestRebind()
            }

            else -> markDirty()
        }
    }
    override fun hasPendingBindings(): Boolean {
        return when (variant) {
            1 -> synchronized(this) { mDirtyFlags != 0.toLong() }
            else -> hasPendingUpdates()
        }
    }
    /**
     * No observable fields are tracked, since the base constructor receives 0, so every change
     * notice is reported as unhandled.
     */
    override fun onFieldChange(observable: Any?, field: Int, fieldId: Int): Boolean {
        return when (variant) {
            1 -> false

            else -> false
        }
    }
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        return when (variant) {
            1 -> {
                if (6 == variableId) {
                    headingItem = value as PaymentListHeadingSubHeading?
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
                    notifyPropertyChanged(6)
                    requestRebind()
                    true
                } else {
                    false
                }
            }

            else -> setItemInternal(variableId, value)
        }
    }
    /**
     * Same steps as updateImageAndText. For example, dirty 1 (item set) updates the image and text
     * but skips the listener, while dirty 2 does all three.
     */
    override fun executeBindings() {
        when (variant) {
            1 -> {
                val dirty: Long
                synchronized(this) {
                    dirty = mDirtyFlags
                    mDirtyFlags = 0
                }

                val item = headingItem
                var title: String? = null
                var imageRes: Int = 0

                if (dirty and 0x3L != 0L && item != null) {
                    title = item.heading
                    imageRes = item.logo
                }
                if (dirty and 0x3L != 0L) {
                    imageView.setImageResource(imageRes)
                    TextViewBindingAdapter.setText(textView, title)
                }
                if (dirty and 0x2L != 0L) {
                    UiBindingHelper.setDebouncedClickListener(container!!, clickCallback!!)
                }
            }

            else -> updateImageAndText()
        }
    }


    companion object {
        /**
         * Maps the root into 3 slots with no id index table. The slot order must match the casts
         * in the private constructor.
         */
        private fun bindViews(view: View): Array<Any?> =
            androidx.databinding.ViewDataBinding.mapBindings(view, 3, null, null)

    }
}
