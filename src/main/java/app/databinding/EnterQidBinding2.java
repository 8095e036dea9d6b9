package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.util.QidEditText;

public final class EnterQidBinding2 extends QidInputBinding2 {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.et_enter_qid_layout, 1);
        sViewsWithIds.put(R.id.et_enter_qid, 2);
        sViewsWithIds.put(R.id.tv_qid_error, 3);
        sViewsWithIds.put(R.id.btn_submit_qid, 4);
        sViewsWithIds.put(R.id.btn_progress, 5);
    }


    public EnterQidBinding2(View view) {
        // The 6 is one more than the highest index in sViewsWithIds, which is 5. Index 0 is read
        // below as the root NestedScrollView.
        this(view, ViewDataBinding.mapBindings(view, 6, null, sViewsWithIds));
    }

    private EnterQidBinding2(View view, Object[] bindings) {
        // The super call must come first, so the views are cast straight out of the array.
        // bindings[4] must be the ImageButton, 2 the QidEditText and 1 the TextInputLayout.
        super(null, view, (ImageButton) bindings[4], (QidEditText) bindings[2], (TextInputLayout) bindings[1]);
        ProgressBar btnProgress = (ProgressBar) bindings[5];
        TextView tvQidError = (TextView) bindings[3];

        NestedScrollView androidTagRootTag = (NestedScrollView) bindings[0];
        androidTagRootTag.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    // Field change callback; this layout observes nothing
    @Override
    public boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }

    // Pending bindings exist while any dirty flag is set
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Runs the bindings and clears the dirty flags
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * This initializer runs before the constructor body, so the invalidateAll() call there leaves the value at
     * 1.
     */
    public long mDirtyFlags = -1L;

    // Marks all bindings dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    // Variable setter; this layout has no variables
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
