/*
 * Binds the invite-friends screen, whose only view work is giving the invite button a debounced
 * click handler. Clicks come back through onItemClick, which forwards the view to the current view
 * model's onViewClick. setViewModel stores the model and clicks read it at click time, so a
 * replaced model takes clicks at once even though its dirty bit causes no view work. Nothing is
 * observed, so onFieldChange always returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.UiBindingHelper;
import com.google.android.material.datepicker.ClickCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.binding.contract.ItemClickCallback;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.more.invitefriends.InviteFriendsViewModel;

/**
 * Dirty bits: 0x1 view model replaced, 0x2 full rebind from invalidateAll(). Only 0x2 leads to any view work.
 */
public class InviteFriendsBinding4 extends InviteFriendsBinding3 implements ItemClickCallback {

    /**
     * Untagged views go in slots 2 to 9; slot 0 is the root and slot 1 the tagged invite button.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_header_label, 2);
        viewIds.put(R.id.tv_sub_heading_label, 3);
        viewIds.put(R.id.tv_step1_indicator, 4);
        viewIds.put(R.id.tv_step1_note, 5);
        viewIds.put(R.id.tv_step2_indicator, 6);
        viewIds.put(R.id.tv_step2_note, 7);
        viewIds.put(R.id.tv_step3_indicator, 8);
        viewIds.put(R.id.tv_step3_note, 9);
    }

    public final ClickCallback clickCallback;
    public long dirtyFlags = -1L;

    public InviteFriendsBinding4(View view) {
        // 10 slots, for indexes 0 to 9.
        this(view, ViewDataBinding.mapBindings(view, 10, null, viewIds));
    }

    @SuppressWarnings("all")
    private InviteFriendsBinding4(View view, Object[] bindings) {
        super(null, view,
                ((FloatingActionButton) bindings[1])
        );
        TextView txtHeaderLabel = (TextView) bindings[2];

        TextView txtStep1Indicator = (TextView) bindings[4];

        TextView txtStep2Indicator = (TextView) bindings[6];

        TextView txtSubHeadingLabel = (TextView) bindings[3];

        // Clears the tag mapBindings used to find the button.
        inviteButton.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);

        TextView txtStep1Note = (TextView) bindings[5];

        TextView txtStep2Note = (TextView) bindings[7];

        TextView txtStep3Indicator = (TextView) bindings[8];

        TextView txtStep3Note = (TextView) bindings[9];

        setRootTag(view);

        // Created before the first pass, which attaches it to the button.
        clickCallback = new ClickCallback(this, 1, 1);
        invalidateAll();
    }

    @Override
    public void onItemClick(View view, int sourceId) {
        InviteFriendsViewModel viewModel = this.viewModel;
        // Without a view model, a click does nothing.
        if (viewModel != null) {
            viewModel.onViewClick(view);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(Object object, int localFieldId, int fieldId) {

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the only bit executeBindings tests.
            dirtyFlags = 2L;
        }
        requestRebind();
    }



    @Override
    public boolean setVariable(int id, Object value) {
        boolean variableSet = true;
        if (10 == id) {
            setViewModel(((InviteFriendsViewModel) value));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(InviteFriendsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Marks a pending pass, but that pass does no view work because it tests only 0x2.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Installs the handler only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            UiBindingHelper.setDebouncedClickListener(this.inviteButton, this.clickCallback);
        }
    }
}
