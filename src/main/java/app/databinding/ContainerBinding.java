/*
 * Wraps a layout whose root is a CoordinatorLayout holding an app bar, a toolbar and a container,
 * finds those views from the root by id, and passes the toolbar up to ToolbarBinding2. No layout
 * expressions are bound, so the dirty-flag methods only track that a pass is pending:
 * invalidateAll sets one bit and schedules a rebind, and executeBindings clears it.
 */
package app.databinding;

public final class ContainerBinding extends ToolbarBinding2 {

    public static final android.util.SparseIntArray viewIndexes =  new android.util.SparseIntArray();

    static {
        // Values are view-array slots for mapBindings; slot 0 is left for the root view, so the
        // array needs four entries.
        viewIndexes.put(qa.ooredoo.omm.R.id.appBarLayout, 1);
        
        viewIndexes.put(qa.ooredoo.omm.R.id.toolbar, 2);
        
        viewIndexes.put(qa.ooredoo.omm.R.id.container, 3);
        
    }


    public ContainerBinding(android.view.View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 4, null, viewIndexes));
    }

    // Receives the views already mapped from the layout root
    private ContainerBinding(android.view.View root, Object[] bindings) {
        // Only slot 2, the toolbar, goes to the base class; the app bar and container are found
        // but not kept here.
        super(null, root, (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        // The root's own tag is cleared just above, and then setRootTag records this binding on
        // it.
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
     * Field initialisers run once the super call returns, so this all-ones value holds during
     * construction until the constructor's invalidateAll replaces it with 0x1.
     */
    public long dirtyFlags = 0xffffffffffffffffL;
}
