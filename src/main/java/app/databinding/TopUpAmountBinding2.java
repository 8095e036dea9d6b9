/*
 * Fills a top-up review card from an ItuReviewAndConfirmationUiData bound as variable 6: a country
 * flag or an image loaded from a logo URL, heading and subheading, amount, fee and validity.
 * Construction maps the layout into slots, clears the lookup tags and calls invalidateAll, so the
 * first bind runs with bit 0x2 and no data. setVariable stores new data and sets bit 0x1.
 * executeBindings takes and clears the bits under the lock and, when either is set, reads every
 * value from the data object and rewrites all bound views at once.
 */
package app.databinding;

import com.bumptech.glide.UiBindingHelper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.imageview.ShapeableImageView;
import com.haipq.android.flagkit.FlagImageView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import qa.ooredoo.omm.R;
import app.topup.ItuReviewAndConfirmationUiData;
import app.util.CommonUtils;

public final class TopUpAmountBinding2  extends FormBinding2 {

    /**
     * Slots 10 to 15 locate the bracket, currency, plus and fee-label text views by id; this class
     * binds none of them.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's call to invalidateAll() then narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;
    /**
     * Bound from the data's validity, not its amount: it shows that text as HTML and is hidden
     * when validity is exactly empty.
     */
    public final TextView tvAmountValue;
    static {
        VIEW_INDEXES.put(R.id.tv_amount_bracket_start, 10);
        VIEW_INDEXES.put(R.id.tv_top_up_amount_currency, 11);
        VIEW_INDEXES.put(R.id.tv_top_up_amount_plus, 12);
        VIEW_INDEXES.put(R.id.tv_top_up_fee_currency, 13);
        VIEW_INDEXES.put(R.id.tv_top_up_fees_label, 14);
        VIEW_INDEXES.put(R.id.tv_amount_bracket_end, 15);
    }
    public TopUpAmountBinding2(View view) {
        // mapBindings fills 16 slots: 0 is the root, 1 to 9 are the views bound below, and 10 to
        // 15 come from VIEW_INDEXES.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 16, null, VIEW_INDEXES));
    }
    private TopUpAmountBinding2(View view, Object[] objects) {
        super(null, view, (FlagImageView) objects[7]
                , (Group) objects[1]
                , (ShapeableImageView) objects[8]
                , (TextView) objects[4]
                , (TextView) objects[5]
                , (TextView) objects[6]
                , (TextView) objects[3]
                , (TextView) objects[2]
                );
        ((FlagImageView) primaryButton).setTag(null);
        ((Group) firstInput).setTag(null);
        ((ShapeableImageView) inputLayout).setTag(null);
        final ConstraintLayout constraintLayout = (ConstraintLayout) objects[0];
        constraintLayout.setTag(null);
        tvAmountValue = (TextView) objects[9];
        tvAmountValue.setTag(null);
        labelOne.setTag(null);
        labelTwo.setTag(null);
        labelThree.setTag(null);
        labelFour.setTag(null);
        ((TextView) holder).setTag(null);
        setRootTag(view);
        // Called last, after every view is assigned and the root tag set, so the rebind it
        // schedules can touch all views; with no data yet that bind hides the flag and image.
        invalidateAll();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 stands for a full rebind and 0x1 for new data; executeBindings treats either
            // one the same way.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(Object owner, int localFieldId, int bitMask) {
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object objectValue) {
        boolean result = false;
        // Any other variable id is left alone and returns false.
        if (  6 == variableId) {
            pendingData = (ItuReviewAndConfirmationUiData) objectValue;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(6);
            requestRebind();
            result = true;
        }
        return result;
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItuReviewAndConfirmationUiData dataBindingUiDataVar = (ItuReviewAndConfirmationUiData) pendingData;
        // Bits 0x1 and 0x2 both mean the data must be re-read; the higher bits added below go only
        // into this local copy and record which branch values were taken.
        long dataDirty = dirtyFlags & 0x3L;
        String heading;
        String countryCode;
        String subHeading;
        String fee;
        String validity;
        String logoUrl;
        boolean isImageViewDisplay;
        String amount;
        boolean hasCountryCode;
        int flagVisibility;
        int validityVisibility;
        int amountVisibility;
        if (dataDirty != 0) {
            if (dataBindingUiDataVar != null) {
                heading = dataBindingUiDataVar.getHeading();
                countryCode = dataBindingUiDataVar.getCountryCode();
                subHeading = dataBindingUiDataVar.getSubHeading();
                fee = dataBindingUiDataVar.getFee();
                validity = dataBindingUiDataVar.getValidity();
                logoUrl = dataBindingUiDataVar.getLogoURL();
                isImageViewDisplay = dataBindingUiDataVar.isImageViewDisplay();
                amount = dataBindingUiDataVar.getAmount();
            } else {
                // With no data every text becomes null and isImageViewDisplay false, so the flag
                // and image end up GONE while amount and validity stay VISIBLE.
                amount = null;
                validity = null;
                logoUrl = null;
                isImageViewDisplay = false;
                heading = null;
                countryCode = null;
                subHeading = null;
                fee = null;
            }
            if (dataDirty != 0) {
                // 136 is bits 128 and 8, 68 is bits 64 and 4; bit 8 is what opens the logo block
                // below, so isDataBundleFlow is read only when isImageViewDisplay is true.
                dirtyFlags |= isImageViewDisplay ? 136L : 68L;
            }
            hasCountryCode = CommonUtils.isNotEmpty(countryCode);
            flagVisibility = isImageViewDisplay ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hasCountryCode ? 512L : 256L;
            }
            boolean validityIsEmpty;
            if (validity != null) {
                // Only an exactly empty validity hides its view; null counts as not empty and
                // stays visible.
                validityIsEmpty = validity.equals("");
            } else {
                validityIsEmpty = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= validityIsEmpty ? 2048L : 1024L;
            }
            boolean amountIsZero;
            if (amount != null) {
                // Only the exact string "0" hides the amount group and first label; "0.00" or null
                // leave them visible.
                amountIsZero = amount.equals("0");
            } else {
                amountIsZero = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= amountIsZero ? 8192L : 4096L;
            }
            validityVisibility = validityIsEmpty ? View.GONE : View.VISIBLE;
            if (amountIsZero) {
                amountVisibility = View.GONE;
            } else {
                amountVisibility = View.VISIBLE;
            }
        } else {
            // Placeholders only: every view write below needs the same 0x3 bits, so these values
            // are never applied.
            amount = null;
            hasCountryCode = false;
            validityVisibility = 0;
            amountVisibility = 0;
            flagVisibility = 0;
            validity = null;
            logoUrl = null;
            isImageViewDisplay = false;
            heading = null;
            countryCode = null;
            subHeading = null;
            fee = null;
        }
        long logoDirty = dirtyFlags & 0x8L;
        int logoVisibility;
        if (logoDirty != 0) {
            boolean isLogoVisible;
            if (dataBindingUiDataVar != null) {
                isLogoVisible = dataBindingUiDataVar.isDataBundleFlow();
            } else {
                isLogoVisible = false;
            }
            if (logoDirty != 0) {
                dirtyFlags |= isLogoVisible ? 32L : 16L;
            }
            if (!isLogoVisible) {
                logoVisibility = View.GONE;
            } else {
                logoVisibility = View.VISIBLE;
            }
        } else {
            logoVisibility = 0;
        }
        long bindDirty = dirtyFlags & 0x3L;
        // The flag is only loaded for a non-empty country code
        String flagCountryCode = bindDirty != 0 ? hasCountryCode ? countryCode : "" : null;
        // Worked cases: isImageViewDisplay false gives GONE whatever the bundle flag; true with
        // isDataBundleFlow true gives VISIBLE; true with it false gives GONE while the flag stays
        // VISIBLE.
        int imageVisibility = bindDirty != 0 ? !isImageViewDisplay ? View.GONE : logoVisibility : 0;
        if (bindDirty != 0) {
            // All writes share one condition, so a single rebind updates flag, group, image, texts
            // and visibilities together; holder gets the heading and labelFour the subheading as
            // HTML.
            UiBindingHelper.setCountryFlag((FlagImageView) primaryButton, flagCountryCode);
            ((FlagImageView) primaryButton).setVisibility(flagVisibility);
            ((Group) firstInput).setVisibility(amountVisibility);
            UiBindingHelper.loadCroppedImage((ShapeableImageView) inputLayout, logoUrl);
            ((ShapeableImageView) inputLayout).setVisibility(imageVisibility);
            UiBindingHelper.setHtmlText(tvAmountValue, validity);
            tvAmountValue.setVisibility(validityVisibility);
            labelOne.setVisibility(amountVisibility);
            TextViewBindingAdapter.setText(labelTwo, amount);
            TextViewBindingAdapter.setText(labelThree, fee);
            UiBindingHelper.setHtmlText(labelFour, subHeading);
            TextViewBindingAdapter.setText((TextView) holder, heading);
        }
    }
}
