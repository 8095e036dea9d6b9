/*
 * Binds a ChildItem onto a transaction-limit card built on FormBinding2, reusing the base's
 * generic view fields under card-specific names. setVariable stores the item in pendingData and
 * sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings reads and clears the bits under
 * the lock. Either bit rewrites the icon, progress bar, amounts, warning and heading, but only 0x2
 * rewrites the label built from the qar and txt_left strings, since that label does not depend on
 * the item.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import com.bumptech.glide.UiBindingHelper as ContextCompatHelper
import app.ekyc.model.ChildItem
import androidx.databinding.adapters.TextViewBindingAdapter
import app.util.CommonUtils
import qa.ooredoo.omm.R

/**
 * Slots from mapBindings are passed to the base constructor in its parameter order. Slot 1, the
 * limit Group, is kept here instead, and slots 9 and 10 are filled through idIndex.
 */
class TransactionCardBinding private constructor(
    root: View,
    bindings: Array<Any?>,
) : FormBinding2(
    null,
    root,
    bindings[0] as CardView,
    bindings[2] as ImageView,
    bindings[4] as ProgressBar,
    bindings[6] as TextView,
    bindings[7] as TextView,
    bindings[5] as TextView,
    bindings[8] as TextView,
    bindings[3] as TextView,
) {
    /**
     * All bits stay set until the invalidateAll call in init narrows the word to 0x2.
     */
    var mDirtyFlags: Long = -0x1L
    val limitGroup: Group

    /** The card's views under their layout names; the shared base holds them in its generic fields. */
    val cardContainer: View get() = primaryButton
    val ivTransactionTypeIcon: View get() = firstInput
    val progressBarLimitUsage: View get() = inputLayout
    val tvLabelSubHeading: View get() = holder as View

    init {
        (cardContainer as CardView).tag = null
        (ivTransactionTypeIcon as ImageView).tag = null
        // The Group has no field in the base class, so it is read directly from slot 1.
        limitGroup = bindings[1] as Group
        limitGroup.tag = null
        (progressBarLimitUsage as ProgressBar).tag = null
        labelOne.tag = null
        labelTwo.tag = null
        labelThree.tag = null
        labelFour.tag = null
        (tvLabelSubHeading as TextView).tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Maps eleven slots; idIndex lets two untagged views found by id occupy slots 9 and 10.
     */
    constructor(root: View) : this(root, mapBindings(root, 11, null, idIndex))

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Only id 6 is accepted, and its value must be a ChildItem or the cast throws. The bit is
     * OR-ed so that a pending 0x2 survives until the next executeBindings.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (6 == variableId) {
            this.pendingData = variable as ChildItem?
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

    override fun onFieldChange(obj: Any?, localFieldId: Int, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val data = pendingData as ChildItem?
        val changed = dirtyFlags and 0x3L
        var progress = 0.0
        val maxValue: Double
        val transactionType: String?
        val categoryTypes: String?
        val statusMessage: String?
        val description: String?
        val limitGroupVisibility: Int
        val isArabic: Boolean

        if (changed != 0L) {
            // The language is read once per pass. It then sets bit 0x20 (Arabic) or 0x10
            // (otherwise), which decides whether arName or enName becomes the heading.
            isArabic = CommonUtils.isArabic
            if (changed != 0L) {
                dirtyFlags = if (isArabic) {
                    dirtyFlags or 0x20L
                } else {
                    dirtyFlags or 0x10L
                }
            }
            val available: Double
            // A null item binds zeros, so the bar shows 0 of 0 and both amounts format 0.0.
            if (data != null) {
                progress = data.progress
                maxValue = data.maxLimit
                transactionType = data.id
                statusMessage = data.warning
                available = data.available
            } else {
                maxValue = 0.0
                available = 0.0
                transactionType = null
                statusMessage = null
            }
            val progressValue = progress.toString()
            val availableValue = available.toString()
            // Only an empty warning hides the limit group; a null warning, as with no item, keeps
            // it visible.
            val noWarning = statusMessage == ""
            if ((dirtyFlags and 0x3L) != 0L) {
                dirtyFlags = if (noWarning) dirtyFlags or 0x8L else dirtyFlags or 0x4L
            }
            // Amounts pass through their Double string form first; for example, 1500.5 becomes
            // "1500.5" before grouping.
            description = CommonUtils.formatAmountWithGrouping(progressValue)
            categoryTypes = CommonUtils.formatAmountWithGrouping(availableValue)
            limitGroupVisibility = if (noWarning) View.GONE else View.VISIBLE
        } else {
            maxValue = 0.0
            transactionType = null
            categoryTypes = null
            statusMessage = null
            description = null
            // Placeholders only: every write that would use them is skipped when neither low bit
            // is set.
            limitGroupVisibility = View.VISIBLE
            isArabic = false
        }

        // For example, with Arabic on and an item present, 0x20 is set, so arName is read and
        // enName stays null; with no item, both are null.
        val transactionSubHeading =
            if ((dirtyFlags and 0x20L) != 0L && data != null) data.arName else null
        val transactionTypeLabel =
            if ((dirtyFlags and 0x10L) != 0L && data != null) data.enName else null
        val nameChanged = dirtyFlags and 0x3L
        val heading = if (nameChanged != 0L) {
            if (isArabic) transactionSubHeading else transactionTypeLabel
        } else {
            null
        }

        if (nameChanged != 0L) {
            val iconView = ivTransactionTypeIcon as ImageView
            // The icon is chosen by the item id; ids without an arm, including null, fall back to
            // ic_card_vc.
            val transactionIcon = when (transactionType) {
                "DC_PURCHASE" -> R.drawable.ic_payments_royal
                "KARWA_TOPUP" -> R.drawable.ic_car
                "HALA_TOPUP" -> R.drawable.ic_mobile
                "SHAHRY_BILLPAY" -> R.drawable.ic_mobile
                "LOCAL_BANK" -> R.drawable.ic_bank
                "INTL_REMITTANCE" -> R.drawable.ic_internation_transfer
                "INTL_TOPUP" -> R.drawable.ic_internation_transfer
                "ATM_CASHOUT" -> R.drawable.ic_wallet
                "WITHDRAWAL" -> R.drawable.ic_card_vc
                "DEPOSIT" -> R.drawable.ic_cash_in_royal
                "P2P" -> R.drawable.ic_wallet
                else -> R.drawable.ic_card_vc
            }
            iconView.setImageDrawable(
                ContextCompatHelper.getDrawableCompat(
                    iconView.context, transactionIcon
                )
            )

            limitGroup.visibility = limitGroupVisibility
            val progressBar = progressBarLimitUsage as ProgressBar
            // toInt truncates, so a max of 1000.9 and a progress of 250.7 show as 1000 and 250.
            progressBar.max = maxValue.toInt()
            progressBar.progress = progress.toInt()
            TextViewBindingAdapter.setText(labelOne, categoryTypes)
            TextViewBindingAdapter.setText(labelThree, description)
            TextViewBindingAdapter.setText(labelFour, statusMessage)
            TextViewBindingAdapter.setText(tvLabelSubHeading as TextView, heading)
        }
        // This label is built from resources only, so it is written just on a full invalidate.
        if ((dirtyFlags and 0x2L) != 0L) {
            TextViewBindingAdapter.setText(
                labelTwo,
                labelTwo.resources.getString(R.string.qar) + " " + labelTwo.resources.getString(
                    R.string.txt_left
                )
            )
        }
    }

    companion object {
        /**
         * Maps two view ids to slots 9 and 10 for mapBindings. The map is filled once when the
         * companion loads, before any instance is built.
         */
        val idIndex = SparseIntArray()

        init {
            idIndex.put(R.id.tv_limit_min_qar, 9)
            idIndex.put(R.id.iv_limit_warning, 10)
        }
    }

}
