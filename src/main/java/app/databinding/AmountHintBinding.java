/*
 * Binds a BottomSheetData to an amount input: the model's subtitle becomes the title text, and its
 * hint label becomes the input's hint, with a string resource used instead when the label is
 * empty. setVariable stores the model and sets bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings takes and clears those bits under the object lock before it writes to the views.
 * mDirtyFlags starts at 0 and the constructor requests no rebind, so nothing is pending until one
 * of those two calls runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.ekyc.model.BottomSheetData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import qa.ooredoo.omm.R;

public final class AmountHintBinding extends InputFieldBinding2 {

    /**
     * Maps four view ids to the binding indexes 3 to 6.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_bar, 3);
        sViewsWithIds.put(R.id.view_divider, 4);
        sViewsWithIds.put(R.id.iv_back_other, 5);
        sViewsWithIds.put(R.id.tv_text_error, 6);
    }

    public AmountHintBinding(Object bindingComponent, View root, EditText editText, ImageView ivLogo, TextView tvLabelTitle, TextView tvLabelSubtitle) {
        super(bindingComponent, root, editText, ivLogo, tvLabelTitle, tvLabelSubtitle);
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a bit that setVariable sets on
        // another thread during this bind is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSubtitle = null;
        java.lang.String viewModelHintLabel = null;
        boolean viewModelHintLabelEmpty = false;
        BottomSheetData viewModel = mViewModel;

        // 0x3 covers both a new model (0x1) and invalidateAll (0x2), so either one rewrites both
        // views.
        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel.subtitle
                viewModelSubtitle = viewModel.subtitle;
                // read viewModel.hintLabel
                viewModelHintLabel = viewModel.getHintLabel();
            }


            // read viewModel.hintLabel.empty()
            if (viewModelHintLabel != null) {
                // A null label leaves this false, so the hint is then null rather than the
                // fallback string; only "" selects the fallback. Example: "" gives the other_word
                // string, while "Amount" is used as is.
                viewModelHintLabelEmpty = viewModelHintLabel.equals("");
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelHintLabelEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        java.lang.String viewModelHintLabelString = null;
        if ((dirtyFlags & 0x3L) != 0) {

                // read viewModel.hintLabel.empty() ? @string/other_word : viewModel.hintLabel
                viewModelHintLabelString = (viewModelHintLabelEmpty) ? inputField.getResources().getString(R.string.other_word) : viewModelHintLabel;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.inputField.setHint(viewModelHintLabelString);
            // The subtitle is written as given, so a null model clears both the hint and the
            // title.
            TextViewBindingAdapter.setText(this.titleView, viewModelSubtitle);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean onFieldChange(Object localFieldObject, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 3 is the binding variable id of the bottom sheet data
        if (3 == variableId) {
            this.mViewModel = (BottomSheetData) variable;
            synchronized(this) {
                // Bit 0x1 marks the model as changed; notifyPropertyChanged then tells observers
                // of id 3, and requestRebind schedules executeBindings.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            requestRebind();
        }
        else {
            // Any other id returns false and leaves the model and the flags untouched.
            variableSet = false;
        }
            return variableSet;
    }

    public long mDirtyFlags;
}
