/*
 * Concrete search-toolbar binding. The results list, search view and toolbar arrive through the
 * constructor and go on to BaseSearchToolbarBinding. A static table numbers five layout ids. It
 * binds no variables, so its only state is a dirty flag that invalidateAll sets to 1 and
 * executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import qa.ooredoo.omm.R;

public final class SearchCountryBinding extends BaseSearchToolbarBinding {

    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        viewIds.put(R.id.appBarLayout,                      1);
        viewIds.put(R.id.toolbar,                           2);
        viewIds.put(R.id.sv_search_recipient_country,       3);
        viewIds.put(R.id.search_bottom_line,                4);
        viewIds.put(R.id.rv_search_recipient_country,       5);

        viewIdMap = viewIds;
    }

    public SearchCountryBinding(Object obj, View root, RecyclerView searchResultsList, SearchView searchView, Toolbar toolbar) {
        super(obj, root, searchResultsList, searchView, toolbar);
    }

    @Override public final void executeBindings() {
        // The flag is written under the binding's own lock, so a raise from invalidateAll and a
        // clear here cannot interleave.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Accepts any variable id with true and stores nothing, so executeBindings has nothing to
     * apply.
     */
    @Override public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override public final boolean onFieldChange(Object object, int fieldId, int state) {
        return false;
    }
}
