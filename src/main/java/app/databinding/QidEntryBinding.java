/*
 * Binds a QID entry layout for the invite-friends screen. mapBindings finds six views, and the
 * constructor passes three of them to InviteFriendsBinding and ends with invalidateAll().
 * setViewModel(), a LiveData change reported to onFieldChange(), and invalidateAll() each set a
 * dirtyFlags bit and ask for a rebind. Each rebind reads the view model's KYC LiveData into the
 * input field. onItemClick() forwards a click to the view model when one is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.UiBindingHelper;
import com.google.android.material.datepicker.ClickCallback;
import com.google.android.material.textfield.TextInputLayout;

import app.binding.contract.ItemClickCallback;
import androidx.databinding.adapters.TextViewBindingAdapter;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.more.invitefriends.InviteFriendsViewModel;
import qa.ooredoo.omm.ui.sendmoneyinternational.ItemClickListener;
import qa.ooredoo.omm.ui.util.QidEditText;

/**
 * Binding for the QID entry layout. dirtyFlags bits: 1 after e() accepts a field 0 change, 2 after
 * setViewModel, 4 from invalidateAll() for a full first pass.
 */
public final class QidEntryBinding
        extends InviteFriendsBinding
        implements ItemClickCallback {

    /**
     * Slots 3 to 5 are found by these ids; the constructor also reads slots 0 to 2.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.tv_note, 3);
        viewIdMap.put(R.id.et_enter_qid_layout, 4);
        viewIdMap.put(R.id.btn_progress, 5);
    }

    public final ClickCallback clickListener;

    public long dirtyFlags;

    public final ItemClickListener mCallback;

    public QidEntryBinding(View root) {
        // Six slots: the root at 0, the two bound views at 1 and 2, and the three id-mapped views
        // at 3 to 5.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 6, null, viewIdMap));
    }

    private QidEntryBinding(View root, Object[] bindings) {
        // The superclass gets slot 2 as the button, slot 1 as the input and slot 4 as the input
        // layout.
        super(null, root, (ImageButton) bindings[2], (QidEditText) bindings[1], (TextInputLayout) bindings[4]);
        // invalidateAll() at the end of this constructor overwrites this with exactly 4.
        dirtyFlags = -1L;

        mCallback = new ItemClickListener(19, this);
        contactButton.setTag(null);
        phoneInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        clickListener = new ClickCallback(this, 1, 1);

        invalidateAll();
    }

    @Override
    public final void onItemClick(View view, int position) {
        // With no view model set, the click does nothing.
        InviteFriendsViewModel model = viewModel;
        if (model != null) {
            model.onViewClick(view);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting exactly 4, not OR-ing, drops bits 1 and 2; bit 4 alone passes every check in
            // executeBindings() that they would.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object lifecycleOwner, int fieldId, int state) {
        boolean changed = false;
        // Field 0 is the KYC LiveData registered in executeBindings(). State 0 marks it dirty, and
        // other states are ignored.
        if (fieldId != 0) {
            return false;
        }
        if (state == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean bound = false;
        // Variable id 10 is the view model; any other id is rejected with false.
        if (10 == variableId) {
            bound = true;
            setViewModel((InviteFriendsViewModel) variable);
        }
        return bound;
    }

    @Override
    public final void setViewModel(InviteFriendsViewModel model) {
        this.viewModel = model;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String mid = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        InviteFriendsViewModel model = viewModel;
        androidx.lifecycle.LiveData qidValue = null;
        // Mask 7 means any of the three bits, so a new model, a LiveData change or a full pass all
        // re-read the value.
        if ((dirtyFlags & 7) != 0) {
            if (model != null) {
                qidValue = model.getKycData();
            } else {
                qidValue = null;
            }
            // Registering slot 0 with the new LiveData, or with null, replaces the previous
            // observer, so a swapped view model stops feeding old values.
            updateLiveDataRegistration(0, qidValue);
            if (qidValue != null) {
                // With no model or no value yet, mid stays null and the field is given null text.
                mid = (String) qidValue.getValue();
            }
        }
        // Listeners are attached only on the full pass requested by invalidateAll().
        if ((dirtyFlags & 4) != 0) {
            UiBindingHelper.setDebouncedClickListener(contactButton, clickListener);
            TextViewBindingAdapter.setTextWatcher(phoneInput, null, mCallback);
        }
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(phoneInput, mid);
        }
    }
}
