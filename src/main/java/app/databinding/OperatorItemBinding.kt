/*
 * Binds one operator tile in a list. A TopUpOperatorData (variable 6) supplies the name, the image
 * and the list position, and a selected position (variable 8) decides whether the tile is drawn
 * highlighted. setVariable and setItem set dirty bits 0x1 and 0x2, invalidateAll sets 0x4, and
 * executeBindings applies only what those bits cover. Nothing is observed, so the tile changes
 * only when its variables are set again, and a tap on the image is passed through onItemClick to
 * the item's own listener.
 */
package app.databinding

import android.content.res.ColorStateList
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.binding.contract.ItemClickCallback
import androidx.databinding.adapters.TextViewBindingAdapter
import app.topup.TopUpOperatorData
import androidx.core.content.ContextCompat as ColorCompat
import com.bumptech.glide.UiBindingHelper
import com.google.android.material.datepicker.ClickCallback
import com.google.android.material.imageview.ShapeableImageView
import qa.ooredoo.omm.R

class OperatorItemBinding : BaseItemBinding, ItemClickCallback {
    /**
     * 0x1 marks the selected position, 0x2 the item and 0x4 a full rebind.
     */
    var dirtyFlags: Long
    val rootLayout: ConstraintLayout
    val clickCallback: ClickCallback

    /** The selected tile's position (variable 8), kept as BaseItemBinding's item. */
    var viewModel: Any?
        get() = item
        set(value) { item = value }

    /**
     * The array has 5 slots: 0 to 3 are bound views and 4 is the id-only view from sViewsWithIds.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(view, 5, null, sViewsWithIds))

    // The bound views are mapped once and shared between the base constructor and this one
    private constructor(view: View, bindings: Array<out Any?>) : super(null, view, bindings[2] as ShapeableImageView, bindings[1] as ShapeableImageView, bindings[3] as TextView) {
        dirtyFlags = -1
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.setTag(null)
        (imageView as ShapeableImageView).setTag(null)
        (subtitleView as ShapeableImageView).setTag(null)
        titleView.setTag(null)
        setRootTag(view)
        // Must exist before invalidateAll, because the full rebind it requests attaches it to the
        // image.
        clickCallback = ClickCallback(this, 1, 1)
        invalidateAll()
    }

    /**
     * The position argument is ignored and the item's own adapterPosition is passed on instead; a
     * null item or a null listener makes the tap do nothing.
     */
    override fun onItemClick(view: View, position: Int) {
        val item = extraView as TopUpOperatorData?
        if (item != null) {
            val onListSingleItemViewClickListener = item.onListSingleItemViewClickListener
            if (onListSingleItemViewClickListener != null) {
                onListSingleItemViewClickListener.onItemClick(view, item.adapterPosition)
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return false || dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4
        }
        requestRebind()
    }

    override fun onFieldChange(observable: Any, localFieldId: Int, fieldId: Int): Boolean {
        // No observed fields
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (8 == variableId) {
            // Any value that is not an Int or null makes this cast throw a ClassCastException.
            viewModel = variable as Int?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1
            }
            notifyPropertyChanged(8)
            requestRebind()
            return true
        } else if (6 == variableId) {
            setItem(variable as TopUpOperatorData?)
            return true
        } else {
            return false
        }
    }

    /**
     * The item is kept in extraView, which executeBindings and onItemClick read back.
     */
    fun setItem(Item: TopUpOperatorData?) {
        extraView = Item
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2
        }
        notifyPropertyChanged(6)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModelInt = viewModel as Int?
        val itemItem = extraView as TopUpOperatorData?
        var itemNameItem: String? = null
        var itemPathItem: String? = null
        var itemAdapterPosition = 0
        var startMargin = 0
        var viewModelJavaLangObjectNullInt = 0
        if (dirtyFlags and 0x7L != 0L) {
            // safeUnbox turns a null position into 0, so with no selection the tile at position 0
            // matches and is highlighted; a null item also counts as position 0.
            viewModelJavaLangObjectNullInt = ViewDataBinding.safeUnbox(viewModelInt)
            if (itemItem != null) {
                itemAdapterPosition = itemItem.adapterPosition
            }
            if (dirtyFlags and 0x6L != 0L) {
                val viewModelJavaLangObjectNull = if (itemAdapterPosition == 0) 1 else 0
                if (dirtyFlags and 0x6L != 0L) {
                    dirtyFlags = dirtyFlags or if (viewModelJavaLangObjectNull != 0) 0x10L else 0x8L
                }
                // Only the first item gets a start margin
                if (viewModelJavaLangObjectNull != 0) {
                    // marginStart is in pixels, so this is 20 px at any density; every other
                    // position sets 0, which clears a margin left by an earlier item.
                    startMargin = 20
                }
            }

            if (dirtyFlags and 0x6L != 0L) {
                if (itemItem != null) {
                    itemNameItem = itemItem.name
                    itemPathItem = itemItem.path
                }
            }
        }
        if (dirtyFlags and 0x6L != 0L) {
            // The parent must supply MarginLayoutParams, or this cast throws; setting layoutParams
            // again makes the new margin take effect.
            val params = rootLayout.layoutParams as ViewGroup.MarginLayoutParams
            params.marginStart = startMargin
            rootLayout.layoutParams = params
            UiBindingHelper.loadCroppedImage(imageView as ShapeableImageView, itemPathItem)
            TextViewBindingAdapter.setText(titleView, itemNameItem)
        }
        if (dirtyFlags and 0x4L != 0L) {
            // The listener is attached only on full rebinds, because the callback reads the
            // current item at click time.
            UiBindingHelper.setDebouncedClickListener(imageView as ShapeableImageView, clickCallback)
        }
        if (dirtyFlags and 0x7L != 0L) {
            val itemView = subtitleView as ShapeableImageView
            val circle = this.imageView as ShapeableImageView
            val opName = titleView
            // For example, with selection 2 the item at 2 gets a royal outer stroke, a white inner
            // stroke and a royal title, while the item at 3 gets white, bluey_grey and grey_blue;
            // -1 on either side never matches.
            if (itemAdapterPosition != -1 && viewModelJavaLangObjectNullInt != -1 && itemAdapterPosition == viewModelJavaLangObjectNullInt) {
                itemView.setStrokeColor(ColorStateList.valueOf(ColorCompat.getColor(itemView.context, R.color.royal)))
                circle.setStrokeColor(ColorStateList.valueOf(ColorCompat.getColor(itemView.context, R.color.white)))
                opName.setTextColor(ColorCompat.getColor(itemView.context, R.color.royal))
            } else {
                itemView.setStrokeColor(ColorStateList.valueOf(ColorCompat.getColor(itemView.context, R.color.white)))
                circle.setStrokeColor(ColorStateList.valueOf(ColorCompat.getColor(itemView.context, R.color.bluey_grey)))
                opName.setTextColor(ColorCompat.getColor(itemView.context, R.color.grey_blue))
            }
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            // An id-only view placed in slot 4 of the mapped array.
            sViewsWithIds.put(R.id.cns_op_logo, 4)
        }
    }
}
