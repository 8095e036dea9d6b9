/*
 * Keeps a promotion item's views in step with the PromotionsViewModel held in promotion. Three
 * things set a bit in dirtyFlags and ask for a rebind: a new view model (0x2), a value change in
 * its promoDetails data (0x1) and invalidateAll (0x4). executeBindings takes and clears those bits
 * under the lock, reads the current GetIcbPromoByIdResponse and writes its message, short message,
 * terms link visibility and end date into the views. Clicks on the terms link and the see button
 * come back through onItemClick, which posts to the view model's tncUrlEvent and seeClicked data.
 */
package app.databinding

import androidx.lifecycle.MutableLiveData

import androidx.databinding.adapters.TextViewBindingAdapter
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.binding.contract.ItemClickCallback
import com.bumptech.glide.UiBindingHelper
import com.google.android.material.button.MaterialButton
import com.google.android.material.datepicker.ClickCallback
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.GetIcbPromoByIdResponse
import qa.ooredoo.omm.ui.promotions.PromotionsViewModel
import app.util.CommonUtils
import app.util.DateFormatType

/**
 * The views come from the array built by bind, and the casts fix which index the superclass gets
 * for each role: os[6] is the ImageView that viewIdIndexes places at index 6, and os[0] is the
 * root ConstraintLayout.
 */
