/*
 * Concrete binding over a country-selection layout whose header, constraint layout, country list
 * and search text view are passed in already resolved rather than mapped from ids. The constructor
 * forwards most of them to the superclass and stores the search view itself. With no variables or
 * expressions, the dirty-flag methods only track whether invalidateAll has run, and
 * executeBindings just clears that mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import qa.ooredoo.omm.R;

public final class SearchCountryBinding2 extends DashboardListBinding {

    public static final SparseIntArray sIdsToViews;

    static {
        sIdsToViews = new SparseIntArray();
        sIdsToViews.put(R.id.header_sm_select_country, 1);
        sIdsToViews.put(R.id.tv_search_sm_country, 2);
        sIdsToViews.put(R.id.rv_country_list, 3);
    }

    /**
     * Starts at zero and this constructor does not call invalidateAll(), so YnVtEBmwdf reports nothing pending
     * until invalidateAll() runs.
     */
    public long dirtyFlags;

    public SearchCountryBinding2(View root, TextView headerSmSelectCountry,
                                 ConstraintLayout rvSmTransactionSpanLayout, RecyclerView rvCountryList,
                                 TextView tvSearchSmCountry, Object _language) {
        // The language object goes to the superclass with the views; nothing in this class reads
        // it.
        super(root, headerSmSelectCountry, rvSmTransactionSpanLayout, rvCountryList, _language);
        // The search box above the list (tv_search_sm_country), which opens the country search.
        this.tvSearchSmCountry = tvSearchSmCountry;
    }

    @Override
    public final boolean onFieldChange(Object source, int fieldId, int sync) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single bit is all there is to track; hasPendingBindings stays true from here until
            // executeBindings clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Every id is reported as set and the value is discarded.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
