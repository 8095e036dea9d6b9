/*
 * Binds an offers search layout. It puts a debounced click listener on the search field, and a
 * click calls clearOtpError() on the UrbanPointViewModel. The constructor maps the layout's views,
 * creates the click callback and calls invalidateAll(), so the first rebind pass attaches the
 * listener. Later setViewModel() calls only store the model and request a rebind. onItemClick
 * reads whichever model is current when the click happens.
 */
package app.databinding;

import com.bumptech.glide.UiBindingHelper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.contract.ItemClickCallback;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel;
import qa.ooredoo.omm.ui.util.expandablelayout.ExpandableConstraintLayout;

public final class OffersSearchBinding extends UrbanPointBinding6 implements ItemClickCallback {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final com.google.android.material.datepicker.ClickCallback callback;
    /**
     * Starts with all bits set; the constructor's invalidateAll() call replaces the value with 2.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.group_search_offer_not_found, 2);
        sViewsWithIds.put(R.id.expandable_layout, 3);
        sViewsWithIds.put(R.id.tv_heading, 4);
        sViewsWithIds.put(R.id.img_up_logo, 5);
        sViewsWithIds.put(R.id.iv_card, 6);
        sViewsWithIds.put(R.id.tv_card_title, 7);
        sViewsWithIds.put(R.id.empty_view_1, 8);
        sViewsWithIds.put(R.id.rv_archived_offers, 9);
        sViewsWithIds.put(R.id.txt_no_result_found, 10);
        sViewsWithIds.put(R.id.txt_search_offer_not_found, 11);
    }

    public OffersSearchBinding(View root) {
        // mapBindings fills a 12-slot array. 12 is one more than 11, the highest index in
        // sViewsWithIds.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 12, null, sViewsWithIds));
    }

    // bindings holds the views mapped from the layout, indexed as in sViewsWithIds
    private OffersSearchBinding(View root, Object[] bindings) {
        // The superclass receives the search field from slot 1, the expandable layout from slot 3,
        // the not-found group from slot 2 and the list from slot 9. Slot 1 has no entry in
        // sViewsWithIds.
        super(null, root, (EditText) bindings[1], (ExpandableConstraintLayout) bindings[3], (Group) bindings[2], (RecyclerView) bindings[9]);
        // Clears the tags left on the search field and the root layout; setRootTag then stores
        // this binding on the root view.
        searchField.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll(), so callback is set by the time any pass handles value 2. It targets
        // this binding, whose onItemClick handles the click.
        this.callback = new com.google.android.material.datepicker.ClickCallback(this, 1, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long localDirty = 0;
        synchronized (this) {
            localDirty = dirtyFlags;
            dirtyFlags = 0;
        }
        // Only value 2, set by invalidateAll(), attaches callback. setViewModel sets value 1, which this pass
        // ignores.
        if ((localDirty & 2) != 0) {
            UiBindingHelper.setDebouncedClickListener(this.searchField, callback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value 2 is assigned rather than ORed, so a pending 1 from setViewModel is
            // replaced; executeBindings does not test bit 1 in any case.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int field, int id) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Variable id 10 is the only one accepted; a value of another type makes the cast throw
        // ClassCastException.
        if (10 == variableId) {
            UrbanPointViewModel newValue = (UrbanPointViewModel) value;
            setViewModel(newValue);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void setViewModel(UrbanPointViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Notifies property 10 and then requests a rebind. The pass that follows sees only bit 1,
        // so it changes no view.
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void onItemClick(View view, int sourceId) {
        // Copied into a local, so the null check and the call use the same model even if
        // setViewModel runs in between.
        UrbanPointViewModel viewModel = this.viewModel;
        // When no model has been set, a click does nothing.
        if (viewModel != null) {
            viewModel.clearOtpError();
        }
    }
}
