/*
 * Binds a bottom-sheet picker layout to a BottomSheetData variable: the submit label is written
 * into the confirm button and the title view, and the button is hidden. Setting the variable marks
 * bit 0x1 and invalidateAll marks 0x2. executeBindings takes and clears the flags under the lock
 * and writes the views whenever either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import app.ekyc.model.BottomSheetData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.util.spinpicker.SpinPickerView;

public final class SpinPickerBinding2 extends SpinPickerBinding {

    public static final SparseIntArray sViewIds;
    public long mDirtyFlags;

    static {
        sViewIds = new SparseIntArray();
        // Only the picker view is looked up by id, at index 3.
        sViewIds.put(R.id.picker_view, 3);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 3 is the BottomSheetData. Other ids return false, and a value of another
        // type fails the cast.
        if (3 == variableId) {
            viewModel = (BottomSheetData) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            notifyPropertyChanged(3);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BottomSheetData viewModel = this.viewModel;
        long viewModelChanged = dirtyFlags & 0x3L;
        int visibility = View.VISIBLE;
        String btnLabelSubmit = null;
        // With a null variable the label stays null and is written that way to both views.
        if (viewModelChanged != 0) {
            if (viewModel != null) {
                btnLabelSubmit = viewModel.getBtnLabelSubmit();
            }
            boolean labelEmpty = false;
            if (btnLabelSubmit != null) {
                labelEmpty = btnLabelSubmit.equals("");
            }
            if (viewModelChanged != 0) {
                // Bit 0x8 records an empty label and 0x4 a non-empty or null one, in the local
                // copy only.
                dirtyFlags |= labelEmpty ? 0x8L : 0x4L;
            }
            // The button is hidden whenever the view model is bound, whatever the label
            visibility = View.GONE;
        }
        if ((dirtyFlags & 0x3) != 0) {
            // Example: the label "Confirm" puts "Confirm" on both the button and the title, and
            // the button still ends GONE.
            TextViewBindingAdapter.setText(this.confirmButton, btnLabelSubmit);
            this.confirmButton.setVisibility(visibility);
            TextViewBindingAdapter.setText(titleView, btnLabelSubmit);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assignment drops a pending 0x1 bit, but 0x2 lies inside the 0x3 mask, so the pass
            // still reads and writes the label.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }

    public SpinPickerBinding2(Object lazyVarsComponent , View view , ConstraintLayout rootLayout , MaterialButton confirmButton , SpinPickerView pickerView , TextView titleView) {
        super(lazyVarsComponent , view , rootLayout , confirmButton , pickerView , titleView);
    }

}
