/*
 * Binds one service tile. The item's logo URL and name go to the icon and the title. A click on
 * the root layout goes through a ClickCallback to onItemClick, which passes the item's adapter
 * position to the item's own listener. setVariable stores a TFServices under id 6 and marks bit 1,
 * and invalidateAll sets the flags to 2. executeBindings rebinds the image and text on either bit,
 * but attaches the debounced click listener only on bit 2.
 */
package app.databinding;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.base.BaseAdapterItem;
import app.binding.contract.ItemClickCallback;
import com.bumptech.glide.UiBindingHelper;
import com.google.android.material.datepicker.ClickCallback;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.data.model.responsemodel.TFServices;
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener;

public final class ServiceItemBinding extends ListItemBindingBase implements ItemClickCallback {
    /**
     * Maps the category background card to slot 3, so mapBindings places it at bindings[3].
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Replaced by 2 when the constructor calls invalidateAll().
     */
    public long mDirtyFlags = -1L;

    /**
     * bindings[0]: the row root, which receives the click listener.
     */
    public final LinearLayout mboundView0;

    /**
     * Built with this binding, which implements ItemClickCallback. It is the listener attached to
     * mboundView0.
     */
    public final ClickCallback mCallback1;

    static {
        sViewsWithIds.put(R.id.rlay_category_bg, 3);
    }

    public ServiceItemBinding(View root) {
        // mapBindings fills 4 slots: 0 is the root layout, 1 the icon, 2 the title and 3 the
        // background card.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 4, null, sViewsWithIds));
    }

    private ServiceItemBinding(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[1], (TextView) bindings[2]);
        CardView cardView4 = (CardView) bindings[3];
        ((ImageView) this.ivIcon).setTag((Object) null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        ((TextView) this.tvTitle).setTag((Object) null);
        setRootTag(root);
        // Assigned before invalidateAll(), so the field is set by the time the bit-2 pass reads it.
        this.mCallback1 = new ClickCallback(this, 1, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(View view, int callbackId) {
        // Reads the item when the click happens, so the listener receives the current item's
        // position. A null item or a null listener makes the click do nothing, and an item that is
        // not a TFServices makes the cast throw.
        BaseAdapterItem VC = (TFServices) this.item;

        if (VC != null) {
            OnPositionClickListener listener = VC.getOnListItemViewClickListener();

            if (listener != null) {
                listener.onPositionClick(view, VC.getAdapterPosition());
            }
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 6 is accepted; the value must be a TFServices or the cast throws.
        if (6 == variableId) {
            this.item = (TFServices) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            this.notifyPropertyChanged(6);
            this.requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        TFServices pVC = (TFServices) this.item;
        String pVCLogosUrl = null;
        String pVCNewServiceName = null;
        // Either bit refreshes the icon and the title. A null item passes a null URL and a null
        // name to the helpers.
        long dirtyFlags_0 = dirtyFlags & 3L;

        if (dirtyFlags_0 != 0L) {
            if (pVC != null) {
                pVCLogosUrl = pVC.getLogosUrl();
                pVCNewServiceName = pVC.getNewServiceName();
            }

        }


        if (dirtyFlags_0 != 0L) {
            ImageView icon = (ImageView) this.ivIcon;
            UiBindingHelper.loadImageWithPlaceholder(icon, pVCLogosUrl, UiBindingHelper.getDrawableCompat(icon.getContext(), R.drawable.place_holder_intl_payments));

            TextViewBindingAdapter.setText((TextView) this.tvTitle, pVCNewServiceName);
        }

        // mCallback1 never changes, so the listener is attached only on a full invalidation;
        // setVariable alone does not attach it again.
        if ((dirtyFlags & 2) != 0) {
            UiBindingHelper.setDebouncedClickListener(this.mboundView0, this.mCallback1);
        }
    }


}
