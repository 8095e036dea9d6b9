/*
 * Binds a bank entry card in a list. The flag, image and name views are handed to
 * FlagItemBindingBase, and a click listener is attached to the card. setVariable stores the item
 * under id 6. executeBindings only attaches the listener, and only on a full invalidation. Clicks
 * come back through onItemClick, which forwards the current flagModel to that model's own item
 * listener.
 */
package app.databinding;

import com.bumptech.glide.UiBindingHelper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.haipq.android.flagkit.FlagImageView;

import app.base.BaseAdapterItem;
import app.binding.contract.ItemClickCallback;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.dashboard.adapters.OnItemClickListener;

public final class BankItemBinding extends FlagItemBindingBase implements ItemClickCallback {
    /**
     * Maps four layout ids to binding slots 1 to 4; slot 0 holds the card view.
     */
    public static final SparseIntArray ID_INDEX_MAP;
    public final com.google.android.material.datepicker.ClickCallback clickListener;
    public final CardView cardView;
    /**
     * Every bit is set by field initialization. The constructor's invalidateAll then leaves only
     * bit 2.
     */
    public long dirtyFlags = -1L;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean success = true;
        // Only id 6 is accepted. The stored flagModel is what onItemClick reads when the card is
        // tapped.
        if (6 == variableId) {
            flagModel = (BaseAdapterItem) variable;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(6);
            requestRebind();
        } else {
            success = false;
        }
        return success;
    }

    @Override
    public final boolean onFieldChange(Object localFieldObject, int localFieldId, int fieldChangeFlags) {
        return false;
    }

    /**
     * Only bit 2, set by invalidateAll(), attaches the listener. A new flagModel (bit 1) causes no view write
     * in this pass.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 2) != 0) {
            UiBindingHelper.setDebouncedClickListener(this.cardView, this.clickListener);
        }
    }

    public BankItemBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 5, null, ID_INDEX_MAP));
    }

    private BankItemBinding(View root, Object[] bindings) {
        // The image, flag and name views from slots 1, 2 and 3 go to FlagItemBindingBase, which
        // holds them.
        super(root, (ImageView) bindings[1], (TextView) bindings[3], (FlagImageView) bindings[2], null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the listener exists when the first pass attaches it.
        this.clickListener = new com.google.android.material.datepicker.ClickCallback(this, 1, 1);
        invalidateAll();
    }

    static {
        ID_INDEX_MAP = new SparseIntArray();
        ID_INDEX_MAP.put(R.id.fv_country_flag, 1);
        ID_INDEX_MAP.put(R.id.country_flag, 2);
        ID_INDEX_MAP.put(R.id.tv_bank_name, 3);
        ID_INDEX_MAP.put(R.id.rv_divider, 4);
    }

    /**
     * Ignores itemPosition. The listener receives the current flagModel itself. Nothing happens
     * when there is no model, or when the model has no filter-item listener.
     */
    @Override
    public final void onItemClick(View view, int itemPosition) {
        BaseAdapterItem item = this.flagModel;
        if (item != null) {
            OnItemClickListener itemClickListener = item.getOnListFlterItemClickListener();
            if (itemClickListener != null) {
                item.getAdapterPosition();
                itemClickListener.onItemClick(view, item);
            }
        }
    }
}
