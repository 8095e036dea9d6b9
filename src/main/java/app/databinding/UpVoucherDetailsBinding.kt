/*
 * Binds the voucher-details screen to an UrbanPointViewModel and observes five of its LiveData
 * sources: available quantity, quantity, voucher details, message and terms acceptance. Each
 * source is registered under its own index, 0 to 4, and onFieldChange turns a change at that index
 * into a bit (0x1, 0x2, 0x4, 0x8, 0x10 in index order), while setViewModel adds 0x20 and
 * invalidateAll adds 0x40. executeBindings takes and clears the bits under the lock, re-reads only
 * the sources whose masks match, then writes only the views those masks cover, so a quantity
 * change never reloads the brand logo. The terms text is built once, on the full pass.
 */
package app.databinding

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import com.bumptech.glide.UiBindingHelper
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import androidx.databinding.adapters.TextViewBindingAdapter
import app.util.CommonUtils
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.GetVoucherDetailsResponse
import qa.ooredoo.omm.data.model.responsemodel.UPVoucherDetails
import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel
import qa.ooredoo.omm.ui.util.CircularShadowImageView

class UpVoucherDetailsBinding private constructor(root: View, image: Array<Any?>) :
    BindingBase(null, root
        , (image[26] as ImageButton)
        , (image[11] as CheckBox)
        , (image[6] as ImageView)
        , (image[8] as ImageView)
        , (image[2] as ShapeableImageView)
        , (image[1] as TextView)
        , (image[10] as TextView)
        , (image[17] as TextView)
        , (image[9] as TextView)
        , (image[4] as TextView)
        , (image[3] as TextView)
        , (image[5] as TextView)
        , (image[12] as TextView)
        , (image[7] as TextView)){
    var dirtyFlags: Long = -1L

    /**
     * Maps the layout into 28 slots: 0 to 12 are filled without the id table, and 13 to 27 come
     * from the companion id table.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(root, 28, null, sViewsWithIds))

    init {
        // views of the layout that are not bound, only checked for their types
        image[27] as ProgressBar
        image[22] as MaterialCardView
        image[15] as View
        image[18] as View
        image[14] as ImageView
        image[21] as CircularShadowImageView
        image[16] as ImageView
        image[19] as LinearLayout
        image[24] as LinearLayout
        image[25] as RelativeLayout
        image[20] as ConstraintLayout
        image[23] as TextView
        image[13] as TextView
        this.termsCheckBox.tag = null
        this.decreaseIcon.tag = null
        this.increaseIcon.tag = null
        this.brandLogoImage.tag = null
        (image[0] as NestedScrollView).tag = null
        this.brandNameTextView.tag = null
        this.detailsTextView.tag = null
        this.messageTextView.tag = null
        this.offerNameTextView.tag = null
        this.brandTitleTextView.tag = null
        this.savingTextView.tag = null
        this.termsTextView.tag = null
        this.quantityTextView.tag = null
        setRootTag(root)

        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x40L
        }
        requestRebind()
    }

    /**
     * Index 0 is availableQuantity, 1 voucherDetails, 2 quantity, 3 message and 4 termsAccepted,
     * matching the updateLiveDataRegistration calls in executeBindings; each index sets its bit
     * only when the third argument is 0.
     */
    override fun onFieldChange(variableObject: Any?, boundVariableIndex: Int, sdkInt: Int): Boolean {
        when (boundVariableIndex) {
            0 -> {
                variableObject as LiveData<*>?
                return onChangeViewModelSavingAmount(sdkInt)
            }
            1 -> {
                variableObject as LiveData<*>?
                return onChangeViewModelVoucher(sdkInt)
            }
            2 -> {
                variableObject as LiveData<*>?
                return onChangeViewModelPrice(sdkInt)
            }
            3 -> {
                variableObject as LiveData<*>?
                return onChangeViewModelOfferName(sdkInt)
            }
            4 -> {
                variableObject as LiveData<*>?
                if (sdkInt == 0) {
                    synchronized(this) {
                        this.dirtyFlags = this.dirtyFlags or 0x10L
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    override fun setVariable(sdkInt: Int, value: Any?): Boolean {
        when (sdkInt) {
            10 -> {
                setViewModel(value as UrbanPointViewModel?)
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x20 is part of every data mask in executeBindings, so a new view model makes all five
     * sources get re-read and re-registered against it.
     */
    override fun setViewModel(v: UrbanPointViewModel?) { this.viewModel = v; synchronized(this) { this.dirtyFlags = this.dirtyFlags or 0x20L }; notifyPropertyChanged(10);super.requestRebind() }

    /**
     * Reached for registration index 0, the availableQuantity LiveData; marks bit 0x1.
     */
    fun onChangeViewModelSavingAmount(sdkInt: Int): Boolean {
        if (sdkInt == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }
    /**
     * Reached for registration index 2, the quantity LiveData; marks bit 0x4.
     */
    fun onChangeViewModelPrice(sdkInt: Int): Boolean {
        if (sdkInt == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }
    /**
     * Reached for registration index 1, the voucherDetails LiveData; marks bit 0x2.
     */
    fun onChangeViewModelVoucher(sdkInt: Int): Boolean {
        if (sdkInt == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }
    /**
     * Reached for registration index 3, the message LiveData; marks bit 0x8.
     */
    fun onChangeViewModelOfferName(sdkInt: Int): Boolean {
        if (sdkInt == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel: UrbanPointViewModel? = this.viewModel
        // These defaults stand when a source is not re-read in this pass; each view write below is
        // guarded by the same mask as its read, so a default is never written in place of a real
        // value.
        var viewModelAvailableQuantityInt = 0
        var viewModelQuantityInt = 0
        var viewModelQuantityString: String? = null
        var viewModelVoucherSavingAmount: Int? = null
        var viewModelVoucherOfferName: String? = null
        var viewModelVoucherPrice: Int? = null
        var viewModelVoucherBrandNameIsNotEmpty = false
        var viewModelOfferNameIsNotEmpty = false
        var viewModelMessage: String? = null
        var viewModelMessageIsNotEmpty = false
        var viewModelTermsAccepted = false
        var viewModelVoucherBrandName: String? = null
        var viewModelVoucherDetails: String? = null
        var viewModelVoucherBrandLogo: String? = null
        if ((dirtyFlags and 0x7fL) != 0L) {
            // Both counts are read together because the buttons take both: 0x65 is the full pass
            // 0x40, view model 0x20, quantity 0x4 or available quantity 0x1.
            if ((dirtyFlags and 0x65L) != 0L) {
                val viewModelAvailableQuantity: LiveData<*>? = viewModel?.availableQuantity
                val viewModelQuantity: LiveData<*>? = viewModel?.quantity
                updateLiveDataRegistration(0, viewModelAvailableQuantity)
                updateLiveDataRegistration(2, viewModelQuantity)
                val availableQuantityValue = viewModelAvailableQuantity?.getValue() as Int?
                val quantityValue = viewModelQuantity?.getValue() as Int?
                viewModelAvailableQuantityInt = ViewDataBinding.safeUnbox(availableQuantityValue)
                viewModelQuantityInt = ViewDataBinding.safeUnbox(quantityValue)
                // The shown count uses the narrower mask 0x64, which lacks 0x1: if only available
                // quantity changed (flags 0x1), 0x1 and 0x64 = 0, so the string stays null and
                // quantityTextView is skipped while the buttons still refresh.
                viewModelQuantityString = if ((dirtyFlags and 0x64L) != 0L && quantityValue != null) quantityValue.toString() else null
            }
            val voucherDirty = dirtyFlags and 0x62L
            if (voucherDirty != 0L) {
                // Mask 0x62 is the full pass, the view model or a voucherDetails change;
                // registering under index 1 routes later updates to bit 0x2.
                val viewModelVoucherDetailsData: LiveData<*>? = viewModel?.voucherDetails()
                updateLiveDataRegistration(1, viewModelVoucherDetailsData)
                val response = viewModelVoucherDetailsData?.getValue() as GetVoucherDetailsResponse?
                val voucher: UPVoucherDetails? = response?.voucher
                // With no response or no voucher in it, all six voucher fields keep their null
                // defaults, and the voucher views below are written with those nulls.
                if (voucher != null) {
                    viewModelVoucherSavingAmount = voucher.savingAmount
                    viewModelVoucherBrandName = voucher.brandName
                    viewModelVoucherDetails = voucher.details
                    viewModelVoucherBrandLogo = voucher.brandLogo
                    viewModelVoucherOfferName = voucher.offerName
                    viewModelVoucherPrice = voucher.price
                }
                // CommonUtils.isNotEmpty decides whether the brand and offer titles show the value
                // or an empty string.
                viewModelVoucherBrandNameIsNotEmpty = CommonUtils.isNotEmpty(viewModelVoucherBrandName)
                viewModelOfferNameIsNotEmpty = CommonUtils.isNotEmpty(viewModelVoucherOfferName)
                // remember which branch of each conditional text was taken
                if (voucherDirty != 0L) {
                    dirtyFlags = dirtyFlags or if (viewModelVoucherBrandNameIsNotEmpty) 0x100L else 0x80L
                }
                if ((dirtyFlags and 0x62L) != 0L) {
                    dirtyFlags = dirtyFlags or if (viewModelOfferNameIsNotEmpty) 0x1000L else 0x800L
                }
            }
            val messageDirty = dirtyFlags and 0x68L
            // Mask 0x68 is the full pass, the view model or a message change at index 3.
            if (messageDirty != 0L) {
                val viewModelMessageData: LiveData<*>? = viewModel?.message
                updateLiveDataRegistration(3, viewModelMessageData)
                viewModelMessage = viewModelMessageData?.getValue() as String?
                viewModelMessageIsNotEmpty = CommonUtils.isNotEmpty(viewModelMessage)
                if (messageDirty != 0L) {
                    dirtyFlags = dirtyFlags or if (viewModelMessageIsNotEmpty) 0x400L else 0x200L
                }
            }
            // Mask 0x70 is the full pass, the view model or a termsAccepted change at index 4; a
            // missing value unboxes to false and so unchecks the box.
            if ((dirtyFlags and 0x70L) != 0L) {
                val viewModelTermsAcceptedData: LiveData<*>? = viewModel?.termsAccepted
                updateLiveDataRegistration(4, viewModelTermsAcceptedData)
                viewModelTermsAccepted = ViewDataBinding.safeUnbox(viewModelTermsAcceptedData?.getValue() as Boolean?)
            }
        }
        val voucherDirty = dirtyFlags and 0x62L
        var brandTitle: String? = null
        var offerTitle: String? = null
        // brandTitleTextView gets the brand name only when isNotEmpty accepted it and an empty
        // string otherwise, while brandNameTextView below always gets the raw value.
        if (voucherDirty != 0L) {
            brandTitle = if (viewModelVoucherBrandNameIsNotEmpty) viewModelVoucherBrandName else ""
            offerTitle = if (!viewModelOfferNameIsNotEmpty) "" else viewModelVoucherOfferName
        }
        val messageDirty = dirtyFlags and 0x68L
        // The message follows the same rule; outside mask 0x68 the value stays null and is not
        // written.
        val messageValue: String? = if (messageDirty != 0L) (if (!viewModelMessageIsNotEmpty) "" else viewModelMessage) else null
        if ((dirtyFlags and 0x70L) != 0L) {
            val compoundButton: CompoundButton = this.termsCheckBox
            // Writes only on a mismatch, so a box already in the right state is left untouched.
            if (compoundButton.isChecked != viewModelTermsAccepted) {
                compoundButton.isChecked = viewModelTermsAccepted
            }
        }
        if ((dirtyFlags and 0x65L) != 0L) {
            // Both icons receive the same pair of counts, recomputed together under mask 0x65.
            UiBindingHelper.updateQuantityButtons(decreaseIcon, viewModelQuantityInt, viewModelAvailableQuantityInt)
            UiBindingHelper.updateQuantityButtons(increaseIcon, viewModelQuantityInt, viewModelAvailableQuantityInt)
        }
        if (voucherDirty != 0L) {
            UiBindingHelper.loadSizedImage(brandLogoImage, viewModelVoucherBrandLogo)
            TextViewBindingAdapter.setText(brandNameTextView, viewModelVoucherBrandName)
            TextViewBindingAdapter.setText(detailsTextView, viewModelVoucherDetails)
            TextViewBindingAdapter.setText(offerNameTextView, offerTitle)
            TextViewBindingAdapter.setText(brandTitleTextView, brandTitle)
            val savingTextView: TextView = this.savingTextView
            val context: Context = savingTextView.context
            // Saving amount and price go through formatSavingText together, and the result is
            // shown as HTML-spanned text.
            savingTextView.text = CommonUtils.toHtmlSpanned(CommonUtils.formatSavingText(context, viewModelVoucherSavingAmount, viewModelVoucherPrice, false))
        }
        if (messageDirty != 0L) {
            TextViewBindingAdapter.setText(this.messageTextView, messageValue)
        }
        // Static resource text, built only on the full pass: terms_amp_conditions is inserted into
        // str_up_offer_terms with String.format and rendered as spanned HTML.
        if ((dirtyFlags and 0x40L) != 0L) {
            val termsTextView: TextView = this.termsTextView
            TextViewBindingAdapter.setText(termsTextView, CommonUtils.toHtmlSpanned(String.format(termsTextView.resources.getString(R.string.str_up_offer_terms), this.termsTextView.resources.getString(R.string.terms_amp_conditions))))
        }
        // Uses the same 0x64 mask as the string computed above, so the count is written only when
        // it was recomputed.
        if ((dirtyFlags and 0x64L) != 0L) {
            TextViewBindingAdapter.setText(quantityTextView, viewModelQuantityString)
        }
    }
    companion object {
        /**
         * Maps view ids to slots 13 to 27; of these, slots 17 and 26 are handed to BindingBase,
         * and the rest are only type-checked in init.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.tv_heading, 13);
            sViewsWithIds.put(R.id.img_up_logo, 14);
            sViewsWithIds.put(R.id.empty_view_1, 15);
            sViewsWithIds.put(R.id.iv_card, 16);
            sViewsWithIds.put(R.id.tv_edit, 17);
            sViewsWithIds.put(R.id.empty_view_2, 18);
            sViewsWithIds.put(R.id.ll_item_card, 19);
            sViewsWithIds.put(R.id.skeletonConsLayout, 20);
            sViewsWithIds.put(R.id.iv_brand_outer_logo, 21);
            sViewsWithIds.put(R.id.crd_item_count, 22);
            sViewsWithIds.put(R.id.tv_details_exclusions, 23);
            sViewsWithIds.put(R.id.ly_terms_condition, 24);
            sViewsWithIds.put(R.id.rl_btn_next, 25);
            sViewsWithIds.put(R.id.btn_next, 26);
            sViewsWithIds.put(R.id.btn_progress, 27);
        }
    }
}
