/*
 * Binds one CustomerNotifies entry to a notification row and forwards taps on the row to the
 * entry's own position listener. setVariable stores the entry and sets dirty bit 1.
 * executeBindings takes and clears the flags under the lock, derives the text colors, background,
 * icon, unread mark and an age or promo label from the entry, and writes them to the views
 * inherited from NotificationItemBinding2. The debounced click listener is attached only on a full
 * invalidation (bit 2), which init triggers once after creating the click callback.
 */
package app.databinding


import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.UiBindingHelper
import com.google.android.material.datepicker.ClickCallback
import androidx.core.content.ContextCompat as ColorCompat
import app.binding.contract.ItemClickCallback
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import androidx.databinding.adapters.TextViewBindingAdapter
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CustomerNotifies
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener
import app.util.PromoConstants

class NotificationItemBinding3(
    @NonNull rootView: View,
    bindings: Array<Any?>
) : NotificationItemBinding2(null, rootView, bindings[0] as ConstraintLayout,
    bindings[2] as ImageView, bindings[1] as ImageView,
    bindings[4] as TextView, bindings[5] as TextView,
    bindings[3] as TextView), ItemClickCallback {
    /**
     * Bit 1 marks a new notification and bit 2 a full invalidation; starting at -1 keeps
     * everything pending until the first bind.
     */
    var dirtyFlags: Long = -1
    /**
     * Created in init with this binding as its item-click target, and attached to the root row in
     * executeBindings.
     */
    val clickCallback: ClickCallback

    // The row and its unread mark under the names this binding reads them by (NotificationItemBinding2's
    // rootLayout and actionView, the layout's root and binding_1).
    val mboundView0: ConstraintLayout get() = rootLayout
    val contentSubView: ImageView get() = actionView

    /**
     * Views come from a seven-slot bindings array; slot 6 holds the divider registered in
     * sViewsWithIds.
     */
    constructor(@NonNull rootView: View) : this(
        rootView,
        mapBindings(null, rootView, 7, null, sViewsWithIds)
    )

    override fun executeBindings() {
        var dirty: Long
        synchronized(this) {
            dirty = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val localNotification: CustomerNotifies? = notification
        var unread: Boolean? = null
        var priority: String? = null
        var notifyType: String? = null
        var message: String? = null
        var title: String? = null
        var dateColor = 0
        var titleColor = 0
        var messageColor = 0
        var unreadVisibility = 0
        if (dirty and 3 != 0L) {
            if (localNotification != null) {
                notifyType = localNotification.notifyType
                title = localNotification.title
                message = localNotification.message
                unread = localNotification.unreadNotification
                priority = localNotification.strSpare3
            }
            // safeUnbox turns a null unreadNotification into false, so the unread mark is hidden.
            val isUnread = safeUnbox(unread)
            // Case-insensitive match; a null priority counts as not high.
            val isHighPriority = priority.equals("HIGH", ignoreCase = true)
            if (dirty and 3 != 0L) {
                dirty = dirty or if (isHighPriority) 672L else 336L
            }
            // High priority items are drawn on a dark background, so their texts turn white
            dateColor = if (isHighPriority) getColorFromResource(dateView, R.color.white)
            else getColorFromResource(dateView, R.color.grey_blue)
            titleColor = if (isHighPriority) getColorFromResource(titleView, R.color.white)
            else getColorFromResource(titleView, R.color.dark)
            messageColor = if (isHighPriority) getColorFromResource(messageView, R.color.white)
            else getColorFromResource(messageView, R.color.grey_blue)
            if (dirty and 3 != 0L) {
                dirty = dirty or if (isUnread) 8L else 4L
            }
            unreadVisibility = if (isUnread) View.VISIBLE else View.GONE
        }
        if (dirty and 3 != 0L) {
            // A missing notification, strSpare3 or notifyType falls back to the default styling.
            // Locale.ROOT keeps the uppercase mapping independent of the
            // device language.
            val upperPriority = priority?.uppercase(Locale.ROOT)
            val context = mboundView0.context
            mboundView0.setBackgroundColor(
                when (upperPriority) {
                    "HIGH" -> ColorCompat.getColor(context, R.color.royal)
                    "MEDIUM" -> ColorCompat.getColor(context, R.color.pale_lilac)
                    else -> ColorCompat.getColor(context, R.color.white)
                }
            )
            val type: String = notifyType ?: ""
            // This check is case-sensitive, unlike the background choice above: only exactly "LOW"
            // gets the pale grey icon circle, so "low" gets the white one.
            val iconBackground = if (priority == "LOW") R.drawable.circular_btn_bg_pale_grey_five_40
            else R.drawable.circular_btn_bg_white_40
            // Unknown or missing types, including the empty string from a null notifyType, share
            // the speaker icon with the transfer group.
            val iconRes = when (type) {
                "CASHOUT", "ATM_CASHOUT" -> R.drawable.ic_cash_out_black
                "CASHIN" -> R.drawable.ic_cash_in_black
                "CASH_BACK", "CASHBACK", "PROMO", "PROMOTION", "CAMPAIGN" -> R.drawable.ic_award_trophy_star_27
                "TRANSFER", "QR_PAYMENT", "IR_TXN" -> R.drawable.ic_speaker_dark
                else -> R.drawable.ic_speaker_dark
            }
            iconView.setImageResource(iconRes)
            iconView.background = UiBindingHelper.getDrawableCompat(iconView.context, iconBackground)
            contentSubView.visibility = unreadVisibility
            TextViewBindingAdapter.setText(messageView, message)
            messageView.setTextColor(messageColor)
            val data: CustomerNotifies? = localNotification
            var dateText = ""
            // This test is case-sensitive, so a "high" item still gets the dark background and
            // white texts but takes the elapsed-time branch; a "HIGH" item whose type is not a
            // promo type shows no date.
            if (data != null && data.strSpare3 == "HIGH") {
                if (data.notifyType in PromoConstants.PROMO_NOTIFY_TYPES) {
                    dateText = "Promo"
                }
            } else if (data != null) {
                val now = Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis
                val dateCreation = data.dateCreation
                // A null dateCreation counts as 0, so elapsed becomes the whole current epoch time
                // and the label shows a large day count; a creation time at or after now leaves
                // the label empty.
                val elapsed = now - (dateCreation?.toLong() ?: 0L)
                if (elapsed > 0L) {
                    val unit = TimeUnit.MILLISECONDS
                    val days = unit.toDays(elapsed)
                    val hours = unit.toHours(elapsed)
                    // Hours stay a running total while minutes wrap at 60. Example: 5,400,000 ms
                    // gives hours 1 and minutes 30, so the label is "1h 30m"; 30 hours gives "
                    // 1d".
                    val minutes = unit.toMinutes(elapsed) % TimeUnit.HOURS.toMinutes(1L)
                    if (hours >= 24L) {
                        dateText = " " + days + "d"
                    } else {
                        if (hours >= 1L) {
                            dateText = hours.toString() + "h"
                        }
                        // Under one hour the label starts with a space, so 20 minutes gives "
                        // 20m"; under one minute it stays empty, and exactly 2 hours gives "2h".
                        if (minutes >= 1L) {
                            dateText = dateText + " " + minutes + "m"
                        }
                    }
                }
            }
            dateView.text = dateText
            dateView.setTextColor(dateColor)
            TextViewBindingAdapter.setText(titleView, title)
            titleView.setTextColor(titleColor)
        }
        // Only bit 2 reaches here, so setVariable alone never reattaches the listener; the one set
        // by the first bind stays on the row.
        if (dirty and 2 != 0L) {
            UiBindingHelper.setDebouncedClickListener(mboundView0, clickCallback)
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
     * Value 2 passes both the and-3 test for the content and the and-2 test for the click
     * listener.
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
     * Only id 6 is handled; other ids return false and change nothing.
     */
    override fun setVariable(variableId: Int, @Nullable variable: Any?): Boolean {
        var variableSet = true
        if (6 == variableId) {
            this.notification = variable as CustomerNotifies?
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
     * The position argument is ignored and the entry's own adapterPosition is reported instead;
     * nothing happens when the entry or its listener is null.
     */
    override fun onItemClick(view: View, position: Int) {
        val localNotification: CustomerNotifies? = notification
        if (localNotification != null) {
            val listener: OnPositionClickListener? =
                localNotification.onListItemViewClickListener
            listener?.onClick(view, localNotification.adapterPosition)
        }
    }

    companion object {
        /**
         * Maps the divider's id to slot 6 of the bindings array so that mapBindings collects it,
         * although no binding here writes to it.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.notification_divider, 6)
        }
    }

    init {
        mboundView0.tag = null
        iconView.tag = null
        contentSubView.tag = null
        messageView.tag = null
        dateView.tag = null
        titleView.tag = null
        setRootTag(rootView)
        // Created before invalidateAll, so the queued first bind, which reads it under bit 2,
        // finds it assigned.
        clickCallback = ClickCallback(this, 1, 1)
        invalidateAll()
    }
}
