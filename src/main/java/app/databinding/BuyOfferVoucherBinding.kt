/*
 * Binds one voucher offer row. The BuyOfferVoucher model becomes button text, offer and brand
 * names, a savings line, a logo, a top margin and a sold-out state, shown on views the base class
 * holds. setVariable and invalidateAll only record dirty bits under the object's lock and call
 * requestRebind. executeBindings later takes a snapshot of those bits, works out every display
 * value from the model in one pass and writes them to the views. Taps on the buy button and on the
 * whole row both return through onItemClick and end at the model's own list listener, with the
 * model's adapter position.
 */
package app.databinding

import android.content.Context
import android.text.Spanned
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import app.binding.contract.ItemClickCallback
import androidx.databinding.adapters.TextViewBindingAdapter
import app.util.CommonUtils
import app.util.DateFormatType
import com.bumptech.glide.UiBindingHelper
import com.google.android.material.datepicker.ClickCallback
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.BuyOfferVoucher

/**
 * The private constructor takes the slot array from mapBindings and hands slots 1 to 7 to the
 * base. Slot 0, the row container, is kept in this class.
 */
class BuyOfferVoucherBinding private constructor(rootView: View, bindings: Array<Any?>) :
    ListItemBindingBase2(null, rootView, bindings[7] as MaterialButton, bindings[1] as ShapeableImageView, bindings[6] as TextView, bindings[3] as TextView, bindings[2] as TextView, bindings[4] as TextView, bindings[5] as TextView), ItemClickCallback {
    // bit 0: item changed, bit 1: full rebind
    var mDirtyFlags: Long = -1
    /**
     * Root LinearLayout from slot 0. It gets the first-item top margin and the row click listener.
     */
    val container: LinearLayout
    /**
     * Click callback for the buy button, built with 2, which matches the sourceId 2 branch of
     * onItemClick.
     */
    val mboundView0: ClickCallback
    /**
     * Click callback for the whole row, built with 1, which matches the sourceId 1 branch of
     * onItemClick.
     */
    val mboundView1: ClickCallback
    // The base's views under the row's names, in the order this class passes them (button, logo, then slots 6, 3, 2, 4, 5).
    val buyButton get() = firstView as MaterialButton
    val brandLogoImage get() = secondView as ShapeableImageView
    val quantityLeftText: TextView get() = titleText
    val offerNameText: TextView get() = subtitleText
    val brandNameText: TextView get() = valueText
    val savingsText: TextView get() = statusText
    val unavailableText get() = thirdView as TextView

    /**
     * mapBindings fills a 10-slot array from the inflated root. The views listed in sViewsWithIds
     * land in slots 8 and 9.
     */
    constructor(rootView: View) : this(rootView, androidx.databinding.ViewDataBinding.mapBindings(rootView, 10, null, sViewsWithIds))

    /**
     * Each bound view's tag is set to null before setRootTag. The callbacks are then created, and
     * invalidateAll schedules a first full bind, so the views are written even before a model is
     * set.
     */
    init {
        this.buyButton.setTag(null)
        this.brandLogoImage.setTag(null)
        this.container = bindings[0] as LinearLayout
        this.container.setTag(null)
        this.quantityLeftText.setTag(null)
        this.offerNameText.setTag(null)
        this.brandNameText.setTag(null)
        this.savingsText.setTag(null)
        this.unavailableText.setTag(null)
        setRootTag(rootView)

        this.mboundView0 = ClickCallback(this, 2, 1)
        this.mboundView1 = ClickCallback(this, 1, 1)
        invalidateAll()
    }

    /**
     * True while any dirty bit is set. It is read under the same lock that the writers use.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return !(mDirtyFlags == 0L)
        }
    }

    /**
     * This assigns bit 1 rather than OR-ing it, so a pending item-change bit is replaced. Bit 1
     * alone still passes the 3L mask, so the next pass rewrites every view and also reattaches the
     * click listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }

    /**
     * No observable fields are tracked, so a field change never schedules a rebind.
     */
    override fun onFieldChange(sender: Any?, localFieldId: Int, fieldId: Int): Boolean {
        return false
    }

    /**
     * Only variable id 6 is accepted; any other id returns false. Id 6 stores the model and sets
     * bit 0, so the next pass rewrites the values but leaves the click listeners as they are.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        val handled: Boolean
        if (6 == variableId) {
            handled = true
            model = value as BuyOfferVoucher?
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

    /**
     * The dirty bits are copied and cleared inside the lock. A setVariable that arrives during
     * this pass therefore marks the next pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val aBuyOfferVoucher: BuyOfferVoucher? = model as BuyOfferVoucher?
        var offerName: String?
        val price: Int
        val savingAmount: Int
        val brandName: String?
        val quantityLeft: String?
        val hasOfferName: Boolean
        val priceText: String?
        val hasBrandName: Boolean
        val buttonVisibility: Int
        val hasPrice: Boolean
        val containerSpacing: Int
        val unavailableSpanned: Spanned?
        val unavailableVisibility: Int
        val brandLogo: String?
        if (3L and dirtyFlags != 0L) {
            val quantity: Int
            val buyAgainOn: Long
            val adapterPosition: Int
            if (aBuyOfferVoucher != null) {
                quantity = aBuyOfferVoucher.quantity
                offerName = aBuyOfferVoucher.offerName
                price = aBuyOfferVoucher.price
                savingAmount = aBuyOfferVoucher.savingAmount
                buyAgainOn = aBuyOfferVoucher.buyAgainOn
                brandLogo = aBuyOfferVoucher.brandLogo
                brandName = aBuyOfferVoucher.brandName
                adapterPosition = aBuyOfferVoucher.adapterPosition
            } else {
                adapterPosition = 0
                quantity = 0
                price = 0
                savingAmount = 0
                buyAgainOn = 0L
                offerName = null
                brandLogo = null
                brandName = null
            }
            // The quantity fills a placeholder in a string resource. For example, quantity 3 gives
            // that resource formatted with 3.
            quantityLeft = this.quantityLeftText.resources.getString(R.string.txt_quantity_left, quantity)
            val soldOut = quantity == 0
            hasOfferName = CommonUtils.isNotEmpty(offerName)
            priceText = price.toString()
            val buyAgainOnText = buyAgainOn.toString()
            hasBrandName = CommonUtils.isNotEmpty(brandName)
            // Only the row at adapter position 0 counts as first. It gets top spacing 14 below;
            // every other row gets 0.
            val isFirstItem = adapterPosition == 0
            if (3L and dirtyFlags != 0L) {
                // These ORs add case bits only to the local copy of the flags. Of these bits, only
                // 0x80 is read later, to decide whether the priced label is built.
                dirtyFlags = dirtyFlags or (if (soldOut) 520L else 260L)
            }
            if (3L and dirtyFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (hasOfferName) 2048L else 1024L)
            }
            if (3L and dirtyFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (hasBrandName) 8192L else 4096L)
            }
            if (3L and dirtyFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (isFirstItem) 32L else 16L)
            }
            // Example: quantity 0 makes the unavailable text VISIBLE and both the buy button and
            // the quantity-left text GONE, because the quantity-left text reuses buttonVisibility.
            // Quantity 5 gives the reverse.
            unavailableVisibility = if (soldOut) View.VISIBLE else View.GONE
            buttonVisibility = if (soldOut) View.GONE else View.VISIBLE
            hasPrice = CommonUtils.isNotEmpty(priceText)
            // buyAgainOn is turned into its decimal string before CommonUtils.formatMillis formats
            // it. With a null model, this string is "0".
            val buyAgainOnDate = CommonUtils.formatMillis(buyAgainOnText, DateFormatType.LANG_DATE_SHORT_YEAR_TIME)
            containerSpacing = if (isFirstItem) 14 else 0
            if (3L and dirtyFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (hasPrice) 0x80L else 0x40L)
            }
            // The formatted date fills the placeholder in the unavailable resource, and the result
            // is parsed as HTML into a Spanned.
            unavailableSpanned = CommonUtils.toHtmlSpanned(String.format(this.unavailableText.resources.getString(R.string.txt_unavailable), buyAgainOnDate))
        } else {
            unavailableSpanned = null
            containerSpacing = 0
            unavailableVisibility = 0
            brandLogo = null
            buttonVisibility = 0
            quantityLeft = null
            hasPrice = false
            hasOfferName = false
            priceText = null
            offerName = null
            price = 0
            savingAmount = 0
            hasBrandName = false
            brandName = null
        }
        // The priced label is built only when bit 0x80 was set above, which happens only when
        // hasPrice is true. Example: price 250 gives priceText "250", which goes through toAmount
        // and formatAmountWithGrouping and is followed by a space and the currency string
        // resource.
        val priceWithCurrency: String? = if (0x80L and dirtyFlags != 0L) {
            CommonUtils.formatAmountWithGrouping(CommonUtils.toAmount(priceText!!)) + " " + this.buyButton.resources.getString(R.string.qar)
        } else {
            null
        }
        val shownBrandName: String?
        if (3L and dirtyFlags != 0L) {
            // A missing offer name or brand name is shown as an empty string.
            if (!hasOfferName) {
                offerName = ""
            }
            shownBrandName = if (!hasBrandName) "" else brandName
        } else {
            shownBrandName = null
            offerName = null
        }
        // The button shows an empty string when there is no price; otherwise it shows the priced
        // label.
        val buttonText: String? = if (3L and dirtyFlags != 0L) (if (!hasPrice) "" else priceWithCurrency) else null
        if (3L and dirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.buyButton, buttonText)
            this.buyButton.visibility = buttonVisibility
            UiBindingHelper.loadSizedImage(this.brandLogoImage, brandLogo)
            UiBindingHelper.setTopMargin(this.container, containerSpacing)
            TextViewBindingAdapter.setText(this.quantityLeftText, quantityLeft)
            this.quantityLeftText.visibility = buttonVisibility
            TextViewBindingAdapter.setText(this.offerNameText, offerName)
            TextViewBindingAdapter.setText(this.brandNameText, shownBrandName)
            val textView = this.savingsText
            val context: Context = textView.context
            // The savings line comes from savingAmount and price, with the flag false, and is
            // parsed as HTML before being set.
            textView.text = CommonUtils.toHtmlSpanned(CommonUtils.buildSavingsText(context, savingAmount, price, false))
            TextViewBindingAdapter.setText(this.unavailableText, unavailableSpanned)
            this.unavailableText.visibility = unavailableVisibility
        }
        // Listeners are attached only on a full rebind (bit 1), so a model change alone keeps the
        // existing ones. Both listeners go through the debounced helper.
        if (2L and dirtyFlags != 0L) {
            UiBindingHelper.setDebouncedClickListener(this.buyButton, this.mboundView0)
            UiBindingHelper.setDebouncedClickListener(this.container, this.mboundView1)
        }
    }

    /**
     * Both sources end in the same call: the clicked view and the model's adapterPosition go to
     * onPositionClick. The receiver can therefore tell the button from the row only by the view.
     * Nothing happens when the model or its listener is null.
     */
    override fun onItemClick(v: View, sourceId: Int) {
        if (sourceId == 1) {
            val presenter = model
            if (presenter != null) {
                val listener = presenter.onListItemViewClickListener
                if (listener != null) {
                    listener.onPositionClick(v, presenter.adapterPosition)
                }
            }
        } else if (sourceId == 2) {
            val presenter = model
            if (presenter != null) {
                val listener = presenter.onListItemViewClickListener
                if (listener != null) {
                    listener.onPositionClick(v, presenter.adapterPosition)
                }
            }
        }
    }

    companion object {

        /**
         * Maps layout ids that have no binding expression to slots in the array that mapBindings
         * fills. The slot count 10 passed to mapBindings has to cover the highest slot here, 9.
         */
        val sViewsWithIds = SparseIntArray()

        init {

            sViewsWithIds.put(R.id.skeletonConsLayout, 8)
            sViewsWithIds.put(R.id.iv_brand_outer_logo, 9)
        }
    }
}
