/*
 * Builds a binding from a root view: mapBindings fills five slots, only slot 4 is handed to
 * SingleTextBinding, and no data is ever written to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import qa.ooredoo.omm.R;

public final class RegistrationCompleteBinding extends SingleTextBinding {

    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_registration_complete, 1);
        sViewsWithIds.put(R.id.tv_registration_complete, 2);
        sViewsWithIds.put(R.id.tv_registration_complete_desc, 3);
        sViewsWithIds.put(R.id.btn_dismiss, 4);
    }

    /**
     * This entry point finds the views itself. The three-argument constructor instead takes a view
     * already found and sets neither the root tag nor the dirty bit.
     */
    public RegistrationCompleteBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 5, null, sViewsWithIds));
    }

    private RegistrationCompleteBinding(View root, Object[] objs) {
        // Slot 4 is btn_dismiss in sViewsWithIds and is cast here to TextView; the other mapped
        // slots are not kept.
        this(null, root, (TextView) objs[4]);
        setRootTag(root);
        invalidateAll();
    }

    public RegistrationCompleteBinding(Object bindingComponent, View rootView,
                                       TextView comAmt1) {
        super(bindingComponent, rootView, comAmt1);
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only clears the pending bit left by invalidateAll; nothing is bound.
            dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public final boolean onFieldChange(Object localFieldObject, int fieldId, int i) {
        return false;
    }
}
