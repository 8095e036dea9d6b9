/*
 * Binds one of three dashboard list-row layouts to a single item, and the card style passed at
 * construction picks both the views and the binding routine. Style 1 binds a selectable
 * CommonKeyValue row with a flag, style 2 binds a BillPaySchedules card, and style 0 or any other
 * value binds an expandable ParentItem header. Each data-binding override dispatches on viewType
 * to the matching routine. All routines share one item field and one mDirtyFlags word: setVariable
 * sets bit 0x1 and invalidateAll sets 0x2. executeBindings clears the word under the lock,
 * rewrites the item-driven views when either bit was set, and reattaches the click listener only
 * on 0x2.
 */
package app.databinding


import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseAdapterItem
import app.binding.contract.ItemClickCallback
import app.ekyc.model.ParentItem
import androidx.databinding.adapters.TextViewBindingAdapter
import app.strings.StringUtils
import app.util.CommonUtils
import com.bumptech.glide.UiBindingHelper
import com.google.android.material.datepicker.ClickCallback
import com.haipq.android.flagkit.FlagImageView
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.BillPaySchedules
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue

/**
 * bindings is the view array from mapBindings, and each style maps its slots differently. For
 * example, rootView is a ConstraintLayout in styles 0 and 1 but a TextView in style 2, and the
 * casts in the bind routines depend on that per-style layout.
 */
