/*
 * Binds a recipient search screen made of a toolbar, a search view and a result list, which are
 * passed to SearchableListBinding. It has no variables and observes no fields. invalidateAll sets
 * one pending bit, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import qa.ooredoo.omm.R;

public final class SearchRecipientBinding extends SearchableListBinding   {
    /**
     * Pairs the five layout ids with slots 1 to 5, in layout order.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.sv_search_recipient, 3);
        sViewsWithIds.put(R.id.search_bottom_line, 4);
        sViewsWithIds.put(R.id.rv_search_recipient, 5);
    }
    public long mDirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Always 1, replacing any earlier value.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true for any id without storing the value.
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clears the pending bit; no view is written.
            mDirtyFlags = 0;
        }
    }

    /**
     * The views arrive already resolved. Nothing here sets mDirtyFlags or calls invalidateAll, so
     * the flag stays 0 until invalidateAll is called.
     */
    public SearchRecipientBinding(Object _bindingComponent, View _root, RecyclerView recyclerView, SearchView searchView, Toolbar toolbar ) {
        super(_bindingComponent, _root, recyclerView,searchView,toolbar);
    }
}
