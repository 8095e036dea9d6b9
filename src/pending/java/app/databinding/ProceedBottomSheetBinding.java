/*
 * Pushes a BottomSheetData's seven strings onto three button-style views and four text views of a
 * bottom sheet, and shows or hides each view by its string. setVariable and invalidateAll set bits
 * in mDirtyFlags under the object's lock and then call requestRebind. executeBindings reads and
 * clears those bits under the same lock, then reads the model outside it. A view is GONE only when
 * its string equals "", and VISIBLE when the string is null or non-empty.
 */
package app.databinding;

import com.bumptech.glide.UiBindingHelper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import app.ekyc.model.BottomSheetData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import qa.ooredoo.omm.R;

/**
 * Bottom sheet that shows BottomSheetData texts in three buttons and four text views, and hides
 * each view whose text is empty.
 */
public final class ProceedBottomSheetBinding extends ButtonGroupBinding {

    /**
     * Maps the bottomsheet_proceed view id to binding slot 8.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomsheet_proceed, 8);
    }

    /**
     * Bit 1 means a new model was set and bit 2 means rebind everything. It is read and written
     * only inside synchronized (this) blocks. The higher bits that executeBindings ORs in go into
     * a local copy and are never stored here.
     */
    public long mDirtyFlags;


    public ProceedBottomSheetBinding(Object _bindingComponent, View _root, MaterialButton btnDelete,
                                     TextView txtDismiss, MaterialButton btnSubmit, TextView txtDesc, TextView txtDesc2, TextView txtRejectedReason, TextView txtDesc4) {
        // The views go straight to the superclass, which holds them as btnDelete, txtDismiss and
        // the other fields read in executeBindings.
        super(_bindingComponent, _root, btnDelete, txtDismiss, btnSubmit, txtDesc, txtDesc2, txtRejectedReason, txtDesc4);
    }


