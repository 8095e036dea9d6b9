/*
 * Binds a list row made of an image, a heading and a sub-heading. The row has no bound
 * expressions: the constructor finds the three views by id and hands them to ItemRowBinding, and
 * the rebind pass only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import qa.ooredoo.omm.R;

public final class OptionTypeBinding extends ItemRowBinding {

    public static final SparseIntArray viewIdIndexes;

    public long dirtyFlags;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.sm_option_type_img, 1);
        viewIdIndexes.put(R.id.sm_option_type_heading, 2);
        viewIdIndexes.put(R.id.sm_option_type_sub_heading, 3);
    }

    public OptionTypeBinding(View root) {
        // Four slots: the root at index 0, and the image and the two text views at indices 1 to 3,
        // found by id.
        this(root, ViewDataBinding.mapBindings(root, 4, null, viewIdIndexes));
    }

    private OptionTypeBinding(View root, Object[] os) {
        super(root

                , (ImageView) os[1]
                , (TextView) os[2]
                , (TextView) os[3]
                , null);



        this.dirtyFlags = -1L;

        ((LinearLayout) os[0]).setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag. Setting it just keeps hasPendingBindings true until
            // executeBindings runs.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable( int variableId,@Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        // No observables are registered, so no field change affects this binding.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound from data, so clearing the flags is the whole pass.
            dirtyFlags = 0L;
        }
    }
}
