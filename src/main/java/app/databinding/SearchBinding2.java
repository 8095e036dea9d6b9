/*
 * Finds a search layout's toolbar, SearchView and RecyclerView from its root by id and hands them
 * to SearchToolbarBinding. Only the root-view constructor records the binding on the root and
 * schedules a first pass; the public view constructor does neither. No expressions are bound, so
 * invalidateAll sets one bit and executeBindings clears it.
 */
package app.databinding;

public final class SearchBinding2 extends SearchToolbarBinding {

    public static final android.util.SparseIntArray viewIndexes =  new android.util.SparseIntArray();
    public long dirtyFlags;

    static {
        viewIndexes.put(qa.ooredoo.omm.R.id.appBarLayout, 1);
        
        viewIndexes.put(qa.ooredoo.omm.R.id.toolbar, 2);
        
        viewIndexes.put(qa.ooredoo.omm.R.id.sv_search_input, 3);
        
        viewIndexes.put(qa.ooredoo.omm.R.id.search_bottom_line, 4);
        
        viewIndexes.put(qa.ooredoo.omm.R.id.rv_search_list, 5);
        
    }


    public SearchBinding2(android.view.View root) {
        // Six slots: the root at 0 plus the five ids in the table.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 6, null, viewIndexes));
    }

    private SearchBinding2(android.view.View root, Object[] objs) {
        // Slots 5, 3 and 2 become the list, the search field and the toolbar; the app bar and
        // bottom line are found but not passed on.
        this(null, root, (androidx.recyclerview.widget.RecyclerView) objs[5],
                (androidx.appcompat.widget.SearchView) objs[3], (androidx.appcompat.widget.Toolbar) objs[2]);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Views go straight to the base class; dirtyFlags stays 0 on this path, so hasPendingBindings
     * is false until invalidateAll runs.
     */
    public SearchBinding2(Object component, android.view.View root, androidx.recyclerview.widget.RecyclerView rvSearchList, androidx.appcompat.widget.SearchView svSearchInput, androidx.appcompat.widget.Toolbar toolbar) {
        super(component, root, rvSearchList, svSearchInput, toolbar);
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

}
