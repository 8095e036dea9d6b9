/*
 * Binds one Denomination to a list-row card: the amount button, the description, an HTML
 * sub-description, an optional bonus badge and an optional struck-through old price. setVariable
 * stores the item and marks it dirty. executeBindings later takes and clears the dirty bits under
 * the lock and writes every field to its view in one pass, and invalidateAll forces a full rebind.
 * The init block takes the six views from fixed slots of the mapped bindings array and queues the
 * first bind.
 */
package app.databinding


import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.UiBindingHelper
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import androidx.databinding.adapters.TextViewBindingAdapter
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.Denomination
import app.util.CommonUtils

class DenominationItemBinding(
    @NonNull rootView: View,
    bindings: Array<Any?>
) : ViewDataBinding(null, rootView, EMPTY_INDEX) {
    /**
     * Bit 1 marks a new denomination and bit 2 a full invalidation; starting at -1 leaves
     * everything pending until the first executeBindings clears it.
     */
    var dirtyFlags: Long = -1
    val cardView: MaterialCardView
    val subDescView: TextView
    val amountButton: MaterialButton

    val descriptionView: TextView
    val bonusView: TextView
    val oldAmountView: TextView

    var denomination: Denomination? = null

    constructor(@NonNull rootView: View) : this(
        rootView,
        mapBindings(null, rootView, 6, null, null)
    )

    override fun executeBindings() {
        var localBindings: Long
        // Flags are read and cleared together under the lock, so a setVariable that runs during
        // this bind stays set for the next pass instead of being lost.
        synchronized(this) {
            localBindings = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val subDesc: String?
        val bonus: String?
        val bonusColor: String?
        val desc: String?
        val adapterPos: Int
        val amount: String?
        val oldAmount: String?
        val items: Denomination? = denomination
        var androidAttrBG = 0
        val flag: Boolean
        var positionFirst = 0
        // Either dirty bit rebinds all views; a null denomination clears the texts and, because
        // adapterPos falls back to 0, still gets the first-row margin.
        if (localBindings and 3 != 0L) {
            if (items != null) {
                subDesc = items.subDesc
                bonus = items.bonusText
                bonusColor = items.bonusColor
                desc = items.description
                adapterPos = items.adapterPosition
                amount = items.amount
                oldAmount = items.oldAmount
            } else {
                subDesc = null
                bonus = null
                bonusColor = null
                desc = null
                adapterPos = 0
                amount = null
                oldAmount = null
            }
            // The first item in the list gets an extra top margin
            flag = adapterPos == 0
            if (localBindings and 3 != 0L) {
                localBindings = if (flag) localBindings or 8 else localBindings or 4
            }
            // Example: adapterPosition 0 gives a top margin of 30, and position 3 gives 0, so a
            // recycled card loses the margin again.
            positionFirst = if (flag) 30 else 0
        } else {
            subDesc = null
            bonus = null
            bonusColor = null
            desc = null
            amount = null
            oldAmount = null
        }
        if (localBindings and 3 != 0L) {
            UiBindingHelper.setAmountText(amountButton, amount)
            UiBindingHelper.setTopMargin(cardView, positionFirst)
            TextViewBindingAdapter.setText(descriptionView, desc)
            UiBindingHelper.setHtmlText(subDescView, subDesc)
            if (bonus != null) {
                bonusView.visibility = View.VISIBLE
                bonusView.text = bonus
                // Exact, case-sensitive match: only "Blue" picks the blue gradient, and null or
                // any other value, such as "blue", falls back to orange.
                if (bonusColor == "Blue")
                    androidAttrBG = R.drawable.gradient_blue
                else
                    androidAttrBG = R.drawable.gradient_orange
                bonusView.background =
                    UiBindingHelper.getDrawableCompat(bonusView.context, androidAttrBG)
            } else {
                bonusView.visibility = View.GONE
            }
            if (oldAmount != null) {
                // The text is the grouped old amount, a space, then the localized currency label.
                val amountText = CommonUtils.formatAmountWithGrouping(oldAmount) +
                    " " +
                    oldAmountView.context.getString(R.string.qar)

                // Previous price is shown struck through
                oldAmountView.paintFlags = oldAmountView.paintFlags or (Paint.STRIKE_THRU_TEXT_FLAG)
                oldAmountView.text = amountText
                oldAmountView.visibility = View.VISIBLE
            } else {
                // With a bonus present the old-price slot stays INVISIBLE and keeps its space in
                // the layout; with no bonus or an empty one it collapses to GONE.
                oldAmountView.visibility =
                    if (bonus.isNullOrEmpty()) View.GONE else View.INVISIBLE
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (dirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    /**
     * Value 2 passes the and-3 test in executeBindings, so every view is rebound.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2
        }
        requestRebind()
    }

    override fun onFieldChange(`object`: Any?, localFieldId: Int,
        fieldId: Int
    ): Boolean {
        return false
    }

    /**
     * Only variable id 6 is accepted; any other id leaves state unchanged and returns false, so
     * the caller knows it was not handled.
     */
    override fun setVariable(variableId: Int, @Nullable variable: Any?): Boolean {
        var variableSet = true
        if (6 == variableId) {
            this.denomination = variable as Denomination?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1
            }
            notifyPropertyChanged(6)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Each view's tag is cleared once it has been looked up, and the root is tagged with this
     * binding; invalidateAll then queues the first full bind.
     */
    init {
        amountButton = bindings[4] as MaterialButton
        amountButton.tag = null
        cardView = bindings[0] as MaterialCardView
        cardView.tag = null
        descriptionView = bindings[3] as TextView
        descriptionView.tag = null
        subDescView = bindings[5] as TextView
        subDescView.tag = null
        bonusView = bindings[1] as TextView
        bonusView.tag = null
        oldAmountView = bindings[2] as TextView
        oldAmountView.tag = null
        setRootTag(rootView)
        invalidateAll()
    }

    companion object {
        const val EMPTY_INDEX = 0

    }
}
