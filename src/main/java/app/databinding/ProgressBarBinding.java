/*
 * Binds a progress-bar layout that has no data variables; the constructor passes the container and
 * the progress bar to ProgressBinding. A dirty flag raised by invalidateAll is reported by
 * hasPendingBindings and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import qa.ooredoo.omm.R;

public final class ProgressBarBinding extends ProgressBinding {

    /**
     * Holds a single entry that maps the progress bar's id to slot 1.
     */
    public static final SparseIntArray sIdsMap = new SparseIntArray();
    public long mDirtyFlags;

    public ProgressBarBinding(Object bindingComponent, View root, ConstraintLayout constraintLayout, ProgressBar progressBar) {
        super(bindingComponent, root, constraintLayout, progressBar);
    }

    static {
        sIdsMap.put(R.id.cp_pbar, 1);
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0 marks the layout stale until executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable is accepted and ignored, because the layout binds no expressions.
        return true;
    }
    
    @Override
    public final boolean onFieldChange(Object object, int fieldId, int state) { 
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }


}
