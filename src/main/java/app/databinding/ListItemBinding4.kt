/*
 * Binds one of four list-row layouts, chosen by variant, to a data item and sends row taps to that
 * item's click listener. The private constructor places the views from mapBindings into iconView,
 * primaryText, rawData and container, then calls invalidateAll, which sets bit 2 and requests a
 * rebind. setVariable accepts only variable id 6: it stores the item, ORs bit 1 into dirtyFlags
 * and requests a rebind. executeBindings then snapshots and clears dirtyFlags under the lock and
 * runs that variant's pass, which writes the views when bit 1 or bit 2 is set. Fields change role
 * by variant: variant 1 keeps its item in rawData and a spare view in boundData, while the others
 * keep the item in boundData and a TextView in rawData.
 */
package app.databinding


import androidx.databinding.adapters.TextViewBindingAdapter
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.binding.contract.ItemClickCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.UiBindingHelper
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.datepicker.ClickCallback
import model.KeyValueItem as MonthInfo
import androidx.databinding.adapters.ViewBindingAdapter
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonIdName
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import app.util.CommonUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop

/**
 * The primary constructor only stores views. rawData starts as the given TextView, and in variant
 * 1 it is later overwritten with the data item.
 */
class ListItemBinding4(
    @JvmField var variant: Int,
    root: View,
    @JvmField val iconView: View,
    @JvmField val primaryText: TextView,
    rawData: TextView?,
    bindingComponent: Any?
) : ViewDataBinding(root, 0, bindingComponent), ItemClickCallback {
    /**
     * Bit 1 marks a new item from setVariable and bit 2 a full invalidation. Each pass tests both
     * with the mask 3, so either bit rewrites the views. Reads and writes happen under
     * synchronized(this).
     */
    @JvmField var dirtyFlags = 0L
    /**
     * Holds a TextView for variants 0, 2 and 3 and the CommonKeyValue item for variant 1, so every
     * read casts it to the type its variant expects.
     */
    @JvmField var rawData: Any? = rawData
    /**
     * Holds the item for variants 0, 2 and 3 (MonthInfo, CommonKeyValue, CommonIdName). In variant
     * 1 it holds the spare view from slot 3, whose visibility updateRadioState sets.
     */
    @JvmField var boundData: Any? = null
    /**
     * Created once in the constructor. It is attached to container on passes that carry bit 2, and
     * in variant 2 on every data pass.
     */
    @JvmField var listener: ClickCallback? = null
    /**
     * Slot 0 of the mapped views in every variant. It is lateinit because it is assigned in the
     * constructor body, after the primary constructor has run.
     */
    lateinit var container: ConstraintLayout

    /** The view whose context gives the rows' status drawables and colours: the row's root. */
    private val rootView: View get() = root

    /**
     * Asks mapBindings for four view slots under root; which slot becomes which field is decided
     * by variant in the private constructor.
     */
    constructor(root: View, variant: Int) : this(root, variant, ViewDataBinding.mapBindings(root, 4, null, null))

    /**
     * Any variant outside 1 to 3 becomes 0. iconView is slot 3 for variant 3 and slot 1 otherwise.
     * primaryText is slot 2 for variant 1, slot 1 for variant 3 and slot 3 for variants 0 and 2.
     * rawData is slot 2, except in variant 1, where it starts null.
     */
    private constructor(root: View, variant: Int, field0: Array<Any?>) : this(
        when (variant) {
            1 -> 1
            2 -> 2
            3 -> 3
            else -> 0
        },
        root,
        if (variant == 3) field0[3] as TextView else field0[1] as ImageView,
        when (variant) {
            1 -> field0[2] as TextView
            3 -> field0[1] as TextView
            else -> field0[3] as TextView
        },
        if (variant == 1) null else field0[2] as TextView,
        null
    ) {
        when (this.variant) {
            1 -> {
                // This all-bits value does not last: invalidateAll at the end of the constructor
                // replaces it with 2.
                dirtyFlags = -1L
                iconView.setTag(null as Any?)
                container = field0[0] as ConstraintLayout
                container.setTag(null as Any?)
                val spareView = field0[3] as View
                // In variant 1, boundData does not hold an item. It keeps the slot-3 view, whose
                // visibility updateRadioState drives from strSpare1.
                boundData = spareView
                spareView.setTag(null as Any?)
                primaryText.setTag(null as Any?)
            }

            2 -> {
                dirtyFlags = -1L
                iconView.setTag(null as Any?)
                container = field0[0] as ConstraintLayout
                container.setTag(null as Any?)
                primaryText.setTag(null as Any?)
                (rawData as TextView).setTag(null as Any?)
            }

            3 -> {
                dirtyFlags = -1L
                primaryText.setTag(null as Any?)
                container = field0[0] as ConstraintLayout
                container.setTag(null as Any?)
                (rawData as TextView).setTag(null as Any?)
                iconView.setTag(null as Any?)
            }

            else -> {
                dirtyFlags = -1L
                primaryText.setTag(null as Any?)
                (rawData as TextView).setTag(null as Any?)
                iconView.setTag(null as Any?)
                container = field0[0] as ConstraintLayout
                container.setTag(null as Any?)
            }
        }

        // Ties this binding to its root view before the first rebind is requested.
        this.setRootTag(root)
        // The listener must exist before invalidateAll() runs, because the first rebind pass (bit 2) attaches
        // it to the container.
        listener = ClickCallback(this, 1, 1)
        this.invalidateAll()
    }

    /**
     * Every variant gives the same answer: true while any dirty bit is set. The per-variant
     * helpers read dirtyFlags under the same lock.
     */
    override fun hasPendingBindings(): Boolean {
        when (this.variant) {
            0 -> return this.hasPendingUpdatesA()
            1 -> return this.hasPendingUpdatesB()
            2 -> return this.hasPendingUpdatesC()
            else -> {
                synchronized(this) {
                    return dirtyFlags != 0L
                }
            }
        }
    }

    /**
     * Every variant sets dirtyFlags to exactly 2 and requests a rebind, which drops any pending
     * bit 1. Because each pass tests the mask 3, bit 2 alone still rewrites all views and also
     * attaches the click listener.
     */
    override fun invalidateAll() {
        when (this.variant) {
            0 -> this.markDirtyA()
            1 -> this.markDirtyB()
            2 -> this.markDirtyC()
            else -> {
                synchronized(this) {
                    dirtyFlags = 2L
                }

                this.requestRebind()
            }
        }
    }

    /**
     * No observable fields are tracked, so a field change never causes a rebind.
     */
    override fun onFieldChange(field: Any?, localFieldId: Int, fieldId: Int): Boolean {
        return false
    }

    /**
     * Only variable id 6 is accepted; any other id returns false and leaves the state unchanged.
     * The cast throws ClassCastException unless the value is null or of the variant's item type.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (this.variant) {
            0 -> return this.onChangeFieldA(variableId, value)
            1 -> return this.onChangeFieldB(variableId, value)
            2 -> return this.onChangeFieldC(variableId, value)
            else -> {
                if (6 == variableId) {
                    boundData = value as CommonIdName?
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1L
                    }

                    // Observers of this binding learn that variable 6 changed before the rebind is
                    // requested.
                    this.notifyPropertyChanged(6)
                    this.requestRebind()
                    return true
                } else {
                    return false
                }
            }
        }
    }

    override fun executeBindings() {
        when (this.variant) {
            0 -> this.updateImage()
            1 -> this.updateRadioState()
            2 -> this.updateLogo()
            else -> {
                // Copying and then zeroing dirtyFlags inside the lock means a setVariable arriving
                // during the pass sets a fresh bit and schedules another pass, so the change is
                // not lost.
                var dirtyFlagsCopy: Long
                synchronized(this) {
                    dirtyFlagsCopy = dirtyFlags
                    dirtyFlags = 0L
                }

                val idName = boundData as CommonIdName?
                var initials: String? = null
                var colorId: String? = null
                var name: String? = null
                var trimmedName: String? = null
                if (dirtyFlagsCopy and 3L != 0L) {
                    if (idName != null) {
                        name = idName.name
                        colorId = idName.id
                    }
                    // Strips leading and trailing characters up to the space code, as String.trim
                    // does; for example, "  Main Branch " becomes "Main Branch" before
                    // getInitials. A null item leaves name, colorId and trimmedName null.
                    trimmedName = name?.trim { it <= ' ' }
                    initials = CommonUtils.getInitials(trimmedName)
                }

                if (dirtyFlagsCopy and 3L != 0L) {
                    TextViewBindingAdapter.setText(primaryText, initials)
                    TextViewBindingAdapter.setText(rawData as TextView, name)
                    // In this variant iconView is the TextView from slot 3, so the item's id is
                    // written as text.
                    TextViewBindingAdapter.setText(iconView as TextView, colorId)
                }

                // Only a full invalidation attaches the listener; setting a new item (bit 1)
                // leaves the existing listener in place.
                if (dirtyFlagsCopy and 2L != 0L) {
                    UiBindingHelper.setDebouncedClickListener(container, listener)
                }
            }
        }
    }

    /**
     * Sends a tap to the listener held by the current item. Variants 0 to 2 pass the item's
     * adapterPosition to onPositionClick, and variant 3 passes the item itself to onItemClick. A
     * null item or a null listener makes the tap do nothing.
     */
    override fun onItemClick(view: View, widgetId: Int) {
        when (this.variant) {
            0 -> {
                val bindingData = boundData as MonthInfo?
                if (bindingData != null) {
                    val listener = bindingData.onListItemViewClickListener
                    listener?.onPositionClick(view, bindingData.adapterPosition)
                }
            }

            1 -> {
                val bindingData = rawData as CommonKeyValue?
                if (bindingData != null) {
                    val listener = bindingData.onListItemViewClickListener
                    listener?.onPositionClick(view, bindingData.adapterPosition)
                }
            }

            2 -> {
                val bindingData = boundData as CommonKeyValue?
                if (bindingData != null) {
                    val listener = bindingData.onListItemViewClickListener
                    listener?.onPositionClick(view, bindingData.adapterPosition)
                }
            }

            else -> {
                val bindingData = boundData as CommonIdName?
                if (bindingData != null) {
                    val listener = bindingData.onListFlterItemClickListener
                    if (listener != null) {
                        bindingData.adapterPosition
                        listener.onItemClick(view, bindingData)
                    }
                }
            }
        }
    }

    private fun hasPendingUpdatesA(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    private fun hasPendingUpdatesB(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    private fun hasPendingUpdatesC(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Same reset as the variant-3 branch of invalidateAll: only bit 2 is left set.
     */
    private fun markDirtyA() {
        synchronized(this) {
            dirtyFlags = 2L
        }

        this.requestRebind()
    }

    private fun markDirtyB() {
        synchronized(this) {
            dirtyFlags = 2L
        }

        this.requestRebind()
    }

    private fun markDirtyC() {
        synchronized(this) {
            dirtyFlags = 2L
        }

        this.requestRebind()
    }

    private fun onChangeFieldA(variableId: Int, value: Any?): Boolean {
        if (6 == variableId) {
            boundData = value as MonthInfo?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }

            this.notifyPropertyChanged(6)
            this.requestRebind()
            return true
        } else {
            return false
        }
    }

    /**
     * Variant 1 stores its item in rawData rather than boundData, because boundData holds the
     * spare view in this variant.
     */
    private fun onChangeFieldB(variableId: Int, value: Any?): Boolean {
        if (6 == variableId) {
            rawData = value as CommonKeyValue?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }

            this.notifyPropertyChanged(6)
            this.requestRebind()
            return true
        } else {
            return false
        }
    }

    private fun onChangeFieldC(variableId: Int, value: Any?): Boolean {
        if (6 == variableId) {
            boundData = value as CommonKeyValue?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }

            this.notifyPropertyChanged(6)
            this.requestRebind()
            return true
        } else {
            return false
        }
    }

    /**
     * Variant 0 pass: writes displayName to primaryText, writes value1 as text and as the icon's
     * content description, and picks the icon from value4.
     */
    private fun updateImage() {
        var dirtyFlagsCopy: Long
        synchronized(this) {
            dirtyFlagsCopy = dirtyFlags
            dirtyFlags = 0L
        }

        val monthInfo = boundData as MonthInfo?

        var displayName: String? = null
        var bankCode: String? = null
        var statusCode = 0
        var isUnknownStatus = false

        if (dirtyFlagsCopy and 3L != 0L) {
            if (monthInfo != null) {
                statusCode = monthInfo.value4
                displayName = monthInfo.displayName
                bankCode = monthInfo.value1
            }

            // value4 is used as a drawable resource id. A value of 0, which is also what a null
            // item gives, selects the ic_bank fallback. Bits 4 and 8 go only into the local copy
            // and record which branch applies.
            isUnknownStatus = statusCode == 0

            dirtyFlagsCopy = if (isUnknownStatus) {
                dirtyFlagsCopy or 8L
            } else {
                dirtyFlagsCopy or 4L
            }
        }

        // getDrawable runs only when bit 4 is set, that is when value4 is non-zero, so 0 is never
        // looked up. Example: value4 = 0 ORs in 8, skips the lookup, and ic_bank is shown.
        val statusDrawable: Drawable? = if (dirtyFlagsCopy and 4L != 0L) {
            rootView.context.getDrawable(statusCode)
        } else {
            null
        }

        var foregroundDrawable: Drawable? = null
        if (dirtyFlagsCopy and 3L != 0L) {
            foregroundDrawable = if (isUnknownStatus) {
                UiBindingHelper.getDrawableCompat(iconView.context, R.drawable.ic_bank)
            } else {
                statusDrawable
            }
        }

        if (dirtyFlagsCopy and 3L != 0L) {
            TextViewBindingAdapter.setText(primaryText, displayName)
            TextViewBindingAdapter.setText(rawData as TextView, bankCode)
            (iconView as ImageView).setImageDrawable(foregroundDrawable)

            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                (iconView as ImageView).contentDescription = bankCode
            }
        }

        if (dirtyFlagsCopy and 2L != 0L) {
            UiBindingHelper.setDebouncedClickListener(container, listener)
        }
    }

    /**
     * Variant 1 pass: shows the item as a radio row whose icon, text colour and background follow
     * isSelected.
     */
    private fun updateRadioState() {
        var dirtyFlagsCopy: Long
        synchronized(this) {
            dirtyFlagsCopy = dirtyFlags
            dirtyFlags = 0L
        }

        val itemInfoData = rawData as CommonKeyValue?

        var radioDrawable: Drawable? = null
        var itemValue: String? = null
        var spareVisibility = 0
        var selectedColor = 0
        var backgroundColor = 0

        if (dirtyFlagsCopy and 3L != 0L) {
            var isSelected = false
            var strSpare: String? = null
            if (itemInfoData != null) {
                strSpare = itemInfoData.strSpare1
                itemValue = itemInfoData.value
                isSelected = itemInfoData.isSelected
            }

            // These bits go only into the local copy and are not tested again in this pass; only
            // the mask 3 and bit 2 decide what is written.
            dirtyFlagsCopy = if (isSelected) {
                dirtyFlagsCopy or 648L
            } else {
                dirtyFlagsCopy or 324L
            }

            // Only the exact string "1" hides the spare view; null or any other value leaves it
            // visible.
            val hideSpareView = strSpare == "1"

            // Selected rows get royal text, ic_radio_selected and a pale_lilac background.
            // Unselected rows and a null item get dark text, ic_radio and white.
            selectedColor = ViewDataBinding.getColorFromResource(
                primaryText,
                if (isSelected) R.color.royal else R.color.dark
            )

            radioDrawable = UiBindingHelper.getDrawableCompat(
                iconView.context,
                if (isSelected) R.drawable.ic_radio_selected else R.drawable.ic_radio
            )

            backgroundColor = ViewDataBinding.getColorFromResource(
                container,
                if (isSelected) R.color.pale_lilac else R.color.white
            )

            dirtyFlagsCopy = if (hideSpareView) {
                dirtyFlagsCopy or 32L
            } else {
                dirtyFlagsCopy or 16L
            }

            spareVisibility = if (hideSpareView) View.GONE else View.VISIBLE
        }

        if (dirtyFlagsCopy and 3L != 0L) {
            (iconView as ImageView).setImageDrawable(radioDrawable)
            // Each data pass gives the container a new ColorDrawable as its background.
            container.background = ColorDrawable(backgroundColor)
            (boundData as View).visibility = spareVisibility
            TextViewBindingAdapter.setText(primaryText, itemValue)
            primaryText.setTextColor(selectedColor)
        }

        if (dirtyFlagsCopy and 2L != 0L) {
            UiBindingHelper.setDebouncedClickListener(container, listener)
        }
    }

    /**
     * Variant 2 pass: sets the logo and its background, the two texts with their colour and
     * visibility, and whether the row can be clicked.
     */
    private fun updateLogo() {
        var dirtyFlagsCopy: Long
        synchronized(this) {
            dirtyFlagsCopy = dirtyFlags
            dirtyFlags = 0L
        }

        val dataModel = boundData as CommonKeyValue?

        var hasNoTextColor = false
        var hasNoBackground = false
        var clickable = false
        var placeholderResourceId = 0
        var textColorResId = 0
        var logoResId = 0
        var backgroundResId = 0
        var dynamicLogoUrl: String? = null
        var value1: String? = null
        var headerText: String? = null
        var primaryTextVisibility = 0

        if (dirtyFlagsCopy and 3L != 0L) {
            if (dataModel != null) {
                clickable = dataModel.value5
                placeholderResourceId = dataModel.placeHolder
                textColorResId = dataModel.value4
                logoResId = dataModel.value3
                backgroundResId = dataModel.value2
                value1 = dataModel.value1
                dynamicLogoUrl = dataModel.dynamicLogoUrl
                headerText = dataModel.value
            }

            // A resource id of 0 means none is set. value4 = 0 falls back to the royal colour and
            // value2 = 0 to the circular pale-lilac drawable. Through bits 4 and 0x10, getColor
            // and getDrawable run only on non-zero ids.
            hasNoTextColor = textColorResId == 0
            hasNoBackground = backgroundResId == 0

            dirtyFlagsCopy = if (hasNoTextColor) {
                dirtyFlagsCopy or 8L
            } else {
                dirtyFlagsCopy or 4L
            }

            dirtyFlagsCopy = if (hasNoBackground) {
                dirtyFlagsCopy or 0x20L
            } else {
                dirtyFlagsCopy or 0x10L
            }

            // Only an exactly empty value1 hides primaryText; a null value1 keeps the view visible
            // with no text.
            val isTextEmpty = value1 == ""

            dirtyFlagsCopy = if (isTextEmpty) {
                dirtyFlagsCopy or 128L
            } else {
                dirtyFlagsCopy or 64L
            }

            primaryTextVisibility = if (isTextEmpty) View.GONE else View.VISIBLE
        }

        var textColor = if (dirtyFlagsCopy and 4L != 0L) {
            rootView.context.getColor(textColorResId)
        } else {
            0
        }
        val backgroundDrawable: Drawable? = if (dirtyFlagsCopy and 0x10L != 0L) {
            rootView.context.getDrawable(backgroundResId)
        } else {
            null
        }

        var logoBackground: Drawable? = null
        if (dirtyFlagsCopy and 3L != 0L) {
            if (hasNoTextColor) {
                textColor = ViewDataBinding.getColorFromResource(rawData as TextView, R.color.royal)
            }
            logoBackground = if (hasNoBackground) {
                UiBindingHelper.getDrawableCompat(iconView.context, R.drawable.circular_btn_bg_pale_lilac_40)
            } else {
                backgroundDrawable
            }
        } else {
            textColor = 0
        }

        if (dirtyFlagsCopy and 3L != 0L) {
            iconView.background = logoBackground

            val imageView = iconView as ImageView
            // The logo is chosen in this order: a non-zero value3 resource, then a non-empty
            // dynamicLogoUrl loaded by Glide, then ic_add.
            if (logoResId != 0) {
                imageView.setImageResource(logoResId)
            } else if (dynamicLogoUrl != null && dynamicLogoUrl.length > 0) {
                var resolvedUrl: String = dynamicLogoUrl

                // Fill in the size and file type placeholders of the logo URL
                val params = arrayOf(
                    "{SIZE}" to "2x",
                    "{FILETYPE}" to "png"
                )

                // Every occurrence of each placeholder is replaced; for example,
                // "logo_{SIZE}.{FILETYPE}" becomes "logo_2x.png".
                for ((key, value) in params) {
                    resolvedUrl = resolvedUrl.replace(key, value)
                }

                // Glide shows placeholderResourceId while loading and crops the loaded image to a
                // circle.
                Glide.with(imageView.context)
                    .load(resolvedUrl)
                    .apply(
                        RequestOptions()
                            .transform(CircleCrop())
                    )
                    .placeholder(placeholderResourceId)
                    .into(imageView)
            } else {
                imageView.setImageResource(R.drawable.ic_add)
            }

            // value5 decides whether the container accepts taps. This variant attaches the
            // listener on every data pass rather than only on bit 2.
            ViewBindingAdapter.setOnClick(container, listener, clickable)

            TextViewBindingAdapter.setText(primaryText, value1)
            primaryText.visibility = primaryTextVisibility

            // Here rawData is the header TextView. It takes either the item's colour or the royal
            // fallback.
            TextViewBindingAdapter.setText(rawData as TextView, headerText)
            (rawData as TextView).setTextColor(textColor)

            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                (iconView as ImageView).contentDescription = value1
            }
        }
    }
}
