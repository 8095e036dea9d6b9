package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.b_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import qa.ooredoo.omm.R;

public class SearchBinding3 extends SearchListBinding  {

    public static final SparseIntArray viewIds;

    static {
        // Slots 1–5; slot 0 is the root ConstraintLayout cast below.
        viewIds = new SparseIntArray();
        viewIds.put(R.ViewIds.appBarLayout, 1);
        viewIds.put(R.ViewIds.toolbar, 2);
        viewIds.put(R.ViewIds.sv_search_input, 3);
        viewIds.put(R.ViewIds.search_bottom_line, 4);
        viewIds.put(R.ViewIds.rv_search_list, 5);
    }

    /**
     * Every bit set until the constructor's b() replaces it with 1.
     */
    public long dirtyFlags = -1L;

    public SearchBinding3(View view) {
        // Slots 0–5 are read below, so the array needs at least 6 entries.
        this(view, b_2.d(view, 6, null, viewIds));
    }

    @SuppressWarnings("all")
    private SearchBinding3(View view, Object[] bindings) {
        super(null, view,
                ((RecyclerView) bindings[5]),
                ((SearchView) bindings[3]),
                ((Toolbar) bindings[2])
        );
        AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
        View searchBottomLine = (View) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);

        k(view);

        b();
    }

    @Override
    public boolean YnVtEBmwdf() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void b() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        g();
    }

    @Override
    public boolean e(Object object, int localFieldId, int fieldId) {

        return false;
    }


    /**
     * Accepts every variable id as set yet stores nothing; e() likewise never marks anything
     * dirty.
     */
    @Override
    public boolean l(int id, Object value) {
        boolean variableSet = true;

        return variableSet;
    }

    /**
     * There are no bindings to apply; the pass only clears the pending bit.
     */
    @Override
    public void sqZsKVyrBb() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

    }
}
