/*
 * A binding for a screen with a collapsing header and a fragment container. mapBindings fills
 * eight slots, the header views go to CollapsingHeaderBinding3, and no data is bound afterwards.
 * Its dirty bit only records that a pass is pending, and executeBindings clears it and writes
 * nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import qa.ooredoo.omm.R;

public final class ValteTecCreateBinding extends CollapsingHeaderBinding3 {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 1.
     */
    public long dirtyFlags = -1L;

    public ValteTecCreateBinding(View rootView) {
        // Views are looked up before the superclass constructor runs
        this(rootView, androidx.databinding.ViewDataBinding.mapBindings(rootView, 8, null, sViewsWithIds));
    }

    private ValteTecCreateBinding(View rootView, Object[] views) {
        // The last argument is passed as null, and slot 7, the fragment container, is not handed
        // to the superclass.
        super(
                rootView,
                (LinearLayout) views[3],
                (TextView) views[5],
                (TextView) views[4],
                (Toolbar) views[6],
                (AppBarLayout) views[1],
                (CollapsingToolbarLayout) views[2],
                null
        );
        // Array indices must agree with sViewsWithIds; for example, views[7] is
        // R.id.valteTec_create_Container. Index 0 has no table entry.
        AppBarLayout appBarLayout = (AppBarLayout) views[1];
        LinearLayout collapsingLayout = (LinearLayout) views[3];
        CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) views[2];
        FragmentContainerView fragmentContainer = (FragmentContainerView) views[7];
        Toolbar toolbar = (Toolbar) views[6];
        TextView tvDescription = (TextView) views[5];
        TextView tvTitle = (TextView) views[4];


        ((CoordinatorLayout) views[0]).setTag(null);
        setRootTag(rootView);
        // Requests a first pass, which only clears the flag.
        invalidateAll();
    }

    static {
        // Slots 1 to 7 in this table are the indices cast in the private constructor, so changing
        // one entry means changing its cast too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.collapsingToolbar, 2);
        sViewsWithIds.put(R.id.collapsing_layout, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_description, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.valteTec_create_Container, 7);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(Object localFieldObject, int fieldId, int i) {
        return false;
    }
}
