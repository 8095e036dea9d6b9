/*
 * Binds a bottom-sheet layout to a BottomSheetData object set as variable 3. executeBindings
 * copies the object's dismiss and submit button labels and two description strings into four text
 * views. Nothing is observed, so only setVariable or invalidateAll refreshes the views; each sets
 * a bit in mDirtyFlags, which executeBindings takes and clears.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ekyc.model.BottomSheetData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.button.MaterialButton;

public final class ItemDetailBinding extends ViewDataBinding {

    /**
     * Set through setVariable with id 3. Assigning the field directly skips the dirty bit and the
     * rebind, so the views keep their old texts.
     */
    public BottomSheetData itemData;
    @NonNull
    public final TextView tvDismiss;
    @NonNull
    public final MaterialButton tvSubmit;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTitle1;
    public long mDirtyFlags = -1L;
    
    public ItemDetailBinding(@NonNull View root) {
        // No id table is passed, so only tagged views fill the array: the root in slot 0 and the
        // texts in slots 1 to 4.
        this(root, ViewDataBinding.mapBindings(root, 5, null, null));
    }

    private ItemDetailBinding(View root, Object[] bindings) {
        // 0 local field slots: nothing is observed, which is why onFieldChange always returns
        // false.
        super(root, 0, null);
        this.tvDismiss = (android.widget.TextView) bindings[4];
        this.tvSubmit = (com.google.android.material.button.MaterialButton) bindings[3];
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvTitle1 = (android.widget.TextView) bindings[1];
        this.tvDismiss.setTag(null);
        this.tvSubmit.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitle1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full refresh. The single mask 0x3 in executeBindings treats it the same
            // as a new itemData.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 3 is accepted. A value of another type fails in the cast, and null clears all
        // four texts.
        if (3 == variableId) {
            this.itemData = (BottomSheetData) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(Object observable, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a change made during the pass
            // requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BottomSheetData itemData = this.itemData;
        java.lang.String itemDataBtnLabelDismiss = null;
        java.lang.String itemDataDesc = null;
        java.lang.String itemDataBtnLabelSubmit = null;
        java.lang.String itemDataDesc4 = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // desc4 is read as a field, while the other three strings use getters. With a null
            // itemData all four stay null.
            if (itemData != null) {
                // read itemData.btnLabelDismiss
                itemDataBtnLabelDismiss = itemData.getBtnLabelDismiss();
                // read itemData.desc
                itemDataDesc = itemData.getDesc();
                // read itemData.btnLabelSubmit
                itemDataBtnLabelSubmit = itemData.getBtnLabelSubmit();
                // read itemData.desc4
                itemDataDesc4 = itemData.desc4;
            }
        }
        // Each string goes to one view: the dismiss label to tvDismiss, the submit label to the
        // tvSubmit button, desc to tvTitle and desc4 to tvTitle1.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvDismiss, itemDataBtnLabelDismiss);
            TextViewBindingAdapter.setText(this.tvSubmit, itemDataBtnLabelSubmit);
            TextViewBindingAdapter.setText(this.tvTitle, itemDataDesc);
            TextViewBindingAdapter.setText(this.tvTitle1, itemDataDesc4);
        }
    }
    /* flag mapping
        flag 0 (0x1L): itemData
        flag 1 (0x2L): null
    flag mapping end*/
}
