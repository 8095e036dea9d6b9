/*
 * Binds one payment product to a card row and forwards card taps to the product's own list
 * listener. The row shows the product's logo, its price with currency, its name, an optional date
 * range and an optional account line. setVariable stores the product and marks it dirty, and
 * invalidateAll marks a full rebind. executeBindings later takes and clears the flags under the
 * object's lock before writing the views. The card's click callback routes back through
 * onItemClick, which reads whichever product is bound at the moment of the tap.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.binding.contract.ItemClickCallback
import androidx.databinding.adapters.TextViewBindingAdapter
import com.bumptech.glide.UiBindingHelper
import com.google.android.material.card.MaterialCardView
import com.google.android.material.datepicker.ClickCallback
import com.swrve.sdk.formatDateFromOneToAnother
import qa.ooredoo.omm.R
import qa.ooredoo.omm.R.id as ViewIds
import qa.ooredoo.omm.data.model.responsemodel.FieldListObj
import qa.ooredoo.omm.data.model.responsemodel.PaymentProduct

class PaymentProductBinding2 private constructor(
    root: View,
    bindings: Array<Any?>
) : PaymentProductBinding(
    null,
    root,
    bindings[2] as ImageView,
    bindings[8] as TextView,
    bindings[5] as TextView,
    bindings[4] as TextView,
    bindings[3] as TextView,
), ItemClickCallback {

    var mDirtyFlags: Long
    val mCallback: ClickCallback
    val cardView: MaterialCardView

    /**
     * Maps the inflated tree into 10 slots; slots 6 to 9 are found by view id through
     * sViewsWithIds, and the superclass receives slots 2, 8, 5, 4 and 3 in that order.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 10, null, sViewsWithIds))

    init {
        // -1 sets every bit, so hasPendingBindings reports true even before invalidateAll narrows
        // the flags to 2.
        mDirtyFlags = -1L
        iconView.setTag(null as Any?)
        (bindings[0] as LinearLayout).setTag(null as Any?)
        cardView = bindings[1] as MaterialCardView
        cardView.setTag(null as Any?)
        subtitleView.setTag(null as Any?)
        priceView.setTag(null as Any?)
        detailView.setTag(null as Any?)
        setRootTag(root)
        // The callback id is fixed at 1; onItemClick ignores the id because this binding attaches
        // the callback to only one view.
        mCallback = ClickCallback(this, 1, 1)
        invalidateAll()
    }

    override fun onItemClick(view: View, i: Int) {
        val payment = this.product
        if (payment != null) {
            // A tap is dropped when no product is bound or the product has no listener; the
            // position passed is the product's stored adapterPosition, not one looked up from the
            // view.
            payment.onListItemViewClickListener?.onPositionClick(view, payment.adapterPosition)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags == 0L) false else true
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }

    /**
     * No observable fields are registered, so a field change never triggers a rebind here.
     */
    override fun onFieldChange(value: Any?, i: Int, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(i: Int, value: Any?): Boolean {
        // Only variable id 6 is accepted; any other id returns false and leaves the binding
        // unchanged.
        val ret = i == 6
        if (ret) {
            this.product = value as PaymentProduct?
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 1
            }
            this.notifyPropertyChanged(6)
            this.requestRebind()
        }
        return ret
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        // Reading and clearing the flags in one locked step means a setVariable that lands during
        // binding sets its bit afterwards and schedules another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        var isMulti = false
        var productName: String? = null
        var price: String? = null
        var imageUrl: String? = null
        var fromDate = null as String?
        var toDate = null as String?
        var stringPriceCurrency = null as String?
        var fieldList = null as ArrayList<FieldListObj>?
        val payment = this.product
        // Bit 1: product changed, bit 2: full rebind
        if (dirtyFlags and 3L != 0L) {
            if (payment != null) {
                price = payment.price
                imageUrl = payment.logosURL
                fromDate = payment.fromMonth
                productName = payment.productName
                toDate = payment.toMonth
                stringPriceCurrency = payment.currency
                // safeUnbox maps a null flag to false, so a product without the flag is treated as
                // single-variable.
                isMulti = ViewDataBinding.safeUnbox(payment.multiVariableProductsOpe)
                fieldList = payment.fieldList
            }
            // The currency template is formatted even when no product is bound; in that case the
            // price and currency arguments are null.
            this.subtitleView.resources.apply {
                stringPriceCurrency = String.format(
                    getString(R.string.txt_spanned_amount_currency), price, stringPriceCurrency
                )
            }
        }

        // Example: after setVariable the flags are 1, so 1 and 3 is nonzero and all content is
        // rebound, while 1 and 2 is zero so the card listener is not attached again.
        if (dirtyFlags and 3L != 0L) {

            UiBindingHelper.loadImageWithPlaceholder(
                iconView,
                imageUrl,
                UiBindingHelper.getDrawableCompat(iconView.context, R.drawable.place_holder_intl_payments)
            )
            UiBindingHelper.setSafeText(subtitleView, stringPriceCurrency)
            // Without a product or its field list, no date range or account line is shown
            val fields = fieldList.orEmpty()
            val accFieldList: MutableList<FieldListObj> = ArrayList()

            // Collects only fields whose id contains FROM_DATE or TO_DATE; each id is read with
            // !!, so a null field id throws here when the product is multi-variable.
            if (isMulti) {

                fields.let {

                    for (field in it) {

                        if (field.id!!.contains("FROM_DATE") || field.id!!.contains("TO_DATE")) {
                            accFieldList.add(field)
                        }

                    }

                }

            }

            if (isMulti && accFieldList.isNotEmpty()) {

                accFieldList.apply {

                    // The filter above matched by contains, but these look-ups need an exact id,
                    // so a field whose id only contains FROM_DATE passes the filter without being
                    // cleared.
                    val fromDateField = firstOrNull { it.id == "FROM_DATE" }
                    val toDateField = firstOrNull { it.id == "TO_DATE" }
                    // These fields are the same objects held in the product's fieldList, so
                    // clearing their values changes the bound product's data as a side effect of
                    // binding.
                    fromDateField?.value = ""
                    toDateField?.value = ""
                    // The range is shown only when both fromDate and toDate are non-empty; each is
                    // passed through formatDateFromOneToAnother with the "yyyy-MM-dd" pattern
                    // before it is placed in the template.
                    if (fromDate.isNullOrEmpty() || toDate.isNullOrEmpty())
                        priceView.visibility = View.GONE
                    else {
                        priceView.visibility = View.VISIBLE
                        priceView.text = String.format(
                            priceView.context.getString(R.string.txt_from_to_to_date_with_data),
                            fromDate?.formatDateFromOneToAnother("yyyy-MM-dd"),
                            toDate?.formatDateFromOneToAnother("yyyy-MM-dd")
                        )

                    }
                }
            } else {
                priceView.visibility = View.GONE
            }

            if (fields.isNotEmpty()) {

                // Only the first field with id ACCOUNT_ID is used; a null label or value becomes
                // an empty string in the template.
                val titleText1 = fields.firstOrNull { it.id == "ACCOUNT_ID" }
                titleText1?.let {
                    val titleText = String.format(
                        priceView.context.getString(R.string.txt_spanned_customer_id_with_data),
                        it.label ?: "",
                        it.value ?: ""
                    )
                    titleView.text = titleText
                    titleView.visibility = View.VISIBLE
                } ?: run {
                    titleView.visibility = View.GONE
                }
            } else {
                titleView.visibility = View.GONE
            }
            TextViewBindingAdapter.setText(detailView, productName)
        }
        // Bit 2 is set only by invalidateAll, so the debounced listener is attached on the first
        // pass and is not attached again when only the product changes.
        if (dirtyFlags and 2L != 0L)
            UiBindingHelper.setDebouncedClickListener(cardView, this.mCallback)
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().also {
            // Slots 6, 7 and 9 are mapped but not passed to the superclass; slot 8 is the second
            // view passed to it.
            it.put(ViewIds.skeletonConsLayout, 6)
            it.put(ViewIds.cns_denominations_data, 7)
            it.put(ViewIds.tvCustomerId, 8)
            it.put(ViewIds.iv_next, 9)
        }
    }
}
