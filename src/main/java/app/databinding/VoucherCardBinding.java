/*
 * Binds a purchased voucher to a card. executeBindings reads the voucher LiveData from the view
 * model and writes its brand logo, offer name, formatted expiry and brand name into the card's
 * image and three text views. Three dirty bits drive it: 1 when the LiveData changes, 2 when
 * setViewModel replaces the model, and 4 from invalidateAll. Any one of them (mask 7) triggers a
 * full recompute. updateLiveDataRegistration links the LiveData to onFieldChange, which raises bit
 * 1 so a new value is bound on the next pass.
 */
package app.databinding;

import com.bumptech.glide.UiBindingHelper;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.CommonUtils;
import app.util.DateFormatType;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.data.model.responsemodel.PurchasedVoucher;
import qa.ooredoo.omm.data.model.responsemodel.VoucherOfferDetail;
import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel;

public final class VoucherCardBinding extends UrbanPointItemBinding {

    /**
     * Gives skeletonConsLayout and iv_brand_outer_logo the binding indexes 5 and 6.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        viewIds.put(R.id.skeletonConsLayout,    5);
        viewIds.put(R.id.iv_brand_outer_logo,   6);
        viewIdMap = viewIds;
    }

    public VoucherCardBinding(Object obj, View root, ShapeableImageView imageView, MaterialCardView cardView, TextView titleView, TextView subtitleView, TextView priceView) {
        super(obj, root, imageView, cardView, titleView, subtitleView, priceView);
    }

    @Override public final void executeBindings() {
        boolean isBrandNameNotEmpty;
        PurchasedVoucher data;
        long bindingFlags;
        String brandLogo;
        boolean isOfferNameNotEmpty;
        String offerName;
        Spanned subtitleBinding;
        String brandName;
        long dirtyFlagsTmp;
        VoucherOfferDetail voucherDetail;
        String priceBinding;
        String brandNameText;
        // Takes and clears the flags in one locked step, so a bit raised by setViewModel or a
        // LiveData change during this pass survives for the next one.
        synchronized (this) {
            bindingFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        UrbanPointViewModel viewModel = this.viewModel;
        priceBinding = null;
        if ((bindingFlags & 7) != 0) {
            androidx.lifecycle.LiveData voucherLiveData = viewModel != null ? viewModel.getVoucherLiveData() : null;
            // Re-registers local field 0 on every pass, so a new model's LiveData is observed in
            // place of the old one; a null LiveData drops the observation.
            updateLiveDataRegistration(0, voucherLiveData);
            data = voucherLiveData != null ? (PurchasedVoucher) voucherLiveData.getValue() : null;
            long expiredAt;
            if (data != null) {
                voucherDetail = data.getVoucher();
                brandLogo = data.getBrandLogo();
                expiredAt = data.getExpiredAt();
                brandName = data.getBrandName();
            } else {
                voucherDetail = null;
                expiredAt = 0;
                brandName = null;
                brandLogo = null;
            }
            if (voucherDetail != null) {
                offerName = voucherDetail.getOfferName();
            } else {
                offerName = null;
            }
            String timestamp = String.valueOf(expiredAt);
            isBrandNameNotEmpty = CommonUtils.isNotEmpty(brandName);
            // Records in the local flags which brand-name branch applies: 64 when non-empty, 32
            // otherwise. The later writes test only mask 7.
            if ((bindingFlags & 7) != 0) {
                if (isBrandNameNotEmpty) {
                    dirtyFlagsTmp = bindingFlags | 64;
                } else {
                    dirtyFlagsTmp = bindingFlags | 32;
                }
                bindingFlags = dirtyFlagsTmp;
            }
            isOfferNameNotEmpty = CommonUtils.isNotEmpty(offerName);
            String expireDate = CommonUtils.formatMillis(timestamp, DateFormatType.LANG_DATE_SHORT_YEAR_TIME);
            if ((7 & bindingFlags) != 0) {
                if (isOfferNameNotEmpty) {
                    bindingFlags |= 16;
                } else {
                    bindingFlags |= 8;
                }
            }
            // The expires-on resource string is filled with the formatted date, then turned into
            // styled text by CommonUtils.toHtmlSpanned.
            subtitleBinding = CommonUtils.toHtmlSpanned(String.format(this.subtitleView.getResources().getString(R.string.txt_expires_on), expireDate));
        } else {
            brandName = null;
            isBrandNameNotEmpty = false;
            offerName = null;
            brandLogo = null;
            isOfferNameNotEmpty = false;
            subtitleBinding = null;
        }
        // Names rejected by CommonUtils.isNotEmpty become "" rather than null. The offer name goes
        // to titleView and the brand name to priceView; for example, offer name X with a blank
        // brand shows X as the title and an empty price line.
        if ((7 & bindingFlags) != 0) {
            if (isOfferNameNotEmpty) {
                priceBinding = offerName;
            } else {
                priceBinding = "";
            }
            if (isBrandNameNotEmpty) {
                brandNameText = brandName;
            } else {
                brandNameText = "";
            }
        } else {
            brandNameText = null;
        }
        // Views are written only when a mask-7 bit was set; a pass with flags 0 leaves the card's
        // previous content in place.
        if ((bindingFlags & 7) != 0) {
            UiBindingHelper.loadSizedImage(this.imageView, brandLogo);
            TextViewBindingAdapter.setText(this.titleView, priceBinding);
            TextViewBindingAdapter.setText(this.subtitleView, subtitleBinding);
            TextViewBindingAdapter.setText(this.priceView, brandNameText);
        }
    }

    /**
     * Assigns 4, replacing any pending bits; 4 lies within mask 7, so the next pass still
     * recomputes everything.
     */
    @Override public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Only id 12 is this binding's variable; any other id returns false, so the caller can tell
     * the value was not applied.
     */
    @Override public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((UrbanPointViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Raises bit 2 before requesting a rebind; the new model's LiveData is registered during that
     * pass, not here.
     */
    @Override public final void setViewModel(UrbanPointViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    /**
     * Field id 0 is the voucher LiveData registered in executeBindings; no other id is registered.
     */
    @Override public final boolean onFieldChange(Object object, int fieldId, int state) {
        boolean fieldChange = false;
        switch (fieldId) {
            case 0:
                return onChangeViewModelVoucherLiveData((androidx.lifecycle.LiveData) object, state);
            default:
            return fieldChange;
        }
    }

    /**
     * The second parameter carries onFieldChange's state, and only state 0 raises bit 1 and
     * returns true. Example: a model set (bit 2) and then a LiveData change (bit 1) before the
     * pass leave flags 3, which produce one rebind.
     */
    private boolean onChangeViewModelVoucherLiveData(androidx.lifecycle.LiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
}
