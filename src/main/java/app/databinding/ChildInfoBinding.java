/*
 * Binds one child-info presenter to a row: its MSISDN goes into the inherited title view, and
 * clicks on the row root go through a debounced listener. Setting the presenter with variable id 6
 * ORs in 0x1, invalidateAll() sets 0x2, and both schedule a pass through requestRebind().
 * executeBindings() takes and clears the flags under the lock, writes the text for either bit and
 * attaches the click listener only for 0x2. onItemClick() hands a click to the presenter's own
 * list listener.
 */
package app.databinding;

import com.bumptech.glide.UiBindingHelper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseAdapterItem;
import app.binding.contract.ItemClickCallback;
import androidx.databinding.adapters.TextViewBindingAdapter;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.data.model.responsemodel.ChildInfo;
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener;

/**
 * Views: fab_user_icon
 */
public final class ChildInfoBinding extends SimpleTextBinding implements ItemClickCallback {

    /**
     * Maps fab_user_icon to slot 2 of the array mapBindings() fills; slot 0 is the root and slot 1
     * the title, and neither is in this map.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.fab_user_icon, 2);
    }

    /**
     * Bits: 0x1 when the presenter is set, 0x2 from invalidateAll(). The constructor's invalidateAll() replaces the
     * initial -1 with 0x2.
     */
    public long                     _dirtyFlags = -1L;
    public final ConstraintLayout root_;
    public final com.google.android.material.datepicker.ClickCallback  clickListener;

    public ChildInfoBinding(View root) {
        // Three slots, for indices 0 to 2.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 3,  null, viewIdMap));
    }

    private ChildInfoBinding(
            View root,
            Object[] objs) {
        super(null, root,
              (TextView)   (objs[1])
        );

        ImageView fabUserIcon = (ImageView)       (objs[2]);
        root_ = (ConstraintLayout) (objs[0]);
        // Clears the tags that mapBindings() matched on the root and the title.
        root_.setTag(null);
        titleView.setTag(null);
        // Ties this binding to its root view.
        setRootTag(root);

        // Assigned before invalidateAll(), so the first pass, which runs the 0x2 branch, finds it set.
        clickListener = new com.google.android.material.datepicker.ClickCallback(this, 1, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) { _dirtyFlags = 0x2; }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) { if (_dirtyFlags != 0) return true; }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only id 6 is accepted; any other id returns false and leaves presenter and flags
        // unchanged.
        boolean ok = true;
        if (6 == variableId) {
            this.presenter = (ChildInfo) variable;
            synchronized (this) { _dirtyFlags |= 0x1; }
            notifyPropertyChanged(6);
            requestRebind();
        } else {
            ok = false;
        }
        return ok;
    }

    @Override
    public final boolean onFieldChange(Object localFieldObject, int localFieldId, int bindingIndex) { return false; }

    @Override
    public final void executeBindings() {
        long   syncFlags = 0;
        String msisdn = null;

        synchronized (this) {
            syncFlags      = _dirtyFlags;
            _dirtyFlags    = 0;
        }
        ChildInfo presenter = (ChildInfo) this.presenter;

        if ((syncFlags & 0x3L) != 0) {
            // A null presenter leaves msisdn null, so the title is cleared rather than left
            // showing an earlier number. With flags 0x1, from setVariable() alone, only this text
            // step runs; with 0x3 the listener is attached as well.
            if (presenter != null) msisdn = presenter.getMsisdn();
        }

        // The click listener is attached only under 0x2, that is after invalidateAll(), and not on each
        // presenter change.
        if ((syncFlags & 0x2L) != 0) {
            UiBindingHelper.setDebouncedClickListener(root_, clickListener);
        }

        if ((syncFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(titleView, msisdn);
        }
    }

    @Override
    public final void onItemClick(View callbackArg, int position) {
        // Reports the presenter's own adapter position, not the position argument; nothing happens
        // when the presenter or its listener is null.
        final BaseAdapterItem presenter = (ChildInfo) this.presenter;
        if (presenter != null) {
            OnPositionClickListener listener = presenter.getOnListItemViewClickListener();
            if (listener != null) {
                listener.onPositionClick(callbackArg, presenter.getAdapterPosition());
            }
        }
    }
}