class PromotionItemBinding private constructor(
    view: View,
    os: Array<Any?>
) : PromotionBinding(null, view, os[5] as MaterialButton, os[6] as ImageView, os[2] as TextView, os[1] as TextView, os[4] as TextView, os[3] as TextView), ItemClickCallback {
    /**
     * Starts as -1 (every bit set), but init replaces it with 0x4 through invalidateAll before any
     * rebind runs. Every later read and write of it is inside synchronized(this).
     */
    var dirtyFlags: Long = -1
    /**
     * Click callback with id 1, attached to txtOfferText in executeBindings; listener2 carries id
     * 2 and goes on btnSee.
     */
    val listener1: ClickCallback
    val listener2: ClickCallback

    // The views under the names this binding reads them by, as PromotionBinding holds them: the
    // see button, the title (message), the subtitle (short message), the terms link and the validity.
    val btnSee: MaterialButton get() = button
    val subTitleText: TextView get() = titleView
    val tileText: TextView get() = subtitleView
    val txtOfferText: TextView get() = detailView
    val txtValidity: TextView get() = footerView

    /**
     * bind maps the view tree into a 7-slot array, which the private constructor then casts.
     */
    constructor(view: View) : this(view, bind(view))

init {
        // The superclass constructor has already received the cast views, so these properties are
        // set when init runs; setRootTag below records this binding on the root view.
        this.btnSee.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        this.subTitleText.setTag(null)
        this.tileText.setTag(null)
        this.txtOfferText.setTag(null)
        this.txtValidity.setTag(null)
        setRootTag(view)
        // listeners
        listener1 = ClickCallback(this, 1, 1)
        listener2 = ClickCallback(this, 2, 1)
        // Runs last in init, after both listeners are assigned, because the rebind it requests
        // attaches them under the 0x4 bit.
        invalidateAll()
    }
    /**
     * callbackId is the id given to the ClickCallback that fired: 1 for the terms link, 2 for the
     * see button.
     */
    override fun onItemClick(sourceView: View, callbackId: Int) {
        when (callbackId) {
            1 -> {
                val viewModelVar = this.promotion
                val viewModelPromoDetailsVar = viewModelVar != null
                if (viewModelPromoDetailsVar) {
                        // promoDetails.value is itself treated as the LiveData holding the
                        // response, the same read executeBindings makes. Nothing is posted unless
                        // the view model, that inner data and its response are all non-null.
                        val viewModelPromoDetailsLiveData = viewModelVar.promoDetails.value as LiveData<GetIcbPromoByIdResponse>?
                    if (viewModelPromoDetailsLiveData != null) {
                        val response = viewModelPromoDetailsLiveData.getValue()
                        if (response != null) {
                            // The response's tncUrl is set on tncUrlEvent, whose value is cast to
                            // MutableLiveData; LiveData.setValue notifies its active observers on
                            // the calling thread.
                            val tncUrl = response.tncUrl
                            (viewModelVar.tncUrlEvent.value as MutableLiveData<String>).setValue(tncUrl!!)
                        }
                    }
                }
            }
            2 -> {
                val viewModelVar = this.promotion
                val viewModelSeeClickedVar = viewModelVar != null
                // A non-null view model gets true set on its seeClicked data each time the see
                // button fires.
                if (viewModelSeeClickedVar) {
                        (viewModelVar.seeClicked.value as MutableLiveData<Boolean>).setValue(true)
                }
            }
        }
    }

    /**
     * True from any set, change or invalidate until executeBindings zeroes the field.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Assigns rather than ORs, so pending 0x1 or 0x2 bits are dropped. Their work still runs,
     * because every update in executeBindings is guarded by a 0x7 mask that includes 0x4.
     */
    override fun invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * A true result tells the base binding that a rebind is needed. Unknown slots return false and
     * leave dirtyFlags unchanged.
     */
    override fun onFieldChange(`object`: Any?, localFieldId: Int, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                // Slot 0 matches updateLiveDataRegistration(0, ...) in sqZsKVyrBb, where promoDetails is registered.
                return onChangePromotionPromoDetails(`object` as LiveData<GetIcbPromoByIdResponse>?, fieldId)
            }
        }
        return false
    }
    /**
     * Only fieldId 0 marks the details as changed (0x1). Any other id is ignored and returns
     * false.
     */
    private fun onChangePromotionPromoDetails(PromotionPromoDetails: LiveData<GetIcbPromoByIdResponse>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    /**
     * Only id 10, the id setPromotion passes to notifyPropertyChanged, is accepted. Any other id returns
     * false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            10 -> {
                setPromotion(variable as PromotionsViewModel?)
            }
            else -> variableSet = false
        }
        return variableSet
    }

    /**
     * The 0x2 bit is set before requestRebind, so the pass it schedules re-reads promoDetails from
     * the new view model. Null is accepted: texts are then set to null and the link is hidden.
     */
    override fun setPromotion(Promotion: PromotionsViewModel?) {
        this.promotion = Promotion
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(10)
        requestRebind()
    }

    /**
     * Flags are copied and zeroed under the lock, so a change that arrives while views are being
     * written sets fresh bits for another pass instead of being cleared.
     */
    override fun executeBindings() {
        var promotionTitleTextMessage: String? = null
        // Stays 0 when there is no response, and 0 is the value that later selects an empty
        // validity text.
        var promotionOfferTextPromoEndDate: Long = 0
        var promotedCheckResultTncUrl: String? = null
        var promotionSubTitleTextShortMessage: String? = null
        var promotionOfferTextPromoEndDateJavaLangString: String? = null
        var promotedCheckResultTncUrlBoolean: Boolean = false
        var dirtyFlagsLocal: Long = 0
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }
        val viewModelVar = this.promotion
        val viewModelPromoDetailsLiveData: LiveData<GetIcbPromoByIdResponse>?
        var viewModelPromoDetailsGetValue: GetIcbPromoByIdResponse? = null
        // The mask 0x7 covers all three dirty bits, so any trigger re-reads the response; the view
        // writes further down use the same mask.
        if ((dirtyFlagsLocal and 0x7L) != 0L) {
                run {
                    // read viewModel.promoDetails
                    if (viewModelVar != null)
                    {
                        viewModelPromoDetailsLiveData = viewModelVar.promoDetails.value as LiveData<GetIcbPromoByIdResponse>?
                    }
                    else {
                        viewModelPromoDetailsLiveData = null
                    }
                    // Registering again on each read keeps slot 0 attached to whichever LiveData
                    // the current view model holds.
                    updateLiveDataRegistration(0, viewModelPromoDetailsLiveData)


                    if (viewModelPromoDetailsLiveData != null)
                    {
                        viewModelPromoDetailsGetValue = viewModelPromoDetailsLiveData.getValue()
                    }
                }
            run {
                    // read the promo details value
                    val promotedCheckResult = viewModelPromoDetailsGetValue
                    if (promotedCheckResult != null)
                    {
                            promotedCheckResultTncUrl = promotedCheckResult.tncUrl
                            promotionSubTitleTextShortMessage = promotedCheckResult.shortMessage 



                            // message is read as Any? and cast to String?, so a message of another
                            // type throws ClassCastException here.
                            val promotionTitleTextMessageJavaLangObject: Any? = promotedCheckResult.message

                            promotionTitleTextMessage = promotionTitleTextMessageJavaLangObject as String?

                            val promotionOfferTextPromoEndDateVar: Long = promotedCheckResult.promoEndDate

                            promotionOfferTextPromoEndDate = promotionOfferTextPromoEndDateVar
                    }
                }

                // The end date in milliseconds is passed on as its decimal string: for example,
                // 1700000000000L becomes "1700000000000", which formatMillis receives.
                promotionOfferTextPromoEndDateJavaLangString = promotionOfferTextPromoEndDate.toString()
                // Null, a missing response and an empty URL all give false, and this one flag
                // drives the link's visibility below.
                promotedCheckResultTncUrlBoolean = CommonUtils.isNotEmpty(promotedCheckResultTncUrl)
                if((dirtyFlagsLocal and 0x7L) != 0L) {
                    if(promotedCheckResultTncUrlBoolean) {
                    dirtyFlagsLocal = dirtyFlagsLocal or 0x10L
                    } else {
                        dirtyFlagsLocal = dirtyFlagsLocal or 0x8L
                        }
                    }
        }
        if ((dirtyFlagsLocal and 0x4L) != 0L) {
                          
            // Only invalidateAll() and the initial -1 set 0x4, so the listeners are attached once per full
            // rebind.
            UiBindingHelper.setDebouncedClickListener(this.btnSee, listener2)
            UiBindingHelper.setDebouncedClickListener(this.txtOfferText, listener1)
                }

        if ((dirtyFlagsLocal and 0x7L) != 0L) {
                    TextViewBindingAdapter.setText(this.subTitleText, promotionTitleTextMessage)

                    // GONE rather than INVISIBLE, so the link takes no space when the response has
                    // no terms URL.
                    this.txtOfferText.setVisibility(if(promotedCheckResultTncUrlBoolean) View.VISIBLE else View.GONE)

                        
                    // With an end date, the text is the txt_offer_until label, a space, then the end
                    // date formatted as DATE_OF_MONTH_YEAR; with none (no response, or a refused one) it is empty.
                    val txtValidityPromoEndDateJavaLangStringJavaLangStringJavaLangString: String? = if (promotionOfferTextPromoEndDate == 0L) null else this.txtValidity.getResources().getString(R.string.txt_offer_until) + " " + CommonUtils.formatMillis(promotionOfferTextPromoEndDateJavaLangString, DateFormatType.DATE_LANG_MON_YEAR)

                    TextViewBindingAdapter.setText(this.txtValidity, txtValidityPromoEndDateJavaLangStringJavaLangStringJavaLangString) 

                    // The short message goes to tileText, which the superclass holds as its
                    // subtitle view.
                    TextViewBindingAdapter.setText(this.tileText, promotionSubTitleTextShortMessage)
        }
    }

    companion object {
        /**
         * Only iv_promotion_content is found by id here; it lands at index 6, the ImageView handed
         * to the superclass.
         */
        val viewIdIndexes = SparseIntArray().apply {
                put(R.id.iv_promotion_content, 6)
        }

        private fun bind(view: View) : Array<Any?> {
            // 7 is the slot count, giving indices 0 to 6, which are the ones the constructor
            // casts.
            return ViewDataBinding.mapBindings(view, 7, null, viewIdIndexes)
        }

    }
}
