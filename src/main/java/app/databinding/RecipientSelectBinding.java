/*
 * Binding for the recipient picker sheet, built on CoordinatorRecyclerBinding. The arrow icon,
 * list, sheet, title and create-new text go to the base class. The search text, call-center button
 * and dismiss button are stored in fields inherited from the base. executeBindings writes nothing
 * to the views and only clears dirtyFlags, so the binding's role is to hand these views to
 * callers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import qa.ooredoo.omm.R;

/**
 * View holder for the recipient picker sheet. It declares no bindable variables, so its dirty
 * flags only ever hold the value invalidateAll() sets.
 */
public final class RecipientSelectBinding extends CoordinatorRecyclerBinding  {

    /**
     * Maps the header, search, add-recipient, recent-recipients and list view ids to slots 1 to 6.
     * The constructor takes its views as arguments and does not read this map.
     */
    public static final SparseIntArray idToIndex;

    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.header_sm_select_recipient, 1);
        idToIndex.put(R.id.tv_search_sm, 2);
        idToIndex.put(R.id.btn_add_recipient, 3);
        idToIndex.put(R.id.tv_add_recipient, 4);
        idToIndex.put(R.id.tv_recent_recipients, 5);
        idToIndex.put(R.id.rv_recipient_list, 6);
    }

    public long dirtyFlags;

    public RecipientSelectBinding(Object bindingComponent, View rootView, ImageView arrowIcon, RecyclerView listView, CoordinatorLayout sheet, TextView titleView, TextView createNewTv, TextView tvSearchSm, View btnCallCenter, View btnDismiss) {
        super(bindingComponent, rootView,arrowIcon, listView, sheet, titleView, createNewTv);
        // These three are assigned after the super call because the base constructor does not take
        // them.
        this.tvSearchSm = tvSearchSm;
        this.btnCallCenter = btnCallCenter;
        this.btnDismiss = btnDismiss;
    }

    @Override
    public boolean onFieldChange(Object observable, int index, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit ever set. hasPendingBindings stays true from here until
            // executeBindings runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
