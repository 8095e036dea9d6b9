/*
 * Binds the home header layout. mapBindings fills a three-slot array with the card RecyclerView
 * and the binding of the included wallet section. This layout has no expressions of its own, so
 * invalidation, the pending check and each binding pass are forwarded to that nested binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import qa.ooredoo.omm.R;

/**
 * The top of the home screen (layout home_top): the card carousel and the wallet section included
 * under it.
 */
public final class HomeItemCategoryBinding extends ViewDataBinding {
    public static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The include hangs under root slot 0, gets slot 2 of the bindings array and inflates
        // home_wallet_section.
        sIncludes.setIncludes(0, new String[]{"home_wallet_section"}, new int[]{2},
                new int[]{R.layout.home_wallet_section});
        sViewsWithIds.put(R.id.rv_cards, 1);
    }

    public final RecyclerView rvCards;
    public final HomeWalletSectionBinding walletSection;

    public HomeItemCategoryBinding(View root) {
        // Size 3 covers the root at 0, rv_cards at 1 and the include at 2.
        this(root, mapBindings(root, 3, sIncludes, sViewsWithIds));
    }

    private HomeItemCategoryBinding(View root, Object[] bindings) {
        // No observable slots, since nothing in this layout is observed.
        super(root, 0, null);
        rvCards = (RecyclerView) bindings[1];
        walletSection = (HomeWalletSectionBinding) bindings[2];
    }

    @Override
    public void invalidateAll() {
        // Invalidating the header invalidates the wallet section as well, so both bind on the next
        // pass.
        walletSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the nested section can have pending work.
        return walletSection.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs the wallet section's pending bindings as part of this pass.
        executeBindingsOn(walletSection);
    }
}