class DashboardItemBinding private constructor(
    root: View,
    cardStyle: Int,
    bindings: Array<Any?>,
) : ViewDataBinding(root, 0, null), ItemClickCallback {

    /**
     * Holds the value setVariable stored for id 6. Its runtime type must match viewType
     * (ParentItem, CommonKeyValue or BillPaySchedules), because every bind and click routine casts
     * it to that type.
     */
    var item: BaseAdapterItem? = null
    /**
     * Starts as cardStyle, but init rewrites it and maps any unrecognised style to
     * DashboardLinksCardBinding (0); for example, cardStyle 5 ends as viewType 0.
     */
    var viewType = cardStyle
    val rootView: View
    val iconView: View
    val contentView: View
    val textView: TextView
    /**
     * -0x1L sets every bit, so the binding reports pending work from the start; the invalidateAll
     * call at the end of init narrows the word to 0x2.
     */
    var mDirtyFlags = -0x1L
    val separatorView: View
    /**
     * Created once in init and attached to the clickable view only on a pass with bit 0x2 set, so
     * later item changes keep the listener already attached.
     */
    val listener: ClickCallback

    init {
        // Each branch casts the mapped slots to the view types its layout holds, clears their tags
        // and tags the root with this binding, and then invalidateAll queues the first bind. A
        // layout with different views at those slots fails here with ClassCastException.
        when (cardStyle) {
            CardState -> {
                this.viewType = CardState
                this.contentView = bindings[1] as FlagImageView
                this.iconView = bindings[3] as ImageView
                this.textView = bindings[2] as TextView
                mDirtyFlags = -0x1L
                this.contentView.tag = null
                this.iconView.tag = null
                rootView = bindings[0] as ConstraintLayout
                rootView.tag = null
                separatorView = bindings[4] as View
                separatorView.tag = null
                textView.tag = null
                setRootTag(root)
                listener = ClickCallback(this, 1, 1)
                this.invalidateAll()
            }
            // Style 2 has no named constant. Here separatorView is the CardView that receives
            // clicks, and the other four fields are text views.
            2 -> {
                this.viewType = 2
                this.textView = bindings[2] as TextView
                this.rootView = bindings[3] as TextView
                this.iconView = bindings[1] as TextView
                this.contentView = bindings[4] as TextView
                mDirtyFlags = -0x1L
                this.separatorView = bindings[0] as CardView
                separatorView.tag = null
                textView.tag = null
                rootView.tag = null
                this.iconView.tag = null
                this.contentView.tag = null
                setRootTag(root)
                listener = ClickCallback(this, 1, 1)
                this.invalidateAll()
            }
            else -> {
                // Fallback for style 0 and for any unrecognised style; here contentView is the
                // RecyclerView that expands and collapses.
                this.viewType = DashboardLinksCardBinding
                this.rootView = bindings[0] as ConstraintLayout
                this.iconView = bindings[2] as ImageView
                this.contentView = bindings[4] as RecyclerView
                textView = bindings[1] as TextView
                mDirtyFlags = -0x1L
                this.rootView.tag = null
                this.iconView.tag = null
                separatorView = bindings[3] as View
                separatorView.tag = null
                this.contentView.tag = null
                textView.tag = null
                setRootTag(root)
                listener = ClickCallback(this, 1, 1)
                this.invalidateAll()
            }
        }
    }

    /**
     * Collects five tagged views from root, with no id-index map, and passes them to the private
     * constructor.
     */
    constructor(root: View, cardStyle: Int) : this(root, cardStyle, mapBindings(root, 5, null, null))

    /**
     * Every style ends the same way: the dirty word is replaced by 0x2 rather than OR-ed, then a
     * rebind is scheduled. The next execute therefore rewrites all item views and reattaches the
     * click listener.
     */
    override fun invalidateAll() {
        when (viewType) {
            DashboardLinksCardBinding -> requestParentRebind()
            CardState -> requestRebind2()
            else -> {
                synchronized(this) {
                    mDirtyFlags = 0x2L
                }
                requestRebind()
            }
        }
    }

    /**
     * Styles 0 and 1 delegate to helpers with the same check, and style 2 falls through to the
     * inline lock; any nonzero dirty bit counts as pending.
     */
    override fun hasPendingBindings(): Boolean {
        when (viewType) {
            DashboardLinksCardBinding -> return hasParentPendingBindings()
            CardState -> return hasPendingBindings2()
        }
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    /**
     * Stores a CommonKeyValue for the selectable row. Only id 6 is accepted; any other id returns
     * false so the caller knows nothing was bound, and a value of another type throws at the cast.
     */
    private fun setVariable2(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (6 == variableId) {
            this.item = variable as CommonKeyValue?
            synchronized(this) {
                // OR-ing keeps a pending 0x2 from invalidateAll, so the listener reattach still
                // happens when the item arrives before the rebind runs.
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(6)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Routes to the style's own setter; the inline path serves style 2 and expects a
     * BillPaySchedules.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (viewType) {
            DashboardLinksCardBinding -> return setParentVariable(variableId, variable)
            CardState -> return setVariable2(variableId, variable)
        }
        var variableSet = true
        if (6 == variableId) {
            this.item = variable as BillPaySchedules?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(6)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * This binding tracks no observable fields, so field changes never request a rebind.
     */
    override fun onFieldChange(obj: Any?, localFieldId: Int, fieldId: Int): Boolean {
        return false
    }

    /**
     * Dispatches by style; the inline branch binds a BillPaySchedules card.
     */
    override fun executeBindings() {
        when (viewType) {
            DashboardLinksCardBinding -> executeParentBindings()
            CardState -> executeBindings2()
            else -> {
                var dirtyFlags: Long
                // Snapshotting and clearing under the lock means a setVariable that races with
                // this pass sets fresh bits for the next pass instead of having them wiped
                // afterwards.
                synchronized(this) {
                    dirtyFlags = mDirtyFlags
                    mDirtyFlags = 0L
                }
                val data = item as BillPaySchedules?
                val changed = 0x3L and dirtyFlags
                var accountNumber: String? = null
                if (changed != 0L) {
                    if (data != null) {
                        accountNumber = data.identification
                    }
                    // Runs even when data is null, and formatCardNumber then receives null.
                    accountNumber = CommonUtils.formatCardNumber(accountNumber)
                }
                // Only an invalidateAll pass (bit 0x2) attaches the listener, which goes on the
                // CardView held in separatorView.
                if (dirtyFlags and 0x2L != 0L) {
                    UiBindingHelper.setDebouncedClickListener(separatorView as CardView, listener)
                }

                if (changed != 0L) {
                    UiBindingHelper.setScheduleText(textView, data)
                    TextViewBindingAdapter.setText(rootView as TextView, accountNumber)
                    UiBindingHelper.setAccountLabel(iconView as TextView, data)
                    val amountView = contentView as TextView
                    val context = amountView.context
                    val billerId = data?.billerId
                    // The amount line depends on billerId. SHAHRY picks the full or fixed label
                    // from payType, and HALA_TOPUP formats amount into some_qar_top_up. The two
                    // international ids join amount with the qar string, except payments with
                    // multiVariableProductsOpe true, which show durationDesc. Any other or null
                    // billerId gives empty text.
                    val cardTitle: String? = when (billerId) {
                        "shahry".uppercase() -> {
                            if (data?.payType == "FULL") {
                                context.getString(R.string.full_smallamount)
                            } else {
                                context.getString(R.string.fixed_smallamount)
                            }
                        }
                        "HALA_TOPUP" -> {
                            context.getString(
                                R.string.some_qar_top_up,
                                data?.amount
                            )
                        }
                        "INTERNATIONAL_TOPUP" -> {
                            StringUtils.join(
                                data?.amount,
                                " ",
                                context.getString(R.string.qar),
                                " ",
                            )
                        }
                        "INTERNATIONAL_PAYMENTS" -> {
                            if (data?.multiVariableProductsOpe == true) {
                                data?.durationDesc
                            } else {
                                StringUtils.join(
                                    data?.amount,
                                    " ",
                                    context.getString(R.string.qar),
                                    " ",
                                )
                            }
                        }
                        else -> ""
                    }
                    amountView.text = cardTitle
                }
            }
        }
    }

    /**
     * For styles 1 and 2, the click is forwarded to the item's own onListItemViewClickListener
     * with the item's adapterPosition rather than the index argument. Nothing is called when the
     * item or its listener is null.
     */
    override fun onItemClick(v: View, index: Int) {
        when (viewType) {
            DashboardLinksCardBinding -> {
                val data = this.item as ParentItem?
                data?.onListExpandClickListener
            }
            CardState -> {
                val data = this.item as CommonKeyValue?
                if (data != null) {
                    val callback = data.onListItemViewClickListener
                    callback?.onClick(v, data.adapterPosition)
                }
            }
            else -> {
                val data = this.item as BillPaySchedules?
                if (data != null) {
                    val callback = data.onListItemViewClickListener
                    callback?.onClick(v, data.adapterPosition)
                }
            }
        }
    }

    /**
     * Same rule as the inline style-2 check: any nonzero dirty bit counts as pending.
     */
    private fun hasPendingBindings2(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Replaces the word rather than OR-ing, which drops a pending 0x1; 0x2 alone still rewrites
     * every view because the bind mask covers both low bits.
     */
    private fun requestRebind2() {
        synchronized(this) {
            mDirtyFlags = 0x2
        }
        requestRebind()
    }

    /**
     * Binds a selectable CommonKeyValue row. isSelected drives the icon, background and text
     * colour, value1 sets the flag's country code, value sets the text, and strSpare1 controls the
     * separator.
     */
    private fun executeBindings2() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val item = this.item as CommonKeyValue?
        val changed = dirtyFlags and 0x3L
        var countryCode: String? = null
        // These defaults are placeholders only: when neither low bit is set, the view writes below
        // are skipped, so these values never reach the views.
        var backgroundColor = 0
        val details: String?
        val imageDrawable: Drawable?
        val textColor: Int
        val separatorVisibility: Int
        if (changed != 0L) {
            val spare: String?
            val isSelected: Boolean
            if (item != null) {
                spare = item.strSpare1
                isSelected = item.isSelected
                countryCode = item.value1
                details = item.value
            } else {
                spare = null
                details = null
                isSelected = false
            }
            if (changed != 0L) {
                dirtyFlags = if (isSelected) {
                    dirtyFlags or 672
                } else {
                    dirtyFlags or 336
                }
            }
            // A strSpare1 of exactly "1" hides the separator; null or any other value shows it.
            val hideSeparator = spare == "1"
            // Selected rows get ic_radio_selected, a pale_lilac background and royal text, while
            // unselected rows get ic_radio, white and dark. A null item counts as unselected, so
            // it gets the white background.
            imageDrawable = UiBindingHelper.getDrawableCompat(
                (iconView as ImageView).context,
                if (isSelected) R.drawable.ic_radio_selected else R.drawable.ic_radio
            )
            backgroundColor = getColorFromResource(
                rootView as ConstraintLayout,
                if (isSelected) R.color.pale_lilac else R.color.white
            )
            textColor = getColorFromResource(
                textView,
                if (isSelected) R.color.royal else R.color.dark
            )
            if ((dirtyFlags and 0x3) != 0L) {
                dirtyFlags = if (hideSeparator) {
                    dirtyFlags or 8
                } else {
                    dirtyFlags or 4
                }
            }
            separatorVisibility = if (hideSeparator) {
                View.GONE
            } else {
                View.VISIBLE
            }
        } else {
            imageDrawable = null
            details = null
            separatorVisibility = 0
            textColor = 0
        }

        // Covers both a new item and a full invalidate; countryCode stays null when item is null.
        if ((0x3L and dirtyFlags) != 0L) {
            (contentView as FlagImageView).setCountryCode(countryCode)
            (iconView as ImageView).setImageDrawable(imageDrawable)
            (rootView as ConstraintLayout).apply {
                val colorDrawable = ColorDrawable(backgroundColor)
                background = colorDrawable
            }
            this.separatorView.visibility = separatorVisibility
            TextViewBindingAdapter.setText(textView, details)
            textView.setTextColor(textColor)
        }
        // For this style the click listener goes on the whole row root.
        if (dirtyFlags and 0x2 != 0L) {
            UiBindingHelper.setDebouncedClickListener(rootView as ConstraintLayout, listener)
        }
    }

    private fun hasParentPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Same replace-then-rebind step as requestRebind2, used by style 0.
     */
    private fun requestParentRebind() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * Accepts only id 6 with a ParentItem value and returns false for any other id.
     */
    private fun setParentVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (6 == variableId) {
            this.item = variable as ParentItem?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(6)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Binds the expandable header. isExpanded (false for a null item) picks the chevron and
     * decides whether the RecyclerView and separator show, and name becomes the title.
     */
    private fun executeParentBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val data = this.item as ParentItem?
        val changed = dirtyFlags and 0x3L
        var backgroundIcon: Drawable? = null
        // 0 equals View.VISIBLE, so the separator shows unless the header is open.
        var separatorVisibility = 0
        val titleText: String?
        val listVisibility: Int
        if (changed != 0L) {
            val isOpen: Boolean
            if (data != null) {
                isOpen = data.isExpanded
                titleText = data.name
            } else {
                titleText = null
                isOpen = false
            }
            if (changed != 0L) {
                dirtyFlags = if (isOpen) {
                    dirtyFlags or 168
                } else {
                    dirtyFlags or 84
                }
            }
            // For example, isExpanded true gives a visible list, ic_chevron_up and a gone
            // separator, while false gives a gone list, ic_chevron_down and a visible separator.
            listVisibility = if (isOpen) View.VISIBLE else View.GONE
            backgroundIcon = UiBindingHelper.getDrawableCompat(
                (iconView as ImageView).context,
                if (isOpen) R.drawable.ic_chevron_up else R.drawable.ic_chevron_down
            )
            if (isOpen) {
                separatorVisibility = View.GONE
            }
        } else {
            titleText = null
            listVisibility = 0
        }

        // The listener goes on the root ConstraintLayout, again only after invalidateAll.
        if ((0x2L and dirtyFlags) != 0L) {
            UiBindingHelper.setDebouncedClickListener(rootView as ConstraintLayout, listener)
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            (iconView as ImageView).setImageDrawable(backgroundIcon)
            separatorView.visibility = separatorVisibility
            (contentView as RecyclerView).visibility = listVisibility
            TextViewBindingAdapter.setText(textView, titleText)
        }
    }

    /**
     * Codes for styles 0 and 1; style 2 is compared as a literal.
     */
    companion object {
        private const val DashboardLinksCardBinding: Int = 0
        private const val CardState: Int = 1
    }

}
