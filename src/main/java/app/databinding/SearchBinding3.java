/*
 * Binds a search screen by finding its views and passing the list, the search view and the toolbar
 * to SearchListBinding. The app bar and the line under the search are only cast and are not kept.
 * It has no variables or observed data: the pass that invalidateAll() requests only clears the
 * dirty flags. setVariable returns true for any id without storing anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import qa.ooredoo.omm.R;

public class SearchBinding3 extends SearchListBinding  {

    public static final SparseIntArray viewIds;

    static {
        // Slots 1 to 5 hold views found by id; slot 0 is the tagged root.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.appBarLayout, 1);
        viewIds.put(R.id.toolbar, 2);
        viewIds.put(R.id.sv_search_input, 3);
        viewIds.put(R.id.search_bottom_line, 4);
        viewIds.put(R.id.rv_search_list, 5);
    }

    /**
     * Every bit set until the constructor's invalidateAll() replaces it with 1.
     */
    public long dirtyFlags = -1L;

    public SearchBinding3(View view) {
        // 6 slots, for indexes 0 to 5.
        this(view, ViewDataBinding.mapBindings(view, 6, null, viewIds));
    }

    @SuppressWarnings("all")
    private SearchBinding3(View view, Object[] bindings) {
        // Slot 5 goes first, then slots 3 and 2, each cast to the type at that argument position.
        super(null, view,
                ((RecyclerView) bindings[5]),
                ((SearchView) bindings[3]),
                ((Toolbar) bindings[2])
        );
        AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
        View searchBottomLine = (View) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);

        // Links this binding to the root view so it can be found from that view.
        setRootTag(view);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(Object object, int localFieldId, int fieldId) {

        return false;
    }


    @Override
    public boolean setVariable(int id, Object value) {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

    }
}
