/*
 * Binds one delivery option row: a provider logo, currency, a formatted rate, the receive agent,
 * the delivery speed, an instant badge and an optional promotion. setVariable stores the
 * DeliveryOption in FormBinding2's pendingData and sets bit 0, while invalidateAll sets bit 1.
 * executeBindings takes a snapshot of the bits, works out the texts and visibilities, and picks
 * the logo from exchangeHouse and receiveAgentAbbr. Only on a full rebind does it attach the
 * debounced row click, which ends at the option's listener with its adapter position.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.contract.ItemClickCallback
import androidx.databinding.adapters.TextViewBindingAdapter
import com.bumptech.glide.UiBindingHelper
import com.google.android.material.datepicker.ClickCallback
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.DeliveryOption
import qa.ooredoo.omm.data.model.responsemodel.ICBPromotion
import java.util.Locale

class DeliveryOptionBinding private constructor(rootView: View, bindings: Array<Any?>) :
    FormBinding2(null, rootView, bindings[7] as LinearLayout, bindings[1] as ImageView, bindings[5] as ImageView, bindings[2] as TextView, bindings[3] as TextView, bindings[6] as TextView, bindings[4] as TextView, bindings[8] as TextView), ItemClickCallback {
    // bit 0: item changed, bit 1: full rebind
    var mDirtyFlags: Long = -1
    /**
     * Root ConstraintLayout from slot 0. The whole row is the click target.
     */
    val container: ConstraintLayout
    /**
     * Built with 1. onItemClick does not check the source id.
     */
    val clickCallback: ClickCallback

    // The row's views under the names this binding reads them by; FormBinding2 holds them in the
    // order the constructor hands them on (the layout's binding_7, 1, 5, 2, 3, 6, 4 and 8).
    val promotionLayout: View get() = primaryButton
    val exchangeLogo: ImageView get() = firstInput as ImageView
    val instantIcon: View get() = inputLayout
    val currencyText: TextView get() = labelOne
    val fxRateText: TextView get() = labelTwo
    val receiveAgentText: TextView get() = labelThree
    val deliverySpeedText: TextView get() = labelFour
    val promotionText: TextView get() = holder as TextView

    /** The bound delivery option, kept in FormBinding2's untyped pendingData. */
    var pendingData: DeliveryOption?
        get() = (this as FormBinding2).pendingData as DeliveryOption?
        set(value) { (this as FormBinding2).pendingData = value }

    /**
     * mapBindings fills a 13-slot array. Slots 9 to 12 come from the id map in the companion.
     */
    constructor(rootView: View) : this(rootView, androidx.databinding.ViewDataBinding.mapBindings(rootView, 13, null, sViewsWithIds))

    init {
        this.promotionLayout.setTag(null)
        this.exchangeLogo.setTag(null)
        this.instantIcon.setTag(null)
        this.container = bindings[0] as ConstraintLayout
        this.container.setTag(null)
        this.currencyText.setTag(null)
        this.fxRateText.setTag(null)
        this.receiveAgentText.setTag(null)
        this.deliverySpeedText.setTag(null)
        this.promotionText.setTag(null)
        setRootTag(rootView)

        this.clickCallback = ClickCallback(this, 1, 1)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return !(mDirtyFlags == 0L)
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }

    override fun onFieldChange(sender: Any?, localFieldId: Int, fieldId: Int): Boolean {
        return false
    }

    /**
     * Only variable id 6 is accepted. It stores the option and sets bit 0, which rewrites the
     * values but not the listener.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        val handled: Boolean
        if (6 == variableId) {
            handled = true
            pendingData = value as DeliveryOption?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            notifyPropertyChanged(6)
            requestRebind()
        } else {
            handled = false
        }
        return handled
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // The bits are copied and cleared under the lock, so an option set during this pass marks
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // Starts at 0, which is View.VISIBLE. It is only written to the view under the same mask
        // that assigns it.
        var promotionVisibility = 0
        val item = pendingData
        val deliverySpeed: String?
        val currencyCode: String?
        val receiveAgentAbbr: String?
        val instantVisibility: Int
        val fxRateFormatted: String?
        val promoDescription: String?
        val agentVisibility: Int
        if (3L and dirtyFlags != 0L) {
            val icbPromotion: ICBPromotion?
            val fxRate: String?
            if (item != null) {
                deliverySpeed = item.deliverySpeed
                currencyCode = item.currencyCode
                icbPromotion = item.icbPromotion
                receiveAgentAbbr = item.receiveAgentAbbr
                fxRate = item.fxRate
            } else {
                deliverySpeed = null
                currencyCode = null
                icbPromotion = null
                receiveAgentAbbr = null
                fxRate = null
            }
            // An exact, case-sensitive match on "Instant". A null speed counts as not instant, and
            // "instant" also leaves the badge GONE.
            val orExpressDeliverySpeed = deliverySpeed?.equals("Instant") ?: false
            if (3L and dirtyFlags != 0L) {
                // These ORs add case bits only to the local copy of the flags. No later check
                // reads them.
                dirtyFlags = dirtyFlags or (if (orExpressDeliverySpeed) 128L else 64L)
            }
            promoDescription = icbPromotion?.promoDescription
            // The promotion counts as present whenever the promotion object exists, even if its
            // description is null. In that case the layout shows with empty text.
            val hasPromotion = icbPromotion != null
            // the agent name is hidden when it is empty, GCASH or BKash
            val hideAgent = receiveAgentAbbr.isNullOrEmpty() || receiveAgentAbbr == "GCASH" || receiveAgentAbbr == "BKash"
            // A null or unparseable rate gives null, which clears the rate text below.
            val fxRateValue = fxRate?.toFloatOrNull()
            if (3L and dirtyFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (hasPromotion) 32L else 16L)
            }
            if (3L and dirtyFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (hideAgent) 8L else 4L)
            }
            instantVisibility = if (orExpressDeliverySpeed) View.VISIBLE else View.GONE
            promotionVisibility = if (hasPromotion) View.VISIBLE else View.GONE
            agentVisibility = if (!hideAgent) View.VISIBLE else View.GONE
            // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale. For
            // example, "12.5" becomes "12.50".
            fxRateFormatted = fxRateValue?.let { String.format(Locale.ENGLISH, "%.2f", it) }
        } else {
            agentVisibility = 0
            instantVisibility = 0
            fxRateFormatted = null
            promoDescription = null
            deliverySpeed = null
            currencyCode = null
            receiveAgentAbbr = null
        }
        if (3L and dirtyFlags != 0L) {
            this.promotionLayout.visibility = promotionVisibility
            val imageView = this.exchangeLogo
            // The logo is chosen straight from the option, not from the locals above, using exact
            // string matches. A null option also reaches the final branch.
            val deliveryOption = item
            // MONEY_GRAM and GULF pick their logo by receive agent as well. An exchange house not
            // listed here clears the image.
            if (deliveryOption?.exchangeHouse == "MONEY_GRAM") {
                // Under the first listed exchange house, an agent code with no logo of its own
                // falls back to that house's logo.
                val agent = deliveryOption?.receiveAgentAbbr
                if (agent == "GCASH") {
                    imageView.setImageResource(R.mipmap.logo_gcash)
                } else if (agent == "Esewa") {
                    imageView.setImageResource(R.mipmap.logo_esewa)
                } else {
                    imageView.setImageResource(R.mipmap.logo_moneygram)
                }
            } else if (deliveryOption?.exchangeHouse == "ALDAR") {
                imageView.setImageResource(R.mipmap.logo_aldar)
            } else if (deliveryOption?.exchangeHouse == "ALZAMAN") {
                imageView.setImageResource(R.mipmap.logo_alzman)
            } else if (deliveryOption?.exchangeHouse == "GULF") {
                if (deliveryOption?.receiveAgentAbbr == "BKash") {
                    imageView.setImageResource(R.mipmap.logo_bcash)
                } else {
                    imageView.setImageResource(R.mipmap.logo_gulf)
                }
            } else if (deliveryOption?.exchangeHouse == "ARABIAN") {
                imageView.setImageResource(R.mipmap.logo_arabian_exchange)
            } else if (deliveryOption?.exchangeHouse == "TRANSFAST") {
                imageView.setImageResource(R.mipmap.logo_transfast)
            } else if (deliveryOption?.exchangeHouse == "THUNES") {
                imageView.setImageResource(R.mipmap.logo_thunes)
            } else {
                imageView.setImageDrawable(null)
            }
            this.instantIcon.visibility = instantVisibility
            TextViewBindingAdapter.setText(currencyText, currencyCode)
            TextViewBindingAdapter.setText(fxRateText, fxRateFormatted)
            TextViewBindingAdapter.setText(receiveAgentText, receiveAgentAbbr)
            // The agent text is set even when hidden, so it keeps its value while GONE.
            receiveAgentText.visibility = agentVisibility
            TextViewBindingAdapter.setText(deliverySpeedText, deliverySpeed)
            TextViewBindingAdapter.setText(promotionText, promoDescription)
        }
        if (2L and dirtyFlags != 0L) {
            // The row listener is attached only on a full rebind.
            UiBindingHelper.setDebouncedClickListener(this.container, this.clickCallback)
        }
    }

    companion object {

        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.iv_tranfer_wallet, 9)
            sViewsWithIds.put(R.id.tv_currency_wallet, 10)
            sViewsWithIds.put(R.id.tv_currency_value_wallet, 11)
            sViewsWithIds.put(R.id.imgReward, 12)
        }
    }

    /**
     * Passes the clicked view and the option's adapterPosition. Nothing happens when the option or
     * its listener is null.
     */
    override fun onItemClick(v: View, sourceId: Int) {
        val presenter =(pendingData) as DeliveryOption?
        if (presenter != null) {
            val listener = presenter.onListItemViewClickListener
            if (listener != null) {
                listener.onPositionClick(v, presenter.adapterPosition)
            }
        }
    }
}
