package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import qa.ooredoo.omm.R;

/**
 * Layout with no bound expressions: a binding pass only clears the pending flags, and sIdsToViews
 * lists the views reachable by id.
 */
public final class SearchCountryBinding2 extends DashboardListBinding {

    public static final SparseIntArray sIdsToViews;

    static {
        sIdsToViews = new SparseIntArray();
        sIdsToViews.put(R.ViewIds.header_sm_select_country, 1);
        sIdsToViews.put(R.ViewIds.tv_search_sm_country, 2);
        sIdsToViews.put(R.ViewIds.rv_country_list, 3);
    }

    /**
     * Starts at zero and this constructor does not call b(), so YnVtEBmwdf reports nothing pending
     * until b() runs.
     */
    public long dirtyFlags;

    public SearchCountryBinding2(View root, TextView headerSmSelectCountry,
                                 ConstraintLayout rvSmTransactionSpanLayout, RecyclerView rvCountryList,
                                 Object _language) {
        super(root, headerSmSelectCountry, rvSmTransactionSpanLayout, rvCountryList, _language);
    }

    @Override
    public final boolean e(Object source, int fieldId, int sync) {
        return false;
    }

    @Override
    public final void b() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        g();
    }

    @Override
    public final boolean YnVtEBmwdf() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean l(int variableId, Object value) {
        return true;
    }

    @Override
    public final void sqZsKVyrBb() {
        // Clears the pending bits only; no view in this layout takes a bound value.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
