/*
 * setVariable with id 3 stores a BottomSheetData and requests a rebind, and executeBindings moves
 * the pending bits out under the lock and writes getTitle() whenever either bit is set. Nothing is
 * observed, since onFieldChange always returns false, so a change inside the same BottomSheetData
 * shows only after setVariable or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ekyc.model.BottomSheetData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import qa.ooredoo.omm.R;

/**
 * Binds viewModel.title to titleText. Bit 0x1 marks a new viewModel, and bit 0x2, set by invalidateAll(),
 * marks a full rebind.
 */
public final class OptionsBarBindingImpl extends BankSearchErrorHandler {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.view_bar, 2);
        VIEW_IDS.put(R.id.view_divider, 3);
        VIEW_IDS.put(R.id.rv_options, 4);
    }


    /**
     * rootView comes first and source last, and both are passed on unchanged with the three views
     * to BankSearchErrorHandler.
     */
    public OptionsBarBindingImpl(View rootView, TextView v1, ConstraintLayout v2, RecyclerView v3, Object source) {
        super(rootView, v1,v2,v3, source);
    }

    public long dirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 2 (0x2), replacing any pending 0x1; both fall inside the 0x3 mask, so
            // nothing is lost.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            // Assigned directly here, with no separate setter. A value that is not a
            // BottomSheetData throws ClassCastException, and null is accepted.
            viewModel = (BottomSheetData) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(Object object, int fieldId, int state) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        BottomSheetData viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                // With no data, the title is set to null.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        // Example: after setVariable, dirtyFlags is 0x1, and 0x1 & 0x3 = 1, so the title is
        // written.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
    }

//       flag mapping
//        flag 0 (0x1L): viewModel
//        flag 1 (0x2L): null
//    flag mapping end
}
