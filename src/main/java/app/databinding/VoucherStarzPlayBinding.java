/*
 * Binds a screen with an image, a description and a buy button, where the image and the text come
 * from the locale and string resources rather than from variables. The constructor maps seven view
 * slots, clears the layout tags and calls invalidateAll. executeBindings then picks the artwork by
 * CommonUtils.INSTANCE.isArabic() and sets the description from a string resource passed through
 * CommonUtils.toHtmlSpanned.
 */
package app.databinding;

import com.bumptech.glide.UiBindingHelper;


import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import qa.ooredoo.omm.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.CommonUtils;

/**
 * Binding with no variables. Only the constructor and invalidateAll() set dirty bits, so the image and text
 * refresh only on a full rebind.
 */
public final class VoucherStarzPlayBinding extends MaterialCardBinding {

    /**
     * View ids of the layout mapped to their binding indexes.
     */
    public static final SparseIntArray viewIdMap;

    static {
        // Only slots 3 to 6 are looked up by view id. Slots 1 and 2, the image and the description
        // that executeBindings writes to, are located through the layout's binding tags.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_voucher_starzplay_title, 3);
        viewIdMap.put(R.id.tv_subscription_steps_title, 4);
        viewIdMap.put(R.id.tv_subscription_steps_one, 5);
        viewIdMap.put(R.id.btn_buy_voucher, 6);
    }

    public long dirtyFlags;

    public VoucherStarzPlayBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 7, null, viewIdMap));
    }

    private VoucherStarzPlayBinding(View root, Object[] bindings) {
        // Argument order is: the button at slot 6, the image at slot 1, the text view at slot 5,
        // then the description at slot 2. Slots 3 and 4 are mapped but not passed on.
        super(null, root, (MaterialButton) bindings[6], (ImageView) bindings[1], (TextView) bindings[5],
                (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        // The image, the root and the description lose the tags that mapBindings read to find
        // them.
        this.icon.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        switch (localFieldId) {
            default:
                return false;

        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock, and all view work then runs outside it.
        // A bit set during the pass is therefore kept for the next one.
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 1 is the only flag this class sets. When it is clear, the drawable stays null and
        // the write block below is skipped, so no null image is applied.
        long dirtyFlags = j & 1L;
        Drawable drawable;
        if (dirtyFlags != 0L) {
            // Read once per pass. A later change to CommonUtils.isArabic shows only after invalidateAll() runs
            // again.
            boolean arabic = CommonUtils.INSTANCE.isArabic();
            if (dirtyFlags != 0L) {
                j |= (arabic) ? 4L : 2L;
            }

            // Arabic locale shows the Arabic voucher artwork
            drawable = UiBindingHelper.getDrawableCompat(this.icon.getContext()
                    , (arabic) ? R.drawable.voucher_starzplay_ar : R.drawable.voucher_starzplay);
        } else {
            drawable = null;
        }

        // For example, after invalidateAll, j is 1, so the artwork chosen above and the
        // description are both written in the same pass.
        if ((j & 1L) != 0L) {
            this.icon.setImageDrawable(drawable);
            TextView descriptionText = this.subtitle;
            // The description comes from the text view's own resources, and
            // CommonUtils.toHtmlSpanned is applied to it before it is set.
            TextViewBindingAdapter.setText(descriptionText, CommonUtils.toHtmlSpanned(String.format(
                    descriptionText.getResources().getString(R.string.txt_starzplay_voucher_desc))));
        }
    }

}
