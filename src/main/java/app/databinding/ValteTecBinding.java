/*
 * Binds a screen with a collapsing header and a FragmentContainerView that has no data-bound
 * expressions. The constructor finds the views by id and hands the header's layout, collapsing
 * toolbar, toolbar and two text views to CollapsingHeaderBinding4, and the rebind pass only clears
 * its flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import qa.ooredoo.omm.R;

public final class ValteTecBinding extends CollapsingHeaderBinding4 {

    public static final SparseIntArray viewIdIndexes;

    public long dirtyFlags;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.appBarLayout, 1);
        viewIdIndexes.put(R.id.collapsingToolbar, 2);
        viewIdIndexes.put(R.id.collapsing_layout, 3);
        viewIdIndexes.put(R.id.tv_title, 4);
        viewIdIndexes.put(R.id.tv_description, 5);
        viewIdIndexes.put(R.id.toolbar, 6);
        viewIdIndexes.put(R.id.valteTecContainer, 7);
    }

    public ValteTecBinding(View root) {
        // Eight slots: the root at index 0 and the seven ids listed above at indices 1 to 7.
        this(root, ViewDataBinding.mapBindings(root, 8, null, viewIdIndexes));
    }

    private ValteTecBinding(View root, Object[] os) {
        super(null,
                root,
                (LinearLayout) os[3],
                (CollapsingToolbarLayout) os[2],
                (Toolbar) os[6],
                (TextView) os[5],
                (TextView) os[4]);
        AppBarLayout appBarLayout = (AppBarLayout) os[1];
        LinearLayout collapsingLayout = (LinearLayout) os[3];
        CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) os[2];
        FragmentContainerView valteTecContainer = (FragmentContainerView) os[7];


        // invalidateAll overwrites this at once, leaving just bit 1.
        this.dirtyFlags = -1L;

        ((CoordinatorLayout) os[0]).setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 1 only keeps hasPendingBindings true until the next executeBindings clears it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable( int variableId,@Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        // No LiveData is observed, so field changes are never reported here.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound from data, so clearing the flags is the whole pass.
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
}
