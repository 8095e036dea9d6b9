/*
 * Binds the rating sheet's five buttons and tracks one variable, the sheet data, in a dirty-flag
 * word guarded by the instance lock. Setting the data or invalidating marks a bit and requests a
 * rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ekyc.model.BottomSheetData;

/**
 * The app-rating sheet (bottomsheet_app_rating): five rating choices, one star count each, that
 * BottomSheetHelper.showAppRatingDialog listens to, with the sheet's BottomSheetData as variable 3.
 */
public final class BottomSheetAppRatingBinding extends ViewDataBinding {

    public final TextView firstButton;
    public final TextView secondButton;
    public final TextView thirdButton;
    public final TextView fourthButton;
    public final TextView fifthButton;

    public BottomSheetData viewModel;

    // bit 1: sheet data changed, bit 2: full rebind requested
    public long mDirtyFlags;

    public BottomSheetAppRatingBinding(Object bindingComponent, View root, TextView firstButton,
            TextView secondButton, TextView thirdButton, TextView fourthButton, TextView fifthButton) {
        super(root, 0, bindingComponent);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        // Starts with bit 2 set and a rebind requested, so the first pass is a full one even
        // before any data is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 3 is taken; any other id returns false. A value that is not
        // BottomSheetData throws ClassCastException at the cast.
        if (3 == variableId) {
            viewModel = (BottomSheetData) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears every bit without writing to a view, so after a pass hasPendingBindings reports
        // false until setVariable or invalidateAll marks a bit again.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
