/*
 * Finds the views of a layout rooted in a NestedScrollView by id (an image, two texts and two
 * buttons) and hands the two buttons to DualButtonBinding. Nothing is bound from expressions:
 * invalidateAll sets one bit and asks for a rebind, and executeBindings only clears it.
 */
package app.databinding;

public final class RegistrationBinding extends DualButtonBinding {

    public static final android.util.SparseIntArray viewIndexes =  new android.util.SparseIntArray();

    static {
        // Values are view-array slots; slot 0 is the root, so mapBindings below needs six entries.
        viewIndexes.put(qa.ooredoo.omm.R.id.iv_registration, 1);
        
        viewIndexes.put(qa.ooredoo.omm.R.id.tv_registration, 2);
        
        viewIndexes.put(qa.ooredoo.omm.R.id.tv_registration_desc, 3);
        
        viewIndexes.put(qa.ooredoo.omm.R.id.btn_qid, 4);
        
        viewIndexes.put(qa.ooredoo.omm.R.id.btn_without_qid, 5);
        
    }


    public RegistrationBinding(android.view.View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 6, null, viewIndexes));
    }

    // Receives the views already mapped from the layout root
    private RegistrationBinding(android.view.View root, Object[] bindings) {
        // Slot 4 (btn_qid) and slot 5 (btn_without_qid) go to the base class in that order; the
        // image and texts are found but not kept.
        super(null, root, (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            );
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {  
        return true;
        
    }

    /**
     * The all-ones initial value lasts only until the constructor's invalidateAll sets it to 0x1.
     */
    public long dirtyFlags = 0xffffffffffffffffL;
}