    @Override
    public final boolean hasPendingBindings() {
        // The read is locked because setVariable, invalidateAll and executeBindings change the
        // flags under the same lock.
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
            // Bit 2 (1 << 1) is the full-rebind bit and bit 1 marks new BottomSheetData. Mask 3 in
            // executeBindings covers both.
            mDirtyFlags = 1 << 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted. Any other id returns false.
        if (3 == variableId) {
            // Null is accepted and later binds every text as null. Any other non-BottomSheetData
            // value throws ClassCastException.
            this.mViewModel = (BottomSheetData) variable;
            synchronized (this) {
                // The flag is set before requestRebind, so the pass it schedules sees the new
                // model.
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(3);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(Object localFieldObject, int localFieldId, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under one lock means a setVariable that arrives during a bind
            // sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read after the lock is released, so a pass uses whichever model is current
        // at this point.
        BottomSheetData viewModel = this.mViewModel;
        String viewModelBtnLabelDismiss = null;
        String viewModelDesc = null;
        String viewModelDesc2 = null;
        String viewModelBtnLabelDelete = null;
        String viewModelBtnLabelSubmit = null;
        String viewModelDesc4 = null;
        String viewModelRejectedReason = null;
        int btnDeleteVisibility = 0;
        int txtDismissVisibility = 0;
        int btnSubmitVisibility = 0;
        int txtDescVisibility = 0;
        int txtDesc2Visibility = 0;
        int txtRejectedReasonVisibility = 0;
        int txtDesc4Visibility = 0;

        if ((dirtyFlags & 3) != 0) {
            // A null model leaves all seven texts null, and every view stays visible.
            if (viewModel != null) {
                viewModelBtnLabelDismiss = viewModel.getBtnLabelDismiss();
                viewModelDesc = viewModel.getDesc();
                viewModelDesc2 = viewModel.getDesc2();
                viewModelBtnLabelDelete = viewModel.getBtnLabelDelete();
                viewModelBtnLabelSubmit = viewModel.getBtnLabelSubmit();
                viewModelDesc4 = viewModel.desc4;
                viewModelRejectedReason = viewModel.getRejectedReason();
            }
            // each view is hidden when its text is empty
            boolean btnLabelDismissIsEmpty = viewModelBtnLabelDismiss != null && viewModelBtnLabelDismiss.equals("");
            // Example: a dismiss label of "" gives true, ORs 2048 into the local flags and makes
            // txtDismiss GONE. A label that is null or " " gives false, ORs 1024 and stays
            // VISIBLE. Only mask 3 is tested later, so these bits never change which views get
            // updated.
            dirtyFlags |= btnLabelDismissIsEmpty ? 2048L : 1024L;
            boolean descIsEmpty = viewModelDesc != null && viewModelDesc.equals("");
            dirtyFlags |= descIsEmpty ? 128L : 64L;
            boolean desc2IsEmpty = viewModelDesc2 != null && viewModelDesc2.equals("");
            dirtyFlags |= desc2IsEmpty ? 32768L : 16384L;
            boolean btnLabelDeleteIsEmpty = viewModelBtnLabelDelete != null && viewModelBtnLabelDelete.equals("");
            dirtyFlags |= btnLabelDeleteIsEmpty ? 512L : 256L;
            boolean btnLabelSubmitIsEmpty = viewModelBtnLabelSubmit != null && viewModelBtnLabelSubmit.equals("");
            dirtyFlags |= btnLabelSubmitIsEmpty ? 8L : 4L;
            boolean desc4IsEmpty = viewModelDesc4 != null && viewModelDesc4.equals("");
            dirtyFlags |= desc4IsEmpty ? 32L : 16L;
            boolean rejectedReasonIsEmpty = viewModelRejectedReason != null && viewModelRejectedReason.equals("");
            dirtyFlags |= rejectedReasonIsEmpty ? 8192L : 4096L;

            // Views are either VISIBLE or GONE, never INVISIBLE, so hidden views give up their
            // space in the layout.
            txtDescVisibility = descIsEmpty ? View.GONE : View.VISIBLE;
            btnSubmitVisibility = btnLabelSubmitIsEmpty ? View.GONE : View.VISIBLE;
            txtDesc4Visibility = desc4IsEmpty ? View.GONE : View.VISIBLE;
            txtRejectedReasonVisibility = rejectedReasonIsEmpty ? View.GONE : View.VISIBLE;
            txtDesc2Visibility = desc2IsEmpty ? View.GONE : View.VISIBLE;
            btnDeleteVisibility = btnLabelDeleteIsEmpty ? View.GONE : View.VISIBLE;
            txtDismissVisibility = btnLabelDismissIsEmpty ? View.GONE : View.VISIBLE;
        }
        // The first block only added bits above 3, so this test always has the same outcome as the
        // first one.
        if ((dirtyFlags & 3) != 0) {
            // Each view gets its text before its visibility. Hidden views still receive their
            // empty text.
            TextViewBindingAdapter.setText(this.btnDelete, viewModelBtnLabelDelete);
            // The text is set before the visibility.
            this.btnDelete.setVisibility(btnDeleteVisibility);
            TextViewBindingAdapter.setText(this.txtDismiss, viewModelBtnLabelDismiss);
            this.txtDismiss.setVisibility(txtDismissVisibility);
            TextViewBindingAdapter.setText(this.btnSubmit, viewModelBtnLabelSubmit);
            this.btnSubmit.setVisibility(btnSubmitVisibility);
            TextViewBindingAdapter.setText(this.txtDesc, viewModelDesc);
            this.txtDesc.setVisibility(txtDescVisibility);
            // txtDesc2 gets its text through UiBindingHelper.setSafeText instead of setText. Its visibility
            // follows the same empty-text rule.
            UiBindingHelper.setSafeText(this.txtDesc2, viewModelDesc2);
            // A null model never reaches this line with desc2 as "", so txtDesc2 then stays
            // VISIBLE.
            this.txtDesc2.setVisibility(txtDesc2Visibility);
            TextViewBindingAdapter.setText(this.txtRejectedReason, viewModelRejectedReason);
            this.txtRejectedReason.setVisibility(txtRejectedReasonVisibility);
            TextViewBindingAdapter.setText(this.txtDesc4, viewModelDesc4);
            // The views are updated in a fixed order: delete, dismiss, submit, then the four
            // descriptions.
            this.txtDesc4.setVisibility(txtDesc4Visibility);
        }
    }

}
